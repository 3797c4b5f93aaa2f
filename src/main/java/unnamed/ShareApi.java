package unnamed;

/**
 * 第三方分享
 */
public interface ShareApi {
}
