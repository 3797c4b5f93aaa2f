/*
 * Holds eight string fields that are set only through the Builder and read through getters that do
 * not return the stored value directly. Each getter passes its field, along with two arguments
 * decoded by StringDecoder, to a PlatformKeyStore singleton method, so callers see whatever that
 * call returns. Builder.build copies its fields into a new instance through the static setters.
 * Fields left unset stay null and reach the key store as null.
 */
package unnamed;

public final class Record {

    private String key;
    private String title;
    private String url;
    private String type;
    private String label;
    private String value;
    private String name;
    private String tag;

    /**
     * The constructor is private, so this is the only way to create a Record, and each call
     * returns a separate Builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    private Record() {
    }

    /**
     * Title, type and name are all read through getAppSecureKey, so the result depends on the key
     * store and not only on the field.
     */
    public String getTitle() {
        return PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), title);
    }

    /**
     * Static so that build can fill a new Record. It returns its argument unchanged, and because
     * it is public it can also replace a field after the record is built.
     */
    public static String setTitle(Record record, String title) {
        record.title = title;
        return title;
    }

    /**
     * Key, tag and url all go through getAppKey with the same pair of decoded arguments, and only
     * the field passed differs.
     */
    public String getKey() {
        return PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), key);
    }

    public static String setKey(Record record, String key) {
        record.key = key;
        return key;
    }

    public String getTag() {
        return PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
    }

    public static String setTag(Record record, String tag) {
        record.tag = tag;
        return tag;
    }

    public String getUrl() {
        return PlatformKeyStore.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), url);
    }

    public static String setUrl(Record record, String url) {
        record.url = url;
        return url;
    }

    public String getType() {
        return PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), type);
    }

    public static String setType(Record record, String type) {
        record.type = type;
        return type;
    }

    /**
     * Label is the only field read through getAppPartner.
     */
    public String getLabel() {
        return PlatformKeyStore.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), label);
    }

    public static String setLabel(Record record, String label) {
        record.label = label;
        return label;
    }

    /**
     * Value is the only field read through getAppId.
     */
    public String getValue() {
        return PlatformKeyStore.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String setValue(Record record, String value) {
        record.value = value;
        return value;
    }

    public String getName() {
        return PlatformKeyStore.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), name);
    }

    public static String setName(Record record, String name) {
        record.name = name;
        return name;
    }

    /**
     * Mutable builder: each with method overwrites any earlier value and returns this for
     * chaining.
     */
    public static class Builder {
        private String key;
        private String title;
        private String url;
        private String type;
        private String label;
        private String value;
        private String name;
        private String tag;

        private Builder() {
        }

        public Builder withKey(String key) {
            this.key = key;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder withType(String type) {
            this.type = type;
            return this;
        }

        public Builder withLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder withValue(String value) {
            this.value = value;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Copies all eight fields without validation, so a value never set stays null. Calling
         * build again gives a separate Record with the same values.
         */
        public Record build() {
            Record record = new Record();
            setKey(record, key);
            setTitle(record, title);
            setUrl(record, url);
            setType(record, type);
            setLabel(record, label);
            setValue(record, value);
            setName(record, name);
            setTag(record, tag);
            return record;
        }

    }
}
