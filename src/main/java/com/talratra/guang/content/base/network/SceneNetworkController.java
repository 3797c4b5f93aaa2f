/*
 * Builds the two scene-config requests, one for JuXiangWan and one for Xiaoman, on top of the
 * lifecycle-bound base controller. Each request gets a JSON body carrying the scene id and a URL
 * from getUrl with a one-unit timeout. It also gets a converter that turns the JSON response into
 * a SceneConfig. Nothing here sends a request: the built request is returned to the caller. The
 * destroy and onStateChanged overrides only delegate, so cleanup on ON_DESTROY still happens in
 * the base class.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiHost;
import unnamed.Converter;
import unnamed.JsonDataRequest;
import unnamed.LogUtil2;
import unnamed.StringDecoder;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    @CallSuper
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Subclass work would go before this call. @CallSuper requires the parent cleanup to keep
        // running.
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356978634L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fixed function name decoded on each call.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356978634L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        // The host is read from ApiHost on every call rather than cached, so a change there
        // affects the next URL built.
        String host = ApiHost.getNetworkTip();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356978634L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public JsonDataRequest<SceneConfig> getJuXiangWanConfig(String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            // The body holds two entries: the caller's scene id and one fixed key/value pair.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (JSONException e) {
            LogUtil2.logThrowable(e);
        }
        // url is captured by the converter below and reused in its debug log.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The raw JsonDataRequest type lets the untyped Converter be attached. It is returned as
        // JsonDataRequest<SceneConfig> without a compile-time check.
        JsonDataRequest request = newContentRequest()
                .setJsonObject(object)
                .setKey(url)
                .setTimeout(1)
                .build();
        parse(request, new Converter() {
            @Override
            public Object convert(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                SceneConfig config = parseSceneConfig((JSONObject) response);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356978634L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }

            public SceneConfig parseSceneConfig(JSONObject response) {
                long currentTimeMillis1 = System.currentTimeMillis();
                SceneConfig mode = new SceneConfig();
                // A null response gives an empty SceneConfig with every field at its default, and
                // sceneId is not set either.
                if (response == null) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1714356978634L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return mode;
                }
                if (LogUtil2.isEnabled()) {
                    LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                }
                // Unlike the debug line above, this writes the full response to the error log
                // whether or not LogUtil2 is enabled.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                // optString returns an empty string for a missing key. For example, a response of
                // {} with sceneId "s1" yields empty adId, adInsertId, placeId, id and
                // platformName, and sceneId "s1".
                mode.adId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mode.adInsertId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mode.placeId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mode.id = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mode.platformName = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // sceneId comes from the method argument, not from the response, so it is set
                // whenever the response is non-null.
                mode.sceneId = sceneId;
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1714356978634L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mode;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356978634L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Builds the same kind of request as getJuXiangWanConfig, with its own decoded body entries
     * and URL path. Its converter does not write the response to the error log.
     */
    public JsonDataRequest<SceneConfig> getXiaomanConfig(String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            LogUtil2.logThrowable(e);
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonDataRequest request = newContentRequest()
                .setJsonObject(object)
                .setKey(url)
                .setTimeout(1)
                .build();
        parse(request, new Converter() {
            @Override
            public Object convert(Object response) {
                long currentTimeMillis = System.currentTimeMillis();
                // The same cast applies: a non-JSONObject response throws ClassCastException.
                SceneConfig config = parseSceneConfig((JSONObject) response);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356978634L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }

            public SceneConfig parseSceneConfig(JSONObject response) {
                long currentTimeMillis1 = System.currentTimeMillis();
                SceneConfig mode = new SceneConfig();
                // A null response yields a default SceneConfig, and sceneId is left unset.
                if (response == null) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1714356978634L) {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return mode;
                }
                if (LogUtil2.isEnabled()) {
                    LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                }
                // Missing keys become empty strings through optString, and present keys are copied
                // as strings.
                mode.adId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mode.adInsertId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mode.placeId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mode.id = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mode.platformName = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The scene id is taken from the argument captured by this converter.
                mode.sceneId = sceneId;
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1714356978634L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mode;
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356978634L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates so that ON_DESTROY still triggers destroy through the base class.
        super.onStateChanged(source, event);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356978634L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
