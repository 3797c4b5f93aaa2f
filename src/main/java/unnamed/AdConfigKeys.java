/*
 * Groups configuration key strings: three top-level keys, a nested SdkKeys group with one key, a
 * nested CsjKeys group with keys A through AA, and APP_DIR. Every value comes from
 * StringDecoder.decode when its interface is initialized, so these are not compile-time constants.
 * Because nested interfaces initialize separately, the CsjKeys decodes run on first access to a
 * CsjKeys field, not when AdConfigKeys loads.
 */
package unnamed;

public interface AdConfigKeys {

    /**
     * As interface fields these are implicitly public static final; since the value is computed,
     * callers read the field at run time rather than having it inlined.
     */
    String configKeyA = StringDecoder.decode(new byte[]{},new byte[]{});
    String configKeyB = StringDecoder.decode(new byte[]{},new byte[]{});
    String channelKey = StringDecoder.decode(new byte[]{},new byte[]{});

    interface SdkKeys {
        String sdkKeyA = StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * Initialized independently of the outer interface: its decode calls run in declaration order
     * on the first read of any CsjKeys field.
     */
    interface CsjKeys {

        String csjKeyA = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyB = StringDecoder.decode(new byte[]{},new byte[]{});

        String csjKeyC = StringDecoder.decode(new byte[]{},new byte[]{});

        String csjKeyD = StringDecoder.decode(new byte[]{},new byte[]{});

        String csjKeyE = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyF = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyG = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyH = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyI = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyJ = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyK = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyL = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyM = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyN = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyO = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyP = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyQ = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyR = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyS = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyT = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyU = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyV = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyW = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyX = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyY = StringDecoder.decode(new byte[]{},new byte[]{});
        String csjKeyZ = StringDecoder.decode(new byte[]{},new byte[]{});

        String csjKeyAA = StringDecoder.decode(new byte[]{},new byte[]{});
    }
    /**
     * Belongs to the outer interface despite its position, so it is decoded with configKeyA,
     * configKeyB and channelKey when AdConfigKeys itself is first initialized.
     */
    String APP_DIR = StringDecoder.decode(new byte[]{},new byte[]{});
}
