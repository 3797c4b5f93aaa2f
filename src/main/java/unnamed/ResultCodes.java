/*
 * Fixed integer result codes: 1 for success and -999 for an unknown error.
 */
package unnamed;

public class ResultCodes {
    public static final int SUCCESS = 1;
    public static final int UNKNOWN_ERROR = -999;
}
