package unnamed;

/**
 * R 转 T
 */
public interface Converter<T, R> {
    T convert(R from);
}
