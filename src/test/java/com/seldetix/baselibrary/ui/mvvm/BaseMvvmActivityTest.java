/*
 * Tests BaseMvvmActivity with a view model that logs each lifecycle call. The layout's binding
 * becomes the content view and is shared with the view model. Lifecycle events arrive in order,
 * references are cleared on destroy, and a view model whose viewLoaded throws is dropped. The view
 * model's helpers reach the activity for toasts, services, the system bars and starting
 * activities. TestActivity reuses the library's dialog layout as its screen.
 */
package com.seldetix.baselibrary.ui.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.seldetix.baselibrary.BR;
import com.seldetix.baselibrary.R;
import com.seldetix.baselibrary.databinding.DialogChooseImgBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseMvvmActivityTest {

    /**
     * Records each forwarded lifecycle call by name, in arrival order.
     */
    public static class TestViewModel extends ActivityBaseVM<TestActivity, DialogChooseImgBinding> {
        final List<String> calls = new ArrayList<>();

        TestViewModel(TestActivity activity, DialogChooseImgBinding binding) {
            super(activity, binding);
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            calls.add("onCreate");
        }

        @Override
        public void viewLoaded() {
            calls.add("viewLoaded");
        }

        @Override
        public void onStart() {
            calls.add("onStart");
        }

        @Override
        public void onResume() {
            calls.add("onResume");
        }

        @Override
        public void onRestart() {
            calls.add("onRestart");
        }

        @Override
        public void onPause() {
            calls.add("onPause");
        }

        @Override
        public void onStop() {
            calls.add("onStop");
        }

        /**
         * Calls super so the base teardown still runs; the first test expects the activity and
         * binding to be null afterwards.
         */
        @Override
        public void onDestroy() {
            calls.add("onDestroy");
            super.onDestroy();
        }
    }

    public static class TestActivity extends BaseMvvmActivity<TestViewModel, DialogChooseImgBinding> {
        @Override
        public int getLayoutId() {
            return R.layout.dialog_choose_img;
        }

        @Override
        public int getBRId() {
            return BR._all;
        }

        /**
         * Reads mViewDataBinding, so the base class must have inflated the binding before it asks
         * for the view model. The first test checks that the view model got that same binding.
         */
        @Override
        public TestViewModel createViewModel() {
            return new TestViewModel(this, mViewDataBinding);
        }
    }

    /**
     * viewLoaded throws. The test expects setup() to complete anyway, with no view model kept and
     * only onCreate recorded.
     */
    public static class FailingActivity extends TestActivity {
        TestViewModel failed;

        @Override
        public TestViewModel createViewModel() {
            failed = new TestViewModel(this, mViewDataBinding) {
                @Override
                public void viewLoaded() {
                    throw new IllegalStateException("view not ready");
                }
            };
            return failed;
        }
    }

    public static class TestService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            // Returns a plain Binder so the service can be bound.
            return new Binder();
        }
    }

    @Test
    public void activityBindsLayoutAndForwardsLifecycleToViewModel() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(activity.mViewDataBinding instanceof DialogChooseImgBinding);
        // The binding's root is the first child of the content frame, so the layout was set
        // through the binding.
        assertSame(content.getChildAt(0), activity.mViewDataBinding.getRoot());
        TestViewModel viewModel = activity.getViewModel();
        assertSame(activity, viewModel.getActivity());
        assertSame(activity.mViewDataBinding, viewModel.getViewDataBinding());

        // setup() already gave onCreate, viewLoaded, onStart and onResume. This chain adds onPause
        // and onStop, then onRestart and onStart on restart, a second onStop, and onDestroy. There
        // is no onResume because the controller never resumes again.
        controller.pause().stop().restart().stop().destroy();
        assertEquals(Arrays.asList("onCreate", "viewLoaded", "onStart", "onResume", "onPause", "onStop",
                "onRestart", "onStart", "onStop", "onDestroy"), viewModel.calls);
        assertNull(viewModel.getActivity());
        assertNull(viewModel.getViewDataBinding());
    }

    @Test
    public void failedSetUpSendsNoMoreLifecycleCallsToTheViewModel() {
        FailingActivity activity = Robolectric.buildActivity(FailingActivity.class).setup().get();

        assertNull(activity.getViewModel());
        // Only onCreate arrives: after viewLoaded throws, no later lifecycle call reaches the
        // failed view model.
        assertEquals(Arrays.asList("onCreate"), activity.failed.calls);
    }

    @Test
    public void viewModelHelpersReachTheActivity() throws Exception {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        TestViewModel viewModel = activity.getViewModel();
        ShadowActivity shadow = shadowOf(activity);

        // Called from a worker thread. The toast is posted to the main looper and shows after
        // idle, with the string resource's text and a long duration.
        Thread worker = new Thread(() -> viewModel.showToastOnUIThread(R.string.take_pic_from_camera));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("From camera", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // startService returns its Intent, which stopService takes later.
        Intent started = viewModel.startService(TestService.class);
        viewModel.bindService(TestService.class, connection);
        // Bound and unbound connections are read back from the application's shadow.
        assertSame(connection, shadowOf(activity.getApplication()).getBoundServiceConnections().get(0));
        viewModel.unbindService(connection);
        assertSame(connection, shadowOf(activity.getApplication()).getUnboundServiceConnections().get(0));
        viewModel.stopService(started);
        assertEquals(TestService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        assertEquals(TestService.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());

        viewModel.hideBottomUIMenu();
        int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Masks the visibility so that only the hide-navigation bit is compared, whatever other
        // flags are set.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // With true the activity is also finished, and the view model no longer holds it.
        viewModel.startActivity(TestActivity.class, null, true);
        assertEquals(TestActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertNull(viewModel.getActivity());
    }
}
