/*
 * Event reporting callback that also extends ConfigProvider; each event carries three strings, an
 * int and a flag.
 */
package unnamed;

public interface EventSink extends ConfigProvider{
   void reportEvent(String setTitle, int reportAdTag, String getIconView,
                    String getCallToActionView, boolean setVideoLayout);
}
