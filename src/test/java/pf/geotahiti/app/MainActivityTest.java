package pf.geotahiti.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsTheBridgeAgainAfterAFirstRun() throws Exception {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0";
        // Set before any activity is built, so the WebView created during setup sees this package
        // as the current one.
        ShadowWebView.setCurrentWebViewPackage(webView);
        var app = RuntimeEnvironment.getApplication();
        var launch = app.getPackageManager().getLaunchIntentForPackage("pf.geotahiti.app");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // The second pass builds a fresh activity in the same application, checking that a later
        // launch loads the page again.
        for (int run = 0; run < 2; run++) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            assertEquals("https://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        }
        // Opening throws if the asset is missing, which fails the test.
        app.getAssets().open("public/index.html").close();
    }
}
