package unnamed

/** Where the user came in from: the app's channel number, the key of the user-group lists. */
object UserInputSource {
    val keyStringValue: String
        get() = ChannelHelper.getChannel(AppHelper.getContext())
}
