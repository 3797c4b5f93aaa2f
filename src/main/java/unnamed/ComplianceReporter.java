/*
 * Wraps one compliance-degree string in a single-key JSON object under a decoded key and passes it
 * to Analytics.saveProfile with false; any exception raised while building or saving is discarded.
 */
package unnamed;

import org.json.JSONObject;

public class ComplianceReporter {
    private static final String DEGREE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 上报用户合规程度
     */
    public static void reportComplianceDegree(String userComplianceDegree) {
        try {
            JSONObject object = new JSONObject();
            object.put(DEGREE_KEY, userComplianceDegree);
            Analytics.saveProfile(object, false);
        } catch (Exception e) {

        }
    }


}
