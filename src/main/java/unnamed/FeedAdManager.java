/*
 * Keeps feed ad components keyed by a string read from JSON requests and places their containers
 * inside a FeedAdContainerView. loadAd creates or reuses one component per key and installs a
 * listener that sends JSON status reports through a StringCallback; when the ad shows, it also
 * attaches and sizes the ad's container. updatePosition, showAd, hideAd and updateVisibility look
 * up the component by that key, and position updates apply only after the key's ad has been shown.
 * The maps adViews, exposedFlags and flagMap are shared between these entry points and the
 * callbacks, and destroy sets a flag that position, visibility, show and failure handling check
 * first.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdManager {
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Host view the ad containers are attached to and positioned in; destroy sets it to null.
     */
    private FeedAdContainerView adContainer;
    /**
     * One component per key, created by loadAd and reused by later loads with the same key.
     */
    private HashMap<String, AdComponent> adViews = new HashMap<>();
    /**
     * Window coordinates of the host, read once in the constructor and added to every requested
     * position; they are not read again if the host moves later.
     */
    private final int[] location;

    private Activity activity;
    /**
     * Set only by destroy and never cleared.
     */
    private boolean destroyed;

    /**
     * True once a key's ad has shown; each loadAd call resets it to false, so positions are
     * ignored until the next show.
     */
    private HashMap<String, Boolean> exposedFlags = new HashMap<>();
    /**
     * Last convert value given to updatePosition for each key; when a key has no entry, refresh
     * treats it as false.
     */
    private HashMap<String, Boolean> flagMap = new HashMap<>();

    public FeedAdManager(FeedAdContainerView container, Activity activity) {
        adContainer = container;
        this.activity = activity;

        location = new int[]{0,0};
        container.getLocationInWindow(location);
    }

    /**
     * Converts the requested x and y to pixels and offsets them by the host's window location. If
     * toPx yields 30 for x and location is {40, 100}, the container's x becomes 70.
     */
    public void updatePosition(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        int x = DensityUtils2.toPx((float) jsonObject.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        int y = DensityUtils2.toPx((float) jsonObject.optDouble(StringDecoder.decode(new byte[]{},
                new byte[]{})));
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean convert = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        boolean follow = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Stored before any early return, so a later onAdLoaded or updateVisibility uses this
        // value even when the position itself is dropped.
        flagMap.put(key, convert);

        AdComponent adView = adViews.get(key);
        if (adView == null) {
            return;
        }

        // A missing entry and false are both treated as not yet shown.
        if (!Boolean.TRUE.equals(exposedFlags.get(key))){
            return;
        }

        if (destroyed) {
            return;
        }
        AdRequest adRequest = adView.getRequest();
        if (adRequest == null) {
            return;
        }
        // This local shadows the field; the call below reaches the host through this.
        ViewGroup adContainer = adRequest.getContainer();
        if (adContainer == null) {
            return;
        }
        this.adContainer.updateAdPosition(adContainer, x + location[0], y + location[1], convert, follow);
    }

    /**
     * Returns true only for a non-empty key that already has a component; otherwise nothing is
     * shown.
     */
    public boolean showAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(key)) {
            AdComponent adView = adViews.get(key);
            if (adView != null) {
                adView.show();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }

        return false;
    }

    /**
     * Same lookup rules as showAd, with hide instead of show.
     */
    public boolean hideAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(key)) {
            AdComponent adView = adViews.get(key);
            if (adView != null) {
                adView.hide();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null without side effects when the JSON or the activity is missing; otherwise
     * returns the component right after starting its load, before any result has arrived.
     */
    public AdComponent loadAd(JSONObject jsonObject, StringCallback callback) throws JSONException {
        if (jsonObject == null || activity == null) {
            return null;
        }

        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int width = DensityUtils2.toPx((float) jsonObject.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // All events of this load share this one object: each puts its status code into it and
        // sends the whole object as a string, so values put by earlier events stay in later
        // reports.
        JSONObject response = new JSONObject();
        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);

        AdComponent component = this.adViews.get(key);
        // Runs on reuse as well, so a reloaded ad must show again before positions apply.
        exposedFlags.put(key, false);

        if (component == null){
            FrameLayout container = new FrameLayout(activity);
            // Setting left and right gives the new frame the requested width before any layout
            // pass; with width 0 or less it keeps its default bounds.
            if (width > 0){
                container.setLeft(0);
                container.setRight(width);
            }

            AdRequest request = new AdRequest();
            request.setActivity(activity);
            request.setKey(key);
            request.setContainer(container);

            // The frame goes into the request, so the container handled later is this frame.
            component = ComponentManager.Companion.getInstance().getAdComponentProvider().createFeedAd(request);
            this.adViews.put(key, component);
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        }

        // Installed on every call, including reuse, so the handlers use this call's response,
        // width and callback.
        component.setEventListener(new AdEventListener2() {
            @Override
            public void onAdShow() {
                if (destroyed) {
                    return;
                }

                // Marks the key as shown, which lets updatePosition move it from now on.
                exposedFlags.put(key, true);

                try {
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException e) {
                }
                String logMsg;

                logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

                logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null){
                    callback.call(response.toString());
                }

                // Looks the component up again instead of using the captured one, so a map cleared
                // by destroy stops the work here.
                AdComponent component1 = adViews.get(key);
                if (component1 == null) return;
                AdRequest adRequest = component1.getRequest();
                if (adContainer == null) return;
                if (adRequest == null) return;
                ViewGroup container1 = adRequest.getContainer();
                if (container1 == null) return;

                // The container is attached to the host first, then emptied, given its width and
                // bound.
                adContainer.attachAdView(width, container1);
                container1.removeAllViews();

                ViewGroup.LayoutParams params = container1.getLayoutParams();
                // A width of 0 or less becomes MATCH_PARENT; otherwise the pixel width is used.
                params.width = width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
                container1.setLayoutParams(params);

                component1.bind(activity);

                // Posting defers the height read until after the current message, when layout may
                // already have measured the container. A height still at 0 or below means it is
                // not measured yet, so a one-off global layout listener reports it instead.
                container1.post(() -> {
                    try {
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtils2.toDp(width));
                        int height = container1.getHeight();
                        if (height <= 0) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // Not measured yet: report the height once layout has run
                            ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
                                // The report puts code 9 and the height in dp into the response
                                // before sending it.
                                int height1 = container1.getHeight();
                                try {
                                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtils2.toDp(height1));
                                    String logMsg1 = StringDecoder.decode(new byte[]{}, new byte[]{});

                                    String logMsg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height1;

                                    if (callback != null){
                                        callback.call(response.toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The listener removes itself through the tag after its first
                                // report, so each registration sends at most one height.
                                Object tag = container1.getTag();
                                if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    ViewTreeObserver observer = container1.getViewTreeObserver();
                                    observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                                    container1.setTag(null);
                                }
                            };

                            // A listener left by an earlier show of the same container is removed
                            // first, so only one is ever registered.
                            Object tag = container1.getTag();
                            if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                ViewTreeObserver observer = container1.getViewTreeObserver();
                                observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                            }

                            container1.setTag(listener);
                            container1.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                        } else {
                            // Height is already known, so it is reported at once with the width
                            // put just before.
                            response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtils2.toDp(height));
                            StringDecoder.decode(new byte[]{}, new byte[]{});

                            String logMsg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;

                            if (callback != null){
                                callback.call(response.toString());
                            }
                        }
                    } catch (JSONException e) {
                    }
                });
            }

            @Override
            public void onAdLoaded() {
                // Sends code 6, then refreshes the container in the host using the key's stored
                // convert flag.
                try {
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException e) {

                }
                if (callback != null){
                    callback.call(response.toString());
                }

                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

                String logMsg2 = StringDecoder.decode(new byte[]{}, new byte[]{});


                AdComponent component1 = adViews.get(key);
                if (component1 == null) return;
                AdRequest request1 = component1.getRequest();
                ViewGroup container1 = request1.getContainer();

                // A key that updatePosition never saw gets false.
                Boolean flag = flagMap.get(key);
                boolean convert = false;
                if (flag != null){
                    convert = flag;
                }
                adContainer.refreshAdView(container1, convert);
            }

            @Override
            public void onAdFailed(String msg) {
                // After destroy, a failure is not reported.
                if (destroyed) {
                    return;
                }
                try {
                    // Code 2 is put into the shared response; the message is not sent to the
                    // callback.
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null){
                    callback.call(response.toString());
                }

                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

                String logMsg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;

            }

            @Override
            public void onAdClick() {
                try {
                    // Click reports code 4; this handler does not check destroyed.
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null){
                    callback.call(response.toString());
                }

                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

                String logMsg2 = StringDecoder.decode(new byte[]{}, new byte[]{});


            }

            @Override
            public void onAdClose() {
                try {
                    // Close reports code 3 and, like click, still runs after destroy.
                    response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null){
                    callback.call(response.toString());
                }

                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});

                String logMsg2 = StringDecoder.decode(new byte[]{}, new byte[]{});

            }
        });
        // The listener is set before the load starts, so events raised during loading reach it.
        component.load();
        return component;
    }

    /**
     * Refreshes the key's container with its stored convert flag, then asks the component to
     * update; unknown keys are ignored.
     */
    public void updateVisibility(JSONObject jsonObject) {
        if (destroyed || adViews == null) {
            return;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdComponent component = adViews.get(key);
        if (component == null) {
            return;
        }
        AdRequest request = component.getRequest();
        ViewGroup container = request.getContainer();
        Boolean flag = flagMap.get(key);
        boolean convert = false;
        if (flag != null){
            convert = flag;
        }
        adContainer.refreshAdView(container, convert);

        component.update();
    }

    /**
     * Marks the manager destroyed, empties and drops the host, and clears the components;
     * exposedFlags and flagMap keep their entries.
     */
    public void destroy(){
        destroyed = true;

        if (adContainer != null){
            adContainer.removeAllViews();
        }
        adContainer = null;
        if (adViews != null) {
            adViews.clear();
        }
    }

}
