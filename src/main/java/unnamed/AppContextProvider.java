/*
 * Serves fixed build settings through one shared instance. Each String getter returns whatever
 * StringDecoder.decode yields for its own pair of byte arrays, and each int or long getter returns
 * a literal zero. Nothing is cached or stored, so every String call decodes again, and no getter
 * depends on another or on call order. getConfig returns the instance itself, so chains such as
 * getInstance().getConfig().getConfig07() resolve on this one object.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

import android.content.Context;

/** The app's own build settings; their values stay hidden. */
public final class AppContextProvider {

    /**
     * Created when the class initializes, and getInstance always returns this object. The class
     * keeps no fields, so any other instance would behave the same.
     */
    private static final AppContextProvider INSTANCE = new AppContextProvider();

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Static and independent of the instance; returns whatever Utils.getApp returns.
     */
    public static Context getContext() {
        return Utils.getApp();
    }

    /**
     * Returns this rather than a separate config object, so getInstance().getConfig() and
     * getInstance() are the same reference.
     */
    public AppContextProvider getConfig() {
        return this;
    }

    /**
     * Like getResourceKey and the String-typed getConfig methods, this calls StringDecoder.decode
     * afresh on every call. Callers that need the value repeatedly can keep the result.
     */
    public String getReportSubDir() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getResourceKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Always the literal 0, which Android reserves as the null resource id, so it names no
     * resource.
     */
    public int getResourceId() {
        return 0;
    }

    /**
     * One of four numeric settings, with getConfig28, getConfig36 and getConfig60. Each returns a
     * fixed zero, so none needs decoding or ever changes.
     */
    public int getConfig01() {
        return 0;
    }

    /**
     * getConfig02 opens the run of 58 String-typed getConfig methods; each returns
     * StringDecoder.decode of its own byte arrays, with no other logic.
     */
    public String getConfig02() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig03() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig04() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig05() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig06() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig07() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig08() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig09() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig10() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig11() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig12() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig13() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig14() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig15() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig16() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig17() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig18() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig19() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig20() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig21() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig22() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig23() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig24() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig25() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig26() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig27() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The only long-typed setting; it is 0L, not a decoded string.
     */
    public long getConfig28() {
        return 0L;
    }

    public String getConfig29() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig30() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig31() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig32() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig33() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig34() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig35() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public int getConfig36() {
        return 0;
    }

    public String getConfig37() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig38() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig39() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig40() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig41() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig42() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig43() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig44() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig45() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig46() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig47() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig48() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig49() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig50() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig51() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig52() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig53() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig54() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig55() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig56() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig57() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig58() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig59() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public int getConfig60() {
        return 0;
    }

    public String getConfig61() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getConfig62() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
