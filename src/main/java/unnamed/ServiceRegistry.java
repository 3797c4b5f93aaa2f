/*
 * ModuleRegistry under another name, with nothing added.
 */
package unnamed;

public class ServiceRegistry extends ModuleRegistry {
}
