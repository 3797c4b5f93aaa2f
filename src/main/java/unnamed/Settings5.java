/*
 * Holds one set of configuration values: a map of named doubles, a weight, a level, a count, three
 * strings, an enabled flag and a ConfigCallback2 handler. Instances are made through the nested
 * builder, whose build creates an empty instance and fills it by calling the static setters, each
 * of which takes the target instance and returns the value it stored. Instance getters read the
 * fields back, and two predicates combine the level test with whether the tag map is empty. Static
 * helpers turn the integer mode codes 0 to 3 into strings. Every method reads
 * System.currentTimeMillis on entry and again before returning, and prints the difference with a
 * decoded suffix only when it exceeds a fixed constant.
 */
package unnamed;

import java.util.Map;

public class Settings5 {
    /**
     * modeName and isModeSingle compare against the literals 0 to 3 rather than these constants,
     * so renumbering a constant does not change what those methods return.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_TRIPLE = 3;
    /**
     * May stay null; isLevelOneUntagged treats a null map the same as an empty one, and
     * isLevelOneTagged treats it as untagged.
     */
    private Map<String, Double> tags;
    public static final int MODE_DOUBLE = 2;
    /**
     * Boxed, so it can hold null, which getWeight returns unchanged.
     */
    private Double weight;
    /**
     * Only the value 1 is ever tested, by isLevelOne and by the two tag predicates built on it.
     */
    private int level;
    private int count;
    private String title;
    private String name;
    private String label;
    /**
     * Defaults to false both here and in the builder, so an instance built without withEnabled is
     * disabled.
     */
    private boolean enabled;
    public static final int MODE_NONE = 0;
    /**
     * Only stored and returned; no method of this class calls into the handler.
     */
    private ConfigCallback2 handler;

