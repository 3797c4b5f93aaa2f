/*
 * Runnable that reports one event through EventReporter8 with a request time and a start value in
 * a JSON object. run applies the guard on the request time and calls reportEvent, which builds the
 * object, logs both values at info level and sends the event under a decoded name.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask3 implements Runnable  {

    private final long requestTime;
    private final int startTime;

    public ReportTask3(long requestTime, int startTime) {

        this.requestTime = requestTime;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        long begin = System.currentTimeMillis();
        // Negative request times skip the report; zero and above are sent.
        if(requestTime >= 0) {
            reportEvent();
        }
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973182L) {

            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 上报一次
     */

    private void reportEvent() {
        long begin = System.currentTimeMillis();
        JSONObject extraMap = new JSONObject();
        try{
            extraMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestTime);
            extraMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})+requestTime+StringDecoder.decode(new byte[]{}, new byte[]{})+startTime);
            EventReporter8.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), extraMap);
        } catch (JSONException e){
            e.printStackTrace();
        }

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973182L) {

            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
