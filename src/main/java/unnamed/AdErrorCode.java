/*
 * Integer error codes for ad loading: no fill, load failure and timeout.
 */
package unnamed;

public interface AdErrorCode {
    int ERROR_NO_FILL = 10103;
    int ERROR_LOAD_FAILED = 10129;
    int ERROR_TIMEOUT = 10102;
}
