/*
 * A generic callback that only ever receives a successful result of type T.
 */
package unnamed;

public interface Callback2<T> {
    void onSuccess(T result);
}
