/*
 * Registers four type bindings with ModuleRegistry. registerAll calls registerClassPair once per
 * pair, in a fixed order. Each call keys the registry by the first class's canonical name and
 * passes the second class object itself.
 */
package unnamed;

public class ClassRegistry {

    private static void registerClassPair(Class<?> first, Class<?> second) {
        long startTime = System.currentTimeMillis();
        String firstName = first.getCanonicalName();
        String secondName = second.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, so the first class of a
        // pair must be a top-level or member type to get a usable key.
        ModuleRegistry.register(firstName, second);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356973225L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        // To add a binding, add one more call here.
        registerClassPair(AppInfoProvider .class, AppConfigProvider.class);
        registerClassPair(AdSourceCapability.class, CityAdPlugin.class);
        registerClassPair(AdRequestHandler.class, PlayerAdapter.class);
        registerClassPair(UserSession.class, AdSdkFacade.class);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356973225L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
