/*
 * Routes WeChat login callbacks to one of two fan-out listeners picked by a role flag. Both
 * listeners pass each BaseResp on and, when onConfigLoaded gets a LoginRequest, either hand it on
 * at once or first ask UserSession to log in and then hand on the same request or an error-built
 * one. Handing on means calling onConfigLoaded on each non-null listener in a list and then
 * clearing that list, so each registered listener gets one config result per registration.
 * FallbackListener also notifies a single primary callback first, and this callback is kept across
 * rounds.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class ResponseListeners {
    /**
     * Returned for role flag 1 and for any flag other than 2.
     */
    private final WechatLoginCallback broadcaster;
    private final WechatLoginCallback fallback;

    /**
     * The second list goes to the broadcast listener; the first list and the single callback go to
     * the fallback listener.
     */
    public ResponseListeners(List<WechatLoginCallback> list, List<WechatLoginCallback> list2, WechatLoginCallback wechatLoginCallback) {
        broadcaster = new BroadcastListener(list2);
        fallback = new FallbackListener(wechatLoginCallback, list);
    }

    /**
     * Only the value 2 selects the fallback listener; 1, 0, negative and every other value return
     * the broadcaster.
     */
    public WechatLoginCallback getListener(int roleFlag) {
        long t = System.currentTimeMillis();
        WechatLoginCallback wechatLoginCallback;
        if (roleFlag == 1) {
            wechatLoginCallback = broadcaster;
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972840L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wechatLoginCallback;
        } else if (roleFlag == 2) {
            wechatLoginCallback = fallback;
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972840L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wechatLoginCallback;
        } else {
            WechatLoginCallback wechatLoginCallback2 = broadcaster;
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972840L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wechatLoginCallback2;
        }
    }

    /**
     * Fans events out to a list of callbacks that it holds by reference, so clearing that list in
     * dispatchToAll also empties the caller's list.
     */
    public static final class BroadcastListener implements WechatLoginCallback {
        private final List<WechatLoginCallback> listeners;

        public BroadcastListener(List<WechatLoginCallback> loadListeners) {
            listeners = loadListeners;
        }

        @Override
        public void onResp(BaseResp resp) {
            long t = System.currentTimeMillis();
            for (WechatLoginCallback listener : listeners) {
                if(listener != null) listener.onResp(resp);
            }
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972839L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfoReceived(UserInfo userInfo) {
            long t = System.currentTimeMillis();
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972839L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The list is cleared only after the loop, so every listener registered at call time is
         * notified once, and later results reach only listeners added after this call.
         */
        private void dispatchToAll(LoginRequest request) {
            long t = System.currentTimeMillis();
            for (WechatLoginCallback listener : listeners) {
                if(listener != null) listener.onConfigLoaded(request);
            }
            listeners.clear();
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972839L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The error is turned into a LoginRequest: a YGServerError supplies its own error code as
         * the count, and any other VolleyError gets -1; the message goes into the type.
         */
        private void handleError(VolleyError error) {
            long t = System.currentTimeMillis();
            LoginRequest request = new LoginRequest();
            if (error instanceof YGServerError) {
                request.setCount(((YGServerError) error).getErrorCode());
            } else {
                request.setCount(-1);
            }
            request.setType(error.getMessage());
            dispatchToAll(request);
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972839L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onConfigLoaded(LoginRequest request) {
            long t = System.currentTimeMillis();
            if (request == null || !request.isCountZero()) {
                if (request == null) {
                    // A null input is replaced by a request with count -1, so listeners never
                    // receive null.
                    request = new LoginRequest();
                    request.setCount(-1);
                    request.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchToAll(request);
            } else if (request.isActive()) {
                dispatchToAll(request);
            } else {
                // request may have been reassigned above, so the lambda needs this effectively
                // final copy.
                LoginRequest finalRequest = request;
                ModuleRegistry.get(UserSession.class).requestLogin(request,
                        userInfo -> handleAuthSuccess(finalRequest, userInfo),
                        error -> handleError(error));
            }
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972839L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Listeners get the request that started the login, not the user info; the info is only
         * logged.
         */
        private void handleAuthSuccess(LoginRequest request, UserInfo userInfo) {
            long t = System.currentTimeMillis();
            DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchToAll(request);
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972839L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Like BroadcastListener, but one primary callback is always notified before the list and is
     * never removed by clearing.
     */
    public static final class FallbackListener implements WechatLoginCallback {
        private final List<WechatLoginCallback> listeners;
        /**
         * Kept after dispatchToAll, so it receives every config result and response, while list
         * members get one config result each.
         */
        private WechatLoginCallback fallback;

        public FallbackListener(WechatLoginCallback primary, List<WechatLoginCallback> fallbacks) {
            listeners = fallbacks;
            fallback = primary;
        }

        @Override
        public void onResp(BaseResp resp) {
            long t = System.currentTimeMillis();
            // The primary callback gets each response before the listeners in the list.
            if(fallback != null) fallback.onResp(resp);
            for (WechatLoginCallback listener : listeners) {
                if(listener != null) listener.onResp(resp);
            }
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972840L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfoReceived(UserInfo userInfo) {
            long t = System.currentTimeMillis();
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972840L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void dispatchToAll(LoginRequest request) {
            long t = System.currentTimeMillis();
            // Order is primary first, then the list; only the list is cleared afterwards.
            if(fallback != null) fallback.onConfigLoaded(request);
            for (WechatLoginCallback listener : listeners) {
                if(listener != null) listener.onConfigLoaded(request);
            }
            listeners.clear();
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972840L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Uses the same mapping as the broadcast version: the server error code, or -1 for any
         * other failure, plus the error message.
         */
        private void handleError(VolleyError error) {
            long t = System.currentTimeMillis();
            LoginRequest request = new LoginRequest();
            if (error instanceof YGServerError) {
                request.setCount(((YGServerError) error).getErrorCode());
            } else {
                request.setCount(-1);
            }
            request.setType(error.getMessage());
            dispatchToAll(request);
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972840L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onConfigLoaded(LoginRequest request) {
            long t = System.currentTimeMillis();
            if (request == null || !request.isCountZero()) {
                if (request == null) {
                    request = new LoginRequest();
                    request.setCount(-1);
                    request.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchToAll(request);
            } else if (request.isActive()) {
                dispatchToAll(request);
            } else {
                LoginRequest finalRequest = request;
                ModuleRegistry.get(UserSession.class).requestLogin(request,
                        userInfo -> handleAuthSuccess(finalRequest, userInfo),
                        error -> handleError(error));
            }
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972840L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Passes on the original request after a successful login, and the primary callback
         * receives it too.
         */
        private void handleAuthSuccess(LoginRequest request, UserInfo userInfo) {
            long t = System.currentTimeMillis();
            DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchToAll(request);
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972840L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
