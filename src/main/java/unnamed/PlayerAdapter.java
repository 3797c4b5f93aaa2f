/*
 * Implements AdRequestHandler by handing every call to the TokenManager singleton and declares no
 * fields of its own. Readiness means TokenManager holds a token, and getAppId returns that token
 * itself. Both request methods pass the caller's callback on to TokenManager, which does the
 * requesting and caching.
 */
package unnamed;

public class PlayerAdapter extends BaseAuthModule implements AdRequestHandler {

    @Override
    public boolean isReady() {
        long _s = System.currentTimeMillis();
        boolean isReady = TokenManager.getInstance().hasToken();
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1714356973226L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isReady;
    }

    @Override
    public long getLastUpdateTime() {
        long _s = System.currentTimeMillis();
        // Returns TokenManager's remaining-seconds count, not a point in time.
        long remainingTime = TokenManager.getInstance().getRemainingSeconds();
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1714356973226L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return remainingTime;
    }

    @Override
    public void requestAd(String appToken, ResultCallback callback) {
        long _s = System.currentTimeMillis();
        // Returns nothing; any result reaches the caller only through callback.
        TokenManager.getInstance().requestAndCache(appToken, callback);
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1714356973226L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestAdWithKey(String appToken, String appKey, ResultCallback callback) {
        long _s = System.currentTimeMillis();
        // Same as requestAd, but also passes appKey on to TokenManager.
        TokenManager.getInstance().requestAndCacheWithKey(appToken, appKey, callback);
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1714356973226L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getAppId() {
        long _s = System.currentTimeMillis();
        // Returns whatever TokenManager holds as its token, used here as the app id.
        String token = TokenManager.getInstance().getToken();
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1714356973226L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

}
