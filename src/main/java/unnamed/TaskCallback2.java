/*
 * Callback contract that accepts a ContentInfo listener and supports cancellation.
 */
package unnamed;

public interface TaskCallback2 {
    void setListener(ContentInfo contentInfo);

    void cancel();
}
