/*
 * Singleton lookup from a position id to the id it loads under. resolve returns the alias when one
 * exists, and otherwise the id itself.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ad position ids that load under another id.
 */
public class PositionIdRegistry {

    private static final PositionIdRegistry INSTANCE = new PositionIdRegistry();

    private final Map<String, String> aliases = new ConcurrentHashMap<>();

    public static PositionIdRegistry getInstance() {
        return INSTANCE;
    }

    public boolean isRegistered(String positionId) {
        return positionId != null && aliases.containsKey(positionId);
    }

    public String resolve(String positionId) {
        // ConcurrentHashMap rejects null keys, so null is checked first and returned unchanged.
        String target = positionId == null ? null : aliases.get(positionId);
        return target != null ? target : positionId;
    }
}