    /**
     * Maps a mode code to a string: each of 0, 1, 2 and 3 has its own branch that decodes its own
     * pair of byte arrays. Any other int, negatives included, falls through and gets the empty
     * string. Each branch repeats the elapsed-time check before its own return, so the check runs
     * on every exit path.
     */
    public static String modeName(int i) {
        long start = System.currentTimeMillis();
        if (i == 0) {
            String s = StringDecoder.decode
                    (((new byte[]{}
                      )),
                     ((new byte[]{}
                      )));
            long elapsed = System.currentTimeMillis() - start;
            // The print fires only when the elapsed milliseconds exceed this constant; the message
            // is the elapsed count followed by a decoded suffix, written to standard output.
            if (elapsed>1714356972933L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return s;
        }
        if (i == 1) {
            String s = StringDecoder.decode
                    (((new byte[]{}
                      )),
                     ((new byte[]{}
                      )));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1714356972933L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return s;
        }
        if (i == 2) {
            String s = StringDecoder.decode
                    (((new byte[]{}
                      )),
                     ((new byte[]{}
                      )));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1714356972933L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return s;
        }
        if (i == 3) {
            String s = StringDecoder.decode
                    (((new byte[]{}
                      )),
                     ((new byte[]{}
                      )));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1714356972933L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return s;
        }
        // Reached only for codes outside 0 to 3, for example 4 or -1.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                      )),
                     ((new byte[]{}
                      ))));
        }
        return "";
    }

    /**
     * The static setters all take the target instance first and return the value just passed in,
     * not the field's previous value. A null target throws NullPointerException at the assignment,
     * before the second time reading.
     */
    public static String setName(Settings5 t, String name) {
        long start = System.currentTimeMillis();
        t.name = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                      )),
                     ((new byte[]{}
                      ))));
        }
        return name;
    }

    /**
     * The only way to obtain a SettingsBuilder, since its constructor is private; every call
     * returns a fresh builder holding default values.
     */
    public static SettingsBuilder builder() {
        long start = System.currentTimeMillis();
        SettingsBuilder builder = new SettingsBuilder();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                      )),
                     ((new byte[]{}
                      ))));
        }
        return builder;
    }

    /**
     * Stores the reference as given, null included; no check on range or NaN.
     */
    public static Double setWeight(Settings5 t, Double weight) {
        long start = System.currentTimeMillis();
        t.weight = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                      )),
                     ((new byte[]{}
                      ))));
        }
        return weight;
    }

    /**
     * Same pattern as setName: assigns the field on t and echoes the argument back.
     */
    public static String setTitle(Settings5 t, String title) {
        long start = System.currentTimeMillis();
        t.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                      )),
                     ((new byte[]{}
                      ))));
        }
        return title;
    }

    /**
     * No range check, so zero and negative counts are stored as they are.
     */
    public static int setCount(Settings5 t, int count) {
        long start = System.currentTimeMillis();
        t.count = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                      )),
                     ((new byte[]{}
                      ))));
        }
        return count;
    }

    /**
     * True only for 1; 0, 2, 3 and any other int give false. For example, isModeSingle(3) is false
     * even though 3 is a valid mode code.
     */
    public static boolean isModeSingle(int i) {
        long start = System.currentTimeMillis();
        boolean result = i == 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                      )),
                     ((new byte[]{}
                      ))));
        }
        return result;
    }

    /**
     * Overwrites the flag unconditionally and returns the new value.
     */
    public static boolean setEnabled(Settings5 t, boolean enabled) {
        long start = System.currentTimeMillis();
        t.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                      )),
                     ((new byte[]{}
                      ))));
        }
        return enabled;
    }

    /**
     * The raw Map parameter accepts any map without checking key and value types at compile time.
     * The map is stored by reference, so later changes made through the caller's reference show up
     * in getTags and in both tag predicates.
     */
    public static Map setTags(Settings5 t, Map tags) {
        long start = System.currentTimeMillis();
        t.tags = tags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                      )),
                     ((new byte[]{}
                      ))));
        }
        return tags;
    }

    /**
     * Setting level to 1 makes isLevelOne true and makes exactly one of the two tag predicates
     * true; any other value makes both false.
     */
    public static int setLevel(Settings5 t, int level) {
        long start = System.currentTimeMillis();
        t.level = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return level;
    }

    /**
     * Replaces any previous handler; passing null clears it.
     */
    public static ConfigCallback2 setHandler(Settings5 t, ConfigCallback2 handler) {
        long start = System.currentTimeMillis();
        t.handler = handler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return handler;
    }

    /**
     * Same pattern as the other setters: no validation, and the argument is returned.
     */
    public static String setLabel(Settings5 t, String label) {
        long start = System.currentTimeMillis();
        t.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return label;
    }

    /**
     * Returns the field as stored, which can be null if nothing set it.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return value;
    }

    /**
     * True when level is 1 and tags is null or empty. The null test must come before size() so a
     * null map short-circuits instead of throwing. Examples: level 1 with an empty map gives true;
     * level 1 with {a=1.0} gives false; level 2 gives false whatever the map holds.
     */
    public boolean isLevelOneUntagged() {
        long start = System.currentTimeMillis();
        boolean result = isLevelOne() && (getTags() == null || getTags().size() == 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return result;
    }

    /**
     * Plain read of the field, null if it was never assigned.
     */
    public String getName() {
        long start = System.currentTimeMillis();
        String value = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return value;
    }

    /**
     * Plain read of the field, null if it was never assigned.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return value;
    }

    /**
     * Returns the primitive flag, which is false unless it was set.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return value;
    }

    /**
     * May return null, so unboxing the result into a double needs a null check first.
     */
    public Double getWeight() {
        long start = System.currentTimeMillis();
        Double value = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return value;
    }

    /**
     * Returns the stored level, 0 unless it was set.
     */
    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = level;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return value;
    }

    /**
     * For level 1 this is the exact opposite of isLevelOneUntagged. Example: level 1 with {a=1.0}
     * gives true, while level 1 with a null map gives false because the && stops before size() is
     * called.
     */
    public boolean isLevelOneTagged() {
        long start = System.currentTimeMillis();
        boolean result = isLevelOne() && (getTags() != null && getTags().size() != 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return result;
    }

    /**
     * Returns the stored map itself rather than a copy, so changes made through it affect later
     * predicate results.
     */
    public Map<String, Double> getTags() {
        long start = System.currentTimeMillis();
        Map<String, Double> value = tags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return value;
    }

    /**
     * Returns the stored callback, or null if none was given.
     */
    public ConfigCallback2 getHandler() {
        long start = System.currentTimeMillis();
        ConfigCallback2 value = handler;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return value;
    }

    /**
     * Returns the stored count, 0 unless it was set.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int value = count;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return value;
    }

    /**
     * Both tag predicates start from this check, so changing the tested value changes all three
     * methods at once.
     */
    public boolean isLevelOne() {
        long start = System.currentTimeMillis();
        boolean result = level == 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed>1714356972933L) {
            System.out.println
                    (elapsed + StringDecoder.decode
                    (((new byte[]{}
                     )),
                     ((new byte[]{}
                     ))));
        }
        return result;
    }

    /**
     * Mutable collector of values before an instance exists. Each with method assigns one field
     * and returns this so calls can chain in any order, and a later call for the same field
     * overwrites an earlier one. build may be called more than once, each time making a new
     * Settings5 from the current values.
     */
    public static final class SettingsBuilder {
        private Map<String, Double> tags;
        private Double weight;
        private int level;
        private int count;
        private String title;
        private String name;
        private String label;
        /**
         * Explicit false, which is also Java's default for a boolean field.
         */
        private boolean enabled = false;
        private ConfigCallback2 handler;

        /**
         * Private, so instances come only from Settings5.builder().
         */
        private SettingsBuilder() {
        }

        /**
         * Assigns the flag and returns this builder for chaining.
         */
        public SettingsBuilder withEnabled(boolean enabled) {
            long start = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1714356972932L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return this;
        }

        /**
         * Accepts any int; only 1 has special meaning to the built instance's predicates.
         */
        public SettingsBuilder withLevel(int level) {
            long start = System.currentTimeMillis();
            this.level = level;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1714356972932L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return this;
        }

        /**
         * Stores the string as given, null included.
         */
        public SettingsBuilder withName(String name) {
            long start = System.currentTimeMillis();
            this.name = name;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1714356972932L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return this;
        }

        /**
         * Null is accepted and passes through build unchanged.
         */
        public SettingsBuilder withWeight(Double weight) {
            long start = System.currentTimeMillis();
            this.weight = weight;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1714356972932L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return this;
        }

        /**
         * Keeps the caller's map reference, so every instance built afterwards shares that same
         * map with the builder.
         */
        public SettingsBuilder withTags(Map<String, Double> tags) {
            long start = System.currentTimeMillis();
            this.tags = tags;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1714356972932L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return this;
        }

        /**
         * No range check; the value is copied into the instance only when build runs.
         */
        public SettingsBuilder withCount(int count) {
            long start = System.currentTimeMillis();
            this.count = count;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1714356972932L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return this;
        }

        /**
         * Stores the string as given; nothing is trimmed or checked.
         */
        public SettingsBuilder withLabel(String label) {
            long start = System.currentTimeMillis();
            this.label = label;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1714356972932L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return this;
        }

        /**
         * Stores the string as given; nothing is trimmed or checked.
         */
        public SettingsBuilder withTitle(String title) {
            long start = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1714356972932L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return this;
        }

        /**
         * Creates an instance with the default constructor, then assigns each field through the
         * static setters and ignores their return values. Fields never set on the builder go
         * through as null, 0 or false. Reference values such as tags and handler are shared, not
         * copied, so two instances built from one builder hold the same map and callback.
         */
        public Settings5 build() {
            long start = System.currentTimeMillis();
            Settings5 t = new Settings5();
            Settings5.setHandler(t, this.handler);
            Settings5.setWeight(t, this.weight);
            Settings5.setTags(t, this.tags);
            Settings5.setCount(t, this.count);
            Settings5.setName(t, this.title);
            Settings5.setTitle(t, this.label);
            Settings5.setLabel(t, this.name);
            Settings5.setLevel(t, this.level);
            Settings5.setEnabled(t, this.enabled);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1714356972932L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return t;
        }

        /**
         * Like the other with methods, this may be called at any point before build, and its value
         * takes effect only in instances built afterwards.
         */
        public SettingsBuilder withHandler(ConfigCallback2 handler) {
            long start = System.currentTimeMillis();
            this.handler = handler;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed>1714356972932L) {
                System.out.println
                        (elapsed + StringDecoder.decode
                        (((new byte[]{}
                          )),
                         ((new byte[]{}
                          ))));
            }
            return this;
        }
    }
}
