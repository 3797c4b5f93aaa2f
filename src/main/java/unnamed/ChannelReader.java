/*
 * Reads a JSON object stored in the APK's pair data under a fixed integer key and splits it into a
 * channel value plus the remaining entries. readChannel calls readJsonMap, which calls
 * readContent; missing content or a JSON error gives null all the way up.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从 APK 中读取 JSON 格式的渠道信息
 */
public final class ChannelReader {
    public static final String CHANNEL_KEY = "channel";

    private ChannelReader() {
    }

    public static Map<String, String> readJsonMap(File apkFile) {
        try {
            String content = readContent(apkFile);
            if (content == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject(content);
            Iterator keys = jsonObj.keys();
            Map<String, String> m = new HashMap<String, String>();
            while (keys.hasNext()) {
                String key = keys.next().toString();
                m.put(key, jsonObj.getString(key));
            }
            return m;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String readContent(File apkFile) {
        return ApkChannelReader.getPairString(apkFile, 1903654775);
    }

    public static ChannelInfo readChannel(File apkFile) {
        Map<String, String> result = readJsonMap(apkFile);
        if (result == null) {
            return null;
        }

        String channelValue = result.get(CHANNEL_KEY);
        // Removing the key leaves only the extra entries in the map handed to ChannelInfo;
        // channelValue is null when the JSON has no channel entry.
        result.remove(CHANNEL_KEY);

        return new ChannelInfo(channelValue, result);
    }

}
