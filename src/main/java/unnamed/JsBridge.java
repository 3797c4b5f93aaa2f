package unnamed;

/**
 * 网页与 App 之间的 JS 桥
 */
public interface JsBridge {
}
