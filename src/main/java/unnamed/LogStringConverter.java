/*
 * Generic one-method conversion of a T into text; IntentFormatter fixes T to Intent.
 */
package unnamed;

public interface LogStringConverter<T> {
    String format(T value);
}
