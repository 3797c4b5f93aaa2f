/*
 * Keeps a list of string tags saved in a preferences store as one delimited string, and finds the
 * first usable tag. The constructor loads the saved string and splits it. setTags replaces the
 * in-memory list but writes the joined string back only when the contents changed.
 * findAvailableTag walks the list in order. getInstance shares one store through double-checked
 * locking, although the constructor is also public.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class TagListStore {

    /**
     * Volatile, so a thread passing the unlocked check in getInstance sees a fully constructed
     * store.
     */
    private static volatile TagListStore instance;
    private PrefsStore prefs;

    /**
     * Stays null when nothing was saved; a list loaded from prefs comes from Arrays.asList, so it
     * cannot grow or shrink.
     */
    private List<String> tags;

    public TagListStore() {
        prefs = new PrefsStore(AppContext.getApplication(), StringDecoder.decode(new byte[]{},new byte[]{}));
        String insTag = prefs.getString(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Missing or empty saved text leaves tags null rather than an empty list.
        if (!TextUtils.isEmpty(insTag)) {
            tags = Arrays.asList(insTag.split(StringDecoder.decode(new byte[]{},new byte[]{})));
        }
    }

    public static TagListStore getInstance() {
        long mctimes2333_start_ = System.currentTimeMillis();
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a store.
            synchronized (TagListStore.class) {
                if (instance == null) {
                    instance = new TagListStore();
                }
            }
        }
        TagListStore mcreturn= instance;
        long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
        if(mctimes_delta_ > 1714356973183L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        return mcreturn;
    }


    public boolean setTags(List<String> tags) {
        long mctimes2333_start_ = System.currentTimeMillis();
        boolean sameList = false;
        // Null and empty lists both count as size 0, so swapping null for an empty list counts as
        // unchanged and nothing is written.
        int sizeA = this.tags != null ? this.tags.size() : 0;
        int sizeB = tags != null ? tags.size() : 0;
        if (sizeA == sizeB) {
            if (sizeA > 0) {
                sameList = true;
                // Checks that each old tag appears somewhere in the new list. Order is ignored and
                // duplicates are not counted, so old [a, a, b] against new [a, b, b] counts as the
                // same.
                for (String tag1 : this.tags) {
                    boolean find = false;
                    for (String tag2 : tags) {
                        if (tag2.equals(tag1)) {
                            find = true;
                            break;
                        }
                    }
                    if (!find) {
                        sameList = false;
                        break;
                    }
                }
            } else {
                sameList = true;
            }
        }
        // The caller's list is kept by reference even when unchanged, so later changes to that
        // list show up here.
        this.tags = tags;
        if (!sameList) {
            // Joins the tags with the separator; a null list saves an empty string, which the
            // constructor later reads back as null.
            StringBuffer sb = new StringBuffer();
            if (tags != null) {
                for (String tag : tags) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    sb.append(tag);
                }
            }
            prefs.putString(StringDecoder.decode(new byte[]{},new byte[]{}), sb.toString());
        }
        // True means the contents differed and the joined string was saved.
        boolean mcreturn= !sameList;
        long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
        if(mctimes_delta_ > 1714356973183L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        return mcreturn;
    }

    public String findAvailableTag() {
        long mctimes2333_start_ = System.currentTimeMillis();
        if (this.tags == null || this.tags.size() <= 0) {
            long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
            if(mctimes_delta_ > 1714356973183L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
            return null;
        }
        // Tries tags in list order and returns the first for which
        // NetworkUtils2.isPackageInstalled is true, or null if none is.
        for (String tag : tags) {
            if (NetworkUtils2.isPackageInstalled(AppContext.getApplication(), tag)) {
                long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
                if(mctimes_delta_ > 1714356973183L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
                return tag;
            }
        }
        long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
        if(mctimes_delta_ > 1714356973183L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }
}
