/*
 * Single-method callback that delivers one Options result to its caller.
 */
package unnamed;

public interface ResultCallback12 {
    
    void onResult(Options entity);

}
