/*
 * Sink interface for saving strings, turning a JSONObject into a string array and recording events
 * with EventParams.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonEventSink {

    void saveString(String ev, String message);

    String[] toStringArray(JSONObject joPrice);

    void recordEvent(long etToken, long bqTransCount, String mAntLoanCount, EventParams eventParams);
}
