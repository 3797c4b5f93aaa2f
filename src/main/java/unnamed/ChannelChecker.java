/*
 * Answers channel questions for the app: whether the install channel counts as trusted, whether a
 * key marks a first run, and which fixed channel names exist. isTrustedChannel lets the config
 * provider's answer win and compares the channel reported by ChannelHelper against a fixed set of
 * decoded names only when that answer is null. The methods share no state.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ChannelChecker {
    public static boolean isTrustedChannel() {
        // A null answer from the config provider means no override, so the channel-name checks
        // below decide the result.
        Boolean trusted = ComponentManager.Companion.getInstance().getConfigProvider().isTrustedChannel();
        if (trusted != null) return trusted;
        String channel = ChannelHelper.getChannel(AppHelper.getApplication());
        // A match against any one of these five names returns true; any other channel falls
        // through to false.
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(channel)) return true;
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(channel)) return true;
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(channel)) return true;
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(channel)) return true;
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(channel)) return true;
        return false;
    }

    /**
     * Returns false when firstRunKey equals an entry of the list searched below, and true
     * otherwise.
     */
    public static boolean checkFirstRun() {
        String key = AppStrings.firstRunKey;
        for (Iterator iterator = Arrays.asList(new String[]{}).iterator(); iterator.hasNext();) {
            String channel = (String) iterator.next();
            if (key.equals(channel)) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                String logEntry = StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{});
                return false;
            }
        }
        StringDecoder.decode(new byte[]{},new byte[]{});
        String logEntry = StringDecoder.decode(new byte[]{},new byte[]{}) + key + StringDecoder.decode(new byte[]{},new byte[]{});
        return true;
    }
    /**
     * Builds a new mutable list on each call, so a caller may change it without affecting later
     * calls.
     */
    public static List<String> getChannelList() {
        List<String> list = new ArrayList<>();
        list.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        return list;
    }
}
