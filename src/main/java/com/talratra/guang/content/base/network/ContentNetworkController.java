/*
 * Builds two network requests and parses their replies. One fetches a content configuration for a
 * session. The other fetches an RSA-encrypted list of platform keys and turns it into a map keyed
 * by platform. Both methods return the built request unsent, so the caller must send it; the
 * static update method does this for the key request and stores the result in PlatformKeyStore.
 * The session id and the last config URL are instance fields that the parsing callbacks read when
 * they run, not when the request is built.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Constants2;
import unnamed.Converter;
import unnamed.ErrorUtils;
import unnamed.JsonDataRequest;
import unnamed.LogUtil2;
import unnamed.PlatformKeyStore;
import unnamed.ReportHelper;
import unnamed.RequestCallbacks;
import unnamed.RsaDecryptor;
import unnamed.RunnableTimer;
import unnamed.StatsReporter;
import unnamed.StringDecoder;

public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Starts as a fresh id from ReportHelper and can be replaced through setSessionId. The
     * callbacks read it when they fire, so a change made after a request is built still reaches
     * that request's reports and parsed config.
     */
    private String mSessionId;
    /**
     * Written by each getContentConfig call and read only by that request's debug log. A second
     * call on the same instance overwrites it, so an earlier response would log the newer URL.
     */
    private String mUrl;

    public ContentNetworkController(Context context) {
        super(context);
        mSessionId = ReportHelper.createUniqueId();
    }

    /**
     * Creates a one-off controller inside RunnableTimer.runTimedSync and sends the key request. A
     * null map, meaning no reply data or no encrypted field, leaves the store untouched. An empty
     * map, which comes from decrypted text that is not a JSON array, is still handed to
     * PlatformKeyStore.update.
     */
    public static void update(Context context) {
        RunnableTimer.runTimedSync(new Runnable() {
            @Override
            public void run() {
                new ContentNetworkController(context).getContentKeyConfig()
                        .setSuccessListener(new RequestCallbacks.SuccessListener<Map<String, ContentPlatformKey>>() {
                            @Override
                            public void onSuccess(Map<String, ContentPlatformKey> response) {
                                handleKeys(response);
                            }

                            private void handleKeys(Map<String, ContentPlatformKey> keys) {
                                if (keys == null) {
                                    return;
                                }
                                PlatformKeyStore.getInstance().update(keys);
                            }
                        }).sendRequest();
            }
        });
    }

    @Override
    @CallSuper
    public void destroy() {
        super.destroy();
    }

    /**
     * The sessionId argument goes only into the request body. Stats events and the parsed
     * ContentConfig carry mSessionId instead, and the two can differ.
     */
    public JsonDataRequest<ContentConfig> getContentConfig(@Nullable String sessionId) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
        } catch (JSONException e) {
            LogUtil2.logThrowable(e);
        }

        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The URL is used as the request key, and the JSON body is sent with it.
        JsonDataRequest<ContentConfig> request = newContentRequest()
                .setKey(mUrl)
                .setJsonObject(params)
                .setParser(new RequestCallbacks.FailureListener() {
                    @Override
                    public void onError(VolleyError error) {
                        StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .send();
                    }
                })
                .build();

        // Each failure path, null data or no bound object, sends its own stats event and returns
        // null. Only a successful bind is stamped with the session id and reported with the whole
        // config.
        parse(request, new Converter() {
            @Override
            public Object convert(Object data) {
                return parseContentConfig((JSONObject) data);
            }

            private ContentConfig parseContentConfig(JSONObject data) {
                if (data == null) {
                    StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    return null;
                }

                // Turning the org.json object back into text lets fastjson bind it onto
                // ContentConfig.
                String text = data.toString();
                ContentConfig result = JSON.parseObject(text, ContentConfig.class);
                if (result == null) {
                    StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    return null;
                }

                if (LogUtil2.isEnabled()) {
                    LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
                }
                // The session id is stamped here, before the report below, so the reported config
                // already carries it.
                result.setSessionId(mSessionId);
                StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withContentConfig(result)
                        .send();
                return result;
            }
        });

        return request;
    }

    /**
     * Builds the key request with a short timeout and one extra header. Parsing happens in the
     * converter below.
     */
    public JsonDataRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonDataRequest<Map<String, ContentPlatformKey>> request = newContentRequest()
                .setKey(url)
                .setTimeout(1)
                .addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), Constants2.maxIntText)
                .build();
        parse(request, new Converter() {
            @Override
            public Object convert(Object data) {
                return parseKeys((JSONObject) data);
            }

            private Map<String, ContentPlatformKey> parseKeys(JSONObject data) {
                if (data == null) {
                    return null;
                }

                // optString gives an empty string when the field is absent. A missing field and an
                // empty field therefore both end in a null result.
                String encryptData = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(encryptData)) {
                    return null;
                }

                // The plaintext is expected to be a JSON array of key entries.
                String decryptData = RsaDecryptor.decrypt(encryptData,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (LogUtil2.isEnabled()) {
                    // the decrypted keys are credentials and are not written to the log
                    LogUtil2.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                }
                // LinkedHashMap keeps the entries in array order. A repeated key replaces the
                // value but keeps the first entry's position.
                Map<String, ContentPlatformKey> result = new LinkedHashMap<>();
                JSONArray dataArray = null;
                try {
                    dataArray = new JSONArray(decryptData);
                } catch (JSONException e) {
                    LogUtil2.logThrowable(e);
                }

                // A decrypted text that fails to parse gives an empty map, not null, so callers
                // can tell it apart from a missing payload.
                if (dataArray == null) {
                    return result;
                }

                // One try surrounds the whole loop. A JSONException from a nested object ends the
                // loop, but the entries parsed before it stay in the map.
                try {
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject jsonObject = dataArray.optJSONObject(i);
                        ContentPlatformKey contentKey = new ContentPlatformKey();
                        contentKey.platform = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        contentKey.platformType = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        contentKey.appId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        contentKey.appKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // optional nested JSON with further keys of the platform
                        String appKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(appKey)) {
                            jsonObject = new JSONObject(appKey);
                            contentKey.appPartner = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            contentKey.appWebKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            contentKey.appSecureKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // If the first secure-key field is absent or empty, a second field is
                            // used instead.
                            if (TextUtils.isEmpty(contentKey.appSecureKey)) {
                                contentKey.appSecureKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            // For this one platform, the appId read from the outer entry is
                            // replaced by a value from the nested object.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{})
                                    .equals(contentKey.platform)) {
                                contentKey.appId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // keyed by platform followed by platform type
                        result.put(contentKey.platform + contentKey.platformType, contentKey);
                    }
                } catch (JSONException e) {
                    LogUtil2.logThrowable(e);
                }
                return result;
            }
        });

        return request;
    }

    /**
     * Returns the application context, which lives as long as the process, rather than the context
     * given to the constructor.
     */
    public Context getContext() {
        return mContext.getApplicationContext();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHost() {
        return ErrorUtils.getNetworkHint();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        super.onStateChanged(owner, event);
    }

    /**
     * Also affects requests that are already built, because their callbacks read the field when
     * they fire.
     */
    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }
}
