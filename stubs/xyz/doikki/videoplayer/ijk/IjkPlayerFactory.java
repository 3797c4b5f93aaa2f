// Stand-in for DKPlayer's ijkplayer factory (xyz.doikki.videoplayer.ijk, player-ijk is not served): hands on to the
// served dkplayer-java AndroidMediaPlayerFactory, whose player is the platform MediaPlayer.
package xyz.doikki.videoplayer.ijk;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;

public class IjkPlayerFactory extends AndroidMediaPlayerFactory {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
