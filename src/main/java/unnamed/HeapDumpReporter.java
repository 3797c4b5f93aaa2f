package unnamed;

import android.os.Debug;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HeapDumpReporter extends BaseReportTask implements StringListProvider {
    public File heapDumpFile = null;

    public long lastDumpTime = 0L;

    @Override
    public boolean handle(CloudMessage msg) throws JSONException {
        JSONObject jsonObject = new JSONObject(msg.params);
        if (preHandle(jsonObject, msg)) {
            return true;
        }

        if (System.currentTimeMillis() - lastDumpTime < 300000) {
            return false;
        }
        lastDumpTime = System.currentTimeMillis();

        boolean endDump = jsonObject.optBoolean("", false);
        String dumpPath = HeapDumpConfig.heapDumpPath;
        if (TextUtils.isEmpty(dumpPath)) {
            reply("", msg);
            return true;
        }

        if (endDump) {
            try {
                Debug.dumpHprofData(dumpPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        File file = new File(dumpPath);
        String errorText = "";
        if (!TextUtils.isEmpty(dumpPath)) {
            errorText = null;
        }
        if (!file.exists()) {
            errorText = "";
        }
        if (!TextUtils.isEmpty(errorText)) {
            reply(errorText, msg);
            return true;
        }

        heapDumpFile = file;
        AdRequestConfig adRequestConfig = new AdRequestConfig("log_heap_oom", 0L, false, msg.commandId, this, null);
        adRequestConfig.cacheable = true;
        ReportDispatcher.dispatch(adRequestConfig);
        return true;
    }

    @Override
    public List<String> getTexts() {
        List<String> list = new ArrayList<>(1);
        if (null != heapDumpFile) {
            list.add(heapDumpFile.getAbsolutePath());
        }
        return list;
    }

    @Override
    public String getName() {
        return "";
    }
}
