/*
 * Creates a fresh ModuleLoader for the given module name on each call, with no caching, so
 * repeated calls give distinct instances.
 */
package unnamed;

public final class ModuleFactory {
    public static ModuleLoader createModule(String moduleName) {
        long startTime = System.currentTimeMillis();
        ModuleLoader loader = new ModuleLoader(moduleName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978639L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
