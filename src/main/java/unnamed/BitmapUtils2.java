/*
 * Bitmap and drawable helpers: resolving a Uri to a file path, decoding an image file at reduced
 * size with EXIF rotation applied, reshaping bitmaps (center crop, rounded corners), compositing
 * two drawables, and drawing a bitmap into a rectangle under tile, stretch, center or fit rules.
 * Path lookup runs from getFilePath to getRealPathFromUri, which dispatches on the authority tests
 * and queries through getDataColumn. Decoding runs from decodeRotatedBitmap through
 * readExifRotation, decodeSampledBitmap and rotateBitmap. drawWithScaleMode picks a draw method by
 * MODE_ constant, and the methods that move or scale the canvas wrap that in save/restore so the
 * caller's canvas state comes back unchanged.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils2 {
    /**
     * Values switched on by drawWithScaleMode; any other value draws nothing for a BitmapDrawable.
     */
    public static final int MODE_TILE = 0, MODE_STRETCH = 1, MODE_CENTER = 2;

    /**
     * The decoded constant is the receiver of equals, so a Uri with a null authority yields false
     * instead of throwing.
     */
    public static boolean isDownloadsDocument(Uri uri) { return (StringDecoder.decode(new byte[]{}, new byte[]{})).equals(uri.getAuthority()); }
    public static String getFilePath(Context context, Uri uri) {
        // From API 19 on, the whole lookup is delegated; the code below runs only on older
        // platforms.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)) return getRealPathFromUri (context, uri);
        String path = null;
        if (uri != null) {
            String uriString = uri.toString();
            // Drops the first ten characters of the Uri string before the prefix test, so the
            // string must be at least ten characters long.
            uriString = uriString.substring(10, uriString.length());

            // A match on this prefix returns null without querying the content resolver.
            if (uriString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return null;
            }
        }
        String[] projection = {};
        // A null cursor leaves path null; otherwise only the first row is read, and the cursor is
        // closed afterward.
        Cursor cursor = context.getContentResolver ().query(uri, projection, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst ();
            int columnIndex = cursor.getColumnIndex(projection[0]);
            path = cursor.getString(columnIndex);
            cursor.close ();
        }

        return  path;
    }
    /**
     * postRotate turns about the origin, and createBitmap sizes the new bitmap to the rotated
     * bounds with filtering on, so 90 degrees on a 400x300 bitmap gives a 300x400 result.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix matrix = new Matrix();

        matrix.postRotate (degrees);

        return Bitmap.createBitmap (bitmap, 0, 0, bitmap.getWidth (), bitmap.getHeight (), matrix, true);
    }
    public static boolean isMediaDocument(Uri uri) { return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority ()); }


    /**
     * Three routes: a document Uri is dispatched by authority, a Uri matching the first scheme
     * constant is queried for its data column, and a Uri matching the second scheme constant gives
     * its path directly; anything unmatched returns null.
     */
    @TargetApi(19) public static String getRealPathFromUri(Context context, Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        //  DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String documentId = DocumentsContract.getDocumentId (uri);
                // The document id is split on a decoded separator; parts[0] is the type and
                // parts[1] the remainder, and only one type is turned into a path, other types
                // fall through to null.
                final String[] parts = documentId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = parts[0];
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // Builds the path by joining the external storage directory, a decoded
                    // separator and the remainder of the id.
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + parts[1];
                }
            } else if (isDownloadsDocument(uri)) {
                final String documentId = DocumentsContract.getDocumentId (uri);
                // Long.valueOf throws NumberFormatException when the document id is not numeric,
                // so this branch needs a numeric id.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(documentId));

                return getDataColumn(context, contentUri, null, null);
            }
            else if (isMediaDocument(uri)) {
                final String documentId = DocumentsContract.getDocumentId (uri);
                final String[] parts = documentId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = parts[0];

                // Stays null when the type matches none of the three constants, and getDataColumn
                // is then called with a null Uri.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // A decoded selection clause whose only bound argument is the id remainder in
                // parts[1].
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                String[] selectionArgs = {parts[1]};

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For this authority the last path segment is returned as it is, with no query.
            if (isGooglePhotosUri(uri))  return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    public static void drawWithScaleMode (Canvas canvas, Drawable drawable, int mode,
                                          int left, int top, int right, int bottom,
                                          Paint paint) {
        // Only BitmapDrawable and NinePatchDrawable are drawn; any other drawable type is silently
        // ignored.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap ();
            // Skips null and recycled bitmaps, since drawing a recycled bitmap throws.
            if (bitmap == null || bitmap.isRecycled ()) return;

            switch (mode) {
                case MODE_TILE: drawBitmapTiled (canvas, bitmap, left, top, right, bottom, paint); break;
                case MODE_STRETCH: drawBitmapStretched (canvas, bitmap, left, top, right, bottom, paint); break;
                case MODE_CENTER: drawBitmapCenter (canvas, bitmap, left, top, right, bottom, paint); break;
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch ignores mode and is stretched to the bounds by its own patch rules.
            drawable.setBounds (left, top, right, bottom);
            drawable.draw (canvas);
        }
    }


    public static boolean isExternalStorageDocument(Uri uri) {  return (StringDecoder.decode(new byte[]{}, new byte[]{})).equals(uri.getAuthority()); }
    /**
     * Never enlarges: a bitmap that fits is centered at natural size, otherwise it is shrunk to
     * fit whole; for a 200x100 rect and a 400x100 bitmap, 20000 is not above 40000, so scale is
     * 0.5, the drawn size is 200x50, and it sits 25 pixels below top.
     */
    public static void drawBitmapCenter (Canvas canvas, Bitmap bitmap,
                                           int left, int top, int right, int bottom, Paint paint) {
        int bitmapWidth = bitmap.getWidth (),bitmapHeight = bitmap.getHeight (),
                width = right-left, height = bottom-top;

        canvas.save ();
        if (bitmapWidth <= width  &&  bitmapHeight <= height) {
            // fits without any scale
            canvas.translate (left + (width - bitmapWidth)/2,
                    top + (height - bitmapHeight)/2);
        } else if (width * bitmapHeight > height * bitmapWidth) {
            // fits in height
            float scale = height / (float)bitmapHeight;
            // The translate comes before the scale, so the centering offset is in destination
            // pixels; integer division can leave it one pixel short.
            canvas.translate (left+(width-(int)(bitmapWidth*scale))/2,
                    top+(height-(int)(bitmapHeight*scale))/2);
            canvas.scale (scale,scale);
        } else {
            // fits in width
            float scale = width / (float)bitmapWidth;
            canvas.translate (left+(width-(int)(bitmapWidth*scale))/2,
                    top+(height-(int)(bitmapHeight*scale))/2);
            canvas.scale (scale,scale);
        }
        canvas.drawBitmap (bitmap, 0,0, paint);
        canvas.restore ();
    }
    /**
     * The result has d1's intrinsic size, and d2 is drawn at its own intrinsic size in the
     * top-right corner, inset 5 dp from the top and right edges; d1 needs a positive intrinsic
     * size because createBitmap rejects non-positive dimensions.
     */
    public static Drawable overlayBadge (Context context, Drawable d1, Drawable d2) {
        int t1 = d1.getIntrinsicHeight (),t2 = d1.getIntrinsicWidth (),
                t3 = d2.getIntrinsicHeight (),t4 = d2.getIntrinsicWidth ();

        Bitmap bitmap = Bitmap.createBitmap (t2,t1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas (bitmap);

        d1.setBounds (0,0,t2,t1);
        d1.draw (canvas);

        canvas.save ();
        canvas.translate (t2-t4-DensityUtils2.dpToPx (5.0f),
                DensityUtils2.dpToPx (5.0f));
        d2.setBounds (0,0,t4,t3);
        d2.draw (canvas);
        canvas.restore ();

        // setTargetDensity makes the composite scale by the display's density rather than a
        // default one.
        Drawable result = new BitmapDrawable (bitmap);
        ((BitmapDrawable)result).setTargetDensity (context.getResources ().getDisplayMetrics ());
        return result;
    }
    /**
     * Chooses a centered source rectangle with the target's aspect and draws it into a
     * target-sized output through a rounded-rect mask; for 400x200 into 100x100, scale is 0.5, the
     * x excess is 400 - 100/0.5 = 200 so cropX is 100, and the source becomes (100,0,300,200).
     */
    public static Bitmap cropToRoundedRect(Bitmap bitmap, float radius, int targetWidth, int targetHeight) {
        // roundcorner radius
        if (bitmap == null) {
            // A null bitmap is handed back unchanged.
            return bitmap;
        }

        int width = bitmap.getWidth ();
        int height = bitmap.getHeight ();
        Rect srcRect = new Rect (0,0,width,height);
        // When the size already matches, the whole bitmap is the source.
        if (width != targetWidth  ||  height != targetHeight) {
            float scale = targetHeight / (float)height;

            if (width * scale < targetWidth) {
                // Takes the larger of the two scales so the scaled bitmap covers the target in
                // both directions.
                scale = targetWidth / (float)width;
            }
            if (width * scale - targetWidth > 0  ||  height * scale - targetHeight > 0) {
                float excess = (width - targetWidth / scale);
                int cropX = 0;
                if (excess > 0) {
                    cropX = (int)excess / 2;
                }

                excess = (height - targetHeight / scale);
                int cropY = 0;
                if (excess > 0) {
                    cropY = (int)excess / 2;
                }
                srcRect.set(cropX,cropY, width - cropX,height - cropY);
            }
        }

        //创建输出的bitmap
        Bitmap output = Bitmap.createBitmap(targetWidth,targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect dstRect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF dstRectF = new RectF(dstRect);

        paint.setAntiAlias(true);//抗锯齿


        // Clears the output to fully transparent so the corners outside the mask stay empty.
        canvas.drawARGB(0, 0, 0, 0);//背景
        // Only the alpha of this paint matters for the SRC_IN mask; the color itself never shows.
        paint.setColor(0xff424242);
        //用于圆角
        canvas.drawRoundRect(dstRectF, radius, radius, paint);

        // SRC_IN keeps bitmap pixels only where the rounded rect was painted, which cuts the
        // corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        return output;
    }
    /**
     * Scales the bitmap to cover the rect, keeping aspect and possibly enlarging, and clips the
     * overflow; for a 100x100 rect and a 400x200 bitmap, 20000 < 40000 picks scale 0.5, giving
     * 200x100 shifted 50 pixels left of left.
     */
    public static void drawBitmapFitInRect (Canvas canvas, Bitmap bitmap,
                                            int left, int top, int right, int bottom, Paint paint) {
        if (bitmap == null) return;
        int bitmapWidth = bitmap.getWidth (),bitmapHeight = bitmap.getHeight (),
                width = right-left, height = bottom-top;

        canvas.save ();
        // The clip hides whatever part of the scaled bitmap falls outside the rect.
        canvas.clipRect (left,top,right,bottom);
        if (width * bitmapHeight < height * bitmapWidth) {
            // fits in height
            float scale = height / (float)bitmapHeight;
            canvas.translate (left+(width-(int)(bitmapWidth*scale))/2,
                    top+(height-(int)(bitmapHeight*scale))/2);
            canvas.scale (scale,scale);
        } else {
            // fits in width
            float scale = width / (float)bitmapWidth;
            canvas.translate (left+(width-(int)(bitmapWidth*scale))/2,
                    top+(height-(int)(bitmapHeight*scale))/2);
            canvas.scale (scale,scale);
        }
        canvas.drawBitmap (bitmap, 0,0, paint);
        canvas.restore ();
    }
    /**
     * Scales by the larger factor so the result covers the target, then cuts the centered
     * target-sized part; 400x200 into 100x100 scales to 200x100, the x excess of 100 gives cropX
     * 50, and the result is the 100x100 region at (50,0).
     */
    public static Bitmap scaleCenterCrop (Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return bitmap;
        }

        int width = bitmap.getWidth ();
        int height = bitmap.getHeight ();
        if (width != targetWidth  ||  height != targetHeight) {
            Matrix matrix = new Matrix();
            float scale = targetHeight/(float)height;

            if (width * scale < targetWidth) {
                scale = targetWidth/(float)width;
            }
            matrix.postScale(scale,scale);
            // True when the scaled bitmap overshoots the target on at least one side; otherwise it
            // is returned at the scaled size.
            if (width*scale-targetWidth > 0  ||  height*scale-targetHeight > 0) {
                bitmap = Bitmap.createBitmap(bitmap, 0,0, width,height, matrix,true);

                float excess = (width*scale - targetWidth);
                int cropX = 0;
                // The float is cast before halving, so odd excesses are truncated.
                if (excess > 0) cropX = (int)excess / 2;

                excess = (height*scale - targetHeight);
                int cropY = 0;
                if (excess > 0) cropY = (int)excess / 2;

                return Bitmap.createBitmap (bitmap, cropX,cropY, targetWidth,targetHeight);

            } else {
                return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            }
        }

        // A bitmap already at the target size is returned as the same object.
        return bitmap;
    }
    /**
     * Same mask technique as cropToRoundedRect, at the bitmap's own size with no cropping or
     * scaling.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float radius) {
        // roundcorner radius
        if (bitmap == null) return null;

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);//抗锯齿

        canvas.drawARGB(0, 0, 0, 0);//背景
        paint.setColor(0xff424242);
        //用于圆角
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Two decodes: the first, bounds only, reads outWidth and outHeight without pixels; then
     * sampleSize doubles while both halved dimensions stay at or above the request, so 4000x3000
     * with 1000x1000 requested stops at 2, decoding about 2000x1500.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeStream(new FileInputStream(file), null, options);


            int sampleSize = 1;                                    //初始化inSimpleSize值
            int halfWidth = options.outWidth/sampleSize/2;

            while (halfWidth >= reqWidth  &&  options.outHeight/sampleSize/2 >= reqHeight) {
                sampleSize *= 2;
                halfWidth = options.outWidth/sampleSize/2;

            }



            // Fresh options so inJustDecodeBounds from the first pass does not carry over and
            // pixels are actually decoded.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (FileNotFoundException e1) {
            // A missing file is logged and the method returns null.
            e1.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Returns the decoded column's value from the first row, or null when there is no cursor or no
     * rows; getColumnIndexOrThrow throws when the column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;

        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(columnIndex);
            }
        } finally {
            // The finally block closes the cursor on both the early return and the null path.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
    /**
     * Authority test that makes getRealPathFromUri return the last path segment instead of
     * querying.
     */
    public static boolean isGooglePhotosUri(Uri uri) { return (StringDecoder.decode(new byte[]{}, new byte[]{})).equals(uri.getAuthority()); }


    /**
     * Output has the base's intrinsic size; the overlay is drawn at the origin at its own size,
     * and any part beyond the base bounds is lost.
     */
    public static Drawable combineDrawables (Context context, Drawable base, Drawable overlay) {
        int baseHeight = base.getIntrinsicHeight (), baseWidth = base.getIntrinsicWidth (),
                overlayHeight = overlay.getIntrinsicHeight (), overlayWidth = overlay.getIntrinsicWidth ();

        Bitmap bitmap = Bitmap.createBitmap (baseWidth,baseHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas (bitmap);

        base.setBounds (0,0,baseWidth,baseHeight);
        base.draw (canvas);

        overlay.setBounds (0,0,overlayWidth,overlayHeight);
        overlay.draw (canvas);

        base = new BitmapDrawable (bitmap);
        ((BitmapDrawable)base).setTargetDensity (context.getResources ().getDisplayMetrics ());
        return base;
    }
    public static void drawBitmapTiled (Canvas canvas, Bitmap bitmap,
                                        int left, int top, int right, int bottom, Paint paint) {
        // Tiles only when the bitmap fits inside the rect in both directions; a larger bitmap is
        // stretched instead.
        if (bitmap.getWidth () <= right-left
                && bitmap.getHeight () <= bottom-top) {
            Rect rect = new Rect (0,0, right-left,bottom-top);
            BitmapShader shader = new BitmapShader (bitmap,
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // The paint belongs to the caller, so its shader is saved and put back after drawing.
            Shader oldShader = paint.getShader ();
            paint.setShader (shader);

            canvas.save ();
            // Translating before drawing starts the repeating tiles at the rect's top-left corner.
            canvas.translate (left,top);
            canvas.drawRect (rect, paint);
            paint.setShader (oldShader);
            canvas.restore ();
        } else {
            drawBitmapStretched (canvas, bitmap, left, top, right, bottom, paint);
        }
    }
    /**
     * Maps a srcWidth by srcHeight area onto the rect, 1% larger on each axis: 100x50 into
     * (0,0,200,100) scales by 2.02, covering 202x101. preScale after setTranslate applies the
     * scale first, then the offset.
     */
    public static void setFitMatrix (Matrix matrix, int srcWidth, int srcHeight, int left, int top, int right, int bottom) {
        matrix.setTranslate(left, top);
        matrix.preScale ((float)((right-left)*1.01/srcWidth),
                (float)((bottom-top)*1.01/srcHeight));
    }
    /**
     * Only three orientation values map to 90, 180 or 270; normal, mirrored, unknown and
     * unreadable files all give 0.
     */
    public static int readExifRotation (String path) {
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});

        int rotation = 0;
        try {
            ExifInterface ei = new ExifInterface(path);
            int orientation = ei.getAttributeInt(key, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:  rotation = 90;  break;

                case ExifInterface.ORIENTATION_ROTATE_180: rotation = 180; break;

                case ExifInterface.ORIENTATION_ROTATE_270: rotation = 270; break;
            }

        } catch (IOException e) {
            e.printStackTrace ();
        }
        // Logs the result at error level on every call.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+rotation);
        return rotation;
    }
    /**
     * X and Y are scaled independently, so the bitmap fills the rect exactly and its aspect ratio
     * is distorted when the shapes differ.
     */
    public static void drawBitmapStretched (Canvas canvas, Bitmap bitmap,
                                            int left, int top, int right, int bottom, Paint paint) {

        float scaleX = (right-left) / (float)bitmap.getWidth (),
                scaleY = (bottom-top) / (float)bitmap.getHeight ();

        canvas.save ();
        canvas.translate (left, top);
        canvas.scale (scaleX, scaleY);
        canvas.drawBitmap (bitmap, 0, 0, paint);
        canvas.restore ();
    }

    /**
     * Rotation is read first, from a separate open of the file, and applied after sampling so
     * rotation works on the smaller bitmap; any exception, including rotating a null decode
     * result, makes the method return null.
     */
    public static Bitmap decodeRotatedBitmap (String path, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        try {
            int rotation = readExifRotation (path);
            bitmap = decodeSampledBitmap (path, reqWidth, reqHeight);

            if (rotation != 0) {
                bitmap = rotateBitmap (rotation, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace ();
            bitmap = null;
        }

        return  bitmap;
    }
}
