/*
 * Keeps a process-wide checklist of three items, each tied to a group number, which other code
 * marks as passed by group. When AppBootstrap2.isDebug() is true, check is called with an
 * activity. Its first call starts a clock, and the first call more than 20 seconds later reads a
 * preferences flag. If the flag is not set, it shows a dialog listing the items when any item is
 * unfinished, then stores the flag so that later checks reading it skip the dialog. All state
 * lives in the lazily created singleton, which is reached through getInstance.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardGate {
    /**
     * Set once the 20-second wait has passed and the flag has been read; after that, check returns
     * at once for the rest of the process.
     */
    private boolean dialogShown = false;
    /**
     * The constructor fixes this at three items; lookups by group use the first match.
     */
    private List<Item> items = new ArrayList<Item>();
    private static volatile StandardGate instance;

    private static final long beginTime = 1714356973270L;
    /**
     * A non-positive value means the clock has not started; the first check call that gets past
     * the debug test replaces it with SystemClock.elapsedRealtime().
     */
    private long startTime = -0x01;

    /**
     * Items get ids 1 to 3 and groups 0 to 2, all unfinished, with decoded label and hint text.
     */
    private StandardGate() {
        items.add(new Item(1, 0, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        items.add(new Item(2, 1, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        items.add(new Item(3, 2, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * One checklist entry; after construction, only done changes, through markDone.
     */
    public static class Item {
        private int id;
        private int group;
        private String label;
        private String hint;
        private boolean done;
        /**
         * The detail argument is stored as hint, and finished is stored as done.
         */
        public Item(int id, int group, String label, String detail, boolean finished) {
            this.id = id;
            this.group = group;
            this.label = label;
            this.hint = detail;
            this.done = finished;
        }

        /**
         * The static accessors read fields of the given item, so a null item throws
         * NullPointerException.
         */
        public static boolean isDone(Item instance) {
            long currentTime = System.currentTimeMillis();
            boolean finished = instance.done;
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - currentTime > beginTime) {
                System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finished;
        }

        public static int getGroup(Item instance) {
            long currentTime = System.currentTimeMillis();
            int groupId = instance.group;
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - currentTime > beginTime) {
                System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return groupId;
        }

        public void markDone() {
            long currentTime = System.currentTimeMillis();
            this.done = true;
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - currentTime > beginTime) {
                System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds the id, a separator, the label and a status text chosen by done. Unfinished items
         * also get a new line, a space and the hint, so only pending items show what is still
         * needed.
         */
        @Override
        public String toString() {
            long currentTime = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append(id);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(label);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(done ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!done) {
                sb.append("\n ");
                sb.append(hint);
            }
            String result = sb.toString();
            long currentTime2 = System.currentTimeMillis();
            if (currentTime2 - currentTime > beginTime) {
                System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    public interface State {
        int STATE_NONE = 0;
        int STATE_DONE = 1;
        int STATE_SKIPPED = 2;
    }

    /**
     * Joins every item's toString with a new line between items and none after the last one; this
     * is the text the dialog shows.
     */
    public static String describeItems() {
        long currentTime = System.currentTimeMillis();
        StandardGate instance = getInstance();
        StringBuffer stringBuffer = new StringBuffer();
        boolean first = true;
        for (Item item : instance.items) {
            if (!first) {
                stringBuffer.append("\n");
            }
            first = false;
            stringBuffer.append(item.toString());
        }
        String result = stringBuffer.toString();
        long currentTime2 = System.currentTimeMillis();
        if (currentTime2 - currentTime > beginTime) {
            System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Answers for the first item whose group matches. A group that no item has counts as passed,
     * so group 5 returns true.
     */
    public static boolean isItemPassed(int group) {
        long currentTime2 = System.currentTimeMillis();
        StandardGate instance = getInstance();
        for (Item item : instance.items) {
            if (Item.getGroup(item) == group) {
                boolean finished = Item.isDone(item);
                long currentTime = System.currentTimeMillis();
                if (currentTime - currentTime2 > beginTime) {
                    System.out.println(currentTime - currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return finished;
            }
        }
        long currentTime3 = System.currentTimeMillis();
        if (currentTime3 - currentTime2 > beginTime) {
            System.out.println(currentTime3 - currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Marks only the first item in the group. An unknown group changes nothing, and marking an
     * item twice has no further effect because done simply stays true.
     */
    public static void markItemPassed(int groupId) {
        long currentTime2 = System.currentTimeMillis();
        StandardGate standardGate = getInstance();
        for (Item item : standardGate.items) {
            if (Item.getGroup(item) == groupId) {
                item.markDone();
                break;
            }
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - currentTime2 > beginTime) {
            System.out.println(currentTime - currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses double-checked locking. The volatile field lets the unsynchronized first read see a
     * fully built instance, and the lock ensures that only one instance is created.
     */
    public static StandardGate getInstance() {
        long currentTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StandardGate.class) {
                if (instance == null) {
                    instance = new StandardGate();
                }
            }
        }
        StandardGate result = instance;
        long currentTime2 = System.currentTimeMillis();
        if (currentTime2 - currentTime > beginTime) {
            System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void check(Activity activity) {
        long currentTime2 = System.currentTimeMillis();
        // When isDebug() is false, the gate does nothing, not even starting the clock.
        if (!AppBootstrap2.isDebug()) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - currentTime2 > beginTime) {
                System.out.println(currentTime - currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StandardGate gate = getInstance();
        if (gate.dialogShown) {
            long currentTime3 = System.currentTimeMillis();
            if (currentTime3 - currentTime2 > beginTime) {
                System.out.println(currentTime3 - currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The first call only records the start time. For example, with a start at 5,000 ms, a
        // call at 15,000 sees 10,000 elapsed and waits, while a call at 26,000 sees 21,000, which
        // is over 20 * 1000, and goes on.
        if (gate.startTime <= 0) {
            gate.startTime = SystemClock.elapsedRealtime();
        } else {
            long now = SystemClock.elapsedRealtime();
            if (now - gate.startTime > 20 * 1000) {
                PrefsStore store = new PrefsStore(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A stored true means an earlier check already set the flag, so dialogShown
                // becomes true and nothing is shown.
                gate.dialogShown = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!gate.dialogShown) {
                    // Set before the dialog so that later calls in this process return early; the
                    // flag is stored whether or not the dialog was needed.
                    gate.dialogShown = true;
                    if (!gate.allPassed()) {
                        CheckStandardDialog dialog = new CheckStandardDialog(activity);
                        dialog.show(describeItems());
                    }
                    store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
            }
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - currentTime2 > beginTime) {
            System.out.println(currentTime - currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the items of the static instance rather than this. Returns false at the first
     * unfinished item, and true only when every item is done.
     */
    public boolean allPassed() {
        long currentTime2 = System.currentTimeMillis();
        for (Item i : instance.items) {
            if (!Item.isDone(i)) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - currentTime2 > beginTime) {
                    System.out.println(currentTime - currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long currentTime3 = System.currentTimeMillis();
        if (currentTime3 - currentTime2 > beginTime) {
            System.out.println(currentTime3 - currentTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
