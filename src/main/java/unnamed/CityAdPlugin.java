/*
 * Implements AdSourceCapability with fixed answers apart from the source name. getSourceName
 * returns the current city from the UserInfo held by the UserSession that ModuleRegistry supplies,
 * or null when there is no user info. getPriority and getStatus both return -1, queryAvailability
 * reports only failure to its callback, and setApplication just delegates to AppContextHolder3.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class CityAdPlugin extends AppContextHolder3 implements AdSourceCapability {

    @Override
    public String getSourceName() {
        long start = System.currentTimeMillis();
        // The session is looked up on every call; if the registry gives back null, the getUserInfo
        // call below throws NullPointerException.
        UserSession userSession = ModuleRegistry.get(UserSession.class);
        UserInfo userInfo = userSession.getUserInfo();
        if(userInfo != null) {
            // The city may itself be null and is passed through unchanged.
            String currentCity = userInfo.getCurrentCity();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1714356973226L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return currentCity;
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1714356973226L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Without user info there is no city, so callers must handle a null source name.
        return null;
    }

    @Override
    public int getPriority(Context context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The context argument is never read; the priority is the constant -1.
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void queryAvailability(Context context, ResultCallback14<Boolean> ifReady) {
        long start = System.currentTimeMillis();
        // A null callback is tolerated, and the method then has no observable effect.
        if (ifReady != null) {
            // onFailure is the only callback this method calls, so a caller waiting for a Boolean
            // result never gets one from this source.
            ifReady.onFailure(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public int getStatus(Context context) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973226L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Like getPriority, a constant -1 that does not depend on the context.
        return -1;
    }
}
