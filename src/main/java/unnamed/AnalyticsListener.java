/*
 * Callback contract for reporting analytics and lifecycle events; each callback receives a map of
 * upload parameters keyed by String.
 */
package unnamed;

import java.util.Map;

public interface AnalyticsListener {
      
    void onExposeEvent(Map<String, Object> uploadParamMap);

      
    void onClickEvent(Map<String, Object> uploadParamMap);

      
    /**
     * The one callback that carries an integer code and a message besides the upload map.
     */
    void onError(int code, String errMsg, Map<String, Object> uploadParamMap);

      
    void onPageStart(Map<String, Object> uploadParamMap);

      
    void onPageEnd(Map<String, Object> uploadParamMap);

      
    void onShow(Map<String, Object> uploadParamMap);

      
    void onDismiss(Map<String, Object> uploadParamMap);

      
    void onCancel(Map<String, Object> uploadParamMap);

      
    void onComplete(Map<String, Object> uploadParamMap);

      
    void onStart(Map<String, Object> uploadParamMap);
}
