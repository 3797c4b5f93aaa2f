/*
 * Has one abstract factory method; the Reference it returns decides when the Bitmap may be
 * collected.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;

/**
 * 为缓存中的位图创建引用（强、弱或软引用由子类决定）
 */
public abstract class BitmapReferenceCreator {
    public abstract Reference<Bitmap> createReference(Bitmap bitmap);
}
