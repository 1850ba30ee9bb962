/*
 * Concrete binding for the SMS-entry layout: the constructor maps the root's view tree into an
 * array indexed by the slots registered in sViewsWithIds and passes those slots to the abstract
 * parent's fields. The layout declares no variables and no observed fields, so setVariable stores
 * nothing, onFieldChange never reports a change and executeBindings only clears the dirty flags.
 * invalidateAll sets the one flag and requests a rebind that does no view work.
 */
package com.melrovio.ru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrovio.ru.R;

public class FragmentAuthEnterSmsBindingImpl extends FragmentAuthEnterSmsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the bindings[] index read in the constructor; slot 0 is
        // left for the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 1);
        sViewsWithIds.put(R.id.tvHeader, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.cSMSCode, 4);
        sViewsWithIds.put(R.id.pbGetSMS, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAuthEnterSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root at index 0 plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAuthEnterSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, matching onFieldChange, which returns false for every field.
        super(bindingComponent, root, 0
            , (com.melrovio.ru.base.views.SmsCodeInputView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.melrovio.ru.base.views.ProgressButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; hasPendingBindings reports true until executeBindings
                // resets it to 0, and both sides lock on this so the flag is read and written
                // consistently across threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId without storing the value, because the class has no
            // variable fields.
            return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
