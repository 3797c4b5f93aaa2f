/*
 * Specializes ValueHolder for StringPair values; the constructors forward an optional type code
 * and value to the base class.
 */
package unnamed;

public class StringPairHolder extends ValueHolder<StringPair> {
    public static final int TYPE_DEFAULT = 0;
    public StringPairHolder() {
    }

    public StringPairHolder(int type) {
        super(type);
    }

    public StringPairHolder(int type, StringPair value) {
        super(type, value);
    }
}
