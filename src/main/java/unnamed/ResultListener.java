package unnamed;

/**
 * 结果回调
 */
public interface ResultListener<T> extends ResultCallback7<T> {
}
