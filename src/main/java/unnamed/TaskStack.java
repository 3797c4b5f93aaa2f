/*
 * Keeps one process-wide last-in-first-out stack of cache entries that are either ad entries or
 * task entries. pushTask admits only certain ad source types, or task entries that have a handler;
 * popTop and removeTask take entries off. showTop reports the current top to Analytics2 when the
 * component config is enabled. Every change re-inspects the top through logStack.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class TaskStack {
    // 日志标签
    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

    // 存放栈的LinkedList
    private final LinkedList<AdCacheEntry> stack;

    private TaskStack() {
        stack = new LinkedList<>();
    }

    // 输出栈内的任务列表，用于调试
    private void logStack() {
        // 栈顶元素
        AdCacheEntry entry = peekTop();
        // Only the top entry is inspected, and the stack and entry strings are assembled only when
        // debugging is on.
        if (entry == null) return;
        if (entry.isAdEntry() && entry.adData != null) {
            if (DebugFlags.isDebug()) {
                String stackMessage = StringDecoder.decode(new byte[] {}, new byte[] {}) + stack.toString();
                String entryMessage = StringDecoder.decode(new byte[] {}, new byte[] {}) + entry;
            }
        } else if (entry.isTaskEntry()) {
            if (entry.taskHandler == null) return;
            if (DebugFlags.isDebug()) {
                String stackMessage = StringDecoder.decode(new byte[] {}, new byte[] {}) + stack.toString();
                String entryMessage = StringDecoder.decode(new byte[] {}, new byte[] {}) + entry;
            }
        }
    }

    public static TaskStack getInstance() {
        // Holder's static field is created when Holder is first loaded, so the single instance
        // appears on the first getInstance call.
        return Holder.getInstance();
    }

    private AdCacheEntry peekTop() {
        if (stack.isEmpty()) return null;
        return stack.peek();
    }

    public void popTop() {
        // Popping an empty LinkedList throws NoSuchElementException, hence the guard.
        if (stack.isEmpty()) return;
        stack.pop();
        logStack();
    }

    public void removeTask(AdCacheEntry entry) {
        if (stack.isEmpty()) return;
        // A stack with a single entry is left untouched even if that entry is the one passed;
        // otherwise the first equal entry anywhere in the stack is removed.
        if (stack.size() == 1) return;
        stack.remove(entry);
        logStack();
    }

    public void showTop() {
        // Nothing is reported when the config is disabled or the stack is empty, and the top entry
        // is never removed here.
        if (ComponentManager.Companion.getInstance().getConfig().isEnabled()) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            AdCacheEntry entry = peekTop();
            if (entry != null) {
                // Ad entries report unit id and source with the track info, task entries report
                // their task id, and entries lacking data or a handler report nothing.
                if (entry.isAdEntry()) {
                    AdData2 adData = entry.adData;
                    if (adData != null) {
                        Analytics2.trackEvent(adData.getAdUnitId(), adData.getAdSource(), entry.trackInfo);
                    }
                } else if (entry.isTaskEntry()) {
                    AdCacheEntry.AdTaskHandler taskHandler = entry.taskHandler;
                    if (taskHandler != null) {
                        Analytics2.trackSingleValueEvent(taskHandler.taskId, entry.trackInfo);
                    }
                }
            }
        }
    }

    public void pushTask(AdCacheEntry entry) {
        if (entry.isAdEntry()) {
            AdData2 adData = entry.adData;
            if (adData != null) {
                AInfoAdSourceType type = adData.getSourceType();
                // Only reward video, full video, interaction and splash sources are stacked; other
                // types are dropped, and the return skips the task-entry check.
                if (type == AInfoAdSourceType.REWARD_VIDEO || type == AInfoAdSourceType.FULL_VIDEO || type == AInfoAdSourceType.INTERACTION || type == AInfoAdSourceType.SPLASH) {
                    stack.push(entry);
                    logStack();
                }
                return;
            }
        }
        // Reached for non-ad entries and for ad entries whose adData is null; a task entry without
        // a handler is not pushed.
        if (entry.isTaskEntry()) {
            if (entry.taskHandler == null) return;
            stack.push(entry);
            logStack();
        }
    }

    public static class Holder {
        /**
         * Created once by class initialization, which the JVM runs a single time even with
         * concurrent callers.
         */
        private static final TaskStack INSTANCE = new TaskStack();

        private Holder() {
        }

        public static TaskStack getInstance() {
            return INSTANCE;
        }
    }

}
