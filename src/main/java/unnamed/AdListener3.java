/*
 * A generic one-method listener that receives an event of type T.
 */
package unnamed;

public interface AdListener3<T> {
    void onEvent(T event);
}
