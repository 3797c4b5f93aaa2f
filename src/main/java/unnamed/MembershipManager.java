/*
 * Implements the purchase service interface by keeping a membership expiry, an order id, the last
 * server check time and a device fingerprint in fields that mirror an MMKV store. The constructor
 * loads those values from the store. queryMemberInfo answers from them while the expiry is
 * positive or a check already ran the same day; otherwise it asks the server and writes the answer
 * back. verifyOrder, pay, signPay, queryProducts, queryOrders and queryOrderStatus each send one
 * request through UrlRequestApi and route the JSON reply or VolleyError to the caller's callbacks.
 * The public static accessors let PayOrderCallback and the two pay listeners reach private state
 * and record the expiry after a payment succeeds.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.encode.encode24.GZEncodeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MembershipManager implements FunctionInnerBuy {


    /**
     * Name of the store that clearCache and persistExpireTime open; the constructor and the reply
     * handlers decode a store name inline at each use instead.
     */
    private static final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys that persistExpireTime writes the expiry and the fingerprint under.
     */
    private static final String expireTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String orderIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastCheckKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    private Application app;
    /**
     * Stays null until setUserId runs; pay, queryOrders and signPay send whatever it holds at call
     * time.
     */
    private String userId;
    private UrlRequestApi apiClient;
    /**
     * Any value above zero makes queryMemberInfo answer locally without a request, so it also acts
     * as the "is member" flag.
     */
    private long expireTime;
    /**
     * Wall-clock millis of the last successful membership query, or zero. signPay resets it to
     * zero so the same-day shortcut in queryMemberInfo stops applying.
     */
    private long lastCheckTime;
    /**
     * When non-empty, verifyOrder compares codes against this value instead of asking the server.
     */
    private String orderId;
    /**
     * Fingerprint stored next to the cached values; queryMemberInfo wipes the cache when it no
     * longer equals buildUserId().
     */
    private String savedDeviceId;

    /**
     * Loads cached state eagerly, so a new instance sees what an earlier one stored. Absent keys
     * give 0 for the expiry and last check time, "" for the order id and null for the fingerprint;
     * null is fine because queryMemberInfo tests the fingerprint with TextUtils.isEmpty.
     */
    public MembershipManager(Application app) {
        this.app = app;
        this.apiClient = new UrlRequestApi(app);

        MMKV cache = MmkvHelper.open(StringDecoder.decode(new byte[]{}, new byte[]{}));
        expireTime = cache.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        lastCheckTime = cache.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        orderId = cache.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        savedDeviceId = cache.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Joins three parts into one fingerprint: a device value from DeviceInfoHelper (empty if the
     * key is absent, per optString), the config name and the app config's isInitializing flag. For
     * example, "abc", "cfg" and false give "abccfgfalse". A change in any part, the flag included,
     * makes a stored fingerprint stop matching.
     */
    private String buildUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String deviceValue = DeviceInfoHelper.buildDeviceInfo(app).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        String result = deviceValue + AppBootstrap2.getConfigName() + AppBootstrap2.getAppConfig().isInitializing();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Erases every key in the cacheName store; the in-memory fields stay as they are, so callers
     * must reset them, as queryMemberInfo does.
     */
    private void clearCache() {
        long currentTimeMillis = System.currentTimeMillis();
        MMKV cache = MmkvHelper.open(cacheName);
        cache.clearAll();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Updates the expiry in memory and in the store, then stamps the store with the current
     * fingerprint so the next queryMemberInfo on this device keeps the value. The order id and the
     * last check time are left untouched.
     */
    private void persistExpireTime(long expireTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.expireTime = expireTime;
        MMKV cache = MmkvHelper.open(cacheName);
        cache.encode(expireTimeKey, expireTime);
        cache.encode(deviceIdKey, buildUserId());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Packs order id, pay type, result code and message into one JSON object and passes it to the
     * AppInfoProvider module under a fixed event name.
     */
    private void reportEvent(String orderId, int payType, int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {

            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);

            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);

            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);

            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ModuleRegistry must already hold an AppInfoProvider when a payment result arrives, since
        // the lookup result is used directly.
        ModuleRegistry.get(AppInfoProvider.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors below give the anonymous listeners and the pay callback classes access
     * to private state; each setter returns the value it stored.
     */
    public static String setOrderId(MembershipManager manager, String orderId) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.orderId = orderId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orderId;
    }

    public static Application getApp(MembershipManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Application app = manager.app;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    public static long getLastCheckTime(MembershipManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastCheckTime = manager.lastCheckTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastCheckTime;
    }

    /**
     * Changes only the field; the membership reply handler writes the store separately afterwards.
     */
    public static long assignExpireTime(MembershipManager manager, long expireTime) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.expireTime = expireTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    /**
     * Entry point for the pay listeners to report an outcome through the private reportEvent.
     */
    public static void reportEventOf(MembershipManager manager, String orderId, int payType, int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.reportEvent(orderId, payType, code, message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String buildUserIdOf(MembershipManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = manager.buildUserId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Unlike assignExpireTime, this also persists the expiry and the current fingerprint.
     */
    public static void setExpireTime(MembershipManager manager, long expireTime) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.persistExpireTime(expireTime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long setLastCheckTime(MembershipManager manager, long lastCheckTime) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.lastCheckTime = lastCheckTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastCheckTime;
    }

    @Override
    public void setUserId(String userId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.userId = userId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972846L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks a code against the cached order id or, when none is cached, against the server.
     * Success caches the code as the order id, so later calls answer without a request.
     */
    @Override
    public void verifyOrder(String code, Callback2<String> successCallback, ResultCallback5 errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty code fails at once with code -1 and sends no request.
        if (TextUtils.isEmpty(code)) {
            if (errorCallback != null) {
                errorCallback.onResult(new ErrorResponse(-1,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356972847L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A cached order id is checked locally instead of asking the server again
        if (!TextUtils.isEmpty(orderId)) {
            // Only an exact match succeeds; any other code fails with code 2, so once an order id
            // is cached, a different code is never sent to the server from here.
            if (orderId.equals(code)) {
                successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onResult(new ErrorResponse(2,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356972847L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The response's status field decides the result: 1 accepts the code, 2 and 3 fail with
        // those same codes, and anything else fails with code 0, including a missing field, which
        // optInt reads as 0.
        apiClient.postEntryReport(code, new RequestListeners.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long innerStart = System.currentTimeMillis();
                int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (status != 1) {
                    if (status != 2) {
                        if (status != 3) {
                            errorCallback.onResult(new ErrorResponse(0,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        } else {
                            errorCallback.onResult(new ErrorResponse(3,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } else {
                        errorCallback.onResult(new ErrorResponse(2,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                } else {
                    // On acceptance, the code is stored in memory and then in the store before the
                    // caller hears of success.
                    MembershipManager.setOrderId(MembershipManager.this, code);
                    MmkvHelper.open(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                    successCallback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1714356972845L) {
                    System.out.println(innerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long innerStart = System.currentTimeMillis();
                // The cast expects the listener to deliver a JSONObject; any other type throws
                // ClassCastException here.
                handleResponse((JSONObject) o);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1714356972845L) {
                    System.out.println(innerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestListeners.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                long innerStart = System.currentTimeMillis();
                // Network failures use code 500 with the VolleyError message, which can be null.
                errorCallback.onResult(new ErrorResponse(500, e.getMessage()));
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1714356972846L) {
                    System.out.println(innerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = userId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972846L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always ends in callback.onSuccess, never an error. It answers from the cache when it can, or
     * else from the server. A network failure yields a MemberInfo with expiry 0 and an empty order
     * id.
     */
    @Override
    public void queryMemberInfo(Callback2<FunctionInnerBuy.MemberInfo> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // Cached data belongs to another device/config, drop it
        if (!TextUtils.isEmpty(savedDeviceId) && !buildUserId().equals(savedDeviceId)) {
            clearCache();
            expireTime = 0L;
            orderId = "";
            lastCheckTime = 0L;
        }
        // Any positive expiry is returned as is, whatever its relation to the current time; the
        // server is asked only while the expiry is zero or below.
        if (expireTime > 0L) {
            FunctionInnerBuy.MemberInfo info = new FunctionInnerBuy.MemberInfo();
            info.setExpireTime(expireTime);
            info.setOrderId(orderId);
            callback.onSuccess(info);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356972847L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Already checked today, answer from the cache
        if (lastCheckTime > 0L && DateUtils2.isSameDay(System.currentTimeMillis(), lastCheckTime)) {
            // Here the expiry is zero or below, so this reply reports no membership, with the
            // cached order id.
            FunctionInnerBuy.MemberInfo info = new FunctionInnerBuy.MemberInfo();
            info.setExpireTime(expireTime);
            info.setOrderId(orderId);
            callback.onSuccess(info);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356972847L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        apiClient.postPlainRequest(new RequestListeners.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long innerStart = System.currentTimeMillis();
                String newOrderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long newExpireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A reply order id equal to one fixed marker string is treated as no order and
                // stored as empty.
                if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(newOrderId)) {
                    newOrderId = "";
                }
                FunctionInnerBuy.MemberInfo info = new FunctionInnerBuy.MemberInfo();
                info.setExpireTime(newExpireTime);
                info.setOrderId(newOrderId);
                // Memory is updated first, then the store. lastCheckTime is stamped now so a
                // second call on the same day is answered from the cache, and the fingerprint is
                // saved so the device check above passes next time.
                MembershipManager.assignExpireTime(MembershipManager.this, newExpireTime);
                MembershipManager.setOrderId(MembershipManager.this, newOrderId);
                MembershipManager.setLastCheckTime(MembershipManager.this, System.currentTimeMillis());
                MMKV cache = MmkvHelper.open(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cache.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), newExpireTime);
                cache.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), newOrderId);
                cache.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        MembershipManager.getLastCheckTime(MembershipManager.this));
                cache.encode(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        MembershipManager.buildUserIdOf(MembershipManager.this));
                callback.onSuccess(info);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1714356972845L) {
                    System.out.println(innerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long innerStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1714356972845L) {
                    System.out.println(innerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestListeners.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                long innerStart = System.currentTimeMillis();
                // Nothing is cached on failure, so the next call asks the server again.
                FunctionInnerBuy.MemberInfo info = new FunctionInnerBuy.MemberInfo();
                info.setExpireTime(0L);
                info.setOrderId("");
                callback.onSuccess(info);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1714356972845L) {
                    System.out.println(innerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972847L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as queryProductsBy with a null type.
     */
    @Override
    public void queryProducts(Callback2<JSONArray> successCallback, ResultCallback5 errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        queryProductsBy(null, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972846L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryProductsBy(String type, Callback2<JSONArray> successCallback, ResultCallback5 errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        apiClient.postOptionalReport(type, response -> {
            long innerStart = System.currentTimeMillis();
            // Success needs an array under one fixed key; a missing or non-array value fails with
            // code -1.
            JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array != null) {
                successCallback.onSuccess(array);
            } else {
                errorCallback.onResult(new ErrorResponse(-1,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1714356972847L) {
                System.out.println(innerElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long innerStart = System.currentTimeMillis();
            errorCallback.onResult(ErrorResponse.fromVolleyError(e));
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1714356972847L) {
                System.out.println(innerElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972846L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts pay types 0, 1 and 2 and sends 0 as 1. The server reply goes to PayOrderCallback,
     * which starts the payment flow and later calls the caller's callbacks through its listeners;
     * a request failure is logged and passed straight to errorCallback.
     */
    @Override
    public void pay(Activity activity, int payType, FunctionInnerBuy.PayParams params,
            Callback2<FunctionInnerBuy.PayResult> successCallback, ResultCallback5 errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, payType 3 fails with -1 and sends no request.
        if (payType != 0 && payType != 1 && payType != 2) {
            errorCallback.onResult(new ErrorResponse(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356972846L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Type 0 is handled as type 1
        if (payType == 0) {
            payType = 1;
        }
        // params must not be null; its product id, name and extra are sent with userId and the
        // adjusted pay type.
        apiClient.postFullReport(userId, params.getProductId(), params.getProductName(), payType, params.getExtra(),
                new PayOrderCallback(this, errorCallback, payType, successCallback, activity),
                e -> {
            long innerStart = System.currentTimeMillis();
            ErrorResponse errorResponse = ErrorResponse.fromVolleyError(e);
            AdLogReporter.logErrorCode(errorResponse.getCode(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorResponse.getMessage());
            errorCallback.onResult(errorResponse);
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1714356972847L) {
                System.out.println(innerElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972846L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always pays with type 1, using the activity ActivityUtils reports as topmost.
     */
    @Override
    public void payWithTopActivity(FunctionInnerBuy.PayParams params, Callback2<FunctionInnerBuy.PayResult> successCallback,
            ResultCallback5 errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        pay(ActivityUtils.getTopActivity(), 1, params, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972846L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrders(Callback2<JSONArray> successCallback, ResultCallback5 errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        apiClient.postTagReport(userId, response -> {
            long innerStart = System.currentTimeMillis();
            // Like queryProductsBy, success needs an array under a fixed key; the request is keyed
            // by userId.
            JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (array != null) {
                successCallback.onSuccess(array);
            } else {
                errorCallback.onResult(new ErrorResponse(-1,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1714356972847L) {
                System.out.println(innerElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            long innerStart = System.currentTimeMillis();
            errorCallback.onResult(ErrorResponse.fromVolleyError(e));
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1714356972847L) {
                System.out.println(innerElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972846L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs one fixed package installed, or it fails with -1 before any request. It sends type 2
     * with userId and the product id, decodes one reply field with GZEncodeUtils.aDe3 and passes
     * the result to UpdateDialogHandler.startSign. It reports success with the reply's order id as
     * soon as startSign returns.
     */
    @Override
    public void signPay(FunctionInnerBuy.PayParams params, Callback2<FunctionInnerBuy.PayResult> successCallback,
            ResultCallback5 errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!NetworkUtils2.isPackageInstalled(app,
                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            errorCallback.onResult(new ErrorResponse(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356972846L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        apiClient.postTypedReport(userId, params.getProductId(), 2, new RequestListeners.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long innerStart = System.currentTimeMillis();
                // A null reply fails with -1 before any state changes.
                if (response == null) {
                    errorCallback.onResult(new ErrorResponse(-1,
                            StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1714356972844L) {
                        System.out.println(innerElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                String encrypted = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String newOrderId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Cleared before decoding, so even a later failure here lets queryMemberInfo ask
                // the server again on the same day while the expiry is not positive.
                MembershipManager.setLastCheckTime(MembershipManager.this, 0L);
                try {
                    String decrypted = GZEncodeUtils.aDe3(encrypted);
                    ModuleRegistry.get(UpdateDialogHandler.class).startSign(AppBootstrap2.getContext(), decrypted);
                    FunctionInnerBuy.PayResult payResult = new FunctionInnerBuy.PayResult();
                    payResult.setOrderId(newOrderId);
                    successCallback.onSuccess(payResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onResult(new ErrorResponse(-1,
                            StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1714356972844L) {
                    System.out.println(innerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long innerStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1714356972844L) {
                    System.out.println(innerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, e -> {
            long innerStart = System.currentTimeMillis();
            errorCallback.onResult(ErrorResponse.fromVolleyError(e));
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1714356972847L) {
                System.out.println(innerElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972846L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps the whole reply onto OrderStatus with fastjson, so the fields follow the reply's key
     * names; a null parse result fails with -1.
     */
    @Override
    public void queryOrderStatus(String orderNo, Callback2<FunctionInnerBuy.OrderStatus> successCallback,
            ResultCallback5 errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        apiClient.postSingleReport(orderNo, new RequestListeners.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long innerStart = System.currentTimeMillis();
                FunctionInnerBuy.OrderStatus status = JSON.parseObject(response.toString(),
                        FunctionInnerBuy.OrderStatus.class);
                if (status != null) {
                    successCallback.onSuccess(status);
                } else {
                    errorCallback.onResult(new ErrorResponse(-1,
                            StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1714356972844L) {
                    System.out.println(innerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object o) {
                long innerStart = System.currentTimeMillis();
                handleResponse((JSONObject) o);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1714356972844L) {
                    System.out.println(innerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestListeners.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                long innerStart = System.currentTimeMillis();
                errorCallback.onResult(ErrorResponse.fromVolleyError(e));
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1714356972845L) {
                    System.out.println(innerElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356972846L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
