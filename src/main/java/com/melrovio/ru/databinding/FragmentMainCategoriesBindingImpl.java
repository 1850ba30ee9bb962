/*
 * Binds a categories screen whose scroll root holds two included header layouts, two lists, a tab
 * bar and an empty-state placeholder. The static tables tell mapBindings where each view lands in
 * a ten-slot array. The constructor hands those slots to the parent binding, registers both
 * headers as child bindings and calls invalidateAll. A bit mask guarded by the instance lock
 * records pending work, and executeBindings drains it, writing fixed header text when asked and
 * then flushing each header's own bindings.
 */
package com.melrovio.ru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrovio.ru.BR;

public class FragmentMainCategoriesBindingImpl extends FragmentMainCategoriesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 to 2 are the root and its two containers, 3 and 4 the header bindings, and
        // 5 to 9 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The container in slot 1 includes view_header, whose binding is stored in slot 3 and
        // becomes includeLayout.
        sIncludes.setIncludes(1, 
            new String[] {"view_header"},
            new int[] {3},
            new int[] {com.melrovio.ru.R.layout.view_header});
        // The container in slot 2 includes a second view_header, stored in slot 4 as
        // includeLayoutStreams.
        sIncludes.setIncludes(2, 
            new String[] {"view_header"},
            new int[] {4},
            new int[] {com.melrovio.ru.R.layout.view_header});
        // Maps each view id to its slot, and the casts in the private constructor must use the
        // same indexes, e.g. rvList at 5 and tabLayout at 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melrovio.ru.R.id.rvList, 5);
        sViewsWithIds.put(com.melrovio.ru.R.id.tabLayout, 6);
        sViewsWithIds.put(com.melrovio.ru.R.id.llNoStreamsPlaceholder, 7);
        sViewsWithIds.put(com.melrovio.ru.R.id.tvNoStreamsText, 8);
        sViewsWithIds.put(com.melrovio.ru.R.id.rvListStreams, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentMainCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects every view into the slot array first, so the private constructor can cast each
        // slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMainCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, matching the two header cases 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.melrovio.ru.databinding.ViewHeaderBinding) bindings[3]
            , (com.melrovio.ru.databinding.ViewHeaderBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Registers each header as a child binding, so its change notices reach onFieldChange.
        setContainedBinding(this.includeLayout);
        setContainedBinding(this.includeLayoutStreams);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the two containers below get
        // the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Must come last: it replaces the all-ones initial mask with 0x4 and touches both headers,
        // which are only assigned by this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so only the 0x4 bit survives, and that bit alone
                // makes executeBindings write the header text.
                mDirtyFlags = 0x4L;
        }
        includeLayout.invalidateAll();
        includeLayoutStreams.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding's mask is non-zero or either header still has
            // bindings queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayout.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutStreams.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayout.setLifecycleOwner(lifecycleOwner);
        includeLayoutStreams.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value but stores nothing, since this binding holds no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayout((com.melrovio.ru.databinding.ViewHeaderBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLayoutStreams((com.melrovio.ru.databinding.ViewHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayout(com.melrovio.ru.databinding.ViewHeaderBinding IncludeLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayoutStreams(com.melrovio.ru.databinding.ViewHeaderBinding IncludeLayoutStreams, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so changes arriving during the update set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This bit is set only by invalidateAll; the 0x1 and 0x2 bits from header changes skip the
        // text and just flush the headers below.
        if ((dirtyFlags & 0x4L) != 0) {

            this.includeLayout.setTitle("Обращайтесь\nв поддержку");
            this.includeLayout.setBody("Пожалуйста, выберите направление");
            this.includeLayoutStreams.setTitle("Смотрите стримы");
            this.includeLayoutStreams.setBody("Смотрите онлайн трансляции и следите\nза предстоящими событиями");
        }
        // Runs each header's pending bindings now, so the title and body set above show in the
        // same pass.
        executeBindingsOn(includeLayout);
        executeBindingsOn(includeLayoutStreams);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayout
        flag 1 (0x2L): includeLayoutStreams
        flag 2 (0x4L): null
    flag mapping end*/
}
