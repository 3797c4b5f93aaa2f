/*
 * Wraps a single nullable string with value semantics: equals, hashCode and toString all read it
 * through getValue, and each method prints a timing line only when its elapsed milliseconds exceed
 * a fixed threshold, which leaves every result unchanged. Two keys are equal exactly when their
 * values are equal or both null.
 */
package unnamed;

public class AdKey {

    private String value;

    /**
     * Equal only to another AdKey whose canEqual accepts this one and whose value matches;
     * checking the other side's canEqual keeps the relation symmetric if a subclass narrows it.
     */
    @Override
    public boolean equals(Object obj) {
        long start = System.currentTimeMillis();
        if (obj == this) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (!(obj instanceof AdKey)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            AdKey adKey = (AdKey) obj;
            if (!adKey.canEqual(this)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973692L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String value2 = getValue();
            String value3 = adKey.getValue();
            // Null-safe match: null equals only null, otherwise String.equals decides.
            if (value2 == null ? value3 != null : !value2.equals(value3)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973692L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Hash is 59 + value.hashCode(), or 59 + 43 = 102 when value is null, which agrees with
     * equals; since setValue changes it, a key mutated while held in a hashed collection can no
     * longer be found there.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        String value2 = getValue();
        int i2 = 59 + (value2 == null ? 43 : value2.hashCode());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i2;
    }

    public String getValue() {
        long start = System.currentTimeMillis();
        String str = this.value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the value unchecked; null is allowed and is treated as its own key value by equals
     * and hashCode.
     */
    public void setValue(String str) {
        long start = System.currentTimeMillis();
        this.value = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean canEqual(Object obj) {
        long start = System.currentTimeMillis();
        boolean z = obj instanceof AdKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Wraps the value between two decoded strings; StringBuilder.append writes a null value as the
     * text null.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(getValue());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sb2 = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }
}
