/*
 * Singleton that remembers, for each drama item, the episode and position last recorded, so the
 * player can resume playback there. Entries live in a cache keyed by the item's id string. The
 * cache is filled from a key-value store on a background task at construction, and the whole of it
 * is written back as JSON after each recordProgress. Recording and lookup both act only on the
 * item passed to setCurrentDramaItem, and a user-group setting can switch the feature off.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;

import java.util.Map;

import xyz.doikki.videoplayer.player.ProgressManager;

/**
 * type: 播放器进度管理器,用于续播功能
 */
public class PlaybackProgressManager extends ProgressManager {
    private final static String progressKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Each value is the episode number and the position joined by a separator. Past 100 items, the
     * least recently used entry is evicted.
     */
    private final LruCache<String, String> progressCache = new LruCache<>(100);
    private DramaItem currentItem;

    private static volatile PlaybackProgressManager instance;


    private PlaybackProgressManager() {
        TaskExecutor2.getInstance().execute(this::loadProgressFromStorage);
    }

    /**
     * Null values are skipped. If the stored data holds more than 100 entries, only the last ones
     * put survive eviction.
     */
    private void loadProgressFromStorage() {
        String str = MmkvProvider.get().getStore(progressKey).decodeString(progressKey);
        if (!TextUtils.isEmpty(str)) {
            Map<String, String> pageMap = JSON.parseObject(str, Map.class);
            if (pageMap != null) {
                for (String key : pageMap.keySet()) {
                    String progress = pageMap.get(key);
                    if (progress != null) {
                        progressCache.put(key, progress);
                    }
                }
            }
        }
    }

    private void saveProgressToStorage() {
        MmkvProvider.get().getStore(progressKey).encode(progressKey, JSON.toJSONString(progressCache.snapshot()));
    }

    /**
     * Double-checked locking; the volatile field stops other threads from seeing a partly built
     * instance.
     */
    public static PlaybackProgressManager getInstance() {
        if (instance == null) {
            synchronized (PlaybackProgressManager.class) {
                if (instance == null) {
                    instance = new PlaybackProgressManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void saveProgress(String url, long progress) {
    }


    /**
     * The url is not used. The stored position is returned only if its episode matches the current
     * one: a stored value of 3 and 15000 gives 15000 for episode 3 and 0 for episode 4. A missing
     * entry or a parse error gives 0.
     */
    @Override
    public long getSavedProgress(String url) {
        if (UserGroupTestManager.Companion.getLazyInstance().isProgressResumeDisabled()) {
            return 0;
        }
        long progress = 0;
        if (currentItem != null) {
            String progressCacheStr = progressCache.get(currentItem.getIdString());
            if (progressCacheStr != null) {
                try {
                    // cached value holds the episode number and the position, joined by a separator
                    String[] epNoAndProgress = progressCacheStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (epNoAndProgress[0].equals(String.valueOf(currentItem.getCurrentEpisodeNo()))) {
                        progress = Long.parseLong(epNoAndProgress[1]);
                    }
                } catch (Exception ignore) {
                }
            }
        }
        return progress;
    }


    /**
     * A negative position removes the item's entry instead of storing it. The save still runs when
     * no item is set.
     */
    public void recordProgress(long position) {
        if (UserGroupTestManager.Companion.getLazyInstance().isProgressResumeDisabled()) {
            return;
        }
        if (currentItem != null) {
            if (position < 0) {
                progressCache.remove(currentItem.getIdString());
            } else {
                progressCache.put(currentItem.getIdString(), currentItem.getCurrentEpisodeNo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + position);
            }
        }
        TaskExecutor2.getInstance().execute(this::saveProgressToStorage);
    }

    public void setCurrentDramaItem(DramaItem currentItem) {
        this.currentItem = currentItem;
    }
}
