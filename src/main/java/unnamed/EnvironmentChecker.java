/*
 * Decides, from the app's channel string, the device manufacturer and a stored preference flag,
 * whether the running environment falls into certain sets, and maps the channel to vendor and
 * model names. Every comparison target comes from StringDecoder.decode: the three public ids and
 * the knownValues list are decoded once when the class initializes, while the group, brand and
 * name methods decode their candidates again on each call. The group and id checks fetch the
 * channel through ChannelHelper.getChannel(context) on every call, whereas resolveVendorName,
 * resolveModelName and matchesAnyBrand read the static AppStrings.channel field instead.
 * isKnownDevice and isAllChecksPassed combine the single predicates, and collectIds builds on
 * resolveVendorName.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so callers use the class directly and share the decoded constants and
 * list.
 */
public class EnvironmentChecker {

    /**
     * Decoded once at class initialization; matchesPrimaryId compares against it and collectIds
     * puts it second in its result.
     */
    public static final String primaryId = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Compared against the channel only by matchesSecondaryId.
     */
    public static final String secondaryId = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Compared against the channel only by matchesTertiaryId.
     */
    public static final String tertiaryId = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Filled by the static block below and read only through contains in isKnownDevice, so a match
     * needs exact, case-sensitive equality.
     */
    private static final List<String> knownValues = new ArrayList<>();


    static {
        // Runs once during class initialization, before any static method can read the list,
        // adding twelve entries; their order has no effect on contains.
        knownValues.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        knownValues.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        knownValues.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        knownValues.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        knownValues.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        knownValues.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        knownValues.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        knownValues.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        knownValues.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        knownValues.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        knownValues.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        knownValues.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * True only when all four conditions hold: a brand value in AppStrings.channel, the preference
     * flag, a group D channel and a manufacturer match.
     */
    public static boolean isAllChecksPassed(Context context) {
        // The flag is read once and the stored value is used in both the text below and the final
        // result.
        boolean check0 = AppPrefs.getInstance().isFlagEnabled();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The summary text is built but never used.
        String checkFreskyKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + matchesAnyBrand() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + check0 + StringDecoder.decode(new byte[]{}, new byte[]{})
                + matchesGroupD(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerMatch();
        // Evaluated left to right with short-circuiting: if matchesAnyBrand is false, the flag and
        // the other two checks are not consulted here. Because the text above already called the
        // three predicates, each of them runs twice per call.
        return matchesAnyBrand() && check0 && matchesGroupD(context) && isManufacturerMatch();
    }

    /**
     * Uses exact equality with a single decoded value rather than a prefix test; since the method
     * is called on the channel, a null channel would throw NullPointerException.
     */
    public static boolean matchesPrimaryPrefix(Context context) {
        String channel = ChannelHelper.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String startWithKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }
        return false;
    }

    /**
     * Returns false only when the channel differs from all eight candidates. For example, if it
     * equals the fifth, the first four inequalities are true, the fifth is false, the && chain
     * stops and execution falls through to return true.
     */
    public static boolean matchesGroupE(Context context) {
        String channel = ChannelHelper.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String containsKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * The constant is the receiver, so a null channel gives false instead of an exception.
     */
    public static boolean matchesTertiaryId(Context context) {
        return tertiaryId.equals(ChannelHelper.getChannel(context));
    }

    /**
     * Same membership test as matchesGroupE against its own eight decoded candidates, all decoded
     * anew whenever the chain reaches them.
     */
    public static boolean matchesGroupB(Context context) {
        String channel = ChannelHelper.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String beginsWithKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * Eight-way exact membership test of the channel; true as soon as any candidate is equal.
     */
    public static boolean matchesGroupC(Context context) {
        String channel = ChannelHelper.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String equalsKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * Maps AppStrings.channel to a name through seven ordered equality tests, returning the value
     * paired with the first match; for instance, a channel equal to the third candidate returns
     * the third result. A channel that matches none, including null, reaches the final default,
     * since each candidate is the receiver of equals.
     */
    public static String resolveVendorName(Context context) {
        String model = AppStrings.channel;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Default name for any channel not listed above.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Tries the knownValues list first, then groups B, D, C, A and E, returning at the first hit;
     * the order affects only how many lookups and decodes run, not the result.
     */
    public static boolean isKnownDevice(Context context) {
        if (knownValues.contains(ChannelHelper.getChannel(context))) return true;
        if (matchesGroupB(context)) return true;
        if (matchesGroupD(context)) return true;
        if (matchesGroupC(context)) return true;
        if (matchesGroupA(context)) return true;
        if (matchesGroupE(context)) return true;
        return false;
    }

    /**
     * Relies on no channel data; it walks ComponentManager.holder to its component and reports
     * whether that component is enabled.
     */
    public static boolean isComponentReady() {
        return ComponentManager.holder.getInstance().getComponent().isEnabled();
    }

    /**
     * Exact match of the channel with the decoded secondaryId, with the constant as receiver so
     * null gives false.
     */
    public static boolean matchesSecondaryId(Context context) {
        return secondaryId.equals(ChannelHelper.getChannel(context));
    }

    /**
     * Here the channel is the receiver, so unlike the sibling id checks a null channel would throw
     * rather than return false.
     */
    public static boolean matchesPrimaryId(Context context) {
        return ChannelHelper.getChannel(context).equals(primaryId);
    }

    /**
     * Eight-way exact membership test that isAllChecksPassed and isKnownDevice both depend on.
     */
    public static boolean matchesGroupD(Context context) {
        String channel = ChannelHelper.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String containsKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * Eight-way exact membership test; isKnownDevice tries it second to last.
     */
    public static boolean matchesGroupA(Context context) {
        String channel = ChannelHelper.getChannel(context);
        if (!channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String containsKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
        return true;
    }

    /**
     * Same first-match mapping as resolveVendorName over AppStrings.channel, with its own seven
     * candidate and result pairs and the last value as default; it takes no context.
     */
    public static String resolveModelName() {
        String model = AppStrings.channel;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Build.MANUFACTURER comes from the device build and the comparison is exact and
     * case-sensitive.
     */
    public static boolean isManufacturerMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    /**
     * Returns a new two-element list in fixed order: index 0 is the vendor name for the current
     * channel, using the application from AppHelper as context, and index 1 is primaryId.
     */
    public static List<String> collectIds() {
        List<String> result = new ArrayList<>();
        String mainIdObtained = resolveVendorName(AppHelper.getApplication());
        String subIdObtained = primaryId;
        result.add(mainIdObtained);
        result.add(subIdObtained);
        return result;
    }

    /**
     * True when AppStrings.channel equals any of four decoded candidates, tested in order; a null
     * channel makes every test false.
     */
    public static boolean matchesAnyBrand() {
        String model = AppStrings.channel;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return  true;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
            return true;
        } else return false;
    }
}
