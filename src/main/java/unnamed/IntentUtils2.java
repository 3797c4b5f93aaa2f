/*
 * Starts activities from URIs, package names and ready-made intents, and reports a failed launch
 * as false rather than throwing. openUri, openPrefixedUri and openPresetUri each build an intent
 * from a decoded action string and a parsed URI. All of them hand the intent to startIntent, the
 * one place where launch exceptions are caught. openPresetUri tries its decoded URI first and
 * falls back to openPrefixedUri only if that launch fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {

    /**
     * Ignores the result: whether the primary or the fallback intent starts, the caller is not
     * told. The fallback value goes through the decoded prefix in openPrefixedUri.
     */
    public static void openPresetUri(Context context) {
        String uri = StringDecoder.decode(new byte[]{},
                new byte[]{});
        Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                new byte[]{}), Uri.parse(uri));
        if (!IntentUtils2.startIntent(context, intent)) {
            openPrefixedUri(context, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static boolean openUri(final Context context, String data) {
        // A null context or a null or empty data string returns false without building any intent.
        if (null != context && !TextUtils.isEmpty(data)) {
            Uri uri = Uri.parse(data);
            if (null != uri) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                        new byte[]{}), uri);
                // NEW_TASK lets the launch succeed from a non-Activity context such as the
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return startIntent(context, intent);
            }
        }
        return false;
    }

    /**
     * Any exception from looking up or starting the package's launch intent is printed and
     * reported as false. Unlike openUri, no NEW_TASK flag is added, so the context's own rules for
     * starting activities apply.
     */
    public static boolean launchApp(Context context, String packageName){
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            return true;
        } catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
    }

    public static void decodeAndDiscard() {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * The launcher shared by the URI helpers. Any exception from startActivity is printed and
     * turned into false, so callers can branch on the result instead of catching.
     */
    public static boolean startIntent(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openPrefixedUri(Context context, String value) {
        if (null != context && !TextUtils.isEmpty(value)) {
            // The decoded prefix is joined in front of the caller's value before parsing, so the
            // value only supplies the tail of the final URI.
            String link = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + value;
            Uri uri = Uri.parse(link);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return startIntent(context, intent);
        }
        return false;
    }

    /**
     * On success the result arrives in the activity's onActivityResult under requestCode. Launch
     * exceptions are printed and reported as false, as in startIntent.
     */
    public static boolean startIntentForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void decodeAndDiscardOther() {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public static void formatWithFlags(String title, String description, boolean isFront, boolean isEditable, boolean isAutoSave, boolean isPay, boolean isUseAnim) {
        String template = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            String.format(template, URLEncoder.encode(title,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})), description, isFront,
                    isEditable, isAutoSave, isPay, isUseAnim);
        } catch (Exception e) {
        }
    }
}
