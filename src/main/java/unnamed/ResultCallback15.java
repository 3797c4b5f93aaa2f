/*
 * Generic callback that hands one result of type T to its implementer.
 */
package unnamed;

public interface ResultCallback15<T> {

    public void onResult(T result);

}
