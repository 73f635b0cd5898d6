package com.seldetix.baselibrary.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;

import com.seldetix.baselibrary.databinding.DialogChooseImgBinding;
import com.seldetix.baselibrary.util.Const;

/**
 * Lets the user take a picture from the album or the camera. The activity gets the picture in
 * onActivityResult, under the request codes of Const.REQUEST.
 */
public class ChooseImageDialog extends Dialog {
    private final Activity mActivity;

    public ChooseImageDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        DialogChooseImgBinding binding = DialogChooseImgBinding.inflate(getLayoutInflater());
        binding.setDialog(this);
        setContentView(binding.getRoot());
    }

    public void takeImageFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, Const.REQUEST.REQUEST_FOR_TAKE_FROM_ALBUM);
        dismiss();
    }

    public void takeImageFromCamera() {
        mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Const.REQUEST.REQUEST_FOR_TAKE_FROM_CAMERA);
        dismiss();
    }
}
