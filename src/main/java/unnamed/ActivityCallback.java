/*
 * Callback that receives a recognized speech string and, separately, a notice that an activity has
 * finished.
 */
package unnamed;

public interface ActivityCallback {

    void onResult(String speech);

    void onFinishActivity();
}
