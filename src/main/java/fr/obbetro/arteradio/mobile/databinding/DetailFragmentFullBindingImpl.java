/*
 * Binds the full detail screen for a series to its data: a series entity, a view model whose
 * soundLive LiveData holds the current sound, a listener for clicks, and an included play button
 * binding. Setters and change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, recomputes only the values whose inputs changed, and
 * pushes them into the views. Three click listeners carry source ids 1 to 3, and each sends its
 * clicks to _internalCallbackOnClick. That method reads the current listener, series and view
 * model at click time.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.ui.BindingUtilsKt;

public class DetailFragmentFullBindingImpl extends DetailFragmentFullBinding implements fr.obbetro.arteradio.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Has 19 binding slots. Slot 6, the interactions layout, hosts an included play_button layout,
     * and that layout's binding is stored in slot 10.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(6, 
            new String[] {"play_button"},
            new int[] {10},
            new int[] {R.layout.play_button});
        // Views that have ids but no bound expressions go into slots 11 to 18, so mapBindings can
        // place them in the array passed to the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.son, 11);
        sViewsWithIds.put(R.id.back_button, 12);
        sViewsWithIds.put(R.id.titlezone, 13);
        sViewsWithIds.put(R.id.separator, 14);
        sViewsWithIds.put(R.id.also_listen, 15);
        sViewsWithIds.put(R.id.search_input, 16);
        sViewsWithIds.put(R.id.progress_loader, 17);
        sViewsWithIds.put(R.id.list_recycler, 18);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 19-entry array, using sIncludes and
     * sViewsWithIds to know which view or included binding goes in which slot.
     */
    public DetailFragmentFullBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DetailFragmentFullBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. Field 0 is the included play button
        // binding and field 1 is the soundLive LiveData, which match the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (fr.obbetro.arteradio.mobile.databinding.PlayButtonBinding) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (fr.obbetro.arteradio.mobile.ui.customcomponents.SubscribeView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the binding tags on the views that receive bound values or listeners, once
        // mapBindings has used them to find those views.
        this.author.setTag(null);
        this.detailsScrollView.setTag(null);
        this.image.setTag(null);
        this.interactions.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.share.setTag(null);
        // Registers the included play button binding as a child of this binding.
        setContainedBinding(this.sonjourPlay);
        this.sonjourSubtitle.setTag(null);
        this.sonjourTitle.setTag(null);
        this.subscribe.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 2);
        // Each listener forwards clicks to _internalCallbackOnClick with its source id. Id 1 is
        // for the play button root, 2 for subscribe and 3 for share, as wired in executeBindings.
        mCallback5 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 3);
        mCallback3 = new fr.obbetro.arteradio.mobile.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the full-invalidation bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x72, 0x50, 0x62 and 0x40) contains 0x40,
                // so this single bit makes the next pass recompute and set every view. The child
                // binding is invalidated separately on the next line.
                mDirtyFlags = 0x40L;
        }
        sonjourPlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has any dirty bit set or if the included play
        // button binding still has pending work.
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
        // Dispatches by variable id to the matching setter. An id not listed here returns false,
        // so the caller can tell that the variable does not belong to this layout.
        if (44 == variableId) {
            setSoundList((fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist) variable);
        }
        else if (1 == variableId) {
            setAddplaylistcallback((fr.obbetro.arteradio.mobile.ui.SoundInteractionListener) variable);
        }
        else if (38 == variableId) {
            setSerie((fr.obbetro.arteradio.mobile.model.v2.ContentEntity) variable);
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
     * Only stores the value. It sets no dirty bit and requests no rebind, so no view in this
     * binding is refreshed from it.
     */
    public void setSoundList(@Nullable fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist SoundList) {
        this.mSoundList = SoundList;
    }
    /**
     * Sets bit 0x8, but no mask in executeBindings contains 0x8. The click handlers read
     * mAddplaylistcallback when a click happens, so a new listener takes effect without any view
     * update.
     */
    public void setAddplaylistcallback(@Nullable fr.obbetro.arteradio.mobile.ui.SoundInteractionListener Addplaylistcallback) {
        this.mAddplaylistcallback = Addplaylistcallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is part of mask 0x50 (title, subtitle, summary, blurred image) and mask 0x72
     * (rounded image).
     */
    public void setSerie(@Nullable fr.obbetro.arteradio.mobile.model.v2.ContentEntity Serie) {
        this.mSerie = Serie;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is part of mask 0x62, which re-reads soundLive, re-registers its observer and
     * refreshes the author and play button. It is also part of mask 0x72 for the rounded image.
     */
    public void setViewModel(@Nullable fr.obbetro.arteradio.mobile.ui.SoundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to the included play button binding, so its LiveData
        // expressions are observed with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sonjourPlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by local field id. Returning true tells the base class that a rebind is
        // needed, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSonjourPlay((fr.obbetro.arteradio.mobile.databinding.PlayButtonBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSoundLive((androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSonjourPlay(fr.obbetro.arteradio.mobile.databinding.PlayButtonBinding SonjourPlay, int fieldId) {
        // Only fieldId 0 counts here. Any other property id from the included binding is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSoundLive(androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> ViewModelSoundLive, int fieldId) {
        // A new soundLive value arrives as fieldId 0 and sets bit 0x2. That bit is in masks 0x62
        // and 0x72, so the author, the play button and the rounded image are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setter that runs during this pass
        // sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fr.obbetro.arteradio.mobile.ui.SoundInteractionListener addplaylistcallback = mAddplaylistcallback;
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity serie = mSerie;
        fr.obbetro.arteradio.mobile.ui.SoundViewModel viewModel = mViewModel;
        java.lang.String title = null;
        java.lang.String description = null;
        java.lang.String subtitle = null;
        java.lang.String serieSquaredImageFinalUrl = null;
        java.lang.String serieMainImageFinalUrl = null;
        java.lang.String viewModelSoundLiveValueMainImageFinalUrl = null;
        java.lang.String blurredImageUrl = null;
        java.lang.String roundedImageUrl = null;
        androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> viewModelSoundLive = null;
        fr.obbetro.arteradio.mobile.model.v2.ContentEntity viewModelSoundLiveValue = null;
        fr.obbetro.arteradio.mobile.model.v2.Image serieSquaredImage = null;
        fr.obbetro.arteradio.mobile.model.v2.Image serieMainImage = null;
        fr.obbetro.arteradio.mobile.model.v2.Image viewModelSoundLiveValueMainImage = null;
        boolean serieNull = false;
        boolean serieSquaredImageFinalUrlNull = false;
        int serieNullGONEVISIBLE = 0;

        // Mask 0x72 combines soundLive (0x2), serie (0x10), viewModel (0x20) and full invalidation
        // (0x40). The rounded image depends on both the series and the soundLive value.
        if ((dirtyFlags & 0x72L) != 0) {
                // Mask 0x50 is serie or full invalidation. Title, description and subtitle are
                // read only then, and all three stay null when serie is null.
                if ((dirtyFlags & 0x50L) != 0) {
                    // read serie != null
                    serieNull = (serie) != (null);
                    if((dirtyFlags & 0x50L) != 0) {
                        if(serieNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if (serie != null) {
                        // read serie.title
                        title = serie.getTitle();
                        // read serie.description
                        description = serie.getDescription();
                        // read serie.subtitle
                        subtitle = serie.getSubtitle();
                    }
                    // read serie.subtitle != null ? View.VISIBLE : View.GONE
                    serieNullGONEVISIBLE = ((subtitle != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The squared image is read on any 0x72 change, even when only the view model
                // changed, because the rounded image chooses between this URL and soundLive's
                // image.
                if (serie != null) {
                    // read serie.squaredImage
                    serieSquaredImage = serie.getSquaredImage();
                }
                if (serieSquaredImage != null) {
                    // read serie.squaredImage.finalUrl
                    serieSquaredImageFinalUrl = serieSquaredImage.getFinalUrl();
                }
                // read serie.squaredImage.finalUrl != null
                serieSquaredImageFinalUrlNull = (serieSquaredImageFinalUrl) != (null);
                // When the squared URL is missing, bit 0x200 is set so that the block below reads
                // the series main image as the fallback for the blurred image.
                if((dirtyFlags & 0x50L) != 0) {
                    if(serieSquaredImageFinalUrlNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // When the squared URL is missing, bit 0x800 is set so that a later block reads
                // soundLive's main image as the fallback for the rounded image.
                if((dirtyFlags & 0x72L) != 0) {
                    if(serieSquaredImageFinalUrlNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // Mask 0x62 covers viewModel, soundLive or full invalidation.
        if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.soundLive
                    viewModelSoundLive = viewModel.getSoundLive();
                }
                // Observes soundLive as local field 1, replacing any LiveData observed there
                // before, so a value change comes back through onFieldChange(1, ...).
                updateLiveDataRegistration(1, viewModelSoundLive);

                if (viewModelSoundLive != null) {
                    // read viewModel.soundLive.getValue()
                    viewModelSoundLiveValue = viewModelSoundLive.getValue();
                }
        }
        // For example, if serie has no squared image, serieSquaredImageFinalUrlNull is false and
        // 0x200 is set. The main image URL read here then becomes blurredImageUrl.
        if ((dirtyFlags & 0x200L) != 0) {
                if (serie != null) {
                    // read serie.mainImage
                    serieMainImage = serie.getMainImage();
                }
                if (serieMainImage != null) {
                    // read serie.mainImage.finalUrl
                    serieMainImageFinalUrl = serieMainImage.getFinalUrl();
                }
        }
        // soundLive is read again here because this block can run when the 0x62 block did not. For
        // example, if only serie changed (0x10) and its squared URL is null, the 0x62 block is
        // skipped but 0x800 is set.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.soundLive
                    viewModelSoundLive = viewModel.getSoundLive();
                }
                updateLiveDataRegistration(1, viewModelSoundLive);

                if (viewModelSoundLive != null) {
                    // read viewModel.soundLive.getValue()
                    viewModelSoundLiveValue = viewModelSoundLive.getValue();
                }
                if (viewModelSoundLiveValue != null) {
                    // read viewModel.soundLive.getValue().mainImage
                    viewModelSoundLiveValueMainImage = viewModelSoundLiveValue.getMainImage();
                }
                if (viewModelSoundLiveValueMainImage != null) {
                    // read viewModel.soundLive.getValue().mainImage.finalUrl
                    viewModelSoundLiveValueMainImageFinalUrl = viewModelSoundLiveValueMainImage.getFinalUrl();
                }
        }
        // The blurred background prefers the series squared image URL and otherwise uses the
        // series main image URL. If both are absent the URL is null.
        if ((dirtyFlags & 0x50L) != 0) {
                // read serie.squaredImage.finalUrl != null ? serie.squaredImage.finalUrl : serie.mainImage.finalUrl
                blurredImageUrl = ((serieSquaredImageFinalUrlNull) ? (serieSquaredImageFinalUrl) : (serieMainImageFinalUrl));
        }
        // For example, if the series has no squared URL and the soundLive value's main image has a
        // URL, the rounded image gets the soundLive URL. If both are absent it gets null.
        if ((dirtyFlags & 0x72L) != 0) {
                // read serie.squaredImage.finalUrl != null ? serie.squaredImage.finalUrl : viewModel.soundLive.getValue().mainImage.finalUrl
                roundedImageUrl = ((serieSquaredImageFinalUrlNull) ? (serieSquaredImageFinalUrl) : (viewModelSoundLiveValueMainImageFinalUrl));
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            BindingUtilsKt.loadImageBlurred(this.mboundView1, blurredImageUrl);
            // The subtitle is VISIBLE when the serie has one and GONE otherwise.
            this.sonjourSubtitle.setVisibility(serieNullGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sonjourSubtitle, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sonjourTitle, title);
            BindingUtilsKt.loadHtml(this.summary, description);
        }
        // The rounded image is reloaded whenever serie, viewModel or the soundLive value changes.
        if ((dirtyFlags & 0x72L) != 0) {
                BindingUtilsKt.loadImageAllRounded(this.image, roundedImageUrl);
        }
        // The author text and the play button both receive the whole soundLive value, which may be
        // null.
        if ((dirtyFlags & 0x62L) != 0) {
                BindingUtilsKt.loadTextAuthor(this.author, viewModelSoundLiveValue);
                this.sonjourPlay.setSound(viewModelSoundLiveValue);
        }
        // The listeners and the hidden-time flag depend on no variable, so they are set only on
        // full invalidation, such as the pass started from the constructor.
        if ((dirtyFlags & 0x40L) != 0) {
                this.share.setOnClickListener(mCallback5);
                this.sonjourPlay.setHideTime(true);
                this.sonjourPlay.getRoot().setOnClickListener(mCallback3);
                this.subscribe.setOnClickListener(mCallback4);
        }
        // Runs the included play button binding's pending work in this same pass, after setSound
        // and setHideTime have been applied to it.
        executeBindingsOn(sonjourPlay);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each listener in the constructor. Each case copies
        // the fields into locals first, so the null checks and the call see the same values even
        // if a setter runs in between.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // listenerInstance
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener listenerInstance = mAddplaylistcallback;
                // serie
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity serie = mSerie;
                // listenerInstance != null
                boolean listenerInstanceJavaLangObjectNull = false;



                listenerInstanceJavaLangObjectNull = (listenerInstance) != (null);
                if (listenerInstanceJavaLangObjectNull) {



                    // Subscribe click: only the listener has to be non-null, and serie is passed
                    // even when it is null.
                    listenerInstance.subscribeSerie(serie, callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listenerInstance
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener listenerInstance = mAddplaylistcallback;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                fr.obbetro.arteradio.mobile.ui.SoundViewModel viewModel = mViewModel;
                // viewModel.soundLive != null
                boolean viewModelSoundLiveJavaLangObjectNull = false;
                // viewModel.soundLive
                androidx.lifecycle.MutableLiveData<fr.obbetro.arteradio.mobile.model.v2.ContentEntity> viewModelSoundLive1 = null;
                // listenerInstance != null
                boolean listenerInstanceJavaLangObjectNull = false;



                listenerInstanceJavaLangObjectNull = (listenerInstance) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Share click: it needs both the listener and the view model, and then a non-null
                // soundLive. The current value passed to share may still be null.
                if (listenerInstanceJavaLangObjectNull && viewModelJavaLangObjectNull) {


                    viewModelSoundLive1 = viewModel.getSoundLive();

                    viewModelSoundLiveJavaLangObjectNull = (viewModelSoundLive1) != (null);
                    if (viewModelSoundLiveJavaLangObjectNull) {


                        // read viewModel.soundLive.getValue()
                        listenerInstance.share(viewModelSoundLive1.getValue(), callbackArg_0);
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listenerInstance
                fr.obbetro.arteradio.mobile.ui.SoundInteractionListener listenerInstance = mAddplaylistcallback;
                // serie
                fr.obbetro.arteradio.mobile.model.v2.ContentEntity serie = mSerie;
                // listenerInstance != null
                boolean listenerInstanceJavaLangObjectNull = false;
                // serie != null
                boolean serieNull = false;



                listenerInstanceJavaLangObjectNull = (listenerInstance) != (null);
                serieNull = (serie) != (null);
                // Play button click: it runs only when both the listener and the series are
                // non-null, because the series UUID is read here. The other three arguments are
                // always null.
                if (listenerInstanceJavaLangObjectNull && (serieNull)) {




                    listenerInstance.createPlaylistFromContext(null, serie.getUuid(), null, null);
                }
                break;
            }
        }
    }
}
