/*
 * Holds one drama feed entry: its id, list position, video duration, the Kuaishou content item and
 * a TubeInfo with the drama's details. TubeInfo reaches dramaId, title and total through a second
 * set of accessor names. Builder, a subclass, adds a recommendation and more aliases for the same
 * fields. The tube and builder accessors on the item both read and write the single info field, so
 * setting one replaces what the other returns.
 */
package unnamed;

import com.kwad.sdk.api.KsContentPage;

public class DramaContentItem {

    public String id;
    public int position;
    public long videoDuration;
    public KsContentPage.ContentItem contentItem;
    public TubeInfo info;

    public static class TubeInfo {
        public long dramaId;
        public String title;
        public String coverUrl;
        public int total;
        public int episodeNumber;
        public int episodeIndex;
        /**
         * New TubeInfo and Builder objects start enabled; only an explicit assignment turns it
         * off.
         */
        public boolean enabled = true;
        public int heatNum;
        public String dramaLink;
        public String authorId;
        public String authorName;
        public long playCount;
        public boolean isFinished;
        public boolean isLocked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;

        public long getTubeId() {
            return dramaId;
        }

        public void setTubeId(long tubeId) {
            this.dramaId = tubeId;
        }

        public String getTubeName() {
            return title;
        }

        public void setTubeName(String tubeName) {
            this.title = tubeName;
        }

        public int getTotalEpisodeCount() {
            return total;
        }

        public void setTotalEpisodeCount(int count) {
            this.total = count;
        }
    }

    public static class Builder extends TubeInfo {
        public String recommendation;

        public long getId() {
            return dramaId;
        }

        public void setId(long id) {
            this.dramaId = id;
        }

        public String getDramaName() {
            return title;
        }

        public void setDramaName(String dramaName) {
            this.title = dramaName;
        }
    }

    public TubeInfo getTube() {
        return info;
    }

    public void setTube(TubeInfo tube) {
        this.info = tube;
    }

    public TubeInfo getBuilder() {
        return info;
    }

    public void setBuilder(TubeInfo builder) {
        this.info = builder;
    }
}
