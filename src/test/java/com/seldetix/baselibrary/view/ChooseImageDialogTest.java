/*
 * Robolectric test that the image-choosing dialog's album and camera options each start an
 * activity for a result with the expected action and request code, then close the dialog. It
 * reuses one dialog, so it is shown again between the two clicks.
 */
package com.seldetix.baselibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.seldetix.baselibrary.R;
import com.seldetix.baselibrary.util.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChooseImageDialogTest {

    @Test
    public void eachOptionAsksTheActivityForAPictureAndCloses() {
        // setup() takes the activity through creation and resume so it can host the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseImageDialog dialog = new ChooseImageDialog(activity);
        dialog.show();
        // Runs pending main-looper work so the shown dialog settles before its views are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView album = dialog.findViewById(R.id.take_pic_from_album);
        TextView camera = dialog.findViewById(R.id.take_pic_from_camera);
        assertEquals("From album", album.getText().toString());

        album.performClick();
        // Taking the next request consumes it, so the later call returns the camera request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(Const.REQUEST.REQUEST_FOR_TAKE_FROM_ALBUM, request.requestCode);
        assertFalse(dialog.isShowing());

        // The album click closed the dialog, so it is reopened before the camera view is clicked.
        dialog.show();
        camera.performClick();
        request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        assertEquals(Const.REQUEST.REQUEST_FOR_TAKE_FROM_CAMERA, request.requestCode);
        assertFalse(dialog.isShowing());
    }
}
