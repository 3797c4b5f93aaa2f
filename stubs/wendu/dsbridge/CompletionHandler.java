// Stand-in for DSBridge's answer handle (wendu.dsbridge, not served): an asynchronous bridge method answers the
// page through it, in steps (setProgressData) and once at the end (complete).
package wendu.dsbridge;

public interface CompletionHandler {
    void complete(String value);

    void setProgressData(String value);
}
