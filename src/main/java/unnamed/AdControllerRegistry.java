package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The hub of live ad controllers; a controller leaves it when released. */
public class AdControllerRegistry {

    private static final AdControllerRegistry INSTANCE = new AdControllerRegistry();

    private final Set<AdLoadController2> controllers = new CopyOnWriteArraySet<>();

    public static AdControllerRegistry getInstance() {
        return INSTANCE;
    }

    public void unregister(AdLoadController2 controller) {
        controllers.remove(controller);
    }
}
