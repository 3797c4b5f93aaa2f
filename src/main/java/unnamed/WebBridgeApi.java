/*
 * Static entry points for a web bridge. Most take JSON arguments and either return a value or
 * report back through a dsbridge CompletionHandler. Parameters are read mostly with opt* lookups
 * under keys from StringDecoder.decode, so absent keys fall back to defaults instead of throwing.
 * The two download methods build an AdCallback2 plus an AdData3 pipeline and hand both to
 * TaskRunner, while filterExistingFiles scans cache directories on TaskExecutor2's executor. The
 * rest wrap routing, connectivity queries, vibration, toasts, loading dialogs and CacheStore
 * calls. The class has no fields, and showLoading returns its dialog so that the caller holds that
 * state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.download.update.NotificationInstallCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class WebBridgeApi {
    /**
     * Serializes the user service's current user info with fastjson and returns whatever
     * JSON.toJSONString produces for that object.
     */
    public static String getUserInfo2() {
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserService().getUserInfo());
    }

    /**
     * Null params or an empty path return silently. Routing exceptions are caught and printed, so
     * callers get no failure signal.
     */
    public static void navigate(JSONObject params, NavCallback callback) {
        if (params == null) {
            return;
        }
        String path = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean withSleek = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(TextUtils.isEmpty(path)){
            return;
        }
        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(path));
            // The NavCallback reaches ARouter, with a null context, only when the flag is true.
            // Otherwise callback is never invoked.
            if (withSleek) {
                postcard.navigation(null,callback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for null args or for an empty value under the decoded key. Otherwise it
     * returns AppHelper.checkPermissionStatus for that value against the application.
     */
    public static boolean isFileAvailable(JSONObject args) {
        if (args == null) {
            return false;
        }
        String packageName = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        boolean checkPermissionStatus = AppHelper.checkPermissionStatus(AppHelper.getApplication(), packageName);
        return checkPermissionStatus;
    }

    /**
     * args is dereferenced without a null check, so it must be non-null. Missing keys default to
     * mute false, an empty url, and a file name equal to the current time in milliseconds as a
     * decimal string.
     */
    public static void startUpdate(JSONObject args) {
        boolean mute = args.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String url = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String fileName = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        AdCallback2 progressCallback = new AdCallback2();
        // The same mute flag is passed to setNotifyEnabled and, below, decides whether a
        // DownloadNotificationFactory delegate is added, which happens only when it is false.
        progressCallback.setNotifyEnabled(mute);
        progressCallback.setUrl(url);
        progressCallback.setFileName(fileName);
        // The pipeline is fully configured with its cache, optional delegate, install creator and
        // existence task before TaskRunner receives it together with the callback.
        AdData3 data = AdData3.create();
        data.setCache(new PreProcessTask());
        if (!mute) {
            data.addDownloadDelegate(new DownloadNotificationFactory());
        }
        data.setInstallCreator(new NotificationInstallCreator());
        data.addTask(new FileExistenceTask());
        TaskRunner.getInstance().executeTaskWithCallback(progressCallback, data);
    }

    /**
     * Reports which entries of the decoded array have a matching, valid file in their cache
     * directory, and does the work off the calling thread. If the array is missing, handler is
     * never called.
     */
    public static void filterExistingFiles(JSONObject json, CompletionHandler handler) {
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (array != null) {
            final int length = array.length();
            // length and array are captured by the lambda. The scan runs on TaskExecutor2's
            // executor, so handler.complete is called from that thread.
            TaskExecutor2.getExecutor().execute(() -> {
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (int i1 = 0; i1 < length; i1++) {
                        JSONObject jsonObject = array.getJSONObject(i1);
                        String url = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        // The file name falls back to the url, and the cache directory falls back
                        // to a decoded default name.
                        String filename = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                        String cacheDir = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // listFiles returns null when the directory is absent or unreadable, and
                        // this entry is then simply skipped.
                        File[] fileArray = FileDiskCache.getCacheDirectory(cacheDir).listFiles();
                        if (fileArray != null) {
                            for (File file : fileArray) {
                                // A matching name that is a directory is skipped and the search
                                // continues. The first matching regular file ends the search
                                // whether or not it proves valid.
                                if (file.getName().equals(FileDiskCache.tempFileName(filename))) {
                                    if (file.isDirectory()) {
                                        continue;
                                    }
                                    // Only entries whose file passes AppHelper2.isApkValid are
                                    // copied, unchanged, into the result array.
                                    boolean available = AppHelper2.isApkValid(AppHelper.getApplication(),
                                            file.getAbsolutePath());
                                    if(available) {
                                        jsonArray.put(jsonObject);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    JSONObject json1 = new JSONObject();
                    json1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);
                    handler.complete(json1.toString());
                }catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Starts a download and reports its lifecycle through handler: intermediate updates go through
     * setProgressData and final results through complete. An empty url does nothing and never
     * calls handler.
     */
    public static void downloadFile(JSONObject json, CompletionHandler handler) {
        String url = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String name = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        String directory = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(!TextUtils.isEmpty(url)) {
            AdCallback2 callback = new AdCallback2();
            callback.setNotifyEnabled(false);
            callback.setUrl(url);
            callback.setFileName(name);
            AdData3 data = AdData3.create();
            // Unlike startUpdate, files go to a FileDiskCache for the requested directory and
            // notifications are disabled.
            data.setCache(new FileDiskCache(directory));
            data.addTask(new FileExistenceTask());
            data.addDownloadDelegate(new DownloadDelegate(new AdView4() {
                @Override
                public void onStart() {
                    // Status 0 marks the start. The later callbacks use 1 for progress, 2 for
                    // success and -1 for error, each under a decoded key.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A JSONException loses only that field, and the handler still receives the
                    // object as built so far.
                    handler.setProgressData(jsonObject.toString());
                }

                @Override
                public void onSuccess(File apk) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Success and error both end the exchange through complete rather than
                    // setProgressData.
                    handler.complete(jsonObject.toString());
                }

                @Override
                public void onError(Throwable e) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    handler.complete(jsonObject.toString());
                }

                @Override
                public void onDownloadProgress(long finishedLength, long totalLength) {
                    String progressText;
                    JSONObject jsonObject = new JSONObject();
                    // For example, 512 of 1024 bytes gives 0.5, which is formatted from 50.0 and
                    // has a decoded suffix appended. A totalLength of 0 gives Infinity, which
                    // takes the first branch. If finishedLength is also 0 the result is NaN, which
                    // fails the comparison and is formatted.
                    double progressValue = (double) finishedLength / totalLength;
                    // Ratios above 1 get a fixed decoded text instead of a formatted percentage.
                    if(progressValue > 1d) {
                        progressText = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        progressText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), progressValue * 100d)+StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    try
                    {
                        // Each progress message carries the raw byte counts, the text and status
                        // 1.
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), finishedLength);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), totalLength);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), progressText);
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    } catch(JSONException e) {
                        e.printStackTrace();
                    }
                    handler.setProgressData(jsonObject.toString());
                }
            }));
            TaskRunner.getInstance().executeTaskWithCallback(callback, data);
        }
    }

    /**
     * Completes handler with one boolean under a decoded key, taken from IntentUtils2.openUri. A
     * JSONException leaves the object empty, but complete is still called.
     */
    public static void canOpenUri(Context context, JSONObject args, CompletionHandler handler) {
        String uri = args.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = new JSONObject();
        try {
            boolean openUri = IntentUtils2.openUri(context, uri);
            if (openUri) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            } else {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(json.toString());
    }

    /**
     * Returns NotchUtils.getNotchHeight for the activity, converted with DensityUtils2.toDp.
     */
    public static double getBatteryLevel(Activity activity) {
        int notchHeight = NotchUtils.getNotchHeight(activity);
        double statusBarHeight = DensityUtils2.toDp(notchHeight);
        return statusBarHeight;
    }

    /**
     * The duration defaults to 500 when absent, and Vibrator.vibrate(long) takes milliseconds.
     */
    public static void vibrate(JSONObject json){
        int duration = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 500);
        Vibrator v = (Vibrator) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Devices that report no vibrator are skipped silently.
        if(v.hasVibrator()) {
            v.vibrate(duration);
        }
    }


    /**
     * Forwards the whole object to CacheStore.removeCacheItem without reading any field here.
     */
    public static void saveData(JSONObject json){
        CacheStore.removeCacheItem(json);
    }

    /**
     * A state of CONNECTING counts as connected. A missing service, ethernet NetworkInfo or state
     * each yields false.
     */
    public static boolean isEthernetConnected() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (info == null) {
            return false;
        }
        NetworkInfo.State state = info.getState();
        if (state == null) {
            return false;
        }
        if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when the connectivity service is unavailable. Otherwise it returns the
     * manager's active network, which may itself be null.
     */
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    /**
     * Builds a one-key JSON string that names the connection kind. Ethernet is checked before the
     * active network, so it wins over Wi-Fi or mobile.
     */
    public static String getNetworkType() {
        // This initial value remains when the device is connected but the active network is
        // missing or unavailable.
        String networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (NetworkUtils.isConnected()) {
            if (WebBridgeApi.isEthernetConnected()) {
                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo info = WebBridgeApi.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Mobile subtypes are grouped by their integer codes into four fixed
                        // results, and any other code falls to the default branch.
                        switch (info.getSubtype()) {
                            case 13:
                            case 18:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 1:
                            case 2:
                            case 16:
                            case 4:
                            case 7:
                            case 11:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 3:
                            case 5:
                            case 6:
                            case 8:
                            case 9:
                            case 10:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 20:
                                networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            default:
                                // Unlisted subtypes are matched by name against three decoded
                                // names, ignoring case. Anything else gets a separate decoded
                                // fallback.
                                String subtypeName = info.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                                        subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        ||
                                        subtypeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else {
                                    networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                break;
                        }
                    } else {
                        // Connected types other than Wi-Fi and mobile get their own decoded value,
                        // since ethernet was handled above.
                        networkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            // When the device is not connected, the JSON carries an empty string.
            networkType = "";
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Reuses the given dialog, or creates one on the activity behind context, falling back to
     * ActivityProvider's current activity. With no activity it returns null and shows nothing.
     * Callers keep the returned dialog for reuse and for dismissLoading.
     */
    public static LoadingV2Dialog showLoading(Context context, LoadingV2Dialog dialog, JSONObject json) {
        if(dialog == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if(activity == null) {
                activity = ActivityProvider.getInstance().getCurrentActivity();
            }
            if(activity != null) {
                dialog = new LoadingV2Dialog(activity);
            }
        }
        if(dialog != null) {
            // A null json shows the dialog with its existing settings. Otherwise the image url
            // defaults to empty and cancelable defaults to false.
            if(json != null) {
                String url = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                boolean cancelable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                dialog.setImageUrl(url);
                dialog.setCancelable(cancelable);
            }
            dialog.show();
        }
        return dialog;
    }

    /**
     * Accepts null, so it can take whatever showLoading returned.
     */
    public static void dismissLoading(LoadingV2Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Completes handler with an empty JSON object, "{}", once the cache service invokes its
     * callback.
     */
    public static void clearCache(Context context, CompletionHandler handler) {
        ComponentManager.Companion.getInstance().getCacheService().clearCache(context, () -> {
            JSONObject json = new JSONObject();
            handler.complete(json.toString());
        });
    }

    /**
     * Returns CacheStore.getCacheItem for the whole object.
     */
    public static String getFileInfo(JSONObject json){
        return CacheStore.getCacheItem(json);
    }

    /**
     * Adds the current time in milliseconds to body under a decoded key, which changes the
     * caller's object. It then encrypts the JSON text with ByteDecryptor.encrypt and
     * Base64-encodes the result without line breaks.
     */
    public static String encodeRequest(JSONObject body) {
        try {
            body.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    System.currentTimeMillis());
            byte[] original = body.toString()
                    .getBytes();
            byte[] encrypted = ByteDecryptor.encrypt(original,3);
            String query = new String(Base64.encode(encrypted,Base64.NO_WRAP),
                    StandardCharsets.UTF_8);
            return query;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body.toString();
    }

    /**
     * Returns the boolean from CacheStore.saveCacheItem for the whole body.
     */
    public static boolean isValidPayload(JSONObject body) {
        boolean valid = CacheStore.saveCacheItem(body);
        return valid;
    }

    /**
     * Null input or an empty message shows nothing.
     */
    public static void showToast(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        String content = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The toast is built and shown inside the runnable given to MainThreadPoster.post, using
        // the application context and a short duration.
        MainThreadPoster.post(() -> {
            Toast toast = ToastHelper.makeText(AppHelper.getApplication(), content, Toast.LENGTH_SHORT);
            toast.show();
        });

    }
}
