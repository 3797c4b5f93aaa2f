/*
 * Lets callers show or hide a dialog without depending on how it is built.
 */
package unnamed;

public interface DialogController {

    /**
     * 显示弹窗
     */
    void showDialog();

    /**
     * 隐藏弹窗
     */
    void hideDialog();

}
