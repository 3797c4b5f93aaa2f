/*
 * Extends AdLoader3 without new methods; Callback only renames Callback2.
 */
package unnamed;

public interface AdLoader extends AdLoader3 {
    interface Callback extends Callback2 {
    }
}
