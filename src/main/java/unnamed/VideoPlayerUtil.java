/*
 * Helpers for a video player that turn play and player state codes into formatted text and resolve
 * a Uri to a file path. They also read fields of the player classes by reflection and detach a
 * view from a FrameLayout parent. Every label, format, scheme, column and field name comes from
 * StringDecoder.decode at call time. Each reflection helper catches any exception, prints its
 * stack trace and returns null, so callers must handle null. getVideoViewFromWrapper hands the
 * MyVideoView it finds to getVideoViewField.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public final class VideoPlayerUtil {
    private VideoPlayerUtil() {
    }

    /**
     * 返回播放状态值对应的描述字符串
     */
    public static String getPlayStateString(int playState) {
        // Codes -1, 1, 2, 3, 4, 6 and 7 each pick their own decoded label; any other code, such as
        // 0 or 5, gets the default label.
        String stateText;
        switch (playState) {
            case -1:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 7:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // The chosen label is inserted with String.format into one decoded format string shared by
        // every code.
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), stateText);
    }

    /**
     * 从 Uri 获取文件路径
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        // A null Uri returns null without touching the content resolver.
        if (uri == null) {
            return null;
        }

        // A Uri whose scheme matches the decoded string is returned as its string form with no
        // query; calling equals on the decoded string means a null scheme simply fails the test.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getScheme())) {
            return uri.toString();
        }

        String path = null;
        String[] projection = {};

        // Otherwise the path is read from the first row of a content resolver query, in the column
        // named by a decoded string; a null cursor leaves the result null.
        Cursor cursor = context.getContentResolver()
                .query(uri,
                        projection,
                        null,
                        null,
                        null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
            path = cursor.getString(columnIndex);
            cursor.close();
        }

        return path;
    }

    /**
     * 通过反射从 ControlWrapper 中取出 MyVideoView，并返回其内部字段的值
     */
    public static Object getVideoViewFromWrapper(ControlWrapper controlWrapper) {
        Object videoView = null;
        try {
            // getDeclaredField searches only the wrapper's own runtime class, not its
            // superclasses, so a field declared higher up throws and the method returns null.
            Field playerField = controlWrapper.getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Needed to read a non-public field; without it, get throws IllegalAccessException.
            playerField.setAccessible(true);
            Object playerObj = playerField.get(controlWrapper);
            // Any other value, including null, leaves the result null instead of failing a cast.
            if (playerObj instanceof MyVideoView) {
                videoView = getVideoViewField((MyVideoView) playerObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return videoView;
    }

    /**
     * 返回播放器状态值对应的描述字符串
     */
    public static String getPlayerStateString(int playerState) {
        String stateText;
        // Only codes 11 and 12 get their own labels; every other code shares the default.
        switch (playerState) {
            case 11:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 12:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), stateText);
    }

    /**
     * 通过反射读取 MyVideoView 的字段值
     */
    public static Object getVideoViewField(MyVideoView myVideoView) {
        Object configField = null;
        try {
            Field configFieldObj = myVideoView.getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            configFieldObj.setAccessible(true);
            configField = configFieldObj.get(myVideoView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return configField;
    }

    /**
     * 通过反射读取全局 VideoViewConfig 的字段值
     */
    public static Object getConfigFieldValue() {
        Object configField = null;
        // The global config is fetched on each call, so the value comes from whatever config
        // object is current.
        VideoViewConfig config = VideoViewManager.getConfig();
        try {
            Field configFieldObj = config.getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            configFieldObj.setAccessible(true);
            configField = configFieldObj.get(config);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return configField;
    }

    /**
     * 若父布局为 FrameLayout，将指定 View 从中移除
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }

        ViewParent parent = view.getParent();
        // Views with no parent, or with a parent that is not a FrameLayout, are left attached.
        if (parent instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) parent;
            frameLayout.removeView(view);
        }
    }
}
