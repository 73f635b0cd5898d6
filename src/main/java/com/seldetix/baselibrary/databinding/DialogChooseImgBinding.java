/*
 * Data-binding base for the dialog_choose_img layout. It holds the two option TextViews and the
 * bound ChooseImageDialog, and its static inflate and bind methods create the concrete binding
 * through ViewDataBinding. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one. Subclasses implement setDialog,
 * which stores the dialog that getDialog returns.
 */
package com.seldetix.baselibrary.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldetix.baselibrary.R;
import com.seldetix.baselibrary.view.ChooseImageDialog;

public abstract class DialogChooseImgBinding extends ViewDataBinding {
  @NonNull
  public final TextView takePicFromAlbum;

  @NonNull
  public final TextView takePicFromCamera;

  @Bindable
  protected ChooseImageDialog mDialog;

  protected DialogChooseImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView takePicFromAlbum, TextView takePicFromCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.takePicFromAlbum = takePicFromAlbum;
    this.takePicFromCamera = takePicFromCamera;
  }

  public abstract void setDialog(@Nullable ChooseImageDialog dialog);

  @Nullable
  public ChooseImageDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogChooseImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root and attachToRoot false, the view is inflated without parent layout params
    // and is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseImgBinding>inflateInternal(inflater, R.layout.dialog_choose_img, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout params from a parent are applied
    // to the root view.
    return ViewDataBinding.<DialogChooseImgBinding>inflateInternal(inflater, R.layout.dialog_choose_img, null, false, component);
  }

  public static DialogChooseImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from the
    // dialog_choose_img layout.
    return (DialogChooseImgBinding)bind(component, view, R.layout.dialog_choose_img);
  }
}
