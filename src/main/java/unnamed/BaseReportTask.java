package unnamed;

import org.json.JSONException;

public abstract class BaseReportTask {

    public abstract String getName();

    public abstract boolean handle(CloudMessage message) throws JSONException;
}
