/*
 * Fetches a content configuration for a config id and hands it to a platform-specific module,
 * chosen by which kind of callback was stored and by the platform string in the config. The
 * setters store the callback, config id and activity, so they must be called before loadConfig.
 * The network controller then calls back onSuccess or onError on this object. A config whose
 * platform is not handled for the stored callback type is logged and turned into a VolleyError, so
 * callers receive it through the same error path as a failed request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.network.ContentNetworkController;

public class ContentLoader implements RequestCallbacks.SuccessListener, RequestCallbacks.ErrorListener {

    private final Context appContext;
    private final ContentNetworkController networkController;
    /**
     * Read only when loadConfig runs, so changing it afterwards does not affect a request already
     * sent.
     */
    private String configId;
    /**
     * Passed unchecked to the feed and video modules; the info branch uses appContext instead, so
     * it needs no activity.
     */
    private Activity activity;
    // One of ContentRequest, ContentParams or ReaderSettings
    private Object contentCallback;

    /**
     * The controller gets the context as given, while only the application context is kept for the
     * loadInfo calls.
     */
    public ContentLoader(Context context) {
            networkController = new ContentNetworkController(context);
            appContext = context.getApplicationContext();
    }

    /**
     * Each callback setter overwrites contentCallback, so only the last one called decides the
     * routing in dispatchConfig and onError.
     */
    public ContentLoader setVideoCallback(ContentParams params) {
                contentCallback = params;
    return this;
    }

    public ContentLoader setConfigId(String configId) {
            this.configId = configId;
    return this;
    }

    public void loadConfig() {
          // This loader is registered as both success and error listener, so every outcome comes
          // back through onSuccess or onError.
          networkController.getContentConfig(configId).setSuccessListener(this).setErrorListener(this).request();

    }

    public ContentLoader setActivity(Activity activity) {
            this.activity = activity;
    return this;
    }

    public ContentLoader setFeedCallback(ContentRequest request) {
                contentCallback = request;
    return this;
    }

    @Override
    public void onError(VolleyError error) {
              // A null error still yields a message, so listeners never receive the null that
              // error.getMessage() would need a non-null error for.
              String message = error == null ?
                    StringDecoder.decode(new byte[]{},
                             new byte[]{}) : error.getMessage();

                    // Each callback type exposes its error listener through a different getter;
                    // with no callback stored, or a null listener, the error is dropped silently.
                    ErrorListener callback = null;
      if (contentCallback instanceof ContentRequest) {
                ContentRequest contentRequest = (ContentRequest) contentCallback;
                callback = contentRequest.getParams();
      } else if (contentCallback instanceof ContentParams) {
                ContentParams contentParams = (ContentParams) contentCallback;
                callback = contentParams.getProcessor();
      } else if (contentCallback instanceof ReaderSettings) {
                ReaderSettings readerSettings = (ReaderSettings) contentCallback;
                callback = readerSettings.getLayout();
      }
      if (callback != null) {
                callback.onLoadedError(message);
      }

    }

    public ContentLoader setInfoCallback(ReaderSettings params) {
            contentCallback = params;
    return this;
    }

    @Override
    public void onSuccess(Object object) {
                  // The cast expects the controller to deliver a ContentConfig; any other object
                  // throws ClassCastException here.
                  ContentConfig contentConfig = (ContentConfig) object;
              dispatchConfig(contentConfig);
    }

    /**
     * Public, so a config obtained elsewhere can be routed without a network request. If no
     * callback is stored, no branch matches and nothing happens.
     */
    public void dispatchConfig(ContentConfig config) {
                  String platform = config.platform;

      if (contentCallback instanceof ContentRequest) {
                ContentRequest request = (ContentRequest) contentCallback;
                    // The known platform's string is the receiver of equals, so a null platform
                    // simply fails each match and reaches the else branch.
                    if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {

                      LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                      SceneModuleRegistry.getModule(ContentLoader3.class).launch(activity,  request, config);
                    } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {

                      LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                      SceneModuleRegistry.getModule(ContentHandler.class).launch(activity, request,  config);
                    } else {
                              // The unsupported platform is embedded in the message, which is
                              // logged and then sent through onError to the listener of this same
                              // callback.
                              String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                      LogUtil2.logInfo(message);
                      onError(new VolleyError(message));
                    }
      } else if (contentCallback instanceof ContentParams) {
                ContentParams params = (ContentParams) contentCallback;
                    if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {

                      LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                      SceneModuleRegistry.getModule(ContentLoader2.class).loadContent(activity, params, config);
                    } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)){

                      LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                      // KS_VIDEO and KS_SHOP both go to the same module with identical arguments;
                      // only the platform string in config differs.
                      SceneModuleRegistry.getModule(ContentCallback2.class).loadContent(activity, params, config);
                    } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {

                      LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                      SceneModuleRegistry.getModule(ContentCallback2.class).loadContent(activity, params, config);
                    } else {
                              String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                      LogUtil2.logInfo(message);
                      onError(new VolleyError(message));
                    }
      } else if (contentCallback instanceof ReaderSettings) {
                ReaderSettings settings = (ReaderSettings) contentCallback;
                    if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {

                      LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                      // Info loading receives appContext rather than the activity, unlike the feed
                      // and video branches.
                      SceneModuleRegistry.getModule(LoaderFactory.class).loadInfo(appContext, settings, config);
                    } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {

                      LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                      SceneModuleRegistry.getModule(ContentLoader2.class).loadInfo(appContext, settings, config);
                    } else {
                              String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                      LogUtil2.logInfo(message);
                      onError(new VolleyError(message));
                    }
      }

    }
}
