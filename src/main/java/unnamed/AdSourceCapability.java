package unnamed;

import android.content.Context;

/**
 * Describes an ad source that reports its status, priority and name, and answers availability
 * asynchronously through a callback.
 */
public interface AdSourceCapability extends ApplicationProvider {

    int getStatus(Context context);

    int getPriority(Context context);

    String getSourceName();


    void queryAvailability(Context context, ResultCallback14<Boolean> callback);
}
