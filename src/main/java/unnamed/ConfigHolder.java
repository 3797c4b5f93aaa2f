/*
 * Holds an on/off flag and a Record, set once through a nested Builder and read through getters. A
 * caller gets a Builder from builder(), chains setEnabled and setConfig in any order, and calls
 * build(), which copies both builder fields into a new ConfigHolder. ConfigHolder's constructor is
 * private and it has no setters, so after build its fields cannot change. The Builder keeps its
 * values after build, so each later build call returns a separate holder with the same settings.
 * Every method also times itself and checks the elapsed milliseconds against a fixed threshold.
 */
package unnamed;

/**
 * 配置持有者<br/>
 * <br/>
 *
 */
public final class ConfigHolder {
    /**
     * 是否开启某个功能<br/>
     * <br/>
     */
    private boolean enabled;
    /**
     * The Record is stored by reference, so the holder and the builder share the object passed to
     * setConfig.
     */
    private Record config;

    public static class Builder {
        /**
         * 是否开启某个功能<br/>
         * <br/>
         */
        private boolean enabled;
        /**
         * Unset fields keep Java defaults: enabled is false and config is null until a setter is
         * called.
         */
        private Record config;

        /**
         * Private, so instances come only from ConfigHolder.builder().
         */
        private Builder() {}

        public Builder setEnabled(boolean enabled) {
            long anyId = System.currentTimeMillis();
            try {
                // Returns this so calls can be chained, as in
                // builder().setEnabled(true).setConfig(r).build().
                this.enabled = enabled;
                return this;
            } catch (Exception e) {
                return this;
            } finally {
                long currentId = System.currentTimeMillis();
                // Prints the elapsed milliseconds plus a decoded suffix only above this fixed
                // threshold.
                if ((currentId - anyId) > 1714356978619L) {
                    System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        }

        public Builder setConfig(Record config) {
            long anyId = System.currentTimeMillis();
            try {
                this.config = config;
                return this;
            } catch (Exception e) {
                return this;
            } finally {
                long currentId = System.currentTimeMillis();
                if ((currentId - anyId) > 1714356978619L) {
                    System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        }

        /**
         * Builds a fresh ConfigHolder each call from the builder's current values. The timing
         * check here sits in straight-line code rather than a finally block.
         */
        public ConfigHolder build() {
            long anyId = System.currentTimeMillis();
            ConfigHolder configHolder = new ConfigHolder();
            configHolder.config = config;
            configHolder.enabled = this.enabled;
            long currentId = System.currentTimeMillis();
            if ((currentId - anyId) > 1714356978619L) {
                System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return configHolder;
        }
    }

    private ConfigHolder() {}

    public boolean isEnabled() {
        long anyId = System.currentTimeMillis();
        try {
            // The finally block runs before this value reaches the caller. The fallback false
            // below is reached only if the try block throws.
            return enabled;
        } catch (Exception e) {
        } finally {
            long currentId = System.currentTimeMillis();
            if ((currentId - anyId) > 1714356978619L) {
                System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        return false;
    }

    public Record getConfig() {
        long anyId = System.currentTimeMillis();
        try {
            // The Record is returned by reference, so changes a caller makes to it are seen by
            // everyone holding it.
            return config;
        } catch (Exception e) {
        } finally {
            long currentId = System.currentTimeMillis();
            if ((currentId - anyId) > 1714356978619L) {
                System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Entry point for construction. Each call returns a new Builder with default values.
     */
    public static Builder builder() {
        long anyId = System.currentTimeMillis();
        try {
            return new Builder();
        } catch (Exception e) {
        } finally {
            long currentId = System.currentTimeMillis();
            if ((currentId - anyId) > 1714356978619L) {
                System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        return null;
    }
}
