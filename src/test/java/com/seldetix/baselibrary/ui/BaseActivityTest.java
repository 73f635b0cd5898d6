/*
 * Checks that BaseActivity owns RxJava subscriptions. Added disposables stay in its composite
 * until they are removed or the activity is destroyed. HttpSubscriber and RxSubscriber join the
 * composite on subscribe and leave it when their stream completes or fails. The test also checks
 * that a toast requested from a worker thread is posted to the main looper.
 */
package com.seldetix.baselibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.seldetix.baselibrary.http.rxhttp.tools.RxSubscriber;
import com.seldetix.baselibrary.http.util.HttpSubscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.processors.PublishProcessor;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void ownsSubscriptionsUntilDestroyedAndToastsFromAnotherThread() throws Exception {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity activity = controller.get();
        Disposable kept = Disposables.empty();
        Disposable removed = Disposables.empty();
        activity.addDisposable(kept);
        activity.addDisposable(removed);
        // Removing a disposable disposes it as well as dropping it, leaving only the kept one.
        activity.removeDisposable(removed);
        assertTrue(removed.isDisposed());
        assertEquals(1, activity.compositeDisposable.size());

        Thread worker = new Thread(() -> activity.showToastOnUiThread("from a worker"));
        worker.start();
        worker.join();
        // The toast is queued on the paused main looper, and idling runs it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from a worker", ShadowToast.getTextOfLatestToast());

        assertFalse(kept.isDisposed());
        // Destroying the activity disposes whatever it still holds.
        controller.destroy();
        assertTrue(kept.isDisposed());
    }

    @Test
    public void subscribersStayWithTheirOwnerUntilTheStreamEnds() {
        BaseActivity owner = Robolectric.buildActivity(BaseActivity.class).setup().get();
        List<String> received = new ArrayList<>();
        PublishProcessor<String> completing = PublishProcessor.create();
        PublishProcessor<String> failing = PublishProcessor.create();
        HttpSubscriber<String> http = completing.subscribeWith(new HttpSubscriber<String>(owner) {
            @Override
            protected void next(String s) {
                received.add(s);
            }
        });
        RxSubscriber<String> rx = failing.subscribeWith(new RxSubscriber<String>(owner) {
            @Override
            protected void next(String s) {
                received.add(s);
            }
        });
        // Each subscriber adds itself to the owner on subscribe, one per stream.
        assertEquals(2, owner.compositeDisposable.size());

        completing.onNext("page");
        completing.onComplete();
        assertTrue(http.isDisposed());
        // Completion disposes the HTTP subscriber and removes it, so one remains.
        assertEquals(1, owner.compositeDisposable.size());

        failing.onError(new IllegalStateException("broken"));
        assertTrue(rx.isDisposed());
        // An error ends the second subscriber the same way. The failing stream emitted nothing, so
        // only "page" was received.
        assertEquals(0, owner.compositeDisposable.size());
        assertEquals(1, received.size());
    }
}
