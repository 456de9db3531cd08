/*
 * Binds the search page layout and three included list-with-title sub-layouts to eleven bindable
 * values, ten of which drive view text and visibility. Each setter stores its value, sets a bit in
 * mDirtyFlags under a lock and asks for a rebind. On the next pass, executeBindings takes and
 * clears those bits. It recomputes only the expressions whose inputs changed, writes the results
 * to the views, then rebinds the three included bindings. The included bindings report their own
 * changes through onFieldChange, and invalidateAll, hasPendingBindings and setLifecycleOwner
 * forward to them as well.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fr.obbetro.arteradio.mobile.R;
import fr.obbetro.arteradio.mobile.model.v2.ThesaurusEntry;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public class SearchpageFragmentBindingImpl extends SearchpageFragmentBinding  {

    /**
     * Layout has 42 binding slots. The view in slot 14 hosts three list_with_title layouts, whose
     * bindings land in slots 19, 20 and 21 of the mapped array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views in slots 22–41 are looked up only by resource id and take part in no binding
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(14,
            new String[] {"list_with_title", "list_with_title", "list_with_title"},
            new int[] {19, 20, 21},
            new int[] {fr.obbetro.arteradio.mobile.R.layout.list_with_title, fr.obbetro.arteradio.mobile.R.layout.list_with_title, fr.obbetro.arteradio.mobile.R.layout.list_with_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.foreground, 22);
        sViewsWithIds.put(R.id.progress_loader, 23);
        sViewsWithIds.put(R.id.more_loader, 24);
        sViewsWithIds.put(R.id.noresultmessons, 25);
        sViewsWithIds.put(R.id.noresultimage, 26);
        sViewsWithIds.put(R.id.noresultmysounds1, 27);
        sViewsWithIds.put(R.id.noresultmysounds2, 28);
        sViewsWithIds.put(R.id.noresultNewEp, 29);
        sViewsWithIds.put(R.id.noresultNewEp1, 30);
        sViewsWithIds.put(R.id.noresultNewEp2, 31);
        sViewsWithIds.put(R.id.select_all, 32);
        sViewsWithIds.put(R.id.select_series, 33);
        sViewsWithIds.put(R.id.select_programs, 34);
        sViewsWithIds.put(R.id.select_sounds, 35);
        sViewsWithIds.put(R.id.select_authors, 36);
        sViewsWithIds.put(R.id.progress_loader_search, 37);
        sViewsWithIds.put(R.id.newsounds, 38);
        sViewsWithIds.put(R.id.atoz, 39);
        sViewsWithIds.put(R.id.ztoa, 40);
        sViewsWithIds.put(R.id.alphatitle, 41);
    }
    /**
     * Bound views the base class does not expose. Slot 1 shows the theme image, slot 8 the
     * formatted title and slot 9 the sound counter, while the layouts in slots 7, 13, 15, 16 and
     * 17 only have their visibility toggled.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final NestedScrollView mboundView13;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final RelativeLayout mboundView17;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * mapBindings walks the inflated tree once and fills a 42-entry array, indexed by the slots
     * set up in the static block.
     */
    public SearchpageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private SearchpageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields. They are the three included bindings,
        // numbered 0–2 as in onFieldChange. The remaining arguments hand the mapped views to the
        // base class fields in the order it declares them.
        super(bindingComponent, root, 3
            , (fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding) bindings[20]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            );
        // Links each included binding to this one; they are rebound at the end of every
        // executeBindings pass.
        setContainedBinding(this.allSounds);
        // Clears the lookup tag each bound view carried, now that the view is held in a field.
        this.backButton.setTag(null);
        this.cancel.setTag(null);
        setContainedBinding(this.classicPodcasts);
        this.clearText.setTag(null);
        this.durationAction.setTag(null);
        setContainedBinding(this.history);
        this.listRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (androidx.core.widget.NestedScrollView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.noresult1.setTag(null);
        this.noresult2.setTag(null);
        this.onlysearchlists.setTag(null);
        this.searchInput.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces the first pass to compute every expression, because no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        history.invalidateAll();
        allSounds.invalidateAll();
        classicPodcasts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (history.hasPendingBindings()) {
            return true;
        }
        if (allSounds.hasPendingBindings()) {
            return true;
        }
        if (classicPodcasts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setSearchWord((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setCallback((SoundInteractionListener) variable);
        }
        else if (23 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setSoundCounter((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setHasContents((java.lang.Integer) variable);
        }
        else if (47 == variableId) {
            setTheme((ThesaurusEntry) variable);
        }
        else if (39 == variableId) {
            setShowHistory((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            setSearchSelected((java.lang.Boolean) variable);
        }
        else if (48 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setHasAuthors((java.lang.Integer) variable);
        }
        else if (11 == variableId) {
            setHasAlphabet((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchWord(@Nullable java.lang.String SearchWord) {
        this.mSearchWord = SearchWord;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable SoundInteractionListener Callback) {
        this.mCallback = Callback;
    }
    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSoundCounter(@Nullable java.lang.String SoundCounter) {
        this.mSoundCounter = SoundCounter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setHasContents(@Nullable java.lang.Integer HasContents) {
        this.mHasContents = HasContents;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable ThesaurusEntry Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setShowHistory(@Nullable java.lang.Boolean ShowHistory) {
        this.mShowHistory = ShowHistory;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setSearchSelected(@Nullable java.lang.Boolean SearchSelected) {
        this.mSearchSelected = SearchSelected;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setHasAuthors(@Nullable java.lang.Integer HasAuthors) {
        this.mHasAuthors = HasAuthors;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setHasAlphabet(@Nullable java.lang.Boolean HasAlphabet) {
        this.mHasAlphabet = HasAlphabet;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        history.setLifecycleOwner(lifecycleOwner);
        allSounds.setLifecycleOwner(lifecycleOwner);
        classicPodcasts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHistory((fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding) object, fieldId);
            case 1 :
                return onChangeClassicPodcasts((fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding) object, fieldId);
            case 2 :
                return onChangeAllSounds((fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHistory(fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding History, int fieldId) {
        // Only field id 0 is treated as a change. Bits 0x1, 0x2 and 0x4 appear in no mask in
        // executeBindings, so they only keep hasPendingBindings true until the includes are
        // rebound at the end of the pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassicPodcasts(fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding ClassicPodcasts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAllSounds(fr.obbetro.arteradio.mobile.databinding.ListWithTitleBinding AllSounds, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a setter called during this pass marks
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a value set mid-pass cannot mix with an older
        // value inside the same computation.
        java.lang.String searchWord = mSearchWord;
        java.lang.Boolean isLoading = mIsLoading;
        java.lang.String soundCounter = mSoundCounter;
        java.lang.Integer hasContents = mHasContents;
        ThesaurusEntry theme = mTheme;
        java.lang.Boolean showHistory = mShowHistory;
        java.lang.Boolean searchSelected = mSearchSelected;
        java.lang.String title = mTitle;
        java.lang.Integer hasAuthors = mHasAuthors;
        java.lang.Boolean hasAlphabet = mHasAlphabet;
        // 0 equals View.VISIBLE, so any visibility left at its default shows the view.
        int noresult1Visibility = 0;
        java.lang.String androidStringCannot_findSearchWord = null;

        if ((dirtyFlags & 0x4008L) != 0) {
            // A null searchWord is still passed as the format argument.
            androidStringCannot_findSearchWord = noresult1.getResources().getString(R.string.cannot_find, searchWord);
        }

        boolean hasContentsNonZero = false;
        // Mask 0x59a8 covers every input of the contents-related visibilities: invalidate,
        // hasAuthors, title, theme, hasContents, isLoading and searchWord. Bit 0x20000000 marks
        // the zero case, which later tells the code to consult hasAuthors.
        if ((dirtyFlags & 0x59a8L) != 0) {
            hasContentsNonZero = ViewDataBinding.safeUnbox(hasContents) != 0;
            if (hasContentsNonZero) {
                dirtyFlags |= 0x40000000L;
            } else {
                dirtyFlags |= 0x20000000L;
            }
        }

        boolean hasTheme = false;
        int hasThemeViewVISIBLEViewGONE = 0;
        java.lang.String imageResourceUrl = null;
        // The image URL is read only for a non-null theme and otherwise stays null.
        if ((dirtyFlags & 0x4100L) != 0) {
            hasTheme = theme != null;
            if (hasTheme) {
                dirtyFlags |= 0x100000000000000L;
            } else {
                dirtyFlags |= 0x80000000000000L;
            }
            if (hasTheme) {
                imageResourceUrl = theme.getImageResourceUrl();
            }
            hasThemeViewVISIBLEViewGONE = hasTheme ? View.VISIBLE : View.GONE;
        }

        int showHistoryViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x4200L) != 0) {
            // A null showHistory unboxes to false, which hides the history list.
            boolean showHistoryValue = ViewDataBinding.safeUnbox(showHistory);
            if (showHistoryValue) {
                dirtyFlags |= 0x4000000000000L;
            } else {
                dirtyFlags |= 0x2000000000000L;
            }
            showHistoryViewVISIBLEViewGONE = showHistoryValue ? View.VISIBLE : View.GONE;
        }

        boolean searchSelectedValue = false;
        boolean notSearchSelected = false;
        // The outer mask is the union of the two consumer masks, 0x4500 (clear text) and 0x4c00
        // (cancel and duration). Each branch bit is set only for the consumer whose inputs
        // changed.
        if ((dirtyFlags & 0x4d00L) != 0) {
            searchSelectedValue = ViewDataBinding.safeUnbox(searchSelected);
            if ((dirtyFlags & 0x4c00L) != 0) {
                dirtyFlags |= searchSelectedValue ? 0x10000000000000L : 0x8000000000000L;
            }
            notSearchSelected = !searchSelectedValue;
            if ((dirtyFlags & 0x4500L) != 0) {
                dirtyFlags |= notSearchSelected ? 0x100000000000L : 0x80000000000L;
            }
            if ((dirtyFlags & 0x4c00L) != 0) {
                dirtyFlags |= notSearchSelected ? 0x400000000000L : 0x200000000000L;
            }
        }

        boolean hasTitle = false;
        java.lang.String mboundView8AndroidStringTheme_titleTitle = null;
        int hasTitleViewGONEViewVISIBLE = 0;
        int hasTitleViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x4800L) != 0) {
            hasTitle = title != null;
            // Formatted even when title is null, but mboundView8 sits inside mboundView7, which is
            // hidden in that case.
            mboundView8AndroidStringTheme_titleTitle = mboundView8.getResources().getString(R.string.theme_title, title);
            if (hasTitle) {
                dirtyFlags |= 0x1000000000000L;
                dirtyFlags |= 0x40000000000000L;
            } else {
                dirtyFlags |= 0x800000000000L;
                dirtyFlags |= 0x20000000000000L;
            }
            hasTitleViewGONEViewVISIBLE = hasTitle ? View.GONE : View.VISIBLE;
            hasTitleViewVISIBLEViewGONE = hasTitle ? View.VISIBLE : View.GONE;
        }

        int hasAlphabetSafeUnboxHasAlphabetViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x6000L) != 0) {
            // The negation makes null and false both map to GONE.
            boolean noAlphabet = !ViewDataBinding.safeUnbox(hasAlphabet);
            if (noAlphabet) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            hasAlphabetSafeUnboxHasAlphabetViewGONEViewVISIBLE = noAlphabet ? View.GONE : View.VISIBLE;
        }

        // Bit 0x80000000000 is set when search is selected. Only then does the clear-text
        // expression need hasTheme, which the theme block computed only if the theme itself was
        // dirty.
        if ((dirtyFlags & 0x80000000000L) != 0) {
            hasTheme = theme != null;
            if ((dirtyFlags & 0x4100L) != 0) {
                if (hasTheme) {
                    dirtyFlags |= 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
        }
        // One of these two bits is set for every 0x4c00 pass. A selected search needs hasTitle for
        // the cancel button, and an unselected one needs it for the duration action.
        if ((dirtyFlags & 0x8200000000000L) != 0) {
            hasTitle = title != null;
            if ((dirtyFlags & 0x4800L) != 0) {
                if (hasTitle) {
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x20000000000000L;
                }
            }
        }

        // true when there are contents or authors to show
        boolean hasContentsOrAuthors = (dirtyFlags & 0x20000000L) != 0 && ViewDataBinding.safeUnbox(hasAuthors) != 0;
        // The line above yields hasAuthors != 0 only when hasContents was zero, and the next step
        // ORs in the non-zero contents case. For example, hasContents 0 and hasAuthors 3 give
        // true, while null and null give false.
        boolean noContentsNorAuthors = false;
        int listRecyclerVisibility = 0;
        if ((dirtyFlags & 0x59a8L) != 0) {
            if (hasContentsNonZero) {
                hasContentsOrAuthors = true;
            }
            if ((dirtyFlags & 0x51a8L) != 0) {
                dirtyFlags |= hasContentsOrAuthors ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x5880L) != 0) {
                noContentsNorAuthors = !hasContentsOrAuthors;
                dirtyFlags |= noContentsNorAuthors ? 0x400000L : 0x200000L;
                if ((dirtyFlags & 0x5080L) != 0) {
                    dirtyFlags |= noContentsNorAuthors ? 0x4000000000L : 0x2000000000L;
                }
                // Example: hasContents 0 with hasAuthors null yields noContentsNorAuthors true, so
                // listRecycler becomes GONE.
                listRecyclerVisibility = ((dirtyFlags & 0x5080L) != 0 && noContentsNorAuthors) ? View.GONE : View.VISIBLE;
            }
        } else {
            // Outside the contents mask the flag is reset, because nothing downstream reads it in
            // this pass.
            hasContentsOrAuthors = false;
        }

        int clearTextViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x4500L) != 0) {
            // Example: search selected and no theme gives false || false, so the clear-text button
            // is VISIBLE.
            boolean hideClearText = notSearchSelected || hasTheme;
            dirtyFlags |= hideClearText ? 0x100000L : 0x80000L;
            clearTextViewVISIBLEViewGONE = hideClearText ? View.GONE : View.VISIBLE;
        }

        int searchSelectedBooleanViewGONEViewVISIBLE = 0;
        int durationActionVisibility = 0;
        if ((dirtyFlags & 0x4c00L) != 0) {
            // Example: search selected and title null give hideCancel false, so cancel is shown,
            // and hideDurationAction true, so the duration action and mboundView2 are hidden.
            boolean hideCancel = notSearchSelected || hasTitle;
            boolean hideDurationAction = searchSelectedValue || hasTitle;
            dirtyFlags |= hideCancel ? 0x400000000L : 0x200000000L;
            dirtyFlags |= hideDurationAction ? 0x40000000000L : 0x20000000000L;
            searchSelectedBooleanViewGONEViewVISIBLE = hideCancel ? View.GONE : View.VISIBLE;
            durationActionVisibility = hideDurationAction ? View.GONE : View.VISIBLE;
        }

        // Bit 0x8000000 marks "no contents or authors". Only then does the theme decide
        // themeOrContentsOrAuthors, so hasTheme is refreshed here.
        if ((dirtyFlags & 0x8000000L) != 0) {
            hasTheme = theme != null;
            if ((dirtyFlags & 0x4100L) != 0) {
                if (hasTheme) {
                    dirtyFlags |= 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
        }
        // Bit 0x200000 marks "contents or authors exist". Only then does title decide
        // mboundView15, so hasTitle is refreshed.
        if ((dirtyFlags & 0x200000L) != 0) {
            hasTitle = title != null;
            if ((dirtyFlags & 0x4800L) != 0) {
                if (hasTitle) {
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags |= 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x20000000000000L;
                }
            }
        }

        int mboundView15Visibility = 0;
        if ((dirtyFlags & 0x5880L) != 0) {
            // Example: contents present and title null, so mboundView15 is VISIBLE.
            boolean hideMboundView15 = hasTitle || noContentsNorAuthors;
            dirtyFlags |= hideMboundView15 ? 0x10000000000L : 0x8000000000L;
            mboundView15Visibility = hideMboundView15 ? View.GONE : View.VISIBLE;
        }

        boolean themeOrContentsOrAuthors = false;
        int mboundView13Visibility = 0;
        if ((dirtyFlags & 0x51a8L) != 0) {
            // mboundView13 is shown only when there is no theme, no contents and no authors. For
            // example, a theme alone hides it.
            themeOrContentsOrAuthors = hasTheme || hasContentsOrAuthors;
            if ((dirtyFlags & 0x5180L) != 0) {
                dirtyFlags |= themeOrContentsOrAuthors ? 0x10000L : 0x8000L;
            }
            dirtyFlags |= themeOrContentsOrAuthors ? 0x100000000L : 0x80000000L;
            mboundView13Visibility = ((dirtyFlags & 0x5180L) != 0 && themeOrContentsOrAuthors) ? View.GONE : View.VISIBLE;
        }

        // Without theme, contents or authors, noresult2 hides only if there is no search word.
        boolean hideNoresult2 = (dirtyFlags & 0x80000000L) != 0 && searchWord == null;
        int noresult2Visibility = 0;
        if ((dirtyFlags & 0x51a8L) != 0) {
            // With a theme, contents or authors, noresult2 is always hidden.
            if (themeOrContentsOrAuthors) {
                hideNoresult2 = true;
            }
            if ((dirtyFlags & 0x5188L) != 0) {
                dirtyFlags |= hideNoresult2 ? 0x4000000L : 0x2000000L;
            }
            dirtyFlags |= hideNoresult2 ? 0x1000000000L : 0x800000000L;
            noresult2Visibility = ((dirtyFlags & 0x5188L) != 0 && hideNoresult2) ? View.GONE : View.VISIBLE;
        } else {
            hideNoresult2 = false;
        }

        boolean hideNoresult1 = false;
        // Bit 0x800000000 means noresult2 stays visible. Only then does isLoading decide
        // noresult1.
        if ((dirtyFlags & 0x800000000L) != 0) {
            hideNoresult1 = ViewDataBinding.safeUnbox(isLoading);
        }
        if ((dirtyFlags & 0x51a8L) != 0) {
            // noresult1 is hidden whenever noresult2 is. Example: no results and searchWord "jazz"
            // with isLoading false leaves both messages visible.
            if (hideNoresult2) {
                hideNoresult1 = true;
            }
            dirtyFlags |= hideNoresult1 ? 0x1000000L : 0x800000L;
            if (hideNoresult1) {
                noresult1Visibility = View.GONE;
            }
        }

        // Runs only on invalidateAll and sets the fixed titles and layout options of the three
        // includes and the static noresult2 text.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.allSounds.setTitle(getRoot().getResources().getString(R.string.populaires));
            this.allSounds.setIsGrid(true);
            this.classicPodcasts.setTitle(getRoot().getResources().getString(R.string.classicals));
            this.history.setTitle(getRoot().getResources().getString(R.string.history));
            this.history.setNoSpace(true);
            TextViewBindingAdapter.setText(this.noresult2, this.noresult2.getResources().getString(R.string.try_Again_search));
        }
        // The title block also drives the back button, the image and the title row, and toggles
        // the search input the opposite way.
        if ((dirtyFlags & 0x4800L) != 0) {
            this.backButton.setVisibility(hasTitleViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(hasTitleViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(hasTitleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView8, mboundView8AndroidStringTheme_titleTitle);
            this.searchInput.setVisibility(hasTitleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4c00L) != 0) {
            this.cancel.setVisibility(searchSelectedBooleanViewGONEViewVISIBLE);
            this.durationAction.setVisibility(durationActionVisibility);
            // mboundView2 shares the duration action's visibility.
            this.mboundView2.setVisibility(durationActionVisibility);
        }
        if ((dirtyFlags & 0x4500L) != 0) {
            this.clearText.setVisibility(clearTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            this.history.getRoot().setVisibility(showHistoryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            this.listRecycler.setVisibility(listRecyclerVisibility);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            // Theme image and its container update together whenever the theme is dirty.
            ImageViewBindingAdapter.setImageUri(this.mboundView1, imageResourceUrl);
            this.mboundView16.setVisibility(hasThemeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5180L) != 0) {
            this.mboundView13.setVisibility(mboundView13Visibility);
        }
        if ((dirtyFlags & 0x5880L) != 0) {
            this.mboundView15.setVisibility(mboundView15Visibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.mboundView17.setVisibility(hasAlphabetSafeUnboxHasAlphabetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, soundCounter);
        }
        if ((dirtyFlags & 0x51a8L) != 0) {
            // Its masks match those used to compute each value, so a view is written only when its
            // value was recomputed in this pass.
            this.noresult1.setVisibility(noresult1Visibility);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            TextViewBindingAdapter.setText(this.noresult1, androidStringCannot_findSearchWord);
        }
        if ((dirtyFlags & 0x5188L) != 0) {
            this.noresult2.setVisibility(noresult2Visibility);
        }
        // Rebinds the included layouts last, after their titles and options above have been set.
        executeBindingsOn(history);
        executeBindingsOn(allSounds);
        executeBindingsOn(classicPodcasts);
    }
    /**
     * Starts all-ones, but the constructor's invalidateAll replaces it with 0x4000 before the
     * first pass. Bits 0–14 follow the mapping below; mCallback has no bit. Higher bits are only
     * ever set on the local copy in executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): classicPodcasts
        flag 2 (0x4L): allSounds
        flag 3 (0x8L): searchWord
        flag 5 (0x20L): isLoading
        flag 6 (0x40L): soundCounter
        flag 7 (0x80L): hasContents
        flag 8 (0x100L): theme
        flag 9 (0x200L): showHistory
        flag 10 (0x400L): searchSelected
        flag 11 (0x800L): title
        flag 12 (0x1000L): hasAuthors
        flag 13 (0x2000L): hasAlphabet
        flag 14 (0x4000L): invalidateAll
   flag mapping end*/
}
