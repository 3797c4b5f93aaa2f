/*
 * Implements UserSession by forwarding each call to a UserSessionManager that setApplication
 * builds from the given Application, and returns the delegate's values unchanged. setApplication
 * must run before any other method: until then adDelegate is null and every other method throws
 * NullPointerException. The request methods pass their listeners straight to the delegate, so
 * their outcomes reach the caller through those callbacks, not through return values.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class AdSdkFacade extends AppContextHolder3 implements UserSession {

    /**
     * Null until setApplication runs. Each call to setApplication replaces it with a fresh
     * UserSessionManager, so state held by the previous manager can no longer be reached through
     * this facade.
     */
    private UserSessionManager adDelegate;

    @Override
    public void refreshUserInfo(RequestCallbacks.SuccessListener<UserInfo> onSuccess, RequestCallbacks.ErrorListener onError) {
        long start = System.currentTimeMillis();
        // Nothing is returned here. The outcome reaches the caller only through whichever listener
        // the delegate invokes.
        adDelegate.fetchUserInfo(onSuccess, onError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setSource(LoginListener source) {
        long start = System.currentTimeMillis();
        // The LoginListener goes to the delegate's addUserInfoCallback.
        adDelegate.addUserInfoCallback(source);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getLastSyncTime() {
        long start = System.currentTimeMillis();
        // The last sync time is read from the delegate's getCtime, while setLastSyncTime writes
        // through a different delegate method, setCurrentTimeStamp.
        long result = adDelegate.getCtime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void postData(String params, RequestCallbacks.SuccessListener<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long start = System.currentTimeMillis();
        // params goes unchanged to postUserToken. fetchData below sends the same kinds of
        // arguments to postUserParam instead.
        adDelegate.postUserToken(params, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logout() {
        long start = System.currentTimeMillis();
        // logout only calls the delegate's refreshUserInfoIfNeeded, and this class clears no state
        // of its own.
        adDelegate.refreshUserInfoIfNeeded();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoggedIn() {
        long start = System.currentTimeMillis();
        // Login state is the delegate's isBindWeixin result, and isGuest uses isBindAli, so this
        // class does not tie the two answers together.
        boolean result = adDelegate.isBindWeixin();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void requestLogin(LoginRequest profile, RequestCallbacks.SuccessListener<UserInfo> onSuccess, RequestCallbacks.ErrorListener onError) {
        long start = System.currentTimeMillis();
        // The LoginRequest goes to loginWithCredentials, and the resulting UserInfo arrives
        // through onSuccess.
        adDelegate.loginWithCredentials(profile, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long start = System.currentTimeMillis();
        UserInfo info = adDelegate.getUserInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void fetchData(String params, RequestCallbacks.SuccessListener<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long start = System.currentTimeMillis();
        adDelegate.postUserParam(params, onSuccess, onError);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isGuest() {
        long start = System.currentTimeMillis();
        boolean result = adDelegate.isBindAli();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setLastSyncTime(long timestamp) {
        long start = System.currentTimeMillis();
        // The caller's timestamp is stored via setCurrentTimeStamp, while getExpireTime reads
        // getTimeStamp, a different delegate method.
        adDelegate.setCurrentTimeStamp(timestamp);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application app) {
        long start = System.currentTimeMillis();
        // The base class receives the Application before the delegate is built from the same
        // instance.
        super.setApplication(app);
        adDelegate = new UserSessionManager(app);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setToken(String token) {
        long start = System.currentTimeMillis();
        // The token string is stored through the delegate's setAliUserId.
        adDelegate.setAliUserId(token);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getExpireTime() {
        long start = System.currentTimeMillis();
        long result = adDelegate.getTimeStamp();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void saveCredentials(String token, String nonce, String code, String refreshToken) {
        long start = System.currentTimeMillis();
        // All four strings go to loginWithWeixin in the order they arrive.
        adDelegate.loginWithWeixin(token, nonce, code, refreshToken);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
