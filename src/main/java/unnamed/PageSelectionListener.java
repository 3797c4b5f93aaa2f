/*
 * Callbacks for initialization finishing and for page selection changes.
 */
package unnamed;

public interface PageSelectionListener {
    void onInitComplete();

    void onPageSelected(boolean selected, int position, boolean fromUser);
}
