/*
 * Binds a sound-detail layout to a SoundViewModel and a SoundInteractionListener, keeping the
 * inflated views in fields and refreshing them when the model's data changes. It observes two
 * LiveData values from the view model (download progress and the current ContentEntity) and an
 * included play-button binding, and records what changed as bits in mDirtyFlags. Setters and
 * change callbacks only set bits and request a rebind; executeBindings later takes and clears the
 * bits under the lock, recomputes only the values whose bits are set, and pushes text, images,
 * visibility and progress to the views. Five click listeners carry ids 1 to 5;
 * _internalCallbackOnClick switches on the same ids and reads the listener and view model at click
 * time.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.obbetro.arteradio.mobile.R;

/**
 * Implementing the callback Listener lets each listener created in the constructor report back
 * here with its numeric id instead of needing its own class.
 */
public class DetailFragmentBindingImpl extends DetailFragmentBinding implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Slot 1 of the 22 binding slots is the layout that includes play_button; the included binding
     * is stored in slot 14, which the constructor casts to PlayButtonBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 must equal the slot count passed to mapBindings, covering slots 0 through 21.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"play_button"},
            new int[] {14},
            new int[] {R.layout.play_button});
        // Views that have ids but no bound expressions, mapped to slots 15 to 21 so they still
        // reach the base class constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.foreground, 15);
        sViewsWithIds.put(R.id.bookmark, 16);
        sViewsWithIds.put(R.id.techinfo_separator, 17);
        sViewsWithIds.put(R.id.also_listen, 18);
        sViewsWithIds.put(R.id.search_input, 19);
        sViewsWithIds.put(R.id.progress_loader, 20);
        sViewsWithIds.put(R.id.list_recycler, 21);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Slots 4 and 5 are held only in this class: slot 4 shows the series title and carries click
     * id 1, slot 5 shows the episode number.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback39;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback43;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback42;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback40;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback41;

    /**
     * Resolves the view tree into a 22-slot array first, then delegates to the private
     * constructor, which reads views out of that array by index.
     */
    public DetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array comes from mapBindings, so every index used below must agree with the
     * slot numbers in sIncludes and sViewsWithIds.
     */
    private DetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 handled in onFieldChange;
        // the view arguments must stay in the order the base constructor declares them.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.EditText) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (fr.obbetro.arteradio.mobile.databinding.PlayButtonBinding) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[17]
            );
        // Clears the tags that mapBindings used to locate these bound views, once their slots have
        // been read.
        this.addPlaylist.setTag(null);
        this.background.setTag(null);
        this.dlProgressBar.setTag(null);
        this.download.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.readNext.setTag(null);
        this.scroller.setTag(null);
        this.serieData.setTag(null);
        this.share.setTag(null);
        this.son.setTag(null);
        // Registers the included play-button binding as a child, so its change notifications
        // arrive in onFieldChange as local field 1.
        setContainedBinding(this.sonjourPlay);
        this.sonjourTitle.setTag(null);
        this.summary.setTag(null);
        this.techinfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        mCallback43 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 5);
        mCallback42 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 4);
        mCallback40 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 2);
        mCallback41 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 3);
        // Forces the first pass of executeBindings to compute every value and attach every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by 0x40, and that bit is
                // part of every mask tested in executeBindings (0x65, 0x61, 0x64, 0x40), so
                // nothing is lost.
                mDirtyFlags = 0x40L;
        }
        // The included binding has its own dirty state and must be invalidated separately.
        sonjourPlay.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included play-button binding still has
     * dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sonjourPlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setSoundList((fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist) variable);
        }
        else if (1 == variableId) {
            setAddplaylistcallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
        }
        else if (50 == variableId) {
            setViewModel((fr.obbetro.arteradio.mobile.ui.SoundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the list: no dirty bit is set and no rebind is requested, and executeBindings
     * never reads it.
     */
    @Override
    public void setSoundList(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist SoundList) {
        this.mSoundList = SoundList;
    }
    @Override
    public void setAddplaylistcallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Addplaylistcallback) {
        this.mAddplaylistcallback = Addplaylistcallback;
        synchronized(this) {
            // Bit 0x10 is in none of the masks in executeBindings, so a new listener triggers a
            // rebind pass but no view update; the click handlers read mAddplaylistcallback when
            // the click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable fr.obbetro.arteradio.mobile.ui.SoundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in both the 0x61 and 0x64 masks, so a new view model reruns the progress
            // and sound paths and moves the LiveData observations over to the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included binding so its LiveData observation follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sonjourPlay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration (0 and 2) or to the contained
     * binding (1); any other id is ignored and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDlProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSonjourPlay((fr.obbetro.arteradio.mobile.databinding.PlayButtonBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSoundLive((androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDlProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDlProgress, int fieldId) {
        // Field id 0 means the whole observed object changed; any other field id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSonjourPlay(fr.obbetro.arteradio.mobile.databinding.PlayButtonBinding SonjourPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x2, which none of the masks in executeBindings test; the included
                    // binding's own views are updated later by executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundLive(androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> ViewModelSoundLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects only the sound path (mask 0x64); the progress bar is not
                    // recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while this pass
        // runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSoundLiveGetValueContainingCollectionTitle = null;
        fr.obbetro.arteradio.mobile.model.v2.ContainingCollection viewModelSoundLiveGetValueContainingCollection = null;
        fr.obbetro.arteradio.mobile.model.v2.Image viewModelSoundLiveGetValueMainImage = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDlProgressValueInt0 = 0;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewModelDlProgressValue = null;
        fr.obbetro.arteradio.mobile.model.v2.Image viewModelSoundLiveGetValueSquaredImage = null;
        int viewModelSoundLiveGetValueContainingCollectionRealEpisodeNumber = 0;
        java.lang.String viewModelSoundLiveGetValueMainImageFinalUrl = null;
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;
        fr.obbetro.arteradio.mobile.ui.SoundViewModel viewModel = mViewModel;
        java.lang.String viewModelSoundLiveGetValueSquaredImageFinalUrl = null;
        boolean stateViewModelSoundLiveGetValueSquaredImageFinalUrlNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDlProgress = null;
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity viewModelSoundLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> viewModelSoundLive = null;
        java.lang.String viewModelSoundLiveGetValueCredits = null;
        java.lang.String viewModelSoundLiveGetValueTitle = null;
        java.lang.String viewModelSoundLiveGetValueDescription = null;
        int viewModelSoundLiveGetValueContainingCollectionNullViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSoundLiveGetValueSquaredImageFinalUrlNullViewModelSoundLiveGetValueSquaredImageFinalUrlViewModelSoundLiveGetValueMainImageFinalUrl = null;

        // 0x65 is the union of the progress mask 0x61 and the sound mask 0x64. For example, a
        // change of only dlProgress sets 0x1, so 0x1 & 0x61 is nonzero and 0x1 & 0x64 is zero:
        // only the progress bar updates.
        if ((dirtyFlags & 0x65L) != 0) {

                // Progress path: runs on full refresh (0x40), a new view model (0x20) or a
                // progress change (0x1).
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dlProgress
                            viewModelDlProgress = viewModel.getDlProgress();
                        }
                        // Runs even when viewModel is null: the registration is then made with
                        // null, and the progress value stays null.
                        updateLiveDataRegistration(0, viewModelDlProgress);

                        // A null LiveData or null value becomes 0 through safeUnbox on the next
                        // line, so the progress bar is reset to 0 rather than failing on unboxing.
                        if (viewModelDlProgress != null) {
                            // read viewModel.dlProgress.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelDlProgressValue = viewModelDlProgress.getValue();
                        }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dlProgress.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDlProgressValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelDlProgressValue);
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.SoundLive
                            viewModelSoundLive = viewModel.getSoundLive();
                        }
                        // Re-registers observation at local field 2, so later changes to SoundLive
                        // arrive through onChangeViewModelSoundLive.
                        updateLiveDataRegistration(2, viewModelSoundLive);

                        if (viewModelSoundLive != null) {
                            // read viewModel.SoundLive.getValue()
                            viewModelSoundLiveGetValue = viewModelSoundLive.getValue();
                        }

                        // When there is no content, all text fields stay null and the image URL
                        // stays null, so the views below are cleared to those values.
                        if (viewModelSoundLiveGetValue != null) {
                                // read viewModel.SoundLive.getValue().containingCollection
                                viewModelSoundLiveGetValueContainingCollection = viewModelSoundLiveGetValue.getContainingCollection();
                                // read viewModel.SoundLive.getValue().squaredImage
                                viewModelSoundLiveGetValueSquaredImage = viewModelSoundLiveGetValue.getSquaredImage();
                                // read viewModel.SoundLive.getValue().title
                                viewModelSoundLiveGetValueTitle = viewModelSoundLiveGetValue.getTitle();
                                // read viewModel.SoundLive.getValue().description
                                viewModelSoundLiveGetValueDescription = viewModelSoundLiveGetValue.getDescription();
                                // read viewModel.SoundLive.getValue().credits
                                viewModelSoundLiveGetValueCredits = viewModelSoundLiveGetValue.getCredits();
                        }

                        // Without a containing collection the title stays null and the episode
                        // number stays 0.
                        if ((viewModelSoundLiveGetValueContainingCollection) != (null)) {
                                // read viewModel.SoundLive.getValue().containingCollection.title
                                viewModelSoundLiveGetValueContainingCollectionTitle = viewModelSoundLiveGetValueContainingCollection.getTitle();
                                // read viewModel.SoundLive.getValue().containingCollection.realEpisodeNumber
                                viewModelSoundLiveGetValueContainingCollectionRealEpisodeNumber = viewModelSoundLiveGetValueContainingCollection.getRealEpisodeNumber();
                        }

                        // Bits 0x400 and 0x200 are set only on the local copy and record which
                        // branch of the visibility choice was taken; they are never stored back in
                        // mDirtyFlags.
                        if ((dirtyFlags & 0x64L) != 0) {
                                if ((viewModelSoundLiveGetValueContainingCollection) != (null)) {
                                        dirtyFlags |= 0x400L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                }
                        }

                        if (viewModelSoundLiveGetValueSquaredImage != null) {
                                // read viewModel.SoundLive.getValue().squaredImage.finalUrl
                                viewModelSoundLiveGetValueSquaredImageFinalUrl = viewModelSoundLiveGetValueSquaredImage.getFinalUrl();
                        }

                        // read (viewModel.SoundLive.getValue().containingCollection) != (null) ? View.VISIBLE : View.GONE
                        viewModelSoundLiveGetValueContainingCollectionNullViewVISIBLEViewGONE = ((viewModelSoundLiveGetValueContainingCollection) != (null)) ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read (viewModel.SoundLive.getValue().squaredImage.finalUrl) != (null)
                        stateViewModelSoundLiveGetValueSquaredImageFinalUrlNull = (viewModelSoundLiveGetValueSquaredImageFinalUrl) != (null);
                        // 0x80 marks that no squared image URL exists, so the main image must be
                        // read as the fallback; 0x100 marks that the squared URL will be used.
                        if ((dirtyFlags & 0x64L) != 0) {
                                if (stateViewModelSoundLiveGetValueSquaredImageFinalUrlNull) {
                                        dirtyFlags |= 0x100L;
                                }
                                else {
                                        dirtyFlags |= 0x80L;
                                }
                        }
                }
        }
        // The main image is read only when the squared URL is null, for example squaredImage null
        // and mainImage.finalUrl "u": 0x80 is set and the background later gets "u".
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModelSoundLiveGetValue != null) {
                    // read viewModel.SoundLive.getValue().mainImage
                    viewModelSoundLiveGetValueMainImage = viewModelSoundLiveGetValue.getMainImage();
                }

                if (viewModelSoundLiveGetValueMainImage != null) {
                    // read viewModel.SoundLive.getValue().mainImage.finalUrl
                    viewModelSoundLiveGetValueMainImageFinalUrl = viewModelSoundLiveGetValueMainImage.getFinalUrl();
                }
        }

        // Picks the background URL: the squared image URL if non-null, otherwise the main image
        // URL, which may itself be null.
        if ((dirtyFlags & 0x64L) != 0) {

                // read (viewModel.SoundLive.getValue().squaredImage.finalUrl) != (null) ? viewModel.SoundLive.getValue().squaredImage.finalUrl : viewModel.SoundLive.getValue().mainImage.finalUrl
                viewModelSoundLiveGetValueSquaredImageFinalUrlNullViewModelSoundLiveGetValueSquaredImageFinalUrlViewModelSoundLiveGetValueMainImageFinalUrl = stateViewModelSoundLiveGetValueSquaredImageFinalUrlNull ? viewModelSoundLiveGetValueSquaredImageFinalUrl : viewModelSoundLiveGetValueMainImageFinalUrl;
        }
        // Listeners are attached only on a full refresh; they are fixed objects that read the
        // current state when clicked, so a new view model does not need them attached again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.addPlaylist.setOnClickListener(mCallback42);
            this.download.setOnClickListener(mCallback41);
            this.mboundView4.setOnClickListener(mCallback39);
            // The "read next" text comes from a string resource and does not depend on the model,
            // so it is set only on a full refresh.
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextAndUnderline(this.readNext, this.readNext.getResources().getString(R.string.lire_la_suite));
            this.share.setOnClickListener(mCallback43);
            // The click goes on the included layout's root view, not on a view owned by this
            // binding.
            this.sonjourPlay.getRoot().setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImage(this.background, viewModelSoundLiveGetValueSquaredImageFinalUrlNullViewModelSoundLiveGetValueSquaredImageFinalUrlViewModelSoundLiveGetValueMainImageFinalUrl);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextAndUnderline(this.mboundView4, viewModelSoundLiveGetValueContainingCollectionTitle);
            // Receives 0 when the content has no containing collection; that row is hidden by the
            // visibility set on the next line.
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextEpisode(this.mboundView5, viewModelSoundLiveGetValueContainingCollectionRealEpisodeNumber);
            // The series row is GONE when there is no containing collection, which also hides the
            // clickable title in slot 4.
            this.serieData.setVisibility(viewModelSoundLiveGetValueContainingCollectionNullViewVISIBLEViewGONE);
            // Passes the content, possibly null, to the included play button, which applies it in
            // its own pass.
            this.sonjourPlay.setSound(viewModelSoundLiveGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sonjourTitle, viewModelSoundLiveGetValueTitle);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadHtml(this.summary, viewModelSoundLiveGetValueDescription);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadHtml(this.techinfo, viewModelSoundLiveGetValueCredits);
        }
        // Progress mask 0x61: full refresh, new view model or progress change.
        if ((dirtyFlags & 0x61L) != 0) {

            this.dlProgressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelDlProgressValueInt0);
        }
        // Must come after setSound so the included binding applies the new content in this same
        // frame.
        executeBindingsOn(sonjourPlay);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel and mAddplaylistcallback into locals, so a concurrent setter
        // cannot change them between the null checks and the call; a click with no listener set
        // does nothing.
        switch(sourceId) {
            // Series title click: the listener is called only when the whole chain down to the
            // containing collection is non-null, and it receives the collection's uuid.
            case 1: {
                // localize variables for thread safety
                // viewModel.SoundLive.getValue().containingCollection
                fr.obbetro.arteradio.mobile.model.v2.ContainingCollection viewModelSoundLiveGetValueContainingCollection = null;
                // viewModel.SoundLive
                androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> viewModelSoundLive = null;
                // viewModel.SoundLive.getValue()
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity viewModelSoundLiveGetValue = null;
                // viewModel
                fr.obbetro.arteradio.mobile.ui.SoundViewModel viewModel = mViewModel;
                // addplaylistcallback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;

                if ((addplaylistcallback) != (null)) {

                    // trying viewModel
                    if ((viewModel) != (null)) {

                        viewModelSoundLive = viewModel.getSoundLive();
                        // trying viewModel.SoundLive != null
                        if ((viewModelSoundLive) != (null)) {

                            viewModelSoundLiveGetValue = viewModelSoundLive.getValue();
                            // trying viewModel.SoundLive.getValue() != null
                            if ((viewModelSoundLiveGetValue) != (null)) {

                                viewModelSoundLiveGetValueContainingCollection = viewModelSoundLiveGetValue.getContainingCollection();
                                // trying viewModel.SoundLive.getValue().containingCollection != null
                                if ((viewModelSoundLiveGetValueContainingCollection) != (null)) {

                                    // callback
                                    addplaylistcallback.openSerieDetailFull(viewModelSoundLiveGetValueContainingCollection.getUuid());
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Share click: only the view model and SoundLive are checked, so getValue() may be
            // null when it is passed to share along with the clicked view.
            case 5: {
                // localize variables for thread safety
                // viewModel.SoundLive
                androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> viewModelSoundLive = null;
                // viewModel
                fr.obbetro.arteradio.mobile.ui.SoundViewModel viewModel = mViewModel;
                // addplaylistcallback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;

                if ((addplaylistcallback) != (null)) {

                    // trying viewModel
                    if ((viewModel) != (null)) {

                        viewModelSoundLive = viewModel.getSoundLive();
                        // trying viewModel.SoundLive != null
                        if ((viewModelSoundLive) != (null)) {

                            // callback
                            addplaylistcallback.share(viewModelSoundLive.getValue(), callbackArg_0);
                        }
                    }
                }
                break;
            }
            // Add-to-playlist click: the two description strings are read from resources at click
            // time, the "done" text first and then the plain one, in the order addToPlaylist takes
            // them.
            case 4: {
                // localize variables for thread safety
                // viewModel.SoundLive
                androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> viewModelSoundLive = null;
                // addplaylist.resources.getString(R.string.add_pl_desc)
                java.lang.String addplaylistResourcesGetStringRStringAddPlDesc = null;
                // addplaylist.resources.getString(R.string.add_pl_done_desc)
                java.lang.String addplaylistResourcesGetStringRStringAddPlDoneDesc = null;
                // viewModel
                fr.obbetro.arteradio.mobile.ui.SoundViewModel viewModel = mViewModel;
                // addplaylistcallback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;

                if ((addplaylistcallback) != (null)) {

                    // trying viewModel
                    if ((viewModel) != (null)) {

                        viewModelSoundLive = viewModel.getSoundLive();
                        // trying viewModel.SoundLive != null
                        if ((viewModelSoundLive) != (null)) {

                            // callback
                            addplaylistResourcesGetStringRStringAddPlDoneDesc = addPlaylist.getResources().getString(R.string.add_pl_done_desc);
                            addplaylistResourcesGetStringRStringAddPlDesc = addPlaylist.getResources().getString(R.string.add_pl_desc);
                            addplaylistcallback.addToPlaylist(viewModelSoundLive.getValue(), callbackArg_0, addplaylistResourcesGetStringRStringAddPlDoneDesc, addplaylistResourcesGetStringRStringAddPlDesc);
                        }
                    }
                }
                break;
            }
            // Play-button root click: passes the current content, which may be null, with the
            // remaining three arguments null.
            case 2: {
                // localize variables for thread safety
                // viewModel.SoundLive
                androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> viewModelSoundLive = null;
                // viewModel
                fr.obbetro.arteradio.mobile.ui.SoundViewModel viewModel = mViewModel;
                // addplaylistcallback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;

                if ((addplaylistcallback) != (null)) {

                    // trying viewModel
                    if ((viewModel) != (null)) {

                        viewModelSoundLive = viewModel.getSoundLive();
                        // trying viewModel.SoundLive != null
                        if ((viewModelSoundLive) != (null)) {

                            // callback
                            addplaylistcallback.createPlaylistFromContext(viewModelSoundLive.getValue(), null, null, null);
                        }
                    }
                }
                break;
            }
            // Download click: passes the current content, which may be null, and the clicked view
            // to addDownload.
            case 3: {
                // localize variables for thread safety
                // viewModel.SoundLive
                androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> viewModelSoundLive = null;
                // viewModel
                fr.obbetro.arteradio.mobile.ui.SoundViewModel viewModel = mViewModel;
                // addplaylistcallback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;

                if ((addplaylistcallback) != (null)) {

                    // trying viewModel
                    if ((viewModel) != (null)) {

                        viewModelSoundLive = viewModel.getSoundLive();
                        // trying viewModel.SoundLive != null
                        if ((viewModelSoundLive) != (null)) {

                            // callback
                            addplaylistcallback.addDownload(viewModelSoundLive.getValue(), callbackArg_0);
                        }
                    }
                }
                break;
            }
        }
    }
}
