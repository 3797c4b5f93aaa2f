/*
 * Reuses AppBootstrap2's static state and adds a readiness alias and the carrier name.
 * getCarrierInfo returns null when there is no application or no telephony service; otherwise it
 * returns the network operator name.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

public class AppContext extends AppBootstrap2 {

    public interface AdSource {
        String getValue();
    }

    public static boolean isReady() {
        return isInitialized();
    }

    public static String getCarrierInfo() {
        TelephonyManager tm = getApplication() == null ? null : (TelephonyManager) getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getNetworkOperatorName();
    }
}
