/*
 * Handles one named CloudMessage command: subclasses give a name and handle the message, and this
 * base reports the outcome. Success and error reports each send ReportDispatcher a BaseAdConfig
 * with value 0, the success flag and the message's commandId. reply is reportError with no extras.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseReportTask {

    public abstract String getName();

    public abstract boolean handle(CloudMessage message) throws JSONException;

    /** True when a registered filter has already answered the command (see {@link EnumeratedHandlerChain}). */
    public boolean preHandle(JSONObject params, CloudMessage message) {
        return new EnumeratedHandlerChain().matches(message);
    }

    public void reportSuccess(CloudMessage message) {
        ReportDispatcher.dispatch(new BaseAdConfig(0L, true, message.commandId, null));
    }

    public void reportError(String error, HashMap<String, String> extras, CloudMessage message) {
        // Copies extras, so the caller's map never gains the error key; a null extras starts from
        // an empty map.
        HashMap<String, String> params = extras == null ? new HashMap<>() : new HashMap<>(extras);
        params.put("error", error);
        ReportDispatcher.dispatch(new BaseAdConfig(0L, false, message.commandId, params));
    }

    public void reply(String error, CloudMessage message) {
        reportError(error, null, message);
    }
}
