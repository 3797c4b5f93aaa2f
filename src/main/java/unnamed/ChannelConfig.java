/*
 * A plain pair of public, mutable channel id and channel name fields, set by the constructor.
 */
package unnamed;

public class ChannelConfig {
    public String channelId;
    public String channelName;

    public ChannelConfig(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
