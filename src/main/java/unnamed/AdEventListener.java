/*
 * Declares how ResultCallback6 listeners are added to and removed from ad events.
 */
package unnamed;

public interface AdEventListener {

    void addListener(ResultCallback6 listener);

    void removeListener(ResultCallback6 listener);

}
