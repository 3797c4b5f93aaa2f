/*
 * A data holder for a tube's author, episode counts, play count, cover and finished state, bound
 * to JSON keys through fastjson annotations. copy builds a new instance by assigning fields one by
 * one. toString joins the field values with strings from StringDecoder.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeDetail {
    @JSONField(name = "authorId")
    public String authorId;
    @JSONField(name = "authorName")
    public String authorName;
    /**
     * tubeId is a long, so ids beyond the int range parse without overflow.
     */
    @JSONField(name = "tubeId")
    public long tubeId;
    @JSONField(name = "tubeName")
    public String tubeName;
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;
    @JSONField(name = "playCount")
    public long playCount;
    @JSONField(name = "coverUrl")
    public String coverUrl;
    /**
     * The JSON key isFinished is bound to the field finished, so renaming the field does not
     * change the key.
     */
    @JSONField(name = "isFinished")
    public boolean finished;
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;
    /**
     * Because the type is Object, fastjson fills it with whatever structure the JSON holds, such
     * as a JSONObject for an object value.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object detailParam;

    /**
     * Throws NullPointerException when tubeDetail is null; String fields in the copy refer to the
     * same objects as the source.
     */
    public static TubeDetail copy(TubeDetail tubeDetail) {
        TubeDetail item = new TubeDetail();
        item.authorId = tubeDetail.authorId;
        item.authorName = tubeDetail.authorName;
        item.tubeId = tubeDetail.tubeId;
        item.tubeName = tubeDetail.tubeName;
        item.totalEpisodeCount = tubeDetail.totalEpisodeCount;
        item.playCount = tubeDetail.playCount;
        item.coverUrl = tubeDetail.coverUrl;
        item.finished = tubeDetail.finished;
        item.freeEpisodeCount = tubeDetail.freeEpisodeCount;
        item.unlockEpisodeCount = tubeDetail.unlockEpisodeCount;
        return item;
    }

    @Override
    public String toString() {
        // A single quote follows each string value, numbers and booleans are appended unquoted,
        // and a closing brace ends the text.
        return StringDecoder.decode(new byte[] {}, new byte[] {}) +
                authorId + '\'' +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                authorName + '\'' +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                tubeId +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                tubeName + '\'' +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                totalEpisodeCount +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                playCount +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                coverUrl + '\'' +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                finished +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                freeEpisodeCount +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                unlockEpisodeCount +
                StringDecoder.decode(new byte[] {}, new byte[] {}) +
                detailParam +
                '}';
    }
}
