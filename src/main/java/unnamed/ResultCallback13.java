/*
 * Error listener that also receives a ContentFragmentHolder result through onResult.
 */
package unnamed;

public interface ResultCallback13 extends ErrorListener {

    void onResult(ContentFragmentHolder holder);
}
