/*
 * Carries a status code and an optional message; each constructor passes its arguments to the
 * matching ValueHolder constructor.
 */
package unnamed;

/**
 * @description: 状态异常
 **/
public class StatusException extends ValueHolder {
    public static final int DEFAULT_CODE = 0;

    public StatusException() {
        super();
    }

    public StatusException(int code) {
        super(code);
    }

    public StatusException(int code, String message) {
        super(code, message);
    }
}
