/*
 * PayCallback under another name, adding no methods.
 */
package unnamed;

public interface UpdateDialogPayListener extends PayCallback {
}
