/*
 * Turns a successful response into an AdResult and sends it through status reporting, then an
 * optional info-fetch step, before ConfigManager3.handleInfoNow. onSuccess casts its argument to
 * JSONObject, so any other payload type throws ClassCastException. handleResponse parses the
 * record, sets code 200, reports status, then waits for BlackBoxManager's result before
 * applyResult runs.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseHandler implements RequestCallbacks.SuccessListener {
    public final ConfigManager3 manager;

    public ResponseHandler(ConfigManager3 manager) {
        this.manager = manager;
    }

    private void applyResult(AdResult record, String content) {
        long l = System.currentTimeMillis();
        // Any non-empty result string marks the record cached; an empty or null one leaves the
        // parsed value unchanged.
        if (!TextUtils.isEmpty(content)) {
            record.cached = true;
        }

        // With a fetcher configured, the decision is deferred to ItemSwitchCallback; without one,
        // handleInfoNow runs at once with a null flag.
        if (AppBootstrap2.getAppConfig().getInfoFetcher() != null) {
            AppBootstrap2.getAppConfig().getInfoFetcher().fetch(record, new ItemSwitchCallback(this, record));
        } else {
            ConfigManager3.handleInfoNow(this.manager, record, null);
        }

        l = System.currentTimeMillis() - l;
        if (l > 1714356973188L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onSuccess(Object data) {
        long l = System.currentTimeMillis();
        this.handleResponse((JSONObject) data);
        l = System.currentTimeMillis() - l;
        if (l > 1714356973188L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    public void handleResponse(JSONObject data) {
        long l = System.currentTimeMillis();
        DebugLog.debugSplit(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}) + data);
        AdResult record = JsonConfigParser.parseExtendedConfig(data);
        record.code = 200;
        String message = record.message;
        boolean cached = record.cached;
        ConfigManager3.reportStatusNow(this.manager, StringFog.decrypt(new byte[]{}, new byte[]{}), message, cached, record.delay, record.forceRefresh);
        BlackBoxManager.requestResult(s -> {
            this.applyResult(record, s);
        });
        l = System.currentTimeMillis() - l;
        if (l > 1714356973188L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }
}
