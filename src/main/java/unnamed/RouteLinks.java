/*
 * Builds route strings for in-app navigation and passes some of them straight to the router. Most
 * builders share one shape: a string decoded by StringDecoder, then the URL-encoded join of the
 * current base URL and a path constant or caller value. The base URL is read from
 * DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) on every call. A few builders encode the inner
 * link again as a second parameter. The navigate and open methods hand a path or extras to ARouter
 * or RouteNavigator instead of returning it. Results depend only on the arguments, the base URL,
 * AppConfig.pathToken and DeviceInfo2.isPrimaryEnv, since the static constants never change after
 * class loading.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RouteLinks {
    /**
     * Each constant below is computed by StringDecoder.decode from two byte arrays when the class
     * is first loaded and is never reassigned; the public ones are also read outside this class,
     * so renaming or removing them needs a search of callers.
     */
    public static final String hostPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String sessionSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String logSuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String separator = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String keySuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String queryPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String tailPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String indexPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String argPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String assetPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String numberPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String framePath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String localePath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String tokenPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String paramSeparator = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String labelPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String tracePath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String imagePath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String chunkPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String pathBase = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String detailPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String formatPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String stepPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String tripleKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String formatKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String suffixKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String flagKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String branchKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String itemKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String mixKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String doubleKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String suffixPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String encodedPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String fallbackPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String markerText = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String hashPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String countPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String statePath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String joinPath = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String routeTail = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String innerSeparator = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String formatArg = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Only the base URL and the decoded path are encoded; the leading decoded string goes in as
     * is. The one-argument URLEncoder.encode uses the platform default charset and form encoding,
     * so a slash becomes %2F, a colon %3A and a space a plus sign, letting the whole inner link
     * travel as one parameter value.
     */
    public static String buildEncodedUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike the builders that return strings, this link reaches the router unencoded, and the
     * second argument of navigateWithParams is null.
     */
    public static void openPage() {
        RouteNavigator.navigateWithParams(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * This is the one builder that names the charset for encoding, through a decoded string passed
     * as the second argument of URLEncoder.encode.
     */
    public static String buildEncodedPair() {
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String s1 = null;
        // The named charset must be one the runtime supports; otherwise
        // UnsupportedEncodingException is thrown and caught below.
        try {
            s1 = URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + localePath, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // After the exception s1 stays null, and string concatenation turns it into the four
            // letters null, so the method still returns a string rather than throwing.
            e.printStackTrace();
        }
        return s + s1;
    }

    /**
     * Same shape as buildEncodedUrl, with tailPath appended to the base URL before encoding.
     */
    public static String buildEncodedUrlWithSuffix() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + tailPath);
    }

    /**
     * Returns a plain, unencoded path made of the base URL, innerSeparator and s as given; a null
     * s is appended as the text null.
     */
    public static String buildSuffixedPath(String s) {
        return DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + innerSeparator + s;
    }

    /**
     * Builds an ARouter postcard for a decoded route path and attaches i, then i1, as int extras
     * under two decoded keys. Calling navigation() starts the route at once, so this must only be
     * called where opening a page is allowed.
     */
    public static void navigateWithInts(int i, int i1) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i)
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i1).navigation();
    }

    public static String buildHashPathUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + hashPath);
    }

    /**
     * The three boolean extras are fixed as true, false, true; only the string extra s changes
     * between calls, and navigation() starts the route immediately.
     */
    public static void navigateWithFlags(String s) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), s).navigation();
    }

    /**
     * The decoded piece between suffixKey and s lies inside the encoded part, so s is encoded
     * along with the base URL and its reserved characters are escaped too.
     */
    public static String buildEncodedUrlWithPath(String s) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + suffixKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
    }

    /**
     * Chooses between two decoded strings by an exact, case-sensitive equals between the base URL
     * and a decoded constant; if the base URL were null, equals would throw NullPointerException.
     */
    public static String selectBranchUrl() {
        return DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * s follows doubleKey directly, with no separator, and everything after the prefix is encoded.
     */
    public static String buildEncodedUrlWithTail(String s) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + doubleKey + s);
    }

    // Prefix, encoded path, then a second parameter carrying the encoded prefix and path together
    public static String buildTripleUrl() {
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // s1 is the raw inner link; it is encoded once for the first parameter and, with the
        // prefix s in front, encoded again for the second.
        String s1 = DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + countPath;
        // Because s + s1 is encoded as a whole, the prefix appears percent-encoded inside the
        // second parameter, while in the first position it stays raw.
        String s2 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(s + s1);
        return s + URLEncoder.encode(s1) + s2;
    }

    /**
     * Builds the prefix plus the encoded base URL and logSuffix, and writes that same link to the
     * error log as a side effect.
     */
    public static String logEncodedUrl() {
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String s1 = DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + logSuffix;
        // The log message is a decoded label followed by the exact string returned below; encoding
        // the same s1 twice gives identical output, so the logged value matches the result.
        Log.e(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + s + URLEncoder.encode(s1));
        return s + URLEncoder.encode(s1);
    }

    /**
     * A plain substring test against markerText; s must not be null, or contains throws
     * NullPointerException.
     */
    public static boolean containsMarker(String s) {
        return s.contains(markerText);
    }

    /**
     * Uses the same nesting as buildTripleUrl, but the inner link is the base URL, assetPath, a
     * decoded piece and i in decimal, so 12 is appended as 12 and -3 as -3.
     */
    public static String buildIndexedTripleUrl(int i) {
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String s1 = DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + assetPath + StringDecoder.decode(new byte[]{},
                new byte[]{}) + i;
        String s2 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(s + s1);
        return s + URLEncoder.encode(s1) + s2;
    }

    public static String buildFormatPathUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + formatPath);
    }

    public static String buildArgPathUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + argPath);
    }

    public static String buildQueryPathUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + queryPath);
    }

    /**
     * s follows suffixPath with no separator inside the encoded part.
     */
    public static String buildEncodedUrlWithArg(String s) {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + suffixPath + s);
    }

    /**
     * Does not read the base URL; the encoded part is one of two decoded strings chosen by
     * DeviceInfo2.isPrimaryEnv, so the result depends only on that check.
     */
    public static String buildEncodedUrlConditional() {
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (DeviceInfo2.isPrimaryEnv()) {
            return s + URLEncoder.encode(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            return s + URLEncoder.encode(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static String buildKeySuffixUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + keySuffix);
    }

    /**
     * Returns one of two decoded strings chosen by the same DeviceInfo2.isPrimaryEnv check, with
     * no encoding.
     */
    public static String selectStringByCondition() {
        if (DeviceInfo2.isPrimaryEnv()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Builds the same nested shape as buildIndexedTripleUrl from assetPath and i, but every prefix
     * and piece comes from its own decode calls, so the two results can differ only in those
     * decoded strings.
     */
    public static String buildIndexedTripleUrl2(int i) {
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String s1 = DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + assetPath + StringDecoder.decode(new byte[]{},
                new byte[]{}) + i;

        String s2 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(s + s1);
        return s + URLEncoder.encode(s1) + s2;
    }

    public static String buildDetailPathUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + detailPath);
    }

    public static String buildMarkerUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + markerText);
    }

    public static String buildTracePathUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + tracePath);
    }

    public static String buildFormatKeyUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + formatKey);
    }

    /**
     * Encodes with Uri.encode instead of URLEncoder, so a space becomes %20 rather than a plus
     * sign. String.format receives the base URL, formatArg, s, s1 and l in that order. The decoded
     * format decides which of them appear, and a format needing more than these five arguments
     * throws MissingFormatArgumentException.
     */
    public static String formatUriWithLong(String s, String s1, long l) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()), formatArg, s, s1, l));
    }

    /**
     * s1 comes before s inside the encoded link, each after its own decoded piece, which is the
     * reverse of the parameter order.
     */
    public static String buildEncodedPairUrl(String s, String s1) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + joinPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + s1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
    }

    /**
     * The first part is a decoded format wrapped around an encoded fallback link, and the second
     * part repeats that first part, encoded again after a decoded prefix.
     */
    public static String buildFormattedUrl(String s) {
        // TextUtils.isEmpty treats null and the empty string alike, so both give the base URL plus
        // fallbackPath alone; any other s adds a decoded separator and s before encoding.
        String s1 = TextUtils.isEmpty(s) ? URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + fallbackPath) : URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + fallbackPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        // s1 is already encoded when it enters the format, so s2 holds the fallback link encoded
        // once.
        String s2 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), s1);
        // Encoding s2 encodes s1 a second time, so a slash that became %2F in s1 turns into %252F
        // here, because the percent sign is itself encoded as %25.
        String s3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(s2);
        return s2 + s3;
    }

    /**
     * Java string concatenation turns d into text before encoding, so 1.5 gives 1.5, 2 gives 2.0
     * and 10000000 gives 1.0E7.
     */
    public static String buildDoubleUrl(double d) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + logTag + d);
    }

    /**
     * Reuses detailPath from buildDetailPathUrl and adds a decoded separator and s inside the
     * encoded part.
     */
    public static String buildEncodedUrlWithParam(String s) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + detailPath +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + s);
    }

    /**
     * The inner link comes from buildSessionPath, so both methods change together when framePath
     * or the base URL changes.
     */
    public static String buildEncodedSessionUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(buildSessionPath());
    }

    public static String buildStepPathUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + stepPath);
    }

    /**
     * Returns the base URL and framePath unencoded; buildEncodedSessionUrl encodes this same
     * value.
     */
    public static String buildSessionPath() {
        return DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + framePath;
    }

    /**
     * i is written in decimal straight after mixKey, with no separator.
     */
    public static String buildEncodedIntUrl(int i) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + mixKey + i);
    }

    public static String buildRouteTailUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + routeTail);

    }

    public static String buildLabelPathUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + labelPath);
    }

    /**
     * Sends the router a link made of the base URL and a decoded path, unencoded, with null as the
     * second argument; openPage and openPageWithNull2 do the same with their own decoded paths.
     */
    public static void openPageWithNull() {
        RouteNavigator.navigateWithParams(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Does not read the base URL; the encoded part is AppConfig.pathToken between two decoded
     * pieces, read fresh on each call.
     */
    public static String buildEncodedUrlFromConstant() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConfig.pathToken
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Appends in a fixed order: base URL, paramSeparator, then s, i, i1 and z, each after a
     * decoded piece. StringBuffer.append writes the ints in decimal and z as true or false, and
     * the whole inner buffer is encoded once before being joined to the prefix.
     */
    public static String buildMixedParamsUrl(String s, int i, int i1, boolean z) {
        return new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance())).append(paramSeparator).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(s).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(i).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(i1).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(z).toString())).toString();
    }

    /**
     * Same order as buildMixedParamsUrl, with doubles in place of ints; append uses the
     * Double.toString form, so 3 becomes 3.0.
     */
    public static String buildDoubleParamsUrl(String s, double d, double d1, boolean z) {
        return new StringBuffer(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance())).append(paramSeparator).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(s).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(d).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(d1).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(z).toString())).toString();
    }

    /**
     * Passing null takes the empty-input branch of buildFormattedUrl, giving the link built from
     * fallbackPath alone.
     */
    public static String buildFormattedNull() {
        return buildFormattedUrl(null);
    }

    /**
     * s sits between decoded pieces without any encoding, so callers must pass text already fit
     * for a URL; only the base URL, indexPath and i are encoded.
     */
    public static String buildStringIntUrl(String s, int i) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(s).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + indexPath + i)).toString();
    }

    public static String buildSuffixKeyUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + suffixKey);
    }

    public static String buildKeySuffixLink() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + keySuffix);
    }

    /**
     * AppConfig.pathToken is read at call time and placed after tokenPath inside the encoded part.
     */
    public static String buildTokenPathUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + tokenPath + AppConfig.pathToken);
    }

    public static String buildTripleKeyUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + tripleKey);
    }

    /**
     * The decoded piece between numberPath and i lies inside the encoded part, so it is escaped
     * along with the base URL.
     */
    public static String buildIntSuffixedUrl(int i) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + numberPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
    }

    /**
     * Same pattern as openPage and openPageWithNull: an unencoded link of the base URL and a
     * decoded path, with null as the second argument.
     */
    public static void openPageWithNull2() {
        RouteNavigator.navigateWithParams(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildBranchKeyUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + branchKey);
    }

    /**
     * Unlike buildMixedParamsUrl, z is written as 1 for true and 0 for false, so i of 5 with z
     * true gives 5, a decoded piece, then 1.
     */
    public static String buildFlagUrl(int i, boolean z) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + flagKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (z ? 1 : 0));
    }

    public static String buildItemKeyUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + itemKey);
    }

    /**
     * Same nested shape as buildTripleUrl with statePath: the first parameter holds the encoded
     * inner link, the second holds the prefix and inner link encoded together.
     */
    public static String buildStateTripleUrl() {
        String s = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String s1 = DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + statePath;

        String s2 = StringDecoder.decode(new byte[]{},
                new byte[]{}) + URLEncoder.encode(s + s1);
        return s + URLEncoder.encode(s1) + s2;
    }

    public static String buildChunkPathUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + chunkPath);
    }

    public static String buildImagePathUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + imagePath);
    }

    /**
     * Like the other single-path builders, this one only returns the string: a decoded prefix
     * followed by the encoded base URL and pathBase.
     */
    public static String buildPathBaseUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{})
                + URLEncoder.encode(DeviceInfo2.getBaseUrl(AdUserInfo.getInstance()) + pathBase);
    }


}
