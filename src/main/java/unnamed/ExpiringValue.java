/*
 * Pairs a string and an int code with an absolute expiry time.
 */
package unnamed;

public class ExpiringValue {
    public String value;
    public int code;
    public long expireTime;

    public ExpiringValue(String value, int code) {
        this.value = value;
        this.code = code;
        // Expiry is 86,400,000 ms (one day) after construction, in wall-clock milliseconds.
        this.expireTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000L;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expireTime +
                '}';
    }
}
