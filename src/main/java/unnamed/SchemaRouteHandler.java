/*
 * Handles cloud messages for the task named "route" by reading a schema field from the message's
 * JSON params and passing it to the attached MessageSink. An empty or absent schema gets an empty
 * reply. Otherwise the sink's ResultInfo chooses between reportSuccess and reportError. Malformed
 * params throw JSONException to the caller.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Schema 协议的路由处理；
 * Schema 协议只需要 Json 包中有 schema 一个字段即可；
 */
public class SchemaRouteHandler extends BaseReportTask {

    public MessageSink handler = null;

    @Override
    public String getName() {
        return "route";
    }

    @Override
    public boolean handle(CloudMessage msg) throws JSONException {
        JSONObject json = new JSONObject(msg.params);
        String schema = json.optString("schema");

        if(TextUtils.isEmpty(schema)) {
            reply("", msg);
            return true;
        }
        if(handler != null) {
            handler.log(schema);
            ResultInfo resultInfo = handler.getResult();
            if(resultInfo.success) {
                reportSuccess(msg);
            } else {
                reportError(resultInfo.message, resultInfo.extras, msg);
            }
            return true;
        }
        // With no sink attached, a message with a non-empty schema is reported as not handled.
        return false;
    }
}
