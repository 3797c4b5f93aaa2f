/*
 * Holds one drama entry as parsed by fastjson, with at most one of three source objects filled,
 * picked by dramaSourceType (1 gzDrama, 2 gzKsDrama, 3 gzZpDrama), plus viewing progress and a
 * per-episode list. Most getters check the sources in a fixed order, gzDrama first, then the KS or
 * mid-screen drama, and return the first one present, or a default such as 0 or an empty string.
 * copyDrama builds an independent copy and then recomputes the finished counters from the copied
 * episode list. Episode gives each entry a 1-based index, lock and finish flags, and ordering by
 * index.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {
    // 热度
    @JSONField(name = "heatNum")
    public long heatNum;
    // 浏览顺序
    @JSONField(name = "viewOrder")
    public int viewOrder;
    // 剧的来源类型 1：gzdpDrama，2：gzKSDrama，3：gzZPDrama
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "heatType")
    public int heatType;
    // 已解锁剧集索引
    @JSONField(name = "unLockEpisodes")
    public List<String> unLockEpisodes;
    // 最后一次浏览时间
    @JSONField(name = "lastViewTime")
    public String lastViewTime;
    /**
     * The JSON key is "indexUnlock", not the field name, so both are needed when matching server
     * data.
     */
    @JSONField(name = "indexUnlock")
    public int unlockIndex;
    @JSONField(name = "gzType")
    public int gzType;
    // 已完播的集数ID
    @JSONField(name = "finishEpisodes")
    public List<String> finishEpisodes;
    // 最后一次浏览剧的第几集
    @JSONField(name = "lastViewNo")
    public int lastViewNo;
    /**
     * 领取完播奖励的序号
     */
    @JSONField(name = "receiveFinishAwardNo")
    public int receiveFinishAwardNo = -1;
    // 短剧信息（可能为空）
    @JSONField(name = "gzdpDrama")
    public DramaInfo gzDrama;
    // 中屏短剧
    @JSONField(name = "gzZPDrama")
    public UserProfileData.ConfigInfo.TopDramaConfig gzZpDrama;
    // KS短剧信息（可能为空）
    @JSONField(name = "gzKSDrama")
    public DramaContentItem gzKsDrama;
    /**
     * 完播集数
     */
    @JSONField(name = "isFinishedNum")
    public int finishedNum;
    /**
     * 已完播的最大集数
     */
    @JSONField(name = "isFinishedMaxNum")
    public int maxFinishedNum;
    // 剧集列表
    @JSONField(name = "episode")
    public List<Episode> episodes;

    // 排序键，不参与序列化
    @JSONField(serialize = false)
    public Integer sortKey;
    // 不参与序列化
    @JSONField(serialize = false)
    public String cachedTitle;
    // 不参与序列化
    @JSONField(serialize = false)
    public String cachedKey;
    public double rate;

    public double getRate() {
        return rate;
    }

    public double exchangeRate() {
        return rate;
    }

    public int getDramaType() {
        return gzType;
    }

    /**
     * 将哈希值转换为 0~9999 范围内的长整型
     */
    public static long hashToId(int id) {
        // Takes the absolute value and then the remainder, e.g. id -12345 gives 12345, then 12345
        // % 10000 = 2345.
        return Math.abs(id) % 10000;
    }

    /**
     * Copies the source object for the item's dramaSourceType; for types 1 and 3 that source must
     * be non-null, because its title or name is read from the copy right away.
     */
    public static DramaItem copyDrama(DramaItem item) {
        DramaItem copy = new DramaItem();
        String str = "";
        if (item.dramaSourceType == 1) {
            copy.gzDrama = DramaInfo.copyOf(item.gzDrama);
            // Reads the link from the copy, so it comes from the freshly copied gzDrama's title.
            str = copy.getDramaLink();
        } else if (item.dramaSourceType == 3) {
            copy.gzZpDrama = UserProfileData.ConfigInfo.TopDramaConfig.copyOf(item.gzZpDrama);
            str = copy.gzZpDrama.dramaName;
        } else if (item.dramaSourceType == 2) {
            // The KS drama is not duplicated: the copy and the original share the same object, so
            // edits through either show in both.
            copy.gzKsDrama = item.gzKsDrama;
        }
        // Only a zero heat is replaced; it becomes a stable value derived from the link or name,
        // and for source type 2 str is left as initialised.
        if (item.heatNum == 0) {
            copy.heatNum = hashToId(str.hashCode());
        } else {
            copy.heatNum = item.heatNum;
        }
        copy.heatType = item.heatType;
        copy.lastViewNo = item.lastViewNo;
        copy.lastViewTime = item.lastViewTime;
        // Both id lists are assigned by reference, so adding to them on the copy also changes the
        // original.
        copy.unLockEpisodes = item.unLockEpisodes;
        copy.finishEpisodes = item.finishEpisodes;
        copy.unlockIndex = item.unlockIndex;
        copy.gzType = item.gzType;
        copy.receiveFinishAwardNo = item.receiveFinishAwardNo;
        // Episodes are copied one by one with Episode.copy, so lock and finish flags can change on
        // the copy without touching the original; a null list stays null.
        if (item.episodes != null) {
            List<Episode> episodeCopy = new ArrayList<>();
            for (Episode episode : item.episodes) {
                episodeCopy.add(Episode.copy(episode));
            }
            copy.episodes = episodeCopy;

        }

        // The counters are recomputed from the copied episodes rather than taken from the item;
        // with no episode list both become 0.
        copy.finishedNum = copy.countFinishedEpisodes();
        copy.maxFinishedNum = copy.maxFinishedEpisodeIndex();
        copy.viewOrder = item.viewOrder;
        // Set last; until here the copy holds the field default of 1.
        copy.dramaSourceType = item.dramaSourceType;
        return copy;
    }

    /**
     * Returns the gzDrama status field, and 0 for the KS and mid-screen sources.
     */
    public int getTotalEpisodes() {
        if (gzDrama != null) {
            return gzDrama.status;
        }
        return 0;
    }

    /**
     * Counts entries whose locked flag is false; a null list gives 0.
     */
    public int countUnlockedEpisodes() {
        int count = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (!episode.locked) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 设置当前剧看到第几集
     */
    public void setCurrentEpisode(int current) {
        // Both sources are updated when present; a KS-only item is left unchanged.
        if (gzDrama != null) {
            gzDrama.current = current;
        }

        if (gzZpDrama != null) {
            gzZpDrama.current = current;
        }
    }

    /**
     * episodeNo is 1-based: episodeNo 3 reads index 2, and 0, a negative number or one past the
     * list size returns null instead of throwing.
     */
    public Episode getEpisode(int episodeNo) {
        int index = episodeNo - 1;
        if (episodes != null && index >= 0 && episodes.size() > index) {
            return episodes.get(index);
        }
        return null;
    }

    /**
     * 剧的总集数
     */
    public int getTotal() {
        if (gzDrama != null) {
            return gzDrama.total;
        } else if (gzKsDrama != null) {
            // Reads info without a null check, so a KS drama here must carry its info object.
            return gzKsDrama.info.total;
        } else if (gzZpDrama != null) {
            return gzZpDrama.maxEpisodeNo;
        } else {
            return 0;
        }
    }

    /**
     * 剧的名称
     */
    public String getTitle() {
        // A source whose text is null falls through to the next one; for the mid-screen drama an
        // empty desc falls back to dramaName.
        if (gzDrama != null && gzDrama.desc != null) {
            return gzDrama.desc;
        } else if (gzKsDrama != null && gzKsDrama.info != null && gzKsDrama.info.title != null) {
            return gzKsDrama.info.title;
        } else if (gzZpDrama != null) {
            return TextUtils.isEmpty(gzZpDrama.desc) ? gzZpDrama.dramaName :
                    gzZpDrama.desc;
        } else {
            return "";
        }
    }

    /**
     * 剧的ID
     */
    public String getIdString() {
        if (gzDrama != null) {
            return String.valueOf(gzDrama.dramaId);
        } else if (gzKsDrama != null) {
            return String.valueOf(gzKsDrama.info.dramaId);
        } else if (gzZpDrama != null) {
            return gzZpDrama.dramaId;
        } else {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * 剧的类型
     */
    public String getDramaName() {
        if (gzDrama != null) {
            return gzDrama.type;
        } else if (gzZpDrama != null) {
            return gzZpDrama.typeName;
        } else {
            return "";
        }
    }

    /**
     * 当前剧播放到第几集
     */
    public int getCurrentEpisodeNo() {
        // For the KS source the current episode is taken from info.heatNum.
        if (gzDrama != null) {
            return gzDrama.current;
        } else if (gzKsDrama != null) {
            return gzKsDrama.info.heatNum;
        } else if (gzZpDrama != null) {
            return gzZpDrama.current;
        } else {
            return 0;
        }
    }

    /**
     * 第几集是否被锁，剧集列表为空时返回 false
     */
    public boolean isEpisodeLocked(int episodindex) {
        // Also 1-based, but with no range check: a number outside 1..size throws
        // IndexOutOfBoundsException, while a null list gives false.
        if (episodes != null) {
            return episodes.get(episodindex - 1).locked;
        } else {
            return false;
        }
    }

    /**
     * 被锁剧集中最大的集数索引
     */
    public int getMaxUnlockedIndex() {
        // Looks only at locked episodes: with locked indices 3 and 5 the result is 5, and with
        // none locked it is 0.
        int max = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.locked && episode.episodeIndex > max) {
                    max = episode.episodeIndex;
                }
            }
        }
        return max;
    }

    /**
     * 剧link
     */
    public String getDramaLink() {
        // For gzDrama the link is its title field; the mid-screen drama uses dramaName, the same
        // value copyDrama hashes.
        if (gzDrama != null) {
            return gzDrama.title;
        } else if (gzKsDrama != null) {
            return gzKsDrama.info.dramaLink;
        } else if (gzZpDrama != null) {
            return gzZpDrama.dramaName;
        } else {
            return "";
        }
    }

    /**
     * 已完播的集数
     */
    public int countFinishedEpisodes() {
        // Counts entries with the finished flag set; copyDrama stores the result in finishedNum.
        int count = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 剧的封面url
     */
    public String getCoverUrl() {
        if (gzDrama != null && gzDrama.coverImage != null) {
            return gzDrama.coverImage;
        } else if (gzKsDrama != null && gzKsDrama.info != null && gzKsDrama.info.coverUrl != null) {
            return gzKsDrama.info.coverUrl;
        } else if (gzZpDrama != null) {
            return gzZpDrama.coverUrl;
        } else {
            return "";
        }
    }

    /**
     * 最后一次完播在哪一集
     */
    public int maxFinishedEpisodeIndex() {
        // Largest index among finished episodes, e.g. finished 1, 2 and 4 gives 4; with none
        // finished it is 0.
        int max = 0;
        if (episodes != null) {
            for (Episode episode : episodes) {
                if (episode.finished && episode.episodeIndex > max) {
                    max = episode.episodeIndex;
                }
            }
        }
        return max;
    }

    @Override
    public String toString() {
        // Joins fixed text pieces with gzDrama, heatNum, lastViewNo, lastViewTime, unLockEpisodes,
        // unlockIndex and episodes, in that order, for logging.
        return StringDecoder.decode(new byte[] {}, new byte[] {}) + gzDrama + StringDecoder
                .decode(new byte[] {}, new byte[] {}) + heatNum + StringDecoder.decode(new byte[]
        {}, new byte[] {}) + lastViewNo + StringDecoder.decode(new byte[] {}, new byte[] {}) +
                lastViewTime + '\'' + StringDecoder.decode(new byte[] {}, new byte[] {}) +
                unLockEpisodes + StringDecoder.decode(new byte[] {}, new byte[] {}) + unlockIndex
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + episodes + '}';
    }

    /**
     * One episode entry; its natural order is ascending episodeIndex, so sorting a list puts
     * episode 1 first.
     */
    public static class Episode implements Comparable<Episode> {
        // 剧集索引
        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;
        // 是否被锁
        @JSONField(name = "isLock")
        public boolean locked;
        // 是否完播
        @JSONField(name = "isFinished")
        public boolean finished;
        // 剧集标题
        @JSONField(name = "episode")
        public String episodeLabel;

        /**
         * The label embeds the index between two fixed pieces; finished stays false for a new
         * episode.
         */
        public static Episode create(int index, boolean locked) {
            Episode episode = new Episode();
            episode.episodeIndex = index;
            episode.episodeLabel = StringDecoder.decode(new byte[] {}, new byte[] {}) + index +
                    StringDecoder.decode(new byte[] {}, new byte[] {});
            episode.locked = locked;
            return episode;
        }

        /**
         * Copies all four fields into a new object, so flags set on the copy do not reach src.
         */
        public static Episode copy(Episode src) {
            Episode episode = new Episode();
            episode.episodeIndex = src.episodeIndex;
            episode.episodeLabel = src.episodeLabel;
            episode.locked = src.locked;
            episode.finished = src.finished;
            return episode;
        }

        @Override
        public int compareTo(Episode o) {
            // Compares the boxed indices, so both episodes need a non-null episodeIndex or this
            // throws NullPointerException.
            return episodeIndex.compareTo(o.episodeIndex);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[] {}, new byte[] {}) + episodeIndex +
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + locked + '}';
        }
    }
}
