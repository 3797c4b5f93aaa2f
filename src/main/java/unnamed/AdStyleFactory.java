/*
 * Builds an ad view holder from an integer style code, with two parallel families: the feed path
 * returns a TextViewHolder and the native path returns a NativeAdHolder. Each creation method
 * first runs an optional emptiness test on the ad data, where empty means no image URLs and no
 * native view, and substitutes one fixed view when it holds. Otherwise a switch on the style picks
 * one view class, built from the given context and parent, and unknown codes fall to a default
 * class. The two Timed wrappers call the creation methods with the emptiness test switched on.
 * Every return path also measures elapsed milliseconds and prints them when they exceed a fixed
 * threshold; all methods are static and share no state.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * 广告样式工厂类
 * 
 * 根据样式代码和广告数据创建对应的广告视图。
 * 开启空内容检查且广告数据为空时，改用固定的备选样式。
 */
public class AdStyleFactory {

    /**
     * 检查广告数据是否为空
     * 
     * 判断标准：没有图片URL且没有原生广告视图时认为数据为空。
     * 
     * @param data 广告数据对象
     * @return true表示数据为空，false表示有有效内容
     */
    private static boolean isEmptyAdData(@NonNull BaseAdPresenter<?> data) {
        // The start time is taken before the test so the elapsed value below covers only the two
        // getter calls and the comparison.
        long startTime = System.currentTimeMillis();

        // 图片列表为空（或不存在）且没有原生广告视图
        boolean result = (data.getImageUrls() == null || data.getImageUrls().isEmpty()) && (data.getNativeView() == null);

        // Elapsed milliseconds are compared against a fixed constant; only when they exceed it is
        // the elapsed value printed to standard output, followed by the decoded suffix. The same
        // pattern recurs before every return in this class.
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714356973246L) {
            System.out.println(executionTime +
                    StringDecoder.decode(
                            new byte[] {}, new byte[] {}));
        }
        // The result is true only when both halves hold. For example, an empty URL list with a
        // non-null native view gives false, and a null URL list with a null native view gives
        // true.
        return result;
    }

    /**
     * 创建信息流风格的广告视图
     * 
     * 根据样式代码创建对应的视图，未知的样式代码使用默认样式。
     * 
     * @param style 样式代码
     * @param context 上下文对象，用于创建视图实例
     * @param parent 父容器视图组
     * @param data 广告数据对象，可为空
     * @param defaultItem 为true时检查广告数据是否为空，为空则改用备选样式
     * @return TextViewHolder 信息流风格的广告视图持有者
     */
    public static TextViewHolder createFeedStyleView(int style, Context context, ViewGroup parent, BaseAdPresenter<?> data, boolean defaultItem) {
        // The timer starts before the emptiness test, so the time checked on each return covers
        // both the test and the view construction.
        long startTime = System.currentTimeMillis();

        // 广告数据为空时改用备选样式
        if (defaultItem && data != null && isEmptyAdData(data)) {
            // This branch runs only when defaultItem is true and data is non-null; null data skips
            // the test and goes to the switch. The substitute is the same class that style 16
            // builds, so an empty ad gives that view whatever style was asked for.
            SceneBannerAdView emptyAdView = new SceneBannerAdView(context, parent);

            // Elapsed time is measured here, on the early return, because the checks inside the
            // switch below are not reached from this branch.
            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1714356973246L) {
                System.out.println(
                        executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return emptyAdView;
        }

        // 根据不同的样式代码创建对应的信息流广告视图
        switch (style) {
            // In the feed switch only the style code picks the class, and data plays no further
            // part. Each case returns directly, so no case falls through and the order of labels
            // has no effect.
            case 25:
                NewsAdViewHolder newsAdViewHolder = new NewsAdViewHolder(context, parent);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714356973246L) {
                    System.out.println(
                            (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newsAdViewHolder;
            // Style 26 builds a CountdownAdView from the same two constructor arguments as every
            // other feed case.
            case 26:
                CountdownAdView countdownAdView = new CountdownAdView(context, parent);
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime > 1714356973246L) {
                    System.out.println((endTime2 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return countdownAdView;
            // Style 33 builds a TitleStyleView; its timing check uses its own end-time variable,
            // like every case in this switch.
            case 33:
                TitleStyleView titleStyleView = new TitleStyleView(context, parent);
                long endTime3 = System.currentTimeMillis();
                if (endTime3 - startTime > 1714356973246L) {
                    System.out.println((endTime3 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return titleStyleView;
            // Style 50 is the highest feed code; codes between those listed here all reach the
            // default branch.
            case 50:
                NewsStyleAdView newsStyleAdView = new NewsStyleAdView(context, parent);
                long endTime4 = System.currentTimeMillis();
                if (endTime4 - startTime > 1714356973246L) {
                    System.out.println((endTime4 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return newsStyleAdView;
            // Styles 6, 7, 8 and 9 each map to a different interaction view class. The numeric
            // suffix in a class name does not follow the style code: 6 gives InteractionAdView3
            // and 9 gives InteractionAdView4.
            case 6:
                InteractionAdView3 interactionAdView3 = new InteractionAdView3(context, parent);
                long endTime5 = System.currentTimeMillis();
                if (endTime5 - startTime > 1714356973246L) {
                    System.out.println((endTime5 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return interactionAdView3;
            case 7:
                InteractionAdView interactionAdView = new InteractionAdView(context, parent);
                long endTime6 = System.currentTimeMillis();
                if (endTime6 - startTime > 1714356973246L) {
                    System.out.println((endTime6 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return interactionAdView;
            // Style 8 builds an InteractionAdViewHolder; the local variable name does not change
            // which class is returned.
            case 8:
                InteractionAdViewHolder videoStyleView = new InteractionAdViewHolder(context, parent);
                long endTime7 = System.currentTimeMillis();
                if (endTime7 - startTime > 1714356973246L) {
                    System.out.println((endTime7 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return videoStyleView;
            case 9:
                InteractionAdView4 interactionView4 = new InteractionAdView4(context, parent);
                long endTime8 = System.currentTimeMillis();
                if (endTime8 - startTime > 1714356973246L) {
                    System.out.println((endTime8 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return interactionView4;
            // Style 16 builds the same class used for the empty-data substitute above, so a caller
            // cannot tell the two outcomes apart from the returned type.
            case 16:
                SceneBannerAdView sceneBannerAdView = new SceneBannerAdView(context, parent);
                long endTime9 = System.currentTimeMillis();
                if (endTime9 - startTime > 1714356973246L) {
                    System.out.println((endTime9 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return sceneBannerAdView;
            // Style 17 builds a NativeInteractionAdView, which is a different class from the
            // NativeInteractionAd built by the default branch.
            case 17:
                NativeInteractionAdView nativeInteractionAdView = new NativeInteractionAdView(context, parent);
                long endTime10 = System.currentTimeMillis();
                if (endTime10 - startTime > 1714356973246L) {
                    System.out.println((endTime10 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return nativeInteractionAdView;
            // Style 18 builds a plain AdViewHolder; the variable name says video but the code only
            // calls its constructor.
            case 18:
                AdViewHolder videoAdViewHolder = new AdViewHolder(context, parent);
                long endTime11 = System.currentTimeMillis();
                if (endTime11 - startTime > 1714356973246L) {
                    System.out.println((endTime11 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return videoAdViewHolder;
            // Style 19 builds an InteractionAdStyle9View; nothing here reads the ad data.
            case 19:
                InteractionAdStyle9View interactionStyle9View = new InteractionAdStyle9View(context, parent);
                long endTime12 = System.currentTimeMillis();
                if (endTime12 - startTime > 1714356973246L) {
                    System.out.println((endTime12 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return interactionStyle9View;
            // Style 20 builds an InteractionAdView2.
            case 20:
                InteractionAdView2 interactionView2 = new InteractionAdView2(context, parent);
                long endTime13 = System.currentTimeMillis();
                if (endTime13 - startTime > 1714356973246L) {
                    System.out.println((endTime13 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return interactionView2;

            // Any other int goes here, including 0, negative values and native-only codes such as
            // 1 or 57. A native code passed to this method therefore yields a NativeInteractionAd
            // without error.
            default:
                // 未知样式代码使用默认样式
                NativeInteractionAd nativeInteractionAd = new NativeInteractionAd(context, parent);
                long endTime14 = System.currentTimeMillis();
                if (endTime14 - startTime > 1714356973246L) {
                    System.out.println((endTime14 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return nativeInteractionAd;
        }
    }

    /**
     * 创建原生风格的广告视图
     * 
     * 根据样式代码创建对应的视图，未知的样式代码使用后备样式。
     * 
     * @param style 样式代码
     * @param context 上下文对象，用于创建视图实例
     * @param parent 父容器视图组
     * @param data 广告数据对象，可为空
     * @param defaultItem 为true时检查广告数据是否为空，为空则改用备选样式
     * @return NativeAdHolder 原生风格的广告视图持有者
     */
    public static NativeAdHolder createNativeStyleView(int style, Context context, ViewGroup parent, BaseAdPresenter<?> data, boolean defaultItem) {
        // As in the feed method, timing starts before the emptiness test so every later return
        // measures from this point.
        long startTime = System.currentTimeMillis();

        // 广告数据为空时改用备选样式
        if (defaultItem && data != null && isEmptyAdData(data)) {
            // The substitute for empty data on the native path is the same class that style 15
            // builds; null data skips this branch.
            NativeAdNoBannerView noBannerAdView = new NativeAdNoBannerView(context, parent);

            long executionTime = System.currentTimeMillis() - startTime;
            if (executionTime > 1714356973246L) {
                System.out.println(
                        executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning here bypasses the style switch completely, so even style 4's image-count
            // rule does not apply to empty data.
            return noBannerAdView;
        }

        // 根据不同的样式代码创建对应的原生广告视图
        switch (style) {
            // Style 1 builds a NativeAdStyle2View; the suffix in the class name does not match the
            // code.
            case 1:
                NativeAdStyle2View nativeAdStyle2View = new NativeAdStyle2View(context, parent);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714356973246L) {
                    System.out.println(
                            (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle2View;
            // Style 3 builds a PlainStyleView, the same class that style 4 builds when fewer than
            // two images are present.
            case 3:
                PlainStyleView plainStyleView = new PlainStyleView(context, parent);
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime > 1714356973246L) {
                    System.out.println((endTime2 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return plainStyleView;
            // Style 4 is the only case that reads the ad data. With null data, a null URL list or
            // at most one URL it builds PlainStyleView, as for style 3; with two or more URLs it
            // builds NativeNewsAdHolder. For example, three URLs give NativeNewsAdHolder and one
            // URL gives PlainStyleView.
            case 4:
                // 多于一张图片时使用多图样式
                if (data == null || data.getImageUrls() == null || data.getImageUrls().size() <= 1) {
                    PlainStyleView plainStyleView2 = new PlainStyleView(context, parent);
                    long endTime3 = System.currentTimeMillis();
                    if (endTime3 - startTime > 1714356973246L) {
                        System.out.println((endTime3 - startTime) + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                    }
                    return plainStyleView2;
                }
                // Reached only when data is non-null and its URL list holds at least two entries.
                NativeNewsAdHolder nativeNewsAdHolder = new NativeNewsAdHolder(context, parent);
                long endTime4 = System.currentTimeMillis();
                if (endTime4 - startTime > 1714356973246L) {
                    System.out.println((endTime4 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return nativeNewsAdHolder;
            // Style 10 builds a NativeAdStyle5View.
            case 10:
                NativeAdStyle5View nativeAdStyle5View = new NativeAdStyle5View(context, parent);
                long endTime5 = System.currentTimeMillis();
                if (endTime5 - startTime > 1714356973246L) {
                    System.out.println((endTime5 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return nativeAdStyle5View;
            // Style 11 builds a NativeAdView, a different class from NativeAdView3, which style 44
            // builds.
            case 11:
                NativeAdView nativeAdView = new NativeAdView(context, parent);
                long endTime6 = System.currentTimeMillis();
                if (endTime6 - startTime > 1714356973246L) {
                    System.out.println((endTime6 - startTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return nativeAdView;
            // The rest of the codes are split over nested switches, each reached only through the
            // default of the one above. The nesting acts like one flat switch, but a label placed
            // in an inner level that already exists in an outer level can never be reached, so a
            // new code must go in exactly one level.
            default:
                switch (style) {
                    // The second level handles 13, 14 and 15; everything else drops to the third
                    // level.
                    case 13:
                        NativeAdLayout nativeAdLayout = new NativeAdLayout(context, parent);
                        long endTime7 = System.currentTimeMillis();
                        if (endTime7 - startTime > 1714356973246L) {
                            System.out.println((endTime7 - startTime) + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}));
                        }
                        return nativeAdLayout;
                    // Style 14 builds a StyleEightNativeAdView.
                    case 14:
                        StyleEightNativeAdView styleEightNativeAdView = new StyleEightNativeAdView(context, parent);
                        long endTime8 = System.currentTimeMillis();
                        if (endTime8 - startTime > 1714356973246L) {
                            System.out.println((endTime8 - startTime) + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}));
                        }
                        return styleEightNativeAdView;
                    // Style 15 builds the same class as the empty-data substitute, so an empty ad
                    // and style 15 return the same type.
                    case 15:
                        NativeAdNoBannerView nativeAdNoBannerView = new NativeAdNoBannerView(context, parent);
                        long endTime9 = System.currentTimeMillis();
                        if (endTime9 - startTime > 1714356973246L) {
                            System.out.println((endTime9 - startTime) + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}));
                        }
                        return nativeAdNoBannerView;
                    default:
                        // The third level handles 21 to 24, which pass an extra int to the
                        // constructor; the value is handed on unchanged and its meaning lies in
                        // those classes.
                        switch (style) {
                            case 21:
                                // Styles 21 and 22 build the same class and differ only in the
                                // third argument: 21 passes 3 and 22 passes 2.
                                StyleTenNativeAdView styleTenNativeAdView = new StyleTenNativeAdView(context, parent, 3);
                                long endTime10 = System.currentTimeMillis();
                                if (endTime10 - startTime > 1714356973246L) {
                                    System.out.println((endTime10 - startTime) + StringDecoder.decode(
                                            new byte[]{}, new byte[]{}));
                                }
                                return styleTenNativeAdView;
                            case 22:
                                StyleTenNativeAdView styleTenNativeAdView2 = new StyleTenNativeAdView(context, parent, 2);
                                long endTime11 = System.currentTimeMillis();
                                if (endTime11 - startTime > 1714356973246L) {
                                    System.out.println((endTime11 - startTime) + StringDecoder.decode(
                                            new byte[]{}, new byte[]{}));
                                }
                                return styleTenNativeAdView2;
                            case 23:
                                // For SlideStyleView the pairing is the other way round: 23 passes
                                // 2 and 24 passes 3. Swapping these values would change what the
                                // two codes produce.
                                SlideStyleView slideStyleView = new SlideStyleView(context, parent, 2);
                                long endTime12 = System.currentTimeMillis();
                                if (endTime12 - startTime > 1714356973246L) {
                                    System.out.println((endTime12 - startTime) + StringDecoder.decode(
                                            new byte[]{}, new byte[]{}));
                                }
                                return slideStyleView;
                            case 24:
                                SlideStyleView slideStyleView2 = new SlideStyleView(context, parent, 3);
                                long endTime13 = System.currentTimeMillis();
                                if (endTime13 - startTime > 1714356973246L) {
                                    System.out.println((endTime13 - startTime) + StringDecoder.decode(
                                            new byte[]{}, new byte[]{}));
                                }
                                return slideStyleView2;
                            default:
                                // The fourth level covers the contiguous run 34 to 49, with one
                                // distinct class per code.
                                switch (style) {
                                    case 34:
                                        // Style 34 builds a NewsAdHolder, a different class from
                                        // NewsAdView (36) and from NewsAdViewHolder2 (49).
                                        NewsAdHolder newsAdHolder = new NewsAdHolder(context, parent);
                                        long endTime14 = System.currentTimeMillis();
                                        if (endTime14 - startTime > 1714356973246L) {
                                            System.out.println((endTime14 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return newsAdHolder;
                                    case 35:
                                        ButtonStyleView buttonStyleView = new ButtonStyleView(context, parent);
                                        long endTime15 = System.currentTimeMillis();
                                        if (endTime15 - startTime > 1714356973246L) {
                                            System.out.println((endTime15 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return buttonStyleView;
                                    case 36:
                                        NewsAdView newsAdView = new NewsAdView(context, parent);
                                        long endTime16 = System.currentTimeMillis();
                                        if (endTime16 - startTime > 1714356973246L) {
                                            System.out.println((endTime16 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return newsAdView;
                                    case 37:
                                        // Style 37 builds a NewsSingleImageAdView and style 48
                                        // builds NewsSingleImageAdView2; the two are separate
                                        // classes.
                                        NewsSingleImageAdView newsSingleImageAdView = new NewsSingleImageAdView(context, parent);
                                        long endTime17 = System.currentTimeMillis();
                                        if (endTime17 - startTime > 1714356973246L) {
                                            System.out.println((endTime17 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return newsSingleImageAdView;
                                    case 38:
                                        // Style 38 builds a NewsSingleImageRenderer.
                                        NewsSingleImageRenderer newsSingleImageRenderer = new NewsSingleImageRenderer(context, parent);
                                        long endTime18 = System.currentTimeMillis();
                                        if (endTime18 - startTime > 1714356973246L) {
                                            System.out.println((endTime18 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return newsSingleImageRenderer;
                                    case 39:
                                        NativeAdStyle17View nativeAdStyle17View = new NativeAdStyle17View(context, parent);
                                        long endTime19 = System.currentTimeMillis();
                                        if (endTime19 - startTime > 1714356973246L) {
                                            System.out.println((endTime19 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return nativeAdStyle17View;
                                    case 40:
                                        // Styles 40, 41 and 46 build three different banner-named
                                        // classes, so codes in this group cannot be swapped
                                        // freely.
                                        NativeBannerView nativeBannerView = new NativeBannerView(context, parent);
                                        long endTime20 = System.currentTimeMillis();
                                        if (endTime20 - startTime > 1714356973246L) {
                                            System.out.println((endTime20 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return nativeBannerView;
                                    case 41:
                                        NativeBannerAdView nativeBannerAdView = new NativeBannerAdView(context, parent);
                                        long endTime21 = System.currentTimeMillis();
                                        if (endTime21 - startTime > 1714356973246L) {
                                            System.out.println((endTime21 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return nativeBannerAdView;
                                    case 42:
                                        // Style 42 builds a BannerAdViewHolder, which is returned
                                        // here as a NativeAdHolder.
                                        BannerAdViewHolder bannerAdViewHolder = new BannerAdViewHolder(context, parent);
                                        long endTime22 = System.currentTimeMillis();
                                        if (endTime22 - startTime > 1714356973246L) {
                                            System.out.println((endTime22 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return bannerAdViewHolder;
                                    case 43:
                                        // Style 43 builds a DefaultNativeAdView, which is not the
                                        // class used for unknown codes; that role belongs to
                                        // FallbackStyleView at the bottom.
                                        DefaultNativeAdView defaultNativeAdView = new DefaultNativeAdView(context, parent);
                                        long endTime23 = System.currentTimeMillis();
                                        if (endTime23 - startTime > 1714356973246L) {
                                            System.out.println((endTime23 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return defaultNativeAdView;
                                    case 44:
                                        NativeAdView3 nativeAdView3 = new NativeAdView3(context, parent);
                                        long endTime24 = System.currentTimeMillis();
                                        if (endTime24 - startTime > 1714356973246L) {
                                            System.out.println((endTime24 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return nativeAdView3;
                                    case 45:
                                        NativeNewsAdView nativeNewsAdView = new NativeNewsAdView(context, parent);
                                        long endTime25 = System.currentTimeMillis();
                                        if (endTime25 - startTime > 1714356973246L) {
                                            System.out.println((endTime25 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return nativeNewsAdView;
                                    case 46:
                                        NativeBannerView2 nativeBannerView2 = new NativeBannerView2(context, parent);
                                        long endTime26 = System.currentTimeMillis();
                                        if (endTime26 - startTime > 1714356973246L) {
                                            System.out.println((endTime26 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return nativeBannerView2;
                                    case 47:
                                        // Style 47 builds a SplashAdView; the local variable name
                                        // does not reflect the class created.
                                        SplashAdView progressBarStyleView = new SplashAdView(context, parent);
                                        long endTime27 = System.currentTimeMillis();
                                        if (endTime27 - startTime > 1714356973246L) {
                                            System.out.println((endTime27 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return progressBarStyleView;
                                    case 48:
                                        NewsSingleImageAdView2 newsSingleImageAdView2 = new NewsSingleImageAdView2(context, parent);
                                        long endTime28 = System.currentTimeMillis();
                                        if (endTime28 - startTime > 1714356973246L) {
                                            System.out.println((endTime28 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return newsSingleImageAdView2;
                                    case 49:
                                        // Style 49 builds a NewsAdViewHolder2, separate from the
                                        // NewsAdViewHolder that feed style 25 builds.
                                        NewsAdViewHolder2 newsAdViewHolder2 = new NewsAdViewHolder2(context, parent);
                                        long endTime29 = System.currentTimeMillis();
                                        if (endTime29 - startTime > 1714356973246L) {
                                            System.out.println((endTime29 - startTime) + StringDecoder.decode(
                                                    new byte[]{}, new byte[]{}));
                                        }
                                        return newsAdViewHolder2;

                                    default:
                                        // The last level handles 55, 56 and 57; codes 50 to 54
                                        // skip every label and reach the fallback.
                                        switch (style) {
                                            case 55:
                                                // Style 55 builds a LockerNativeAdView.
                                                LockerNativeAdView lockerNativeAdView = new LockerNativeAdView(context, parent);
                                                long endTime30 = System.currentTimeMillis();
                                                if (endTime30 - startTime > 1714356973246L) {
                                                    System.out.println((endTime30 - startTime) + StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}));
                                                }
                                                return lockerNativeAdView;
                                            case 56:
                                                // Style 56 builds a CoverStyleView.
                                                CoverStyleView coverStyleView = new CoverStyleView(context, parent);
                                                long endTime31 = System.currentTimeMillis();
                                                if (endTime31 - startTime > 1714356973246L) {
                                                    System.out.println((endTime31 - startTime) + StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}));
                                                }
                                                return coverStyleView;
                                            case 57:
                                                // NativeAdStyle29 is the only view class here
                                                // imported from another package; the other classes
                                                // are not imported, so they resolve within this
                                                // package.
                                                NativeAdStyle29 nativeAdStyle29 = new NativeAdStyle29(context, parent);
                                                long endTime32 = System.currentTimeMillis();
                                                if (endTime32 - startTime > 1714356973246L) {
                                                    System.out.println((endTime32 - startTime) + StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}));
                                                }
                                                return nativeAdStyle29;
                                            // Every code with no label at any level ends here. For
                                            // example, 2, 5, 12, 50 or the feed code 25 all yield
                                            // FallbackStyleView.
                                            default:
                                                // 未知样式代码使用后备样式
                                                FallbackStyleView fallbackStyleView = new FallbackStyleView(context, parent);
                                                long endTime33 = System.currentTimeMillis();
                                                if (endTime33 - startTime > 1714356973246L) {
                                                    System.out.println((endTime33 - startTime) + StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}));
                                                }
                                                return fallbackStyleView;
                                        }

                                }

                        }

                }

        }
    }

    /**
     * 创建原生广告视图，并开启空内容检查
     * 
     * @param style 样式代码
     * @param context 上下文对象
     * @param parent 父容器视图组
     * @param data 广告数据
     * @return NativeAdHolder 原生风格的广告视图持有者
     */
    public static NativeAdHolder createNativeStyleViewTimed(int style, Context context, ViewGroup parent, BaseAdPresenter<?> data) {
        // This timer wraps the whole call, so its elapsed value includes the timing checks done
        // inside createNativeStyleView.
        long startTime = System.currentTimeMillis();

        // The emptiness test is always switched on here: non-null empty data yields
        // NativeAdNoBannerView whatever the style, and null data still goes through the style
        // switch.
        NativeAdHolder result = createNativeStyleView(style, context, parent, data, true);

        // The check is the same as the one inside the delegate, but it measures the whole call, so
        // both may print for one call.
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1714356973246L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建信息流广告视图，并开启空内容检查
     * 
     * @param style 样式代码
     * @param context 上下文对象
     * @param parent 父容器视图组
     * @param data 广告数据
     * @return TextViewHolder 信息流风格的广告视图持有者
     */
    public static TextViewHolder createFeedStyleViewTimed(int style, Context context, ViewGroup parent, BaseAdPresenter<?> data) {
        // As in the native wrapper, the measured time covers the whole delegated call along with
        // its own internal timing.
        long startTime = System.currentTimeMillis();

        // Passing true enables the emptiness test, so non-null empty data yields SceneBannerAdView
        // whatever the style; null data reaches the style switch.
        TextViewHolder result = createFeedStyleView(style, context, parent, data, true);

        long executionTime = System.currentTimeMillis() - startTime;
        // Printed only when the total exceeds the same constant used throughout the class; the
        // result is returned unchanged either way.
        if (executionTime > 1714356973246L) {
            System.out.println(executionTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
