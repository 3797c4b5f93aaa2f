/*
 * Holds eight String constants, each produced by StringDecoder.decode. They are fixed once the
 * interface is initialized, since interface fields are implicitly public static final.
 */
package unnamed;

public interface AdTagKeys {

    String tagAd = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tagLoad = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tagType = StringDecoder.decode(new byte[]{}, new byte[]{});

    String tagError = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tagShow = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tagClick = StringDecoder.decode(new byte[]{}, new byte[]{});

    String tagClose = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tagReward = StringDecoder.decode(new byte[]{}, new byte[]{});
}
