/*
 * Keeps the mutable state of one ad slot: boolean status flags, a position index, label and source
 * strings, an Android container view, an AdViewFactory4 holder, a size array and an optional
 * JSONObject of extra data. Callers set and read these through plain accessors, and no method
 * checks or links the flags, so any order between them is up to the callers. The JSON object is
 * built lazily by setJsonFlag, adopted or merged by mergeJson and dropped by clearJson. Every
 * method times its own body with System.currentTimeMillis and prints the elapsed milliseconds only
 * when they exceed a fixed large constant.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig5 {
    /**
     * Like locked and pinned, this has no initializer and starts false by Java default, the same
     * start value that loaded, active and ready are given explicitly.
     */
    private boolean enabled;
    /**
     * Starts null and stays null until setJsonFlag or mergeJson fills it; clearJson resets it, so
     * callers of getJson must handle null.
     */
    private JSONObject json;
    private boolean loaded = false;

    private boolean active = false;
    private boolean ready = false;

    /**
     * Defaults to 0 until setIndex is called; no range is checked when it is set.
     */
    private int index;
    private String label;
    /**
     * Held by reference, so the view stays reachable for as long as this object holds it; null
     * until setContainer is called.
     */
    private ViewGroup container;
    private AdViewFactory4 holder;
    private boolean locked;
    private String source;
    /**
     * Stores whatever array setDimensions receives, without checking its length, and getDimensions
     * hands back that same array, so an edit made by either side is seen by the other.
     */
    private int[] dimensions;

    private boolean pinned;

    /**
     * Returns ready as last passed to setReady, or false if it was never set; the clock calls
     * around the read do not change the result.
     */
    public boolean isReady() {
        long enter = System.currentTimeMillis();
        boolean result = ready;
        long duration = System.currentTimeMillis() - enter;
        // The elapsed time is the difference of two millisecond readings around a single field
        // read; the message is built and printed only if it passes the constant, so in the normal
        // case there is no output and StringDecoder.decode is not called.
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public void setLoaded(boolean loaded) {
        long enter = System.currentTimeMillis();
        this.loaded = loaded;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setPinned(boolean pinned) {
        long enter = System.currentTimeMillis();
        this.pinned = pinned;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public ViewGroup getContainer() {
        long enter = System.currentTimeMillis();
        ViewGroup result = container;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public int[] getDimensions() {
        long enter = System.currentTimeMillis();
        int[] result = dimensions;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Only drops the reference: an object earlier passed to mergeJson is left as it is, and the
     * next setJsonFlag starts from a new empty JSONObject.
     */
    public void clearJson() {
        long enter = System.currentTimeMillis();
        this.json = null;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Accepts null without a check; getSource returns the value unchanged.
     */
    public void setSource(String source) {
        long enter = System.currentTimeMillis();
        this.source = source;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setIndex(int index) {
        long enter = System.currentTimeMillis();
        this.index = index;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public int getIndex() {
        long enter = System.currentTimeMillis();
        int result = index;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public boolean isActive() {
        long enter = System.currentTimeMillis();
        boolean result = active;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Replaces any earlier view reference; the old ViewGroup is simply no longer held here.
     */
    public void setContainer(ViewGroup container) {
        long enter = System.currentTimeMillis();
        this.container = container;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setLocked(boolean locked) {
        long enter = System.currentTimeMillis();
        this.locked = locked;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public boolean isLocked() {
        long enter = System.currentTimeMillis();
        boolean result = locked;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public void setEnabled(boolean enabled) {
        long enter = System.currentTimeMillis();
        this.enabled = enabled;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public String getSource() {
        long enter = System.currentTimeMillis();
        String result = source;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public void setActive(boolean active) {
        long enter = System.currentTimeMillis();
        this.active = active;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Overwrites ready without touching loaded or active; each flag is set independently.
     */
    public void setReady(boolean ready) {
        long enter = System.currentTimeMillis();
        this.ready = ready;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public AdViewFactory4 getHolder() {
        long enter = System.currentTimeMillis();
        AdViewFactory4 result = holder;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Creates the JSON object on first use so the put never meets null; after this call json is
     * non-null even if the put fails.
     */
    public void setJsonFlag() {
        long enter = System.currentTimeMillis();
        if (json == null) {
            json = new JSONObject();
        }
        try {
            // Stores true under a key produced by StringDecoder.decode; JSONObject.put replaces
            // any earlier value stored under the same key.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        } catch (JSONException e) {
            // A JSONException is printed and swallowed, so callers get no sign that the flag was
            // not stored.
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns the held object itself, which may be an object a caller passed to mergeJson, so
     * changes made through it affect this config.
     */
    public JSONObject getJson() {
        long enter = System.currentTimeMillis();
        JSONObject result = json;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public boolean isEnabled() {
        long enter = System.currentTimeMillis();
        boolean result = enabled;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public boolean isPinned() {
        long enter = System.currentTimeMillis();
        boolean result = pinned;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public String getLabel() {
        long enter = System.currentTimeMillis();
        String result = label;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public boolean isLoaded() {
        long enter = System.currentTimeMillis();
        boolean result = loaded;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public void setDimensions(int[] dimensions) {
        long enter = System.currentTimeMillis();
        this.dimensions = dimensions;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Kept as given; getHolder returns this same instance, or null if it was never set.
     */
    public void setHolder(AdViewFactory4 holder) {
        long enter = System.currentTimeMillis();
        this.holder = holder;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setLabel(String label) {
        long enter = System.currentTimeMillis();
        this.label = label;
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Combines incoming extra data with what is held; if from is null while nothing is held, json
     * stays null.
     */
    public void mergeJson(JSONObject from) {
        long enter = System.currentTimeMillis();
        // Adopt the given object when none is held yet
        if (this.json == null) {
            // The caller's object is kept by reference, not copied, so later changes to it show up
            // here.
            this.json = from;
        } else {
            // With an object already held, both are passed to JsonMerger.copyJson, the incoming
            // object first and the held one second.
            JsonMerger.copyJson(from, this.json);
        }
        long duration = System.currentTimeMillis() - enter;
        if (duration > 1714356973147L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
