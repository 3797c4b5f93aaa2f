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

import unnamed.DramaItem;
import unnamed.HeatDramaItem;
import unnamed.UserProfileData;
import unnamed.WebViewUtils;
import wendu.dsbridge.CompletionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Collections;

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

    /** The heat lists that the page asks for carry each zp drama's play record, in a group within the limit too. */
    @Test
    public void heatListsWithinTheLimitCarryPlayRecords() {
        for (int method = 0; method < 2; method++) {
            DramaItem drama = new DramaItem();
            drama.gzZpDrama = new UserProfileData.ConfigInfo.TopDramaConfig();
            drama.gzZpDrama.dramaId = "zp7";
            drama.gzZpDrama.dramaName = "Night";
            HeatDramaItem group = new HeatDramaItem();
            group.dramas = Collections.singletonList(drama);
            CompletionHandler handler = new CompletionHandler() {
                @Override public void complete(String value) { }
                @Override public void setProgressData(String value) { }
            };
            if (method == 0) DramaWebInterface.limitFirstHeatTypeList(10, handler, Collections.singletonList(group));
            else DramaWebInterface.limitHeatTypeList(10, handler, Collections.singletonList(group));
            assertEquals("Night", drama.gzDrama.title);
        }
    }

    private static MotionEvent down(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
