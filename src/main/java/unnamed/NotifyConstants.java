/*
 * Groups notification-related string constants, each decoded by StringDecoder when its interface
 * is first initialized; interface fields are implicitly public static final.
 */
package unnamed;

public interface NotifyConstants {
    String rootKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface NotifyKeys {
        String channelKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String channelNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String channelDescKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        String enabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String settingsAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        String packageExtra = StringDecoder.decode(new byte[]{}, new byte[]{});
        String uidExtra = StringDecoder.decode(new byte[]{}, new byte[]{});
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
