/*
 * Turns a layout id and its inflated root view into a binding. Only dialog_choose_img is known,
 * and its root must carry the matching layout tag.
 */
package com.seldetix.baselibrary;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.seldetix.baselibrary.databinding.DialogChooseImgBindingImpl;

/**
 * Gives the binding of each data-binding layout of this library, found by its root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.dialog_choose_img) {
      Object tag = view.getTag();
      if ("layout/dialog_choose_img_0".equals(tag)) {
        return new DialogChooseImgBindingImpl(component, view);
      }
      // A dialog_choose_img root with another tag, or with no tag, fails here instead of binding
      // the wrong view.
      throw new IllegalArgumentException("The tag for dialog_choose_img is invalid. Received: " + tag);
    }
    return null;
  }
}
