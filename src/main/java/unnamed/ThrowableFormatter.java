/*
 * Converter2 that renders a Throwable as its stack-trace string; an argument of any other type
 * throws ClassCastException.
 */
package unnamed;

public class ThrowableFormatter implements Converter2 {
    @Override
    public String format(Object param) {
        return ThrowableUtils.getStackTrace((Throwable) param);
    }
}
