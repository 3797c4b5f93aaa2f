/*
 * Adds no members; it gives ResultCallback9 another name to implement.
 */
package unnamed;

public interface AdListener4 extends ResultCallback9 {
}
