// Stand-in for the app's DKPlayer video view (xyz.doikki.videoplayer.player.MyVideoView, not in the served
// dkplayer-java 3.3.7): the served BaseVideoView, plus the source address the app keeps and a listener told when
// the first frame is drawn.
package xyz.doikki.videoplayer.player;

import android.content.Context;

public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {
    private String originUrl;
    private OnInfoListener onInfoListener;

    public MyVideoView(Context context) {
        super(context);
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
        if (what == AbstractPlayer.MEDIA_INFO_RENDERING_START && onInfoListener != null) {
            onInfoListener.onInfoRenderingStart();
        }
    }

    public interface OnInfoListener {
        void onInfoRenderingStart();
    }
}
