/*
 * Concrete binding for the choose-image dialog layout. It maps the three layout views from the
 * root, wires two click callbacks that forward to the bound ChooseImageDialog, and tracks pending
 * work in a dirty-flag bitmask. setDialog and invalidateAll set bits and request a rebind.
 * executeBindings then clears the mask under the lock and attaches the listeners when the
 * invalidate bit is set. Clicks arrive in _internalCallbackOnClick with the callback id that was
 * chosen at construction.
 */
package com.seldetix.baselibrary.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.seldetix.baselibrary.BR;

public class DialogChooseImgBindingImpl extends DialogChooseImgBinding implements com.seldetix.baselibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogChooseImgBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views by index: 0 is the root LinearLayout, 1 the album TextView
        // and 2 the camera TextView, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogChooseImgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.takePicFromAlbum.setTag(null);
        this.takePicFromCamera.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.seldetix.baselibrary.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.seldetix.baselibrary.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 so that the first executeBindings installs both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole mask with the invalidate bit 0x2 instead of OR-ing it in.
                mDirtyFlags = 0x2L;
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
        // Only BR.dialog is recognized; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.dialog == variableId) {
            setDialog((com.seldetix.baselibrary.view.ChooseImageDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable com.seldetix.baselibrary.view.ChooseImageDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 marks the dialog as changed. executeBindings does not act on it, because the
            // callbacks read mDialog at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so bits set during this pass stay pending for
        // a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seldetix.baselibrary.view.ChooseImageDialog dialog = mDialog;

        // Listeners are attached only on a full invalidation (0x2). A new dialog needs no
        // rebinding because clicks look up mDialog when they happen.
        if ((dirtyFlags & 0x2L) != 0) {

            this.takePicFromAlbum.setOnClickListener(mCallback1);
            this.takePicFromCamera.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog
        com.seldetix.baselibrary.view.ChooseImageDialog dialog = mDialog;



        // mDialog is read once into a local before the switch. If the dialog is null, the click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                // dialog.takeImageFromAlbum()
                if (dialogJavaLangObjectNull) {



                    dialog.takeImageFromAlbum();
                }
                break;
            }
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                // dialog.takeImageFromCamera()
                if (dialogJavaLangObjectNull) {



                    dialog.takeImageFromCamera();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
