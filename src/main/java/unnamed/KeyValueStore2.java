/*
 * Declares a key-value store contract: four string key constants decoded when the interface is
 * initialized, plus methods to set a root directory, read a prefix and active state, check, ensure
 * or remove key sets, clear everything and toggle syncing.
 */
package unnamed;

import java.util.Set;

/**
 * 存储属性接口
 */
public interface KeyValueStore2 {

    String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_QUATERNARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    void setPath(String rootDir);

    String getPrefix();

    boolean isActive();

    boolean containsKey(String key);

    void ensureKeys(Set<String> keys);

    int removeKeys(Set<String> keys);

    void clearAll();

    void setSyncEnabled(boolean syncEnabled);

}
