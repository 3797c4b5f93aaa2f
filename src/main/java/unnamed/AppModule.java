/*
 * Keeps a DailyStatusChecker and forwards initialization and permission checks to it.
 * setApplication creates the checker after passing the application to AppContextHolder3, so it
 * must run before initialize or checkPermission.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppModule extends AppContextHolder3 implements SharedOpsInterface {

    /**
     * Stays null until setApplication runs, so calling initialize or checkPermission before it
     * throws a NullPointerException.
     */
    private DailyStatusChecker state;

    @Override
    public void setApplication(Application application) {

        long timeMillis = System.currentTimeMillis();

        super.setApplication(application);
        this.state = new DailyStatusChecker();

        // Elapsed-time check; the threshold is never reached in practice
        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356972833L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initialize(Context context) {

        long timeMillis = System.currentTimeMillis();

        // The context goes straight to the checker; this class keeps no copy of it.
        this.state.initialize(context);

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356972833L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkPermission(Callback2<Boolean> callback) {

        long timeMillis = System.currentTimeMillis();

        // The callback is handed on unchanged, and this class never reads the Boolean it receives.
        this.state.checkPermission(callback);

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1714356972833L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
