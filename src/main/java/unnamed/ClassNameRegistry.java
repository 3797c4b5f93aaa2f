/*
 * Registers five interface-to-implementation pairs with ModuleRegistry, each keyed by the
 * interface's canonical name.
 */
package unnamed;

public class ClassNameRegistry {

    /**
     * getCanonicalName returns null for local or anonymous interfaces, which would register under
     * a null key.
     */
    private static void registerMapping(Class<?> interfaceClass, Class<?> implClass) {
        String interfaceName = interfaceClass.getCanonicalName();
        implClass.getCanonicalName();
        ModuleRegistry.register(interfaceName, implClass);
    }

    public static void registerAll() {
        registerMapping(UpdateDialogHandler.class, AlipayAuthPlugin.class);
        registerMapping(InnerBuyService2.class, InnerBuyService.class);
        registerMapping(SharedOpsInterface.class, AppModule.class);
        registerMapping(Initializable.class, ModuleInitializer.class);
        registerMapping(WxResultListener.class, WxLoginPayHandler.class);
    }

}
