/*
 * Decrypts a JSON object whose values are each an encrypted string, using
 * ConvertR.decryptByPrivate with a key decoded once when the class loads. parseEncryptedMap turns
 * each top-level key into a list of four fields, which parseFieldList reads from the decrypted
 * inner JSON. logDecryptedJson instead replaces each value with its decrypted object and logs the
 * whole tree, but only when AppContext.isDebug() is true. decryptPrivate is the one decryption
 * path both use. Parse errors are caught and printed, so callers get partial or empty results
 * instead of exceptions.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class    JsonCipherUtil {

    /**
     * Decoded once at class initialisation and shared by every decryptPrivate call.
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    //map解析
    public static Map<String, List<String>> parseEncryptedMap(String encryptedJson) {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> decryptedMap = new HashMap<>();
        // Null or empty input yields an empty map, never null.
        if (TextUtils.isEmpty(encryptedJson)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973048L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decryptedMap;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(encryptedJson);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A key whose value is empty, or decrypts to empty, still gets an entry mapped to
                // an empty list, so the map keeps every top-level key.
                String encryptedValue = jsonObject.optString(key);
                List<String> valueList = new ArrayList<>();
                if (!TextUtils.isEmpty(encryptedValue)) {
                    String decryptedJson = decryptPrivate(encryptedValue);
                    if (!TextUtils.isEmpty(decryptedJson)) {
                        valueList.addAll(parseFieldList(decryptedJson));
                    }
                }
                decryptedMap.put(key, valueList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973048L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptedMap;
    }

    //解密json值
    public static void logDecryptedJson(String decryptedJson) {
        long startTime = System.currentTimeMillis();
        // Outside debug mode this returns before any parsing or decryption, so the work is only
        // done when the output will be logged.
        if (!AppContext.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973048L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Empty input is logged as a warning instead of being parsed.
        if (TextUtils.isEmpty(decryptedJson)) {
            DebugLog.warn(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973048L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(decryptedJson);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String encryptedValue = jsonObject.optString(key);
                if (!TextUtils.isEmpty(encryptedValue)) {
                    String decrypted = decryptPrivate(encryptedValue);
                    // Each decrypted value must itself be a JSON object; one that is not throws,
                    // and the catch below discards all progress.
                    JSONObject object = new JSONObject(decrypted);
                    jsonObject.put(key, object);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // After any parse failure the logged result is the empty object "{}", not a partly
            // decrypted tree.
            jsonObject = new JSONObject();
        }
        String jsonString = jsonObject.toString();
        DebugLog.info(null,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + jsonString);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973048L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //提取list
    private static List<String> parseFieldList(String json) {
        long startTime = System.currentTimeMillis();
        // The result has either four entries in fixed order or, if the JSON cannot be parsed, none
        // at all.
        List<String> fieldList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString with a default never throws, so a missing field becomes "" and the
            // positions stay stable. For example, if only the first field is present, with value
            // x, the list is [x, "", "", ""].
            String firstField = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String secondField = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String thirdField = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");
            String fourthField = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}), "");

            fieldList.add(firstField);
            fieldList.add(secondField);
            fieldList.add(thirdField);
            fieldList.add(fourthField);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973048L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fieldList;
    }

    //解密方法
    public static String decryptPrivate(String encryptContent) {
        long startTime = System.currentTimeMillis();
        // The result may be empty; parseEncryptedMap checks for that, while logDecryptedJson
        // passes it straight to the JSONObject constructor.
        String content = ConvertR.decryptByPrivate(encryptContent, privateKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973048L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }
}
