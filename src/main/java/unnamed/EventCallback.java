/*
 * Adds one handler, taking a PageContainer, to the ErrorListener contract.
 */
package unnamed;

public interface EventCallback extends ErrorListener {
    void handleEvent(PageContainer Click);
}
