/*
 * A StatusMessage whose setCode writes its value through setStatus.
 */
package unnamed;

public class AdError3 extends StatusMessage {
    public void setCode(int code) {
        setStatus(code);
    }
}
