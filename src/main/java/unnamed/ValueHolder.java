/*
 * Mutable pair of an int status code and an optional value of type T, with plain getters and
 * setters.
 */
package unnamed;

/**
 * 存储一个值和状态码的类。
 */
public class ValueHolder<T> {
    /**
     * Both fields are public, so code and value can also be read or written directly, bypassing
     * the accessors.
     */
    public int code;
    public T value;

    public int getCode() {
        long t1 = System.currentTimeMillis();
        int result = code;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1714356973695L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCode(int code) {
        long t1 = System.currentTimeMillis();
        this.code = code;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1714356973695L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(T value) {
        long t1 = System.currentTimeMillis();
        this.value = value;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1714356973695L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public T getValue() {
        long t1 = System.currentTimeMillis();
        T result = value;
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1714356973695L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Leaves code at 0 and value null.
     */
    public ValueHolder() {
    }

    /**
     * For results that carry only a code; value stays null.
     */
    public ValueHolder(int code) {
        this(code, null);
    }

    /**
     * Stores both as given; a null value is allowed.
     */
    public ValueHolder(int code, T value) {
        this.code = code;
        this.value = value;
    }
}
