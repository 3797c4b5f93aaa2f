/*
 * ValueHolder of an Integer code, with constants for codes 1 and 2.
 */
package unnamed;

public class StatusValue extends ValueHolder<Integer> {

    public static final int TYPE_TWO = 2;
    public static final int TYPE_ONE = 1;

    public StatusValue(int code) {
        super(code);
    }

}
