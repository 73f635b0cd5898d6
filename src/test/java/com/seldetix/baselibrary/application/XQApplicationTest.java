/*
 * Checks that starting an XQApplication subclass runs its onCreateApplication hook and leaves the
 * image loader initialised. Robolectric builds the application from @Config before the test method
 * runs.
 */
package com.seldetix.baselibrary.application;

import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = XQApplicationTest.TestApplication.class)
public class XQApplicationTest {

    public static class TestApplication extends XQApplication {
        boolean setUp;

        @Override
        public void onCreateApplication() {
            setUp = true;
        }
    }

    @Test
    public void startRunsSubclassSetupAndConfiguresImageLoader() {
        TestApplication application = (TestApplication) RuntimeEnvironment.getApplication();

        assertTrue(application.setUp);
        // The subclass sets nothing up itself, so the image loader set-up is expected from the
        // base class.
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
