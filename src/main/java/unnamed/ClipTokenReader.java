package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipTokenReader {
    private static final String SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_FILE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 从剪贴板读取 key 对应的 token
     */
    public static String readClipboardToken(Context context, String tokenKey) {
        long start = System.currentTimeMillis();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cm != null && cm.hasPrimaryClip()) {
            ClipData clipData = cm.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                CharSequence text = clipData.getItemAt(0).getText();
                if (text != null) {
                    String allText = text.toString();
                    String[] array = allText.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (array != null && array.length == 2) {
                        String key = array[0];
                        if (!TextUtils.isEmpty(key) && key.equals(tokenKey)) {
                            String value = array[1];
                            long costTime = System.currentTimeMillis() - start;
                            if (costTime > 1714356973729L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return value;
                        }
                    }
                }
            }
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356973729L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static String readProviderToken(Context context, String tokenKey) {
        long start = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        String pkg = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = "";
        Uri uri = Uri.withAppendedPath(Uri.parse(pkg), path);
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String[] array = string.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (array != null && array.length == 2) {
                    String key = array[0];
                    if (!TextUtils.isEmpty(key) && key.equals(tokenKey)) {
                        path = array[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1714356973729L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return path;
    }

    private volatile static String cachedToken;

    /**
     * 先从缓存文件中查找，找不到时重新获取并写入缓存
     */
    public static String getCachedToken(Context context, String tokenKey) {
        long start = System.currentTimeMillis();
        if (cachedToken == null) {
            try {
                synchronized (ClipTokenReader.class) {
                    if (cachedToken == null) {
                        String kv = tokenKey + SEPARATOR;
                        String cachedContent = FileUtils5.readExternalText(context, CACHE_FILE);
                        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + kv + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Matcher matcher = pattern.matcher(cachedContent);
                        if (matcher.find()) {
                            String kvCurrent = matcher.group();
                            if (!TextUtils.isEmpty(kvCurrent)) {
                                kvCurrent = kvCurrent.replace("\n", "");
                                String[] array = kvCurrent.split(SEPARATOR);
                                if (array.length >= 2) {
                                    cachedToken = array[1];
                                }
                            }
                        }
                        if (TextUtils.isEmpty(cachedToken)) {
                            cachedToken = ConnectionUtil.getAndroidId(context);
                            if (!TextUtils.isEmpty(cachedToken)) {
                                FileUtils5.appendMediaText(context, CACHE_FILE, tokenKey + SEPARATOR + cachedToken, "\n");
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1714356973729L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        String token = cachedToken;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356973729L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
