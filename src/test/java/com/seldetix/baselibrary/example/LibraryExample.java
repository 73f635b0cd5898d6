/*
 * Runs the library end to end under Robolectric. The application turns on debug logging, and the
 * activity opens the image chooser in onCreate. The test prints the chooser's two options, then
 * fetches a page from a MockWebServer and prints it. The page is delivered on the main looper, so
 * the test must keep idling that looper until the page arrives.
 */
package com.seldetix.baselibrary.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.seldetix.baselibrary.R;
import com.seldetix.baselibrary.application.XQApplication;
import com.seldetix.baselibrary.http.rxhttp.RxHttpFactory;
import com.seldetix.baselibrary.http.util.HttpSubscriber;
import com.seldetix.baselibrary.ui.BaseActivity;
import com.seldetix.baselibrary.view.ChooseImageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The library's example, not one of the tests: an app on XQApplication whose activity shows the
 * ChooseImageDialog and fetches a page from a loopback server. Run it with
 * {@code mvn -B test -Dtest=LibraryExample}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LibraryExample.ExampleApplication.class)
public class LibraryExample {

    public static class ExampleApplication extends XQApplication {
        @Override
        public void onCreateApplication() {
            RxHttpFactory.initLogger("example", true);
        }
    }

    public static class ExampleActivity extends BaseActivity {
        ChooseImageDialog dialog;
        volatile String page;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Shown in onCreate, so the dialog is already open once setup() returns.
            dialog = new ChooseImageDialog(this);
            dialog.show();
        }

        /**
         * The request runs on the io scheduler and next runs on the main thread. HttpSubscriber
         * adds the subscription to this activity's disposables.
         */
        void fetch(String url) {
            RxHttpFactory.createRxHttpWithoutBaseUrl(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HttpSubscriber<String>(this) {
                        @Override
                        protected void next(String body) {
                            page = body;
                        }
                    });
        }
    }

    @Test
    public void run() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("Hello from the loopback server"));
        server.start();
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        System.out.println("dialog options: "
                + ((TextView) activity.dialog.findViewById(R.id.take_pic_from_album)).getText() + ", "
                + ((TextView) activity.dialog.findViewById(R.id.take_pic_from_camera)).getText());

        activity.fetch(server.url("/page").toString());
        // Waits at most 200 × 50 ms = 10 s. Each pass idles the paused main looper so that a
        // delivery queued by observeOn can run and set page.
        for (int i = 0; i < 200 && activity.page == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Prints null if the page did not arrive within the wait.
        System.out.println("fetched: " + activity.page);
        server.shutdown();
    }
}
