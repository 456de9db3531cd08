/*
 * Binds one sound's detail layout to a SoundViewModel and a SoundInteractionListener. The
 * constructor maps the inflated views into a 22-slot array, passes them to the superclass, creates
 * four click callbacks and calls invalidateAll. Setters and LiveData change handlers set bits in
 * mDirtyFlags under a lock on this, then request a rebind. executeBindings snapshots and clears
 * those bits, reads only the values the set bits call for, and writes them into the views and into
 * the included play-button binding. Clicks come back through _internalCallbackOnClick with a
 * source id from 1 to 4, and each id forwards the current sound to a different listener method.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.R;

/**
 * Implementing the Listener interface lets each of the four OnClickListener objects call back into
 * _internalCallbackOnClick with its own source id.
 */
public class DetailFragmentBindingSw720dpImpl extends DetailFragmentBinding implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included layout: the view in slot 1 (the RelativeLayout passed as son)
     * contains a play_button include, and its binding is placed in slot 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to slots 15 to 21, so mapBindings can find
     * them. For example, R.id.list_recycler goes to slot 21, which the constructor casts to the
     * RecyclerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the size of the bindings array, covering slots 0 to 21.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1,
            new String[] {"play_button"},
            new int[] {14},
            new int[] {fr.obbetro.arteradio.mobile.R.layout.play_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.foreground, 15);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.bookmark, 16);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.techinfo_separator, 17);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.also_listen, 18);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.search_input, 19);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.progress_loader, 20);
        sViewsWithIds.put(fr.obbetro.arteradio.mobile.R.id.list_recycler, 21);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Each callback wraps this with a source id. mCallback29 is id 1 (play button root),
     * mCallback30 is id 2 (download), mCallback31 is id 3 (addPlaylist) and mCallback32 is id 4
     * (share), as wired in executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    @NonNull
    private final android.view.View.OnClickListener mCallback32;
    @NonNull
    private final android.view.View.OnClickListener mCallback31;
    @NonNull
    private final android.view.View.OnClickListener mCallback29;

    /**
     * mapBindings walks the root view and fills the 22 slots using sIncludes for the include and
     * sViewsWithIds for the id-only views.
     */
    public DetailFragmentBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DetailFragmentBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local field slots, matching cases 0, 1 and 2 in
        // onFieldChange. The slot order passed here must match the superclass constructor's
        // parameter order.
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
        // Links the included play-button binding to this one as its container, instead of clearing
        // a tag as is done for the plain views.
        setContainedBinding(this.sonjourPlay);
        this.sonjourTitle.setTag(null);
        this.summary.setTag(null);
        this.techinfo.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback30 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 2);
        mCallback32 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 4);
        mCallback31 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 3);
        mCallback29 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and callback exists, so the first rebind sees bit 0x40 and
        // wires the listeners and all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is the bit only invalidateAll sets, and every mask
                // in executeBindings (0x61, 0x64, 0x40) includes it, so a full pass recomputes
                // everything.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated too, so its views refresh in the same pass.
        sonjourPlay.invalidateAll();
        requestRebind();
    }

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

    public void setSoundList(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist SoundList) {
        this.mSoundList = SoundList;
    }
    /**
     * Sets bit 0x10 and requests a rebind. The click handlers read mAddplaylistcallback at click
     * time, so a new listener applies from the next click on.
     */
    public void setAddplaylistcallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Addplaylistcallback) {
        this.mAddplaylistcallback = Addplaylistcallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is part of both masks 0x61 and 0x64. The next executeBindings therefore re-reads
     * dlProgress and soundLive from the new view model and moves the LiveData observers onto them.
     */
    public void setViewModel(@Nullable fr.obbetro.arteradio.mobile.ui.SoundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Forwarding the owner keeps the included binding's LiveData observers on the same lifecycle
     * as this one.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sonjourPlay.setLifecycleOwner(lifecycleOwner);
    }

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
        // Only fieldId 0 marks the binding dirty; any other fieldId is ignored and returns false.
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
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundLive(androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> ViewModelSoundLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSoundLiveContainingCollectionTitle = null;
        int viewModelDlProgress = 0;
        fr.obbetro.arteradio.mobile.model.v2.ContainingCollection viewModelSoundLiveContainingCollection = null;
        java.lang.String viewModelSoundLiveDescription = null;
        int viewModelSoundLiveContainingCollectionRealEpisodeNumber = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDlProgress1 = null;
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;
        androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> viewModelSoundLive = null;
        java.lang.String viewModelSoundLiveMainImageFinalUrl = null;
        fr.obbetro.arteradio.mobile.model.v2.Image viewModelSoundLiveMainImage = null;
        java.lang.String viewModelSoundLiveCredits = null;
        java.lang.String viewModelSoundLiveFinalUrl = null;
        fr.obbetro.arteradio.mobile.ui.SoundViewModel viewModel = mViewModel;
        fr.obbetro.arteradio.mobile.model.v2.Image viewModelSoundLiveSquaredImage = null;
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity viewModelSoundLiveValue = null;
        boolean viewModelSoundLiveContainingCollectionJavaLangObjectNull = false;
        java.lang.String viewModelSoundLiveSquaredImageFinalUrl = null;
        java.lang.String viewModelSoundLiveTitle = null;
        int viewModelSoundLiveContainingCollectionVISIBLEViewGONE = 0;
        boolean viewModelSoundLiveImageFinalUrlJavaLangObjectNull = false;
        java.lang.Integer viewModelDlProgressGetValue = null;
        boolean viewModelSoundLiveMainImageJavaLangObjectNull = false;

        // 0x65 is 0x1 (dlProgress) plus 0x4 (soundLive) plus 0x20 (view model) plus 0x40 (full
        // invalidation); any of these enters the read block.
        if ((dirtyFlags & 0x65L) != 0) {


            // 0x61 combines dlProgress, view model and full invalidation, the triggers that can
            // change the progress value.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dlProgress
                    viewModelDlProgress1 = viewModel.getDlProgress();
                }
                // Puts slot 0's observer on this LiveData, so a later value change reaches
                // onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelDlProgress1);


                // If the view model, the LiveData or its value is null, the Integer stays null and
                // safeUnbox yields 0, so the progress bar shows 0.
                if (viewModelDlProgress1 != null) {
                    // read viewModel.dlProgress.getValue()
                    viewModelDlProgressGetValue = viewModelDlProgress1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dlProgress.getValue())
                viewModelDlProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDlProgressGetValue);
            }
            // 0x64 combines soundLive, view model and full invalidation, the triggers that can
            // change the displayed content.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.soundLive
                        viewModelSoundLive = viewModel.getSoundLive();
                    }
                    // Slot 2 observes soundLive, so a new content value reaches onFieldChange case
                    // 2.
                    updateLiveDataRegistration(2, viewModelSoundLive);


                    if (viewModelSoundLive != null) {
                        // read viewModel.soundLive.getValue()
                        viewModelSoundLiveValue = viewModelSoundLive.getValue();
                    }


                    // A null content value leaves the collection, images, title, description and
                    // credits all null.
                    if (viewModelSoundLiveValue != null) {
                        // read viewModel.soundLive.getValue().containingCollection
                        viewModelSoundLiveContainingCollection = viewModelSoundLiveValue.getContainingCollection();
                        // read viewModel.soundLive.getValue().squaredImage
                        viewModelSoundLiveSquaredImage = viewModelSoundLiveValue.getSquaredImage();
                        // read viewModel.soundLive.getValue().title
                        viewModelSoundLiveTitle = viewModelSoundLiveValue.getTitle();
                        // read viewModel.soundLive.getValue().description
                        viewModelSoundLiveDescription = viewModelSoundLiveValue.getDescription();
                        // read viewModel.soundLive.getValue().credits
                        viewModelSoundLiveCredits = viewModelSoundLiveValue.getCredits();
                    }


                    // Without a containing collection the title stays null and the episode number
                    // stays 0.
                    if (viewModelSoundLiveContainingCollection != null) {
                        // read viewModel.soundLive.getValue().containingCollection.title
                        viewModelSoundLiveContainingCollectionTitle = viewModelSoundLiveContainingCollection.getTitle();
                        // read viewModel.soundLive.getValue().containingCollection.realEpisodeNumber
                        viewModelSoundLiveContainingCollectionRealEpisodeNumber = viewModelSoundLiveContainingCollection.getRealEpisodeNumber();
                    }


                    // read viewModel.soundLive.getValue().containingCollection != null
                    viewModelSoundLiveContainingCollectionJavaLangObjectNull = (viewModelSoundLiveContainingCollection) != (null);
                // dirtyFlags here is the local copy. Bits 0x400 and 0x200 only record which side
                // of the collection check was taken during this pass.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelSoundLiveContainingCollectionJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The squared image's URL is read first because it is the preferred background
                // image.
                if (viewModelSoundLiveSquaredImage != null) {
                    // read viewModel.soundLive.getValue().squaredImage.finalUrl
                    viewModelSoundLiveSquaredImageFinalUrl = viewModelSoundLiveSquaredImage.getFinalUrl();
                }


                // read viewModel.soundLive.getValue().containingCollection != null ? View.VISIBLE : View.GONE
                viewModelSoundLiveContainingCollectionVISIBLEViewGONE = ((viewModelSoundLiveContainingCollectionJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read viewModel.soundLive.getValue().squaredImage.finalUrl != null
                viewModelSoundLiveImageFinalUrlJavaLangObjectNull = (viewModelSoundLiveSquaredImageFinalUrl) != (null);
                // Bit 0x80 marks a null squared-image URL, which makes the block below fetch the
                // main image as the fallback; 0x100 marks a usable squared URL.
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelSoundLiveImageFinalUrlJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // Runs only on the fallback path. If the content or its main image is null, the main URL
        // stays null.
        if ((dirtyFlags & 0x80L) != 0) {



                if (viewModelSoundLiveValue != null) {
                    // read viewModel.soundLive.getValue().mainImage
                    viewModelSoundLiveMainImage = viewModelSoundLiveValue.getMainImage();
                }


                // read viewModel.soundLive.getValue().mainImage != null
                viewModelSoundLiveMainImageJavaLangObjectNull = (viewModelSoundLiveMainImage) != (null);


                if (viewModelSoundLiveMainImageJavaLangObjectNull) {



                    // read viewModel.soundLive.getValue().mainImage.finalUrl
                    viewModelSoundLiveMainImageFinalUrl = viewModelSoundLiveMainImage.getFinalUrl();
                }
        }

        // Chooses the squared URL when it is non-null, otherwise the main image URL. If both are
        // missing, null is passed to loadImage.
        if ((dirtyFlags & 0x64L) != 0) {

                // read viewModel.soundLive.getValue().squaredImage.finalUrl != null ? viewModel.soundLive.getValue().squaredImage.finalUrl : viewModel.soundLive.getValue().mainImage.finalUrl
                viewModelSoundLiveFinalUrl = ((viewModelSoundLiveImageFinalUrlJavaLangObjectNull) ? (viewModelSoundLiveSquaredImageFinalUrl) : (viewModelSoundLiveMainImageFinalUrl));
        }

        // Listener wiring and the fixed read-more text depend on no variable, so they are set only
        // on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.addPlaylist.setOnClickListener(mCallback31);
            this.download.setOnClickListener(mCallback30);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextAndUnderline(this.readNext, this.readNext.getResources().getString(R.string.lire_la_suite));
            this.share.setOnClickListener(mCallback32);
            this.sonjourPlay.getRoot().setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadImage(this.background, viewModelSoundLiveFinalUrl);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextAndUnderline(this.mboundView4, viewModelSoundLiveContainingCollectionTitle);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadTextEpisode(this.mboundView5, viewModelSoundLiveContainingCollectionRealEpisodeNumber);
            // The series block is VISIBLE only when the content has a containing collection;
            // otherwise it is GONE.
            this.serieData.setVisibility(viewModelSoundLiveContainingCollectionVISIBLEViewGONE);
            // Hands the content to the included binding; that binding's own views are written by
            // executeBindingsOn at the end.
            this.sonjourPlay.setSound(viewModelSoundLiveValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sonjourTitle, viewModelSoundLiveTitle);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadHtml(this.summary, viewModelSoundLiveDescription);
            fr.obbetro.arteradio.mobile.ui.BindingUtilsKt.loadHtml(this.techinfo, viewModelSoundLiveCredits);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives 0 when no progress value is present, as traced above.
            this.dlProgressBar.setProgress(viewModelDlProgress);
        }
        // Runs after setSound so the included binding applies the sound it was just given.
        executeBindingsOn(sonjourPlay);
    }
    /**
     * Dispatches on the source id fixed at construction. Each case copies the fields into locals
     * first, so the null checks and the call see the same objects. Each case acts only when both
     * the listener and the view model are non-null and soundLive exists; the sound value itself
     * may be null and is passed on as is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Download button: passes the current sound and the clicked view to addDownload.
            case 2: {
                // localize variables for thread safety
                // addplaylistcallback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;
                // viewModel
                fr.obbetro.arteradio.mobile.ui.SoundViewModel viewModel = mViewModel;
                boolean viewModelSoundLiveJavaLangObjectNull = false;
                boolean addplaylistcallbackJavaLangObjectNull = false;
                // androidx.databinding.ViewDataBinding.safeUnbox(addplaylistcallbackJavaLangObjectNull && viewModelSoundLiveJavaLangObjectNull)
                boolean androidxDatabindingViewDataBindingSafeUnboxAddplaylistcallbackJavaLangObjectNullViewModelSoundLiveJavaLangObjectNull = false;
                androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> viewModelSoundLive = null;
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity viewModelSoundLiveValue = null;



                addplaylistcallbackJavaLangObjectNull = (addplaylistcallback) != (null);
                viewModelSoundLiveJavaLangObjectNull = (viewModel) != (null);


                androidxDatabindingViewDataBindingSafeUnboxAddplaylistcallbackJavaLangObjectNullViewModelSoundLiveJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(addplaylistcallbackJavaLangObjectNull && viewModelSoundLiveJavaLangObjectNull);
                if (androidxDatabindingViewDataBindingSafeUnboxAddplaylistcallbackJavaLangObjectNullViewModelSoundLiveJavaLangObjectNull) {




                    // viewModel.getSoundLive()
                    viewModelSoundLive = viewModel.getSoundLive();

                    if (viewModelSoundLive != null) {
                        // viewModel.getSoundLive().getValue()
                        viewModelSoundLiveValue = viewModelSoundLive.getValue();

                        // callback
                        addplaylistcallback.addDownload(viewModelSoundLiveValue, callbackArg_0);
                    }
                }
                break;
            }
            // Share button: passes the current sound and the clicked view to share.
            case 4: {
                // localize variables for thread safety
                // addplaylistcallback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;
                // viewModel
                fr.obbetro.arteradio.mobile.ui.SoundViewModel viewModel = mViewModel;
                boolean viewModelSoundLiveJavaLangObjectNull = false;
                boolean addplaylistcallbackJavaLangObjectNull = false;
                // androidx.databinding.ViewDataBinding.safeUnbox(addplaylistcallbackJavaLangObjectNull && viewModelSoundLiveJavaLangObjectNull)
                boolean androidxDatabindingViewDataBindingSafeUnboxAddplaylistcallbackJavaLangObjectNullViewModelSoundLiveJavaLangObjectNull = false;
                androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> viewModelSoundLive = null;
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity viewModelSoundLiveValue = null;



                addplaylistcallbackJavaLangObjectNull = (addplaylistcallback) != (null);
                viewModelSoundLiveJavaLangObjectNull = (viewModel) != (null);


                androidxDatabindingViewDataBindingSafeUnboxAddplaylistcallbackJavaLangObjectNullViewModelSoundLiveJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(addplaylistcallbackJavaLangObjectNull && viewModelSoundLiveJavaLangObjectNull);
                if (androidxDatabindingViewDataBindingSafeUnboxAddplaylistcallbackJavaLangObjectNullViewModelSoundLiveJavaLangObjectNull) {




                    // viewModel.getSoundLive()
                    viewModelSoundLive = viewModel.getSoundLive();

                    if (viewModelSoundLive != null) {
                        // viewModel.getSoundLive().getValue()
                        viewModelSoundLiveValue = viewModelSoundLive.getValue();

                        // callback
                        addplaylistcallback.share(viewModelSoundLiveValue, callbackArg_0);
                    }
                }
                break;
            }
            // Add-to-playlist button: passes the sound, the clicked view and two strings read from
            // addPlaylist's resources at click time, the done description first.
            case 3: {
                // localize variables for thread safety
                // viewModel
                fr.obbetro.arteradio.mobile.ui.SoundViewModel viewModel = mViewModel;
                // addplaylistcallback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;
                boolean addplaylistcallbackJavaLangObjectNull = false;
                boolean viewModelSoundLiveJavaLangObjectNull = false;
                java.lang.String viewBindingAddPlaylistStringresourcesAddPldoneDescGetStringAddPldoneDesc = null;
                java.lang.String viewBindingAddPlaylistStringresourcesAddPldescGetStringAddPldesc = null;
                androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> viewModelSoundLive = null;
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity viewModelSoundLiveValue = null;


                addplaylistcallbackJavaLangObjectNull = (addplaylistcallback) != (null);
                viewModelSoundLiveJavaLangObjectNull = (viewModel) != (null);
                if (addplaylistcallbackJavaLangObjectNull && viewModelSoundLiveJavaLangObjectNull) {




                    // viewModel.getSoundLive()
                    viewModelSoundLive = viewModel.getSoundLive();

                    if (viewModelSoundLive != null) {
                        // viewModel.getSoundLive().getValue()
                        viewModelSoundLiveValue = viewModelSoundLive.getValue();

                        // Reading the strings at click time uses the resources current at that
                        // moment, for example after a language change.
                        viewBindingAddPlaylistStringresourcesAddPldoneDescGetStringAddPldoneDesc = addPlaylist.getResources().getString(R.string.add_pl_done_desc);
                        viewBindingAddPlaylistStringresourcesAddPldescGetStringAddPldesc = addPlaylist.getResources().getString(R.string.add_pl_desc);

                        // callback
                        addplaylistcallback.addToPlaylist(viewModelSoundLiveValue, callbackArg_0, viewBindingAddPlaylistStringresourcesAddPldoneDescGetStringAddPldoneDesc, viewBindingAddPlaylistStringresourcesAddPldescGetStringAddPldesc);
                    }
                }
                break;
            }
            // Play button root: calls createPlaylistFromContext with only the sound; the clicked
            // view and the other two arguments are null.
            case 1: {
                // localize variables for thread safety
                // addplaylistcallback
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;
                // viewModel
                fr.obbetro.arteradio.mobile.ui.SoundViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null && addplaylistcallback != null
                boolean viewModelJavaLangObjectNullAddplaylistcallbackJavaLangObjectNull = false;
                // addplaylistcallback != null
                boolean addplaylistcallbackJavaLangObjectNull = false;
                androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> viewModelSoundLive = null;
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity viewModelSoundLiveValue = null;



                addplaylistcallbackJavaLangObjectNull = (addplaylistcallback) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNullAddplaylistcallbackJavaLangObjectNull = viewModelJavaLangObjectNull && addplaylistcallbackJavaLangObjectNull;
                if (viewModelJavaLangObjectNullAddplaylistcallbackJavaLangObjectNull) {




                    // viewModel.getSoundLive()
                    viewModelSoundLive = viewModel.getSoundLive();

                    if (viewModelSoundLive != null) {
                        // viewModel.getSoundLive().getValue()
                        viewModelSoundLiveValue = viewModelSoundLive.getValue();

                        // callback
                        addplaylistcallback.createPlaylistFromContext(viewModelSoundLiveValue, null, null, null);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
