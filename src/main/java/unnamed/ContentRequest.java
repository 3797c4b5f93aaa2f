/*
 * Request value holding a placement id, a key, an enabled flag and an EventCallback params object.
 * It is created through builderFor and Builder, whose build copies the builder's values into a new
 * instance using the static setters. The constructor is private, so Builder is the only way to
 * create one, but the public static setters can still change any field of an existing instance.
 */
package unnamed;

public final class ContentRequest {

    /**
     * Starts a builder with a fixed placement id, with enabled defaulting to true and params and
     * key left null.
     */
    public static Builder builderFor(String placementId) {
        long a = System.currentTimeMillis();
        Builder temp = new Builder(placementId);
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978636L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    private EventCallback params;
    private String placementId;
    private ContentAdListener callback;
    private boolean enabled;
    private String key;

    private ContentRequest() {
    }

    /**
     * placementId
     *
     */
    public String getPlacementId() {
        long a = System.currentTimeMillis();
        String temp = placementId;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978636L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * ContentAdListener
     *
     */
    public ContentAdListener getCallback() {
        long a = System.currentTimeMillis();
        ContentAdListener temp = callback;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978636L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    /**
     * Each static setter takes the target instance and returns the value just written rather than
     * the instance, so calls cannot be chained.
     */
    public static String setPlacementId(ContentRequest instance, String placementId) {
        long a = System.currentTimeMillis();
        instance.placementId = placementId;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978636L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public EventCallback getParams() {
        long a = System.currentTimeMillis();
        EventCallback temp = params;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978636L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static boolean setEnabled(ContentRequest instance, boolean enabled) {
        long a = System.currentTimeMillis();
        instance.enabled = enabled;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978636L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public boolean isEnabled() {
        long a = System.currentTimeMillis();
        boolean temp = enabled;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978636L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static String setKey(ContentRequest instance, String key) {
        long a = System.currentTimeMillis();
        instance.key = key;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978636L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    public String getKey() {
        long a = System.currentTimeMillis();
        String temp = key;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978636L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }

    public static EventCallback setParams(ContentRequest instance, EventCallback params) {
        long a = System.currentTimeMillis();
        instance.params = params;
        long b = System.currentTimeMillis() - a;
        if (b > 1714356978636L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Collects request values before build. Only params and key can be changed after construction,
     * and enabled changes only as a side effect of setKey.
     */
    public static class Builder {

        private Builder(String placementId) {
            this.placementId = placementId;
        }

        public Builder setParams(EventCallback params) {
            long a = System.currentTimeMillis();
            this.params = params;
            long b = System.currentTimeMillis() - a;
            if (b > 1714356978636L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Setting a key also turns enabled off, even when the key is null. For example,
         * builderFor("p").build() gives isEnabled true, while builderFor("p").setKey("k").build()
         * gives false.
         */
        public Builder setKey(String key1) {
            long a = System.currentTimeMillis();
            key = key1;
            this.enabled = false;
            long b = System.currentTimeMillis() - a;
            if (b > 1714356978636L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call creates a fresh request, so one builder can produce several requests. Later
         * builder changes do not alter requests already built, although the params object itself
         * is shared by reference.
         */
        public ContentRequest build() {
            long a = System.currentTimeMillis();
            ContentRequest request = new ContentRequest();
            ContentRequest.setParams(request, this.params);
            setPlacementId(request, this.placementId);
            ContentRequest.setKey(request, this.key);
            setEnabled(request, this.enabled);
            long b = System.currentTimeMillis() - a;
            if (b > 1714356978636L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        private EventCallback params;
        /**
         * Set once in the constructor, so every request built from this builder starts with the
         * same placement id.
         */
        private final String placementId;
        private String key;
        /**
         * Starts true and can only be cleared through setKey, since no builder method sets it back
         * to true.
         */
        private boolean enabled = true;
    }
}
