package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/** Обертка для хранения записей в {@link android.provider.MediaStore}
 *
 */
@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreUris {
    /** URI папки "Загрузки"
     *
     */
    private static final Uri DOWNLOADS_URI = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    /** URI папки "Изображения"
     *
     */
    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /** Поиск указанного изображения в папке "Изображения"
     *
     * @param displayName имя файла для поиска
     * @return Uri найденного файла или null, если ничего не найдено
     */
    public static Uri findImageUri(String displayName){
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();

        Cursor cursor = resolver.query(
                IMAGES_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(IMAGES_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /** Поиск указанного файла в папке "Загрузки" или вставка нового, если такой файл не найден
     *
     * @param name имя файла для поиска
     * @param type тип файла
     * @param path путь к папке в Загрузках, в которой хранятся нужные файлы
     * @param mime MIME тип файла
     * @return URI найденного файла или вставленная в {@link android.provider.MediaStore} запись с
     * {@link ContentResolver#insert(Uri, ContentValues)}
     */
    public static Uri getOrInsertDownload(String name, String type, String path, String mime){
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();

        Cursor cursor = resolver.query(
                DOWNLOADS_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(DOWNLOADS_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }

        if (uri == null){
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mime);
            uri = resolver.insert(DOWNLOADS_URI, contentValues);
        }
        return uri;
    }

    /** Поиск указанного файла в папке "Загрузки"
     *
     * @param displayName имя файла для поиска
     * @return URI найденного файла или null, если он не был найден
     */
    public static Uri findDownloadUri(String displayName){
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();

        Cursor cursor = resolver.query(
                DOWNLOADS_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(DOWNLOADS_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /** Поиск указанного файла в папке "Изображения" или вставка нового, если такой файл не найден
     *
     * @param name имя файла для поиска
     * @param type тип файла
     * @param path путь к папке в Изображениях, в которой хранятся нужные файлы
     * @return URI найденного файла или вставленная в {@link android.provider.MediaStore} запись с
     * {@link ContentResolver#insert(Uri, ContentValues)}
     */
    public static Uri getOrInsertImage(String name, String type, String path){
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();

        Cursor cursor = resolver.query(
                IMAGES_URI,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null
        );

        Uri uri = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(IMAGES_URI, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (uri == null){
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
            contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            uri = resolver.insert(IMAGES_URI, contentValues);
        }
        return uri;
    }

    /** Удаление указанного файла из папки "Загрузки" через {@code ContentResolver#delete(Uri, String, String[])}
     *
     * @param displayName имя файла, который требуется удалить
     */
    public static void deleteDownload(String displayName){
        ContentResolver resolver = AppHelper.getApplication().getContentResolver();
        Uri uri = findDownloadUri(displayName);
        if (uri != null){
            resolver.delete(uri, null, null);
        }
    }
}
