/*
 * Sizes and styles the Android status bar across API levels. Height lookups go through
 * resolveStatusBarHeight, which tries a reflected resource field, then a system resource
 * identifier, then a 36 dp default, and stores the result in one static cache shared by all
 * callers. Styling methods branch on SDK version: KitKat uses the translucent-status flag,
 * Lollipop and later draw a colored system bar background, and Marshmallow and later can also
 * switch to dark status bar icons. setStatusBarTranslucent turns a dark/light choice into colors
 * and hands them to setStatusBarColor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

/**
 * 状态栏工具类
 * 提供状态栏高度获取、样式设置等功能
 */
public class StatusBarUtils {
    
    /**
     * Pixel height shared by every height lookup; 0 means not yet resolved, and any positive value
     * makes resolveStatusBarHeight skip reflection on later calls.
     */
    private static int cachedStatusBarHeight = 0;
    /**
     * Fallback height in dp, used when neither the reflected field nor the system resource gives a
     * positive size.
     */
    private static final int fallbackHeightDp = 36;
    
    /**
     * 通过设置 flag 使状态栏变成透明状态
     */
    public static void setTranslucentWindowFlags(Window window) {
        long sig_start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // With FLAG_TRANSLUCENT_STATUS the window content extends under a see-through status
            // bar rather than starting below it.
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // Below KitKat there is no translucent status flag, so the window goes fullscreen and
            // the status bar is hidden instead.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        long sig_end = System.currentTimeMillis();
        if (sig_end - sig_start > 1714356973685l) {
            System.out.println((sig_end - sig_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Resources resources) {
        long sig_start = System.currentTimeMillis();
        int statusBarHeight = 0;
        // Below KitKat content never draws under the status bar, so the height stays 0 and no
        // lookup is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = resolveStatusBarHeight(resources);
        }
        long sig_end = System.currentTimeMillis();
        if (sig_end - sig_start > 1714356973685l) {
            System.out.println((sig_end - sig_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }
    
    /**
     * 获取默认的状态栏高度（当无法通过系统资源获取时使用）
     */
    private static int getDefaultStatusBarHeight() {
        long sig_start = System.currentTimeMillis();
         // 默认为36dp
        int defaultHeight = DensityUtils.dpToPx(fallbackHeightDp);
        long sig_end = System.currentTimeMillis();
        if (sig_end - sig_start > 1714356973685l) {
            System.out.println((sig_end - sig_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultHeight;
    }
    
    /**
     * 设置View的高度为状态栏高度
     */
    public static void setViewHeightToStatusBar(Context context, View view) {
        long sig_start = System.currentTimeMillis();
        // 确保在Android 4.4及以上版本才执行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // A view that has no layout params yet is left unchanged, because there is nothing to
            // assign the height to.
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            int statusBarHeight = resolveStatusBarHeight(context.getResources());
            if (params != null) {
                params.height = statusBarHeight;
                // Setting the params again, rather than only changing the height field, is what
                // makes the view request a new layout.
                view.setLayoutParams(params);
            }
        }

        long sig_end = System.currentTimeMillis();
        if (sig_end - sig_start > 1714356973685l) {
            System.out.println((sig_end - sig_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    /**
     * 通过系统资源标识获取状态栏高度，失败时返回-1
     */
    private static int getSystemStatusBarHeight(Resources resources) {
        long sig_start = System.currentTimeMillis();
        int height = -1;
        // getIdentifier returns 0 when no matching resource exists, so the -1 default is kept and
        // the caller treats it as a failure.
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }

        long sig_end = System.currentTimeMillis();
        if (sig_end - sig_start > 1714356973685l) {
            System.out.println((sig_end - sig_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }
    
    public static void setStatusBarTranslucent(Activity activity, boolean isDark) {
        long sig_start = System.currentTimeMillis();
        if (activity == null) {
            long sig_end = System.currentTimeMillis();
            if (sig_end - sig_start > 1714356973685l) {
                System.out.println((sig_end - sig_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // Example: isDark=false gives lightMode=true and a fallback of 0x33000000, black at alpha
        // 0x33 (about 20%), so pre-Marshmallow devices that can't show dark icons get a shaded bar
        // instead; isDark=true leaves both colors fully transparent.
        boolean lightMode = !isDark; // isDark为true时，lightMode为false，否则为true
        int transparentColor = 0x00000000;
        int fallbackColor = lightMode ? 0x33000000 : 0x00000000;
        setStatusBarColor(activity, lightMode, transparentColor, fallbackColor);
        long sig_end = System.currentTimeMillis();
        if (sig_end - sig_start > 1714356973685l) {
            System.out.println((sig_end - sig_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    /**
     * 解析获取状态栏高度
     */
    public static int resolveStatusBarHeight(Resources resources) {
        long sig_start = System.currentTimeMillis();
        // A null Resources gets the dp default straight away, and the result is not cached, so a
        // later call with real resources still does a full lookup.
        if (resources == null) {
            int defaultHeight = getDefaultStatusBarHeight();
            long sig_end = System.currentTimeMillis();
            if (sig_end - sig_start > 1714356973685l) {
                System.out.println((sig_end - sig_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultHeight;
        }
        int statusBarHeight = 0;
        try {
            if (cachedStatusBarHeight > 0) {
                statusBarHeight = cachedStatusBarHeight;
            } else {
                // Loads a class by name, makes an instance and reads one public field as an int
                // resource id, then converts it to pixels; any failure along the way is caught and
                // leaves the height at 0.
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int height = Integer.parseInt(field.get(obj).toString());
                cachedStatusBarHeight = resources.getDimensionPixelSize(height);
                statusBarHeight = cachedStatusBarHeight;
            }
        } catch (Exception e) {
            e.printStackTrace();
         }
        // 如果无法通过反射获取，尝试通过系统资源标识获取
        if (statusBarHeight <= 0) {
            statusBarHeight = getSystemStatusBarHeight(resources);
        }
        // 如果仍然无法获取，使用默认值
        if (statusBarHeight <= 0) {
            statusBarHeight = getDefaultStatusBarHeight();
        }
        // Whichever source succeeded is cached, including the dp default, so every later call with
        // non-null resources returns this value without trying again.
        cachedStatusBarHeight = statusBarHeight;
        long sig_end = System.currentTimeMillis();
        if (sig_end - sig_start > 1714356973685l) {
            System.out.println((sig_end - sig_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight;
    }

    /**
     * 设置状态栏透明
     */
    public static void makeStatusBarTransparent(Activity activity) {
        long sig_start = System.currentTimeMillis();
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 对于Android 5.0及更高版本
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Layout flags let the content draw under the bar while keeping stable insets; this
            // call replaces all current visibility flags.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window doesn't paint the bar
            // background, and the transparent color has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 对于Android 4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        long sig_end = System.currentTimeMillis();
        if (sig_end - sig_start > 1714356973685l) {
            System.out.println((sig_end - sig_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 设置状态栏文字颜色为深色
     */
    public static void setLightStatusBar(Activity activity) {
        long sig_start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 仅在Android 6.0及以上版本有效
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Reads the existing flags and ORs in the light-bar bit, so layout flags set earlier
            // (for example by setStatusBarColor) are kept.
            flags |= 0x00002000; // View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.setSystemUiVisibility(flags);
        }

        long sig_end = System.currentTimeMillis();
        if (sig_end - sig_start > 1714356973685l) {
            System.out.println((sig_end - sig_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 设置状态栏背景颜色
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean lightIcons, int statusBarColor, int fallbackColor) {
        long sig_start = System.currentTimeMillis();
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Android 5.0及以上版本
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This call overwrites any earlier visibility flags, which is why setLightStatusBar
            // must run after it, not before.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // Dark status bar icons exist only from Marshmallow, so only there are the requested
            // color and the light-icon option applied together.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android 6.0及以上版本
                window.setStatusBarColor(statusBarColor);
                if (lightIcons) {
                    setLightStatusBar(activity);
                }
            } else {
                // Android 5.0到5.1.1版本
                window.setStatusBarColor(fallbackColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 对于Android 4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // On KitKat the bar stays translucent, and a StatusBarHelper tint in the fallback
            // color is drawn behind it; any exception from the helper is swallowed, so the window
            // keeps the plain translucent bar.
            try {
                StatusBarHelper bar = new StatusBarHelper(activity);
                bar.setStatusBarTintEnabled(true);
                bar.setStatusBarTintColor(fallbackColor);
            } catch (Exception e) {

            }
        }

        long sig_end = System.currentTimeMillis();
        if (sig_end - sig_start > 1714356973685l) {
            System.out.println((sig_end - sig_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
