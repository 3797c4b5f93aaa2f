package com.syvetor.drama.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.syvetor.drama.R;
import com.syvetor.web.view.QuanWebView;

import unnamed.WebViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * The float window's page reports through the JS bridge (DramaWebInterface.videoDisableTouchArea) the screen areas
 * it takes touches in; DramaOverallWebView then lets touches through there only.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaWebInterfaceTest {

    @Test
    public void pageCallSetsTheAreasThatTakeTouches() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        DramaOverallWebView overlay = new DramaOverallWebView(activity);
        activity.setContentView(overlay);
        shadowOf(Looper.getMainLooper()).idle();
        QuanWebView quanWebView = overlay.findViewById(R.id.quan_web_view);
        WebView page = quanWebView.getInnerWebView();
        int[] downs = {0};
        quanWebView.setOnTouchListener((v, e) -> ++downs[0] > 0);
        assertFalse(overlay.dispatchTouchEvent(down(50, 40)));

        // The page's call as it reaches the bridge: _dsbridge.call(method, {data}). The area list's key is a hidden
        // string, which decodes to "" in this build.
        Object bridge = shadowOf(page).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        String answer = (String) call.invoke(bridge, "videoDisableTouchArea",
                "{\"data\":{\"\":[{\"x\":10,\"y\":20,\"w\":100,\"h\":50}]}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, new org.json.JSONObject(answer).getInt("code"));
        assertTrue(overlay.dispatchTouchEvent(down(50, 40)));
        assertFalse(overlay.dispatchTouchEvent(down(200, 40)));
        assertEquals(1, downs[0]);
    }

    /** The web view setup's settings: a file page's script stays within its own origin, and a secure page loads no
     * plain-http script or frame. */
    @Test
    public void webViewSetupKeepsPagesToTheirOwnOrigin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView page = new WebView(activity);
        WebViewUtils.initWebView(activity, page, false);
        assertFalse(page.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, page.getSettings().getMixedContentMode());
    }

    private static MotionEvent down(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
