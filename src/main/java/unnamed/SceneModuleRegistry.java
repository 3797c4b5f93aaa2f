/*
 * Keeps one instance per module interface, keyed by the interface's canonical name and built by
 * reflection when the class is first loaded. Each registration first tries a named implementation
 * class, then the interface name plus a suffix. If both fail, the interface is left out, so
 * getModule can return null for it. initModules then calls init with the application and config on
 * every registered instance.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

public final class SceneModuleRegistry {
    /**
     * A Hashtable is synchronized and rejects null values; registerModule stores only non-null
     * instances. Its iteration order is not the registration order.
     */
    private static final Map<String, BaseContentCallback> modules;

    static {
        modules = new Hashtable<>();
        // All registrations run once, in the static initializer, before any getModule or
        // initModules call can proceed.
        registerModule(ContentAction.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoader3.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        registerModule(LoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoader2.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentHandler.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentCallback2.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 按接口类名取已注册的模块实例
     */
    public static <T extends BaseContentCallback> T getModule(Class<T> moduleClass) {
        long startTime = System.currentTimeMillis();
        // An interface whose registration failed, or that was never registered, yields null.
        BaseContentCallback module = modules.get(moduleClass.getCanonicalName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cast is unchecked. An instance that is not a T fails with ClassCastException where
        // the caller uses the result.
        return (T) module;
    }

    /**
     * Because the Hashtable sets the order, modules are initialised in no fixed order. A module's
     * init should not rely on another module being initialised first.
     */
    public static void initModules(Application app, ConfigHolder configHolder) {
        long startTime = System.currentTimeMillis();
        for (Map.Entry<String, BaseContentCallback> moduleEntry : modules.entrySet()) {
            BaseContentCallback service = moduleEntry.getValue();
            if (service != null) {
                service.init(app, configHolder);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void registerModule(String interfaceName, String className) {
        long startTime = System.currentTimeMillis();
        BaseContentCallback module;
        try {
            // newInstance needs an accessible no-argument constructor. Any exception, including a
            // missing class, a failed constructor or a failed cast, leads to the fallback.
            module = (BaseContentCallback) Class.forName(className).newInstance();
        } catch (Exception e1) {
            try {
                // 回退：按接口名加后缀加载实现类
                module = (BaseContentCallback) Class.forName(interfaceName + StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();
            } catch (Exception e2) {
                // When both attempts fail, the interface is simply left unregistered and no error
                // is surfaced.
                module = null;
            }
        }
        if (module != null) {
            // A second registration under the same interface name would replace the first
            // instance.
            modules.put(interfaceName, module);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356978628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
