/*
 * Resolves the shared AppInfoProvider from ServiceRegistry for every subclass, which must still
 * implement the EventCallback2 contract themselves.
 */
package unnamed;

public abstract class BaseComponent implements EventCallback2 {
    public AppInfoProvider getAppContext() {
        long startTime = System.currentTimeMillis();
        AppInfoProvider provider = ServiceRegistry.get(AppInfoProvider.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973438L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return provider;
    }
}
