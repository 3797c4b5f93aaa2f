package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * 按 uri 的 scheme 从网络、文件、content、assets 或 drawable 取得图片流
 */
public class ContextImageDownloader extends BaseImageDownloader {
    public ContextImageDownloader(Context context) {
        super(context);
    }
}
