/*
 * Adds tint views over the status and navigation bar areas of an activity's decor view. The
 * constructor reads the translucent-bar requests from the theme and window flags, builds a
 * SystemBarConfig with measured bar sizes and orientation, turns nav tinting off when no nav bar
 * is found, and only then adds one hidden view per enabled bar. Each setter that touches a view
 * checks the matching enabled flag first, because the view of a disabled bar is never created. A
 * static initializer reads a nav-bar override once by reflection, and SystemBarConfig consults it
 * to decide whether a nav bar exists.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * class to manage status and navigation bar tint effects when using KitKat
 * translucent system UI modes.
 *
 */
public class SystemBarTintManager {

    /**
     * 默认遮罩颜色（半透明黑色） SCRIM_COLOR
     * // ARGB格式：透明度99，颜色000000
     */
    public static final int SCRIM_COLOR = 0x99000000;

    static {
        // Runs once at class load; below KitKat navBarOverride keeps its default null. Otherwise a
        // static method taking one String is found by reflection on a class named by a decoded
        // string, invoked with a decoded argument, and its String result stored; any Throwable,
        // such as a missing class or method or a failed cast, leaves null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 通过反射调用静态方法，读取导航栏覆盖值
            try {
                Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method getMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                getMethod.setAccessible(true);
                navBarOverride = (String) getMethod.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable ignore) {
                navBarOverride = null;
            }
        }
    }

    /**
     * This field has no initializer and is declared after the static block, so the value assigned
     * there survives; adding an initializer here would run after that block and overwrite it.
     */
    private static String navBarOverride;
    /**
     * Built once in the constructor, so its sizes and orientation describe the activity at
     * construction time and are not refreshed on rotation.
     */
    private final SystemBarConfig config;
    /**
     * Also tells whether statusBarView exists: the view is created only when this is true, so
     * setters check it before touching the view.
     */
    private boolean statusEnabled;    // 状态栏是否启用
    /**
     * Same role for navBarView; the constructor also clears it when config finds no nav bar.
     */
    private boolean navEnabled;       // 导航栏是否启用
    private View statusBarView;       // 状态栏着色视图
    private View navBarView;          // 导航栏着色视图
    /**
     * Holds the last requested visibility even for a disabled bar that has no view.
     */
    private boolean statusVisible;    // 状态栏着色是否可见
    private boolean navVisible;       // 导航栏着色是否可见

    /**
     * 构造方法
     *
     * @param activity 需要控制状态的活动
     */
    @TargetApi(19)
    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorView = (ViewGroup) win.getDecorView();

        // Below API 19 both flags stay false, so no tint view is added and the view setters have
        // no effect.
        if (Build.VERSION.SDK_INT >= 19) {
            // Indexes 0 and 1 in getBoolean follow this array's order, status then navigation;
            // recycle in finally releases the TypedArray even if a read throws.
            TypedArray a = activity.obtainStyledAttributes(
                    new int[]{android.R.attr.windowTranslucentStatus,
                            android.R.attr.windowTranslucentNavigation});
            try {
                statusEnabled = a.getBoolean(0, false);
                navEnabled = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }

            // Window flags can only switch a bar on: a theme value of false is overridden when the
            // flag is already set on the window, e.g. by code that added FLAG_TRANSLUCENT_STATUS
            // before constructing this manager.
            int topFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            WindowManager.LayoutParams winParams = win.getAttributes();
            if ((winParams.flags & topFlag) != 0) {
                statusEnabled = true;
            }
            int navFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & navFlag) != 0) {
                navEnabled = true;
            }
        }

        // config must exist before the init methods, which read bar sizes from it; the translucent
        // flags are passed in so its inset getters return 0 for bars that are not translucent.
        config = new SystemBarConfig(activity, statusEnabled, navEnabled);
        // Clearing navEnabled here, before initStatusBar runs, keeps the status tint from
        // reserving a right margin for a nav bar that was not found.
        if (!config.isNavBarPresent()) {
            navEnabled = false;
        }

        if (statusEnabled) {
            initStatusBar(activity, decorView);
        }
        if (navEnabled) {
            initNavBar(activity, decorView);
        }
    }

    /**
     * 获取导航栏覆盖值
     *
     * @return 静态初始化时读取的覆盖值
     */
    public static String getNavBarOverride() {
        return navBarOverride;
    }

    /**
     * 初始化状态栏着色视图
     *
     * @param context   应用上下文
     * @param container 装饰视图根容器
     */
    private void initStatusBar(Context context, ViewGroup container) {
        statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        // When nav tinting is on and the nav bar sits at the right edge, the status tint stops
        // short of it; e.g. a 1920 px wide decor view with a 126 px nav bar width leaves a 1794 px
        // wide strip.
        if (navEnabled && !config.isTablet()) {
            params.rightMargin = config.getNavBarWidth();
        }
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(SCRIM_COLOR);
        // Starts hidden with SCRIM_COLOR until a setter changes it; setStatusBarVisible(true) is
        // needed to show it.
        statusBarView.setVisibility(View.GONE);
        // FrameLayout params assume the decor view lays children out as a FrameLayout; appended
        // last, the view draws above the existing content.
        container.addView(statusBarView);
    }

    /**
     * 初始化导航栏着色视图
     *
     * @param context   应用上下文
     * @param container 装饰视图根容器
     */
    private void initNavBar(Context context, ViewGroup container) {
        navBarView = new View(context);
        FrameLayout.LayoutParams params;
        // isTablet decides placement: a full-width strip of navBarHeight along the bottom,
        // otherwise a full-height strip of navBarWidth along the right edge.
        if (config.isTablet()) {
            params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavBarWidth(),
                    LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navBarView.setLayoutParams(params);
        navBarView.setBackgroundColor(SCRIM_COLOR);
        navBarView.setVisibility(View.GONE);
        container.addView(navBarView);
    }

    /**
     * 设置状态栏着色资源
     *
     * @param res 状态栏着色视图的背景资源ID
     */
    public void setStatusBarResource(int res) {
        if (statusEnabled) {
            statusBarView.setBackgroundResource(res);
        }
    }

    /**
     * 设置状态栏透明度（需API 11+）
     *
     * @param alpha 状态栏着色视图的透明度
     */
    @TargetApi(11)
    public void setStatusBarAlpha(float alpha) {
        // Alpha is applied only when status tinting is on and the platform is HONEYCOMB or newer;
        // otherwise the call is ignored.
        if (statusEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            statusBarView.setAlpha(alpha);
        }
    }

    /**
     * 设置状态栏与导航栏着色效果
     *
     * @param drawable 着色视图的背景 drawable
     */
    public void setTintDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    /**
     * 设置状态栏着色颜色
     *
     * @param color 状态栏着色视图的颜色
     */
    public void setStatusBarColor(int color) {
        if (statusEnabled) {
            statusBarView.setBackgroundColor(color);
        }
    }

    /**
     * 设置导航栏透明度（需API 11+）
     *
     * @param alpha 导航栏着色视图的透明度
     */
    @TargetApi(11)
    public void setNavBarAlpha(float alpha) {
        if (navEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            navBarView.setAlpha(alpha);
        }
    }

    /**
     * 设置导航栏与状态栏透明度
     *
     * @param alpha 透明度值
     */
    public void setBarAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    /**
     * 获取系统栏配置信息
     *
     * @return 包含当前设备设置的系统栏配置
     */
    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * 设置导航栏着色资源
     *
     * @param res 导航栏着色视图的背景资源ID
     */
    public void setNavBarResource(int res) {
        if (navEnabled) {
            navBarView.setBackgroundResource(res);
        }
    }

    /**
     * 设置导航栏着色颜色
     *
     * @param color 导航栏着色视图的颜色
     */
    public void setNavBarColor(int color) {
        if (navEnabled) {
            navBarView.setBackgroundColor(color);
        }
    }

    /**
     * 设置状态栏与导航栏着色颜色
     *
     * @param color 着色视图的颜色
     */
    public void setTintColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    /**
     * 设置状态栏与导航栏着色资源
     *
     * @param res 着色视图的背景资源ID
     */
    public void setBarColor(int res) {
        setStatusBarResource(res);
        setNavBarResource(res);
    }

    /**
     * 设置状态栏着色drawable
     *
     * @param drawable 状态栏着色视图的drawable
     */
    public void setStatusBarDrawable(Drawable drawable) {
        if (statusEnabled) {
            statusBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 设置导航栏着色drawable
     *
     * @param drawable 导航栏着色视图的drawable
     */
    public void setNavBarDrawable(Drawable drawable) {
        if (navEnabled) {
            navBarView.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 获取状态栏可见性
     *
     * @return 是否显示状态栏着色
     */
    public boolean isStatusBarVisible() {
        return statusVisible;
    }

    /**
     * 获取导航栏可见性
     *
     * @return 是否显示导航栏着色
     */
    public boolean isNavBarVisible() {
        return navVisible;
    }

    /**
     * 设置状态栏着色可见性
     *
     * @param visible 是否在状态栏显示着色视图
     */
    public void setStatusBarVisible(boolean visible) {
        // The flag is stored before the enabled check, so isStatusBarVisible reports the request
        // even when no tint view exists.
        statusVisible = visible;
        if (statusEnabled) {
            statusBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置导航栏着色可见性
     *
     * @param visible 是否在导航栏显示着色视图
     */
    public void setNavBarVisible(boolean visible) {
        navVisible = visible;
        if (navEnabled) {
            navBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 获取应用中状态与导航栏的属性
     */
    public static class SystemBarConfig {

        /**
         * These names are decoded once when SystemBarConfig loads and serve as resource names for
         * getIdentifier lookups.
         */
        private static final String STATUS_BAR_HEIGHT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String NAV_BAR_HEIGHT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});  // 竖屏导航栏高度key
        private static final String NAV_BAR_WIDTH_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});   // 横屏导航栏高度key
        private static final String HAS_NAV_BAR_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});     // 导航栏宽度key
        private static final String NAV_OVERRIDE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});    // 导航栏是否显示key

        private final int statusBarHeight;        // 状态栏高度
        private final int actionBarHeight;        // 操作栏高度
        private final boolean hasNavBar;          // 是否有导航栏
        private final int navBarWidth;            // 导航栏宽度
        private final int navBarHeight;           // 导航栏高度
        private final boolean translucentStatus;  // 状态栏透明
        private final boolean translucentNav;     // 导航栏透明
        private final float smallestWidthDp;      // 系统最小宽度
        private final boolean portrait;           // 是否竖屏

        /**
         * 系统栏配置构造方法
         *
         * @param activity  配置所属的活动
         * @param translucentStatusBar 状态栏是否透明
         * @param traslucentNavBar     导航栏是否透明
         */
        private SystemBarConfig(Activity activity, boolean translucentStatusBar, boolean traslucentNavBar) {
            Resources res = activity.getResources();
            // portrait is set first because computeNavBarHeight reads it to choose which dimension
            // name to look up.
            portrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

            smallestWidthDp = computeSmallestWidth(activity);
            statusBarHeight = getDimensionByName(res, StringDecoder.decode(new byte[]{}, new byte[]{}));
            actionBarHeight = computeActionBarHeight(activity);
            navBarHeight = computeNavBarHeight(activity);
            navBarWidth = computeNavBarWidth(activity);
            // hasNavBar follows the measured height, so a nav bar that checkNavBarPresent reports
            // but whose dimension lookup gives 0 is treated as absent.
            hasNavBar = navBarHeight > 0;

            translucentStatus = translucentStatusBar;
            translucentNav = traslucentNavBar;
        }

        /**
         * 导航栏是否位于底部（最小宽度不小于600dp或竖屏）
         *
         * @return 导航栏是否位于底部
         */
        public boolean isTablet() {
            // E.g. a 360 dp phone in landscape gives false, so the nav bar is treated as being on
            // the right; a 600 dp screen or any portrait screen gives true, treating it as at the
            // bottom.
            return smallestWidthDp >= 600 || portrait;
        }

        /**
         * 获取状态栏高度（像素）
         *
         * @return 状态栏高度
         */
        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        /**
         * 获取顶部内边距
         *
         * @param withActionBar 是否包含操作栏高度
         * @return 透明状态栏时的状态栏高度，加上可选的操作栏高度
         */
        public int getTopInset(boolean withActionBar) {
            // E.g. with translucentStatus true, statusBarHeight 72 and actionBarHeight 168,
            // getTopInset(true) returns 240 and getTopInset(false) returns 72; with an opaque
            // status bar only the action bar part can remain.
            return (translucentStatus ? statusBarHeight : 0) + (withActionBar ? actionBarHeight : 0);
        }

        /**
         * 按名称获取维度大小
         *
         * @param res 资源实例
         * @param key 维度名称
         * @return 维度值（像素），若未找到返回0
         */
        private int getDimensionByName(Resources res, String key) {
            int result = 0;
            // getIdentifier returns 0 for an unknown name, so the resourceId > 0 check leaves
            // result at 0 instead of calling getDimensionPixelSize.
            int resourceId = res.getIdentifier(key, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
            return result;
        }

        /**
         * 计算操作栏高度
         *
         * @param context 上下文
         * @return 操作栏高度
         */
        @TargetApi(14)
        private int computeActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14) {
                TypedValue actionBarValue = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, actionBarValue, true);
                // complexToDimensionPixelSize converts the theme dimension to pixels with the
                // display metrics, e.g. 56 dp at density 3.0 gives 168 px; below API 14 the result
                // stays 0.
                result = TypedValue.complexToDimensionPixelSize(actionBarValue.data,
                        context.getResources().getDisplayMetrics());
            }
            return result;
        }

        /**
         * 是否有启用的导航栏
         *
         * @return 导航栏存在状态
         */
        public boolean isNavBarPresent() {
            return hasNavBar;
        }

        /**
         * 获取导航栏宽度
         *
         * @return 导航栏宽度
         */
        public int getNavBarWidth() {
            return navBarWidth;
        }

        /**
         * 获取导航栏高度
         *
         * @return 导航栏高度（区分竖屏与横屏）
         */
        public int getNavBarHeight() {
            return navBarHeight;
        }

        /**
         * 获取操作栏高度
         *
         * @return 操作栏高度
         */
        public int getActionBarHeight() {
            return actionBarHeight;
        }

        /**
         * 获取右侧导航栏宽度
         *
         * @return 导航栏透明且不在底部时返回导航栏宽度，否则返回0
         */
        public int getPortraitNavWidth() {
            // Non-zero only for a translucent nav bar on the right edge, e.g. on a landscape
            // phone; a bottom nav bar gives 0 here and its height from getTabletNavHeight instead.
            return translucentNav && !isTablet() ? navBarWidth : 0;
        }

        /**
         * 获取底部导航栏高度
         *
         * @return 导航栏透明且位于底部时返回高度，否则返回0
         */
        public int getTabletNavHeight() {
            return translucentNav && isTablet() ? navBarHeight : 0;
        }

        /**
         * 计算导航栏宽度
         *
         * @param context 上下文
         * @return 导航栏宽度，无导航栏时返回0
         */
        @TargetApi(14)
        private int computeNavBarWidth(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14) {
                // 0 when the platform is older than API 14 or no nav bar is detected; otherwise
                // the dimension named by HAS_NAV_BAR_KEY.
                if (checkNavBarPresent(context)) {
                    result = getDimensionByName(res, HAS_NAV_BAR_KEY);
                }
            }
            return result;
        }

        /**
         * 计算导航栏高度
         *
         * @param context 上下文
         * @return 导航栏高度（按竖屏或横屏取值），无导航栏时返回0
         */
        @TargetApi(14)
        private int computeNavBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= 14) {
                if (checkNavBarPresent(context)) {
                    // portrait picks NAV_BAR_HEIGHT_KEY and landscape NAV_BAR_WIDTH_KEY, so the
                    // value matches the orientation seen at construction.
                    result = getDimensionByName(res, portrait ? NAV_BAR_HEIGHT_KEY : NAV_BAR_WIDTH_KEY);
                }
            }
            return result;
        }

        /**
         * 检查设备是否有导航栏
         *
         * @param context 上下文
         * @return true-有导航栏；false-无导航栏
         */
        @TargetApi(14)
        private boolean checkNavBarPresent(Context context) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier(NAV_OVERRIDE_KEY, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A found boolean resource gives the default answer, which the override can replace:
            // matching the first decoded string forces false, matching the second forces true, and
            // a null or other override keeps the resource value. Without the resource, a device
            // with no permanent menu key is assumed to have a nav bar.
            if (resourceId != 0) {
                boolean hasNav = res.getBoolean(resourceId);
                // 检查覆盖方案
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getNavBarOverride())) {
                    hasNav = false;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(getNavBarOverride())) {
                    hasNav = true;
                }
                return hasNav;
            } else {
                // 未找到资源，通过菜单键可用性判断
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        /**
         * 计算系统最小宽度
         *
         * @param activity 配置对应的活动
         * @return 屏幕最小宽度 (dp)
         */
        @SuppressLint("NewApi")
        private float computeSmallestWidth(Activity activity) {
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics measures the whole display including system bar areas, while
            // getMetrics gives the area available to the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            // E.g. 1080 x 1920 px at density 3.0 gives 360 x 640 dp, so 360 is returned whatever
            // the orientation.
            float widthDp = metrics.widthPixels / metrics.density;
            float heightDp = metrics.heightPixels / metrics.density;
            return Math.min(widthDp, heightDp);
        }
    }
}
