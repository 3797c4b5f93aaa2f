/*
 * Mutable holder for one int status value, read and written through its public field.
 */
package unnamed;

public class StatusHolder {
    public int status;  // 可用于表示状态
    public StatusHolder(int initialStatus) {
        this.status = initialStatus;
    }
}
