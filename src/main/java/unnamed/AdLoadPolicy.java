/*
 * An empty interface; implementing it requires no methods.
 */
package unnamed;

public interface AdLoadPolicy {
}
