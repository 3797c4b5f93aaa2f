package unnamed;

/**
 * 横幅图片的加载监听
 */
public interface ImageLoadListener extends ImageLoadCallback {
}
