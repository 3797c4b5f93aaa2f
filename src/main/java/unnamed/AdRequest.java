/*
 * A mutable holder for one ad request, with many setter aliases that write the same few fields, so
 * whichever alias is called last wins. For example, setPlacement("a") followed by setAdUnitId("b")
 * leaves getPositionId(), getSlotId(), getSlotKey() and getAdSlot() all returning "b". setAutoLoad
 * and setEnabled both write the single ready flag, and the three container setters share one
 * field.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

/** What a caller asks of the ad framework: which position, where, and who hears the result. */
public class AdRequest {
    public Class<?> targetClass;
    private Context context;
    private Activity activity;
    private String positionId;
    private String tag;
    private String delay;
    private ViewGroup container;
    private AdViewFactory4 viewFactory;
    private AdEventListener2 callback;
    private boolean ready;

    /**
     * An explicitly set context wins; with none, the activity is used instead, and with neither
     * the result is null.
     */
    public Context getContext() {
        return context != null ? context : activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Writes the same field as setContext, so it replaces any context set before.
     */
    public void setApplication(Application application) {
        this.context = application;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSlotId() {
        return positionId;
    }

    public String getSlotKey() {
        return positionId;
    }

    public void setSlotKey(String slotKey) {
        this.positionId = slotKey;
    }

    public void setPlacement(String placement) {
        this.positionId = placement;
    }

    public void setPlacementId(String placementId) {
        this.positionId = placementId;
    }

    public void setAdId(String adId) {
        this.positionId = adId;
    }

    public void setAdPositionId(String adPositionId) {
        this.positionId = adPositionId;
    }

    public void setAdUnitId(String adUnitId) {
        this.positionId = adUnitId;
    }

    public void setKey(String key) {
        this.positionId = key;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.container = bannerContainer;
    }

    public AdViewFactory4 getViewFactory() {
        return viewFactory;
    }

    /**
     * setCallback and setListener share this field, so registering through one replaces a callback
     * set through the other.
     */
    public AdEventListener2 getCallback() {
        return callback;
    }

    public void setCallback(AdEventListener2 callback) {
        this.callback = callback;
    }

    public void setListener(AdEventListener2 listener) {
        this.callback = listener;
    }

    /**
     * True only if the last call to setAutoLoad or setEnabled passed true; a later false from
     * either clears it.
     */
    public boolean isReady() {
        return ready;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.ready = autoLoad;
    }

    public void setEnabled(boolean enabled) {
        this.ready = enabled;
    }

    public String getAdSlot() {
        return positionId;
    }
}
