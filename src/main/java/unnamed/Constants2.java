/*
 * Holds constants only; the private constructor keeps the class from being instantiated.
 */
package unnamed;

public final class Constants2 {
    /** {@link Integer#MAX_VALUE} 的文本形式 */
    public static final String maxIntText = String.valueOf(Integer.MAX_VALUE);

    private Constants2() {
    }
}
