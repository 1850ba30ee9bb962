/*
 * Implements the consultants binding: it pulls an included header binding and two views out of the
 * inflated tree, then keeps the header's title and body in step with the view model's pageTitle
 * and pageSubtitle LiveData. Setters and LiveData callbacks only set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the affected values, pushes them into the header and then runs the header's own pending
 * bindings.
 */
package com.melrovio.ru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentConsultantsBindingImpl extends FragmentConsultantsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root LinearLayout, 1 the view_header include placed inside
        // slot 0, and 2 and 3 the tvDescription and rvList views mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_header"},
            new int[] {1},
            new int[] {com.melrovio.ru.R.layout.view_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrovio.ru.R.id.tvDescription, 2);
        sViewsWithIds.put(com.melrovio.ru.R.id.rvList, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melrovio.ru.databinding.ViewHeaderBinding mboundView01;

    public FragmentConsultantsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentConsultantsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves LiveData observer slots 0 (pageSubtitle) and 1
        // (pageTitle), the ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView01 = (com.melrovio.ru.databinding.ViewHeaderBinding) bindings[1];
        // Registers the header as a child binding so it is handled as part of this binding's tree.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so both texts are read before any LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with just the
                // invalidateAll bit, 0x8, which both masks in executeBindings include.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as well, since executeBindings finishes by running the
        // header's bindings.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the same id setViewModel reports through notifyPropertyChanged, is
        // accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((com.melrovio.ru.features.consultants.ConsultantsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrovio.ru.features.consultants.ConsultantsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header binding observes LiveData under the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 and slot 1 match the ids given to updateLiveDataRegistration in executeBindings;
        // any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPageTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelPageSubtitle, int fieldId) {
        // Only a whole-object change marks the subtitle dirty; any other field id returns false.
        if (fieldId == com.melrovio.ru.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelPageTitle, int fieldId) {
        if (fieldId == com.melrovio.ru.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while bindings
        // run sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPageSubtitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPageTitle = null;
        com.melrovio.ru.features.consultants.ConsultantsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPageSubtitle = null;
        java.lang.String viewModelPageTitleGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is subtitle, viewModel or invalidateAll (0x1 | 0x4 | 0x8), so a title-only
            // change with flags 0x2 skips this branch and leaves the body text alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageSubtitle
                    viewModelPageSubtitle = viewModel.getPageSubtitle();
                }
                // Moves observer slot 0 onto the current subtitle LiveData, or releases it when
                // the view model or its LiveData is null; in that case the body is set to null.
                updateLiveDataRegistration(0, viewModelPageSubtitle);

                if (viewModelPageSubtitle != null) {
                    // read viewModel.pageSubtitle.getValue()
                    viewModelPageSubtitleGetValue = viewModelPageSubtitle.getValue();
                }
            }
            // 0xe is title, viewModel or invalidateAll (0x2 | 0x4 | 0x8); after setViewModel the
            // flags are 0x4, which matches both masks, so both texts are re-read.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageTitle
                    viewModelPageTitle = viewModel.getPageTitle();
                }
                updateLiveDataRegistration(1, viewModelPageTitle);

                if (viewModelPageTitle != null) {
                    // read viewModel.pageTitle.getValue()
                    viewModelPageTitleGetValue = viewModelPageTitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView01.setTitle(viewModelPageTitleGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView01.setBody(viewModelPageSubtitleGetValue);
        }
        // Runs the header's pending bindings in this same pass, so the new title and body reach
        // its views now.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageSubtitle
        flag 1 (0x2L): viewModel.pageTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): set by invalidateAll
    flag mapping end*/
}
