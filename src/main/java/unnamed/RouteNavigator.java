/*
 * Wraps ARouter navigation. It fetches a Fragment by path, opens a page from a URL with or without
 * transition animations, and opens one fixed route that carries a JSON string, a boolean flag and
 * a class path. URL navigation returns quietly on an empty url. An unmatched route reaches
 * handleLost through NavCallback.onLost, which sends an analytics event through reportLostRoute
 * outside debug builds. If navigation throws, the stack trace is printed and a toast is posted
 * showing the exception message in debug builds and a fixed decoded message otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteNavigator {


    /**
     * 通过路由获取Fragment
     */
    public static Fragment routeToFragment(String path) {
        // The cast throws ClassCastException if the route resolves to something other than a
        // Fragment.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }

    /**
     * 页面跳转带动画
     */
    public static void navigateWithTransition(String url, Activity currentActivity, int enterAnim, int exitAnim) {
        boolean isDebug = AppConfig.isDebug();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // The enter and exit animation resources apply to the launch from currentActivity.
            ARouter.getInstance().build(Uri.parse(url)).withTransition(enterAnim, exitAnim)
                    .navigation(currentActivity, new NavCallback() {

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            // Runs after the default onLost handling, so an unmatched route is
                            // always reported here.
                            handleLost(postcard);
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            final Context applicationContext = currentActivity.getApplicationContext();
            // Debug builds show the raw exception text; other builds show a fixed decoded message
            // instead.
            if (AppConfig.isDebug()) {
                //相关异常信息仅debug阶段提示
                MainThreadPoster.post(new Runnable() {

                    @Override
                    public void run() {
                        ToastHelper.show(applicationContext, e.getMessage());
                    }
                });
            } else {
                MainThreadPoster.post(new Runnable() {

                    @Override
                    public void run() {
                        ToastHelper.show(applicationContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    private static void reportLostRoute(Postcard postcard) {

        final Uri uri = postcard.getUri();
        // Nothing is reported in debug builds or when the postcard carries no Uri.
        if (AppConfig.isDebug() || uri == null) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            // The event holds the full unmatched URI and one fixed decoded property.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面跳转带参数
     */
    public static void navigateWithParams(String classPath, String jsonString) {
        // Always targets the same decoded route and passes classPath and jsonString as extras.
        // With no callback, an unmatched route here does not go through handleLost.
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonString)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), classPath)
                .navigation();
    }

    /**
     * 通过Url路径打开指定的页面
     * @param url     路由的url路径
     */
    public static void navigateByUrl(String url, final Context context) {

        boolean isDebug = AppConfig.isDebug();

        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Same flow as navigateWithTransition, but with no animations, and it uses the given
            // context for both navigation and the error toast.
            ARouter.getInstance().build(Uri.parse(url)).navigation(context, new NavCallback() {

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    handleLost(postcard);
                }

                @Override
                public void onArrival(Postcard postcard) {

                }
            });
        } catch (Exception e) {

            e.printStackTrace();
            if (AppConfig.isDebug()) {
                //相关异常信息仅debug阶段提示
                MainThreadPoster.post(new Runnable() {

                    @Override
                    public void run() {
                        ToastHelper.show(context, e.getMessage());
                    }
                });
            } else {
                MainThreadPoster.post(new Runnable() {

                    @Override
                    public void run() {
                        ToastHelper.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * 路由未匹配时上报
     */
    public static void handleLost(Postcard postcard) {
        // Shared by both URL navigation callbacks, so lost-route reporting lives in one place.
        reportLostRoute(postcard);
    }
}
