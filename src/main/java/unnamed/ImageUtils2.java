/*
 * Static Android image helpers: they turn a document, content or file Uri into a filesystem path,
 * load a downsampled bitmap from a path and turn it upright from its EXIF orientation, crop, scale
 * and round bitmaps, overlay drawables, and draw a bitmap into a rectangle in tile, stretch,
 * center or center-crop mode. getFilePath delegates to getPathFromUri, which relies on the
 * authority tests and queryColumnString. loadRotatedBitmap chains getExifRotation,
 * decodeSampledBitmap and rotateBitmap. drawDrawable dispatches on the MODE constants to the
 * drawBitmap methods, which wrap their transforms in save/restore so the caller's canvas matrix is
 * left unchanged. No mutable state is shared between calls.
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Image utilities
 */
public class ImageUtils2 {
    /**
     * Tag for the Log.i calls in scaleBitmap; its text comes from StringDecoder when the class
     * loads.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Drawing modes accepted by drawDrawable's drawMode argument; any other value makes
     * drawDrawable draw nothing for a BitmapDrawable.
     */
    public final static int MODE_TILE = 0;
    public final static int MODE_STRETCH = 1;
    public final static int MODE_CENTER = 2;

    /**
     * Used to get the correct file path of the selected file from the SD card.
     *
     * @param context The context.
     * @param uri     The Intent URI.
     * @return The file path, or null if it could not be resolved.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(final Context context, final Uri uri) {
        // The start time feeds the check before every return: the elapsed milliseconds are printed
        // only when they exceed a fixed threshold. The same pattern recurs in every method below.
        long start = System.currentTimeMillis();
        String res = null;

        // Below KitKat the document branch is skipped entirely, so only the two scheme tests
        // apply.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // The document id is split on a decoded separator: element 0 is the storage type,
                // and the remainder is the path within that volume.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                // Only a matching type yields a path; any other type leaves res null, and control
                // falls past the whole chain to the final return null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // The path is the external storage root, a decoded separator and the part
                    // after the type; a document id without a second part makes split[1] throw
                    // ArrayIndexOutOfBoundsException.
                    res = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1714356973176L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return res;
                }

                // TODO handle non-primary volumes
            }
            // Document id appended to a content URI
            else if (isNumericIdDocument(uri)) {

                // The document id must parse as a long, or Long.valueOf throws
                // NumberFormatException. It is appended to a decoded base content URI, and the
                // first row of that single-item query supplies the path.
                final String id = DocumentsContract.getDocumentId(uri);
                res = queryColumnString(context, ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id)), null, null);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973176L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                return res;
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                // Element 0 picks which MediaStore collection to query; element 1 becomes the only
                // selection argument, matched by the decoded selection string.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final String type = split[0];

                Uri contentUri = null;
                // Image, video and audio types map to their external-content collections; an
                // unmatched type leaves contentUri null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                // queryColumnString returns null when no row in the collection matches the id.
                res = queryColumnString(context, contentUri, StringDecoder.decode(new byte[]{}, new byte[]{}), selectionArgs);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973176L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                return res;
            }
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For the authority matched by hasPathInLastSegment, the last segment already holds
            // the path and no query is made; otherwise the URI itself is queried with no
            // selection.
            if (hasPathInLastSegment(uri)) {
                res = uri.getLastPathSegment();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973176L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                return res;
            }
            res = queryColumnString(context, uri, null, null);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973176L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return res;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            res = uri.getPath();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973176L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return res;
        }
        // Reached when no branch matched, including document URIs with an unmatched authority or
        // storage type.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973176L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    /**
     * Draw a bitmap stretched to fill the whole rectangle / rectangle will
     * be filled entirely.
     *
     * @param canvas
     * @param bitmap
     * @param x
     * @param y
     * @param x2
     * @param y2
     * @param paint
     */
    public static void drawBitmapStretched(Canvas canvas, final Bitmap bitmap, int x, int y, int x2, int y2, Paint paint) {
        long start = System.currentTimeMillis();
        // Separate factors let the aspect ratio change: a 100x50 bitmap drawn into (0,0)-(300,300)
        // gets factorX 3 and factorY 6.
        float factorX = (float) (x2 - x) / (float) bitmap.getWidth();
        float factorY = (float) (y2 - y) / (float) bitmap.getHeight();

        canvas.save();
        // Translating before scaling keeps the bitmap's top-left corner at (x,y) in unscaled
        // canvas units; restore then undoes both transforms for the caller.
        canvas.translate(x, y);
        canvas.scale(factorX, factorY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns the clockwise degrees (0, 90, 180 or 270) needed to show the image upright according
     * to its EXIF orientation tag.
     */
    public static int getExifRotation(String absolutFilePath) {
        long start = System.currentTimeMillis();
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(absolutFilePath);

            // The attribute name is decoded; a missing tag defaults to ORIENTATION_NORMAL and
            // therefore 0.
            int rotationprop = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (rotationprop) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;

                // Normal, flipped and transposed orientations all map to 0, so mirroring is never
                // corrected.
                default:
                    break;
            }
        } catch (IOException e) {
            // An unreadable file only prints the trace; rotation stays 0 and the method still
            // returns normally.
            e.printStackTrace();
        }

        // The result is passed to DebugLog.error on every call, including after a read failure.
        DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotation);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return rotation;
    }

    /**
     * Scales bmp uniformly so it covers width x height, then copies the centred width x height
     * region. The whole bitmap is scaled before cropping, unlike centerCropRounded, which crops in
     * source pixels.
     */
    public static Bitmap centerCrop(Bitmap bmp, int width, int height) {
        long start = System.currentTimeMillis();

        // A null bitmap is returned unchanged rather than throwing.
        if (bmp == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973175L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return bmp;
        }

        int bw = bmp.getWidth();
        int bh = bmp.getHeight();

        // Image already has same dimension
        if (bw == width && bh == height) {

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973175L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Returns the same instance, not a copy, when the size already matches.
            return bmp;
        }

        Matrix m = new Matrix();

        // Initiate scaling
        float scale = (float) height / bh;
        // Start from the height ratio; if that leaves the width short, the width ratio is the
        // larger one and is used instead, so both scaled sides reach at least the target. E.g.
        // 400x300 to 200x200: 200/300 ≈ 0.667 gives width ≈ 267, which is at least 200, so it
        // stays.
        if ((bw * scale) < width) {
            scale = (float) width / bw;
        }
        m.postScale(scale, scale);
        // dx and dy are the overshoot in scaled pixels; for 400x300 to 200x200, dx ≈ 66.7 and dy
        // is 0.
        float dx = ((bw * scale) - width);
        float dy = ((bh * scale) - height);

        // When neither side overshoots, the scaled bitmap already is width x height, e.g. 100x100
        // to 200x200 with scale 2.
        boolean scale_crop = (dx > 0) || (dy > 0);

        if (!scale_crop) {
            // Only scale
            Bitmap nbmp = Bitmap.createBitmap(bmp, 0, 0, bw, bh, m, true);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973175L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return nbmp;
        } else {
            // The full scaled intermediate is built first, and a sub-rectangle is then copied out
            // of it.
            Bitmap nbmp1 = Bitmap.createBitmap(bmp, 0, 0, bw, bh, m, true);

            int x = 0, y = 0;

            // The cast binds before the division: (int) 66.7 is 66, halved to 33, so the 400x300
            // example keeps columns 33 to 232 of the ≈267-wide intermediate.
            if (dx > 0)
                x = (int) dx / 2;
            if (dy > 0)
                y = (int) dy / 2;

            // Crop
            Bitmap nbmp2 = Bitmap.createBitmap(nbmp1, x, y,
                    width, height);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973175L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return nbmp2;
        }
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches the provider whose document ids are appended to a content URI.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        long start = System.currentTimeMillis();
        // Calling equals on the decoded constant means a URI with a null authority yields false
        // rather than throwing.
        boolean res = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973176L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return res;
    }

    /**
     * Tiled image. Falls back to stretching when the bitmap is larger than the rectangle.
     *
     * @param canvas
     * @param bitmap
     * @param x
     * @param y
     * @param x2
     * @param y2
     * @param paint
     */
    public static void drawBitmapTiled(Canvas canvas, final Bitmap bitmap, int x, int y, int x2, int y2, Paint paint) {
        long start = System.currentTimeMillis();
        // Falls back to stretching when the bitmap exceeds the rectangle in either dimension, so
        // tiling is used only when at least one full tile fits.
        if (bitmap.getWidth() > (x2 - x) || bitmap.getHeight() > y2 - y) {
            drawBitmapStretched(canvas, bitmap, x, y, x2, y2, paint);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973175L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        // The rectangle starts at the origin because the canvas is translated to (x,y) first.
        // Shaders are evaluated in the canvas's local coordinates, so this also anchors the first
        // tile at (x,y).
        Rect r = new Rect(0, 0, x2 - x, y2 - y);

        // REPEAT on both axes tiles horizontally and vertically; the last row and column of tiles
        // are cut off at the rectangle's edges.
        BitmapShader bmpshader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The caller's shader is saved and put back after drawing, so the shared Paint is left as
        // it was.
        Shader tmp = paint.getShader();
        paint.setShader(bmpshader);

        canvas.save();
        canvas.translate(x, y);
        canvas.drawRect(r, paint);
        paint.setShader(tmp);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void drawBitmapCenter(Canvas canvas, Bitmap bitmap, int x, int y, int x2, int y2, Paint paint) {
        long start = System.currentTimeMillis();
        int w1 = bitmap.getWidth();
        int h1 = bitmap.getHeight();
        int w2 = x2 - x;
        int h2 = y2 - y;

        canvas.save();

        // If the bitmap fits, only center it.
        if ((w1 <= w2 && h1 <= h2)) {
            // Integer division centres the bitmap at its natural size: a 50x20 bitmap in a 100x100
            // rectangle lands at (x+25, y+40).
            canvas.translate(x + (w2 - w1) / 2, y + (h2 - h1) / 2);
        } else {
            // Fit to height.
            if ((w2 * h1) > (h2 * w1)) {
                // Reached when the rectangle is relatively wider than the bitmap (w2/h2 > w1/h1),
                // so the height limits the scale. The translate uses the scaled size, so the
                // bitmap is centred after scaling and stays fully visible.
                float factor = (float) h2 / (float) h1;
                canvas.translate(x + (w2 - (int) ((float) w1 * factor)) / 2, y + (h2 - (int) ((float) h1 * factor)) / 2);
                canvas.scale(factor, factor);
            } else {
                // Fit to width.
                float factor = (float) w2 / (float) w1;
                // E.g. a 200x100 bitmap in a 100x100 rectangle: 100*100 is not greater than
                // 100*200, so the factor is 0.5, giving 100x50 with a vertical offset of 25.
                canvas.translate(x + (w2 - (int) ((float) w1 * factor)) / 2, y + (h2 - (int) ((float) h1 * factor)) / 2);
                canvas.scale(factor, factor);
            }
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Rotates a Bitmap to the degree req.
     *
     * @param degree The rotation angle
     * @param bitmap The bitmap that should be rotated.
     * @return The rotated bitmap.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        long start = System.currentTimeMillis();
        Matrix matrix = new Matrix();

        // postRotate turns about the origin. createBitmap with a matrix shifts the result to start
        // at 0,0, and a 90 or 270 degree turn swaps the sides, so 400x300 becomes 300x400.
        matrix.postRotate(degree);

        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return rotatedBitmap;
    }

    public static Bitmap decodeSampledBitmap(String filePath, int req_width,
                                             int req_height) {

        long start = System.currentTimeMillis();
        // scale becomes inSampleSize and only takes powers of two.
        int scale = 1;

        try {
            File f = new File(filePath);

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first pass reads only the dimensions into outWidth and outHeight, without
            // allocating pixels.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, o);

            // Doubles scale while halving once more would keep both sides at or above the request,
            // so the result is the largest power-of-two reduction that does not fall below
            // req_width x req_height. E.g. 4000x3000 with a 1000x700 request: 2 and 4 pass, but 8
            // would give 500 < 1000, so 4 yields 1000x750.
            while (true) {
                if (o.outWidth / scale / 2 < req_width
                        || o.outHeight / scale / 2 < req_height) {
                    break;
                }
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            // The second pass opens a new stream on the same file because the bounds pass consumed
            // the first one.
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(f),
                    null, o2);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973175L)
                System.out
                        .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return bitmap;
        } catch (FileNotFoundException e) {
            // A missing file prints the trace and returns null; if the file exists but cannot be
            // decoded, decodeStream itself returns null.
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return null;
    }

    /**
     * @param input
     * @param radius
     * @return Bitmap with rounded corners
     */
    public static Bitmap makeRoundedCorners(Bitmap input, float radius) {
        long start = System.currentTimeMillis();

        if (input == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973175L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }

        // The output is a new ARGB_8888 bitmap of the input's size; the input itself is not
        // modified.
        Bitmap output = Bitmap.createBitmap(input.getWidth(),
                input.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only this colour's opaque alpha matters: it marks the mask area, and the SRC_IN pass
        // replaces its RGB with the input's pixels.
        final int color = 0xff424242;

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, input.getWidth(), input.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears to fully transparent, so everything outside the rounded rectangle stays
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // SRC_IN keeps source pixels only where the destination, the rounded mask, is opaque,
        // which clips the input to the rounded shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(input, rect, rect, paint);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return output;
    }

    /**
     * Sets matrix to map a bitmap_W x bitmap_H bitmap onto the child rectangle. setTranslate
     * discards the earlier contents, then preScale makes points scale first and translate second.
     * The scale is 1% larger than exact, so the image slightly overshoots: a 100x100 bitmap into
     * (10,10)-(60,60) gets scale 0.505 and maps (100,100) to (60.5,60.5).
     */
    public static void configureMatrix(Matrix matrix, int bitmap_W, int bitmap_H, int childbitmap_X,
                                       int childbitmap_Y, int childbitmap_X2,
                                       int childbitmap_Y2) {
        long start = System.currentTimeMillis();
        float childwidth = childbitmap_X2 - childbitmap_X;
        float childheight = childbitmap_Y2 - childbitmap_Y;

        /**
         * Translate before Scale
         *
         *
         * set()	sets the matrix to the specified translation.
         * preX()	preConcat the matrix with the specified translation:
         * postX()	postConcat the matrix with the specified translation:
         *
         * Equation:
         * M' = M * T(dx, dy)
         *
         */
        matrix.setTranslate(
                childbitmap_X,
                childbitmap_Y
        );


        /**
         * Scale
         *
         *
         * set()        sets the matrix to the specified translation.
         * preScale()   preConcat the matrix with the specified translation:
         *
         * Equation:
         * M' = M * S(sx, sy)
         *
         */
        matrix.preScale(
                (float) (childwidth * 1.01 / bitmap_W),
                (float) (childheight * 1.01 / bitmap_H)
        );

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Combine two Drawables
     *
     * @param c
     * @param drawable
     * @param overlay
     * @return
     */
    public static Drawable combineDrawablesTopLeft(Context c, Drawable drawable, Drawable overlay) {
        // The result size comes from the base drawable's intrinsic size, so both drawables must
        // report positive intrinsic dimensions; Bitmap.createBitmap rejects zero or negative
        // sizes, such as the -1 reported by drawables that have no intrinsic size.
        long start = System.currentTimeMillis();
        //create a blank bitmap of the same size as drawable
        Bitmap result = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );

        //create a canvas to paint over the bitmap
        Canvas canvas = new Canvas(result);

        // The overlay is drawn from the top-left corner at its intrinsic size; any part beyond the
        // base's size is cut off by the bitmap's bounds.
        int o_h = overlay.getIntrinsicHeight();
        int o_w = overlay.getIntrinsicWidth();

        //set the bounds of drawable to the canvas
        drawable.setBounds(
                0,
                0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight()
        );

        //draw drawable on the canvas
        drawable.draw(canvas);

        //set the bounds of overlay to the canvas
        overlay.setBounds(
                0,
                0,
                o_w,
                o_h
        );

        //draw overlay on the canvas
        overlay.draw(canvas);

        //assign the result bitmap to a BitmapDrawable
        BitmapDrawable bitmapDrawable = new BitmapDrawable(result);

        //set the Target density of the BitmapDrawable as the density of the current display
        bitmapDrawable.setTargetDensity(c.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return bitmapDrawable;
    }

    public static String getFilePath(Context context, Uri uri) {
        long start = System.currentTimeMillis();

        // On KitKat and later the work is delegated to getPathFromUri, and nothing below runs.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            String res = getPathFromUri(context, uri);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973175L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return res;
        }

        String filePath = null;

        if (uri != null) {
            // The first 10 characters of the URI string are skipped before comparing with a
            // decoded prefix; a match returns null without a query. A null uri skips this check.
            final String uriString = uri.toString();
            if (uriString.substring(10, uriString.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973175L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                return null;
            }
        }

        final String[] projection = new String[]{};

        Cursor cursor = context.getContentResolver().query(
                uri,                            // The content provider URI
                projection,                        // The projection to use
                null,  // The content provider selection
                null,          // The arguments to the selection parameter.
                null                              // Sort order.
        );

        // A null cursor leaves filePath null.
        if (cursor != null) {
            cursor.moveToFirst();

            filePath = cursor.getString(cursor.getColumnIndex(projection[0]));

            cursor.close();
        }


        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return filePath;
    }

    /**
     * Scale a Bitmap to width and height (Actually the returned Bitmap might be null on problems).
     *
     * @param bmp
     * @param width
     * @param height
     * @return
     */
    public static Bitmap scaleBitmap(Bitmap bmp, int width, int height) {
        long start = System.currentTimeMillis();
        Bitmap resizedBitmap = null;

        // A null bitmap is logged and gives null rather than an exception.
        if (bmp == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973176L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }

        // A matching size returns the same instance, so callers cannot assume a new bitmap.
        if (width == bmp.getWidth() && height == bmp.getHeight()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973176L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return bmp;
        }

        // Filtering is on for smoother scaling. OutOfMemoryError is an Error, not an Exception, so
        // it needs its own catch; either failure is logged and leaves resizedBitmap null.
        try {
            resizedBitmap = Bitmap.createScaledBitmap(bmp, width, height, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973176L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return resizedBitmap;
    }

    /**
     * Reads the EXIF orientation, decodes a downsampled bitmap and turns it upright. Sampling
     * happens before rotation, so req_width and req_height apply to the stored orientation: a
     * 4000x3000 file tagged ROTATE_90 with a 1000x700 request decodes to 1000x750 and is returned
     * as 750x1000.
     */
    public static Bitmap loadRotatedBitmap(String filePath, int req_width, int req_height) {

        long start = System.currentTimeMillis();
        Bitmap rotatedBitmap;

        try {
            int rotation = getExifRotation(filePath);
            Bitmap bitmap = decodeSampledBitmap(filePath, req_width, req_height);

            // With rotation 0 the decoded bitmap is returned as is, which is null if decoding
            // failed.
            if (rotation != 0) {
                rotatedBitmap = rotateBitmap(rotation, bitmap);
            } else {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973175L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                return bitmap;
            }

        } catch (Exception e) {
            // Any exception, including one from rotating a null bitmap, prints the trace and
            // yields null.
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973175L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return rotatedBitmap;

    }

    /**
     * Get a string column value of the first row this Uri returns.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The column value, or null if there is no row.
     */
    public static String queryColumnString(Context context, Uri uri, String selection,
                                           String[] selectionArgs) {

        long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = new String[]{};
        Cursor cursor = null;
        String result = null;

        try {
            // The caller's selection and arguments are passed through unchanged; both may be null
            // for an unfiltered query, and no sort order is given.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // Only the first row is read; a null cursor or an empty result leaves result null.
            // getColumnIndexOrThrow raises IllegalArgumentException if the decoded column name is
            // missing from the cursor.
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } finally {
            // The finally block closes the cursor even when the query or the column lookup throws,
            // and the exception still reaches the caller.
            if (cursor != null)
                cursor.close();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973176L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches the media document authority.
     */
    public static boolean isMediaDocument(Uri uri) {
        long start = System.currentTimeMillis();
        // The same null-tolerant comparison as the other authority tests, used by getPathFromUri
        // to pick the MediaStore branch.
        boolean res = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973176L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return res;
    }

    /**
     * Draws the overlay at the top right, inset by 5dp.
     *
     * @param drawable
     * @param overlay
     * @return
     */
    public static Drawable combineDrawablesBottomRight(Context context, Drawable drawable, Drawable overlay) {
        long start = System.currentTimeMillis();

        // The same sizing rule as combineDrawablesTopLeft: the canvas has the base drawable's
        // intrinsic size, which must be positive.
        Bitmap d1 = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(d1);

        int o_h = overlay.getIntrinsicHeight();
        int o_w = overlay.getIntrinsicWidth();

        drawable.setBounds(
                0,
                0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight()
        );

        drawable.draw(canvas);

        canvas.save();
        // Moves the origin so the overlay's right edge sits 5dp in from the right side and its top
        // edge 5dp down. With a 100px-wide base, a 24px overlay and dpToPx(5) returning 10, the
        // overlay spans x 66 to 90 and y 10 to 34.
        canvas.translate(
                drawable.getIntrinsicWidth() - o_w - DisplayUtils.dpToPx(5.0F),
                DisplayUtils.dpToPx(5.0F)
        );

        // Bounds at the origin place the overlay at the translated position; the following restore
        // limits the shift to the overlay.
        overlay.setBounds(0, 0, o_w, o_h);
        overlay.draw(canvas);
        canvas.restore();

        BitmapDrawable result = new BitmapDrawable(d1);

        result.setTargetDensity(context.getResources().getDisplayMetrics());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return result;
    }

    /**
     * @param bmp
     * @param radius
     * @param width
     * @param height
     * @return Bitmap with rounded corners
     */
    public static Bitmap centerCropRounded(Bitmap bmp, float radius, int width, int height) {
        long start = System.currentTimeMillis();

        if (bmp == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973175L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return bmp;
        }

        int bw = bmp.getWidth();
        int bh = bmp.getHeight();
        // srcRect starts as the whole bitmap and is narrowed only when cropping is needed; the
        // scaling itself happens later, when drawBitmap maps srcRect onto the output.
        Rect srcRect = new Rect(0, 0, bw, bh);

        // Crop only when the dimensions differ
        if (!(bw == width && bh == height)) {

            // Initiate scaling
            float scale = (float) height / bh;
            if ((bw * scale) < width) {
                scale = (float) width / bw;
            }

            // The same covering scale as centerCrop, but the crop is computed in source pixels: dx
            // is bw minus the source width that maps onto the target. E.g. 400x300 to 200x200:
            // scale ≈ 0.667, dx = 400 - 300 = 100, x = 50, so srcRect is (50,0)-(350,300).
            boolean scale_crop = ((bw * scale) - width > 0) || ((bh * scale) - height > 0);
            if (scale_crop) {
                int x = 0, y = 0;
                float dx = bw - width / scale;
                float dy = bh - height / scale;

                if (dx > 0)
                    x = (int) dx / 2;
                if (dy > 0)
                    y = (int) dy / 2;

                // Crop
                srcRect.set(x, y, bw - x, bh - y);
            }
        }

        // The output is always exactly width x height, whatever the source size.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // As in makeRoundedCorners, only the colour's alpha matters for the SRC_IN mask.
        final int color = 0xff424242;

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        // drawBitmap scales srcRect into the full output, and the rounded mask clips the result.
        canvas.drawBitmap(bmp, srcRect, rect, paint);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return output;
    }

    /**
     * @param bmp
     * @param sFactor < 1 == Smaller, > 1 == Bigger.
     * @return The scaled bitmap
     */
    public static Bitmap scaleByFactor(Bitmap bmp, float sFactor) {
        long start = System.currentTimeMillis();
        // Target sizes are truncated: 101x51 with a factor of 0.5 gives 50x25. The same-size
        // shortcut and null on failure come from scaleBitmap.
        Bitmap bmpScaled = scaleBitmap(bmp, (int) (bmp.getWidth() * sFactor), (int) (bmp.getHeight() * sFactor));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973176L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return bmpScaled;
    }

    /**
     * Draw a background drawable.
     * <p/>
     * This should be able to handle Bitmaps, Nine-Patches
     * or generally everything that inherits BitmapDrawable.
     *
     * @param canvas
     * @param drawable_bg
     * @param drawMode
     * @param x
     * @param y
     * @param x2
     * @param y2
     * @param p
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable_bg, int drawMode, int x, int y, int x2, int y2, Paint p) {
        long start = System.currentTimeMillis();

        // BitmapDrawable is tested first, and NinePatchDrawable does not extend it, so
        // nine-patches reach the second branch. Other drawable types are ignored.
        if (drawable_bg instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) drawable_bg).getBitmap();

            // A missing or recycled bitmap draws nothing, since drawing a recycled bitmap throws.
            if (bmp == null || bmp.isRecycled()) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1714356973175L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                return;
            }

            switch (drawMode) {
                case ImageUtils2.MODE_CENTER:
                    drawBitmapCenter(canvas, bmp, x, y, x2, y2, p);
                    break;
                case ImageUtils2.MODE_STRETCH:
                    drawBitmapStretched(canvas, bmp, x, y, x2, y2, p);
                    break;
                case ImageUtils2.MODE_TILE:
                    drawBitmapTiled(canvas, bmp, x, y, x2, y2, p);
                    break;
                default:
                    break;
            }
        } else if (drawable_bg instanceof NinePatchDrawable) {
            // Nine-patches stretch themselves to their bounds, so drawMode is ignored here. The
            // drawable keeps these bounds after the call.
            drawable_bg.setBounds(x, y, x2, y2);
            drawable_bg.draw(canvas);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static byte[] bitmapToByteArray(Bitmap imageFile) {
        long start = System.currentTimeMillis();
        byte[] res = null;
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            // PNG is lossless, so the encoder ignores the quality value 100.
            imageFile.compress(Bitmap.CompressFormat.PNG, 100, out);

            res = out.toByteArray();
        } catch (Exception e1) {
            // Any failure, such as a null bitmap, prints the trace and leaves res null.
            e1.printStackTrace();
        } finally {
            try {
                // Closing a ByteArrayOutputStream has no effect; the try only handles the checked
                // IOException that close declares.
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973176L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return res;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        long start = System.currentTimeMillis();
        // Null-tolerant authority test that selects the external-storage branch of getPathFromUri.
        boolean res = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973176L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return res;
    }

    /**
     * Draw a bitmap in the center of the rectangle, scaled so that it covers
     * the whole rectangle; the overflow is clipped.
     *
     * @param canvas
     * @param bitmap
     * @param x
     * @param y
     * @param x2
     * @param y2
     * @param paint
     */
    public static void drawBitmapCenterCrop(Canvas canvas, final Bitmap bitmap, int x, int y, int x2, int y2, Paint paint) {
        long start = System.currentTimeMillis();
        if (bitmap == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973175L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        int w1 = bitmap.getWidth();
        int h1 = bitmap.getHeight();
        int w2 = x2 - x;
        int h2 = y2 - y;

        // restore undoes the clip together with the translate and scale.
        canvas.save();
        // The clip cuts off whatever part of the scaled bitmap falls outside the rectangle.
        canvas.clipRect(x, y, x2, y2);

        // Bitmap is relatively wider than the rectangle
        if ((w2 * h1) < (h2 * w1)) {
            // Fit to height.
            float factor = (float) h2 / (float) h1;

            // Reached when the bitmap is relatively wider, so matching heights makes it overflow
            // sideways, and the negative offset centres it. E.g. a 200x100 bitmap in a 100x100
            // rectangle: factor 1, offset x-50, showing the middle 100 columns.
            canvas.translate(x + (w2 - (int) ((float) w1 * factor)) / 2, y + (h2 - (int) ((float) h1 * factor)) / 2);
            canvas.scale(factor, factor);
        } else {
            // Fit to width.
            float factor = (float) w2 / (float) w1;

            // Otherwise the widths match, and the extra height is split evenly above and below the
            // rectangle.
            canvas.translate(x + (w2 - (int) ((float) w1 * factor)) / 2, y + (h2 - (int) ((float) h1 * factor)) / 2);
            canvas.scale(factor, factor);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973175L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority matches the one whose last path segment is the path itself.
     */
    public static boolean hasPathInLastSegment(Uri uri) {
        long start = System.currentTimeMillis();
        // Null-tolerant authority test that lets getPathFromUri return the last path segment
        // directly instead of querying.
        boolean res = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973176L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return res;
    }
}
