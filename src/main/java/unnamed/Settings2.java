/*
 * Holds a set of load settings as a Lombok data class with generated getters, setters, equality
 * and toString, plus a nested counter type. copy() builds a new instance whose every field holds
 * the same value or reference as the source.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;
import lombok.ToString;

@SuppressWarnings("All")
@Data
public class Settings2 {

    private AdLoadController2 handler;
    private int size;
    private String url;
    private String name;

    @Nullable
    private TaskEventHandler listener;

    private Context context;
    private ViewState owner;
    private String tag;
    private int level;
    private String title;
    private boolean visible;
    private String label;
    private int priority;
    private boolean enabled;
    private int version;
    private Counter meta;
    private AdLoadConfig loadConfig;
    private String sessionId;
    private int cacheMode;

    @ToString
    @Data
    public static class Counter {

        /**
         * The generated setter is private, so outside code changes count only through increment().
         * That method is synchronized so concurrent calls do not lose increments, and volatile
         * lets getCount() see the latest value.
         */
        @Setter(AccessLevel.PRIVATE)
        private volatile int count = 0;
        private int index;
        private TextHolder2 key;
        private long timestamp;

        public synchronized void increment() {
            count++;
        }
    }

    /**
     * This is a shallow copy: referenced objects such as meta, listener and context are shared. So
     * calling meta.increment() on the copy also changes the count the original sees.
     */
    public Settings2 copy() {
        Settings2 copyObj = new Settings2();
        copyObj.url = this.url;
        copyObj.name = this.name;
        copyObj.tag = this.tag;
        copyObj.title = this.title;
        copyObj.label = this.label;
        copyObj.size = this.size;
        copyObj.level = this.level;
        copyObj.priority = this.priority;
        copyObj.version = this.version;
        copyObj.visible = this.visible;
        copyObj.enabled = this.enabled;
        copyObj.context = this.context;
        copyObj.owner = this.owner;
        copyObj.meta = this.meta;
        copyObj.listener = this.listener;
        copyObj.handler = this.handler;
        copyObj.loadConfig = this.loadConfig;
        copyObj.sessionId = this.sessionId;
        copyObj.cacheMode = this.cacheMode;

        return copyObj;
    }
}
