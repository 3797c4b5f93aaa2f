/*
 * Callback that receives an int mode, with constants 1, 2 and 3 declared.
 */
package unnamed;

public interface ModeController {
    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_1 = 1;

    void onModeSelected(int mode);
}
