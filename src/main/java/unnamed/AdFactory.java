/*
 * Turns a channel name into ad objects by looking up its TypeInfo in AdSourceManager and
 * reflectively instantiating the classes it names. ownerClass becomes the AdBaseController
 * adapter, and targetClass becomes an AdLoaderCreator that builds the AdLoader. loadAd derives the
 * channel from the adapter's fetchChannelName, so an adapter from createAdapterByName feeds
 * straight back into it. A failed lookup or instantiation ends in a null return rather than an
 * exception, so callers must check both results.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告工厂
 */

public class AdFactory {



    private static AdBaseController createAdapter(Class<?> aClass) {
        long thisStartTime = System.currentTimeMillis();
        AdBaseController adapter = null;
        // Class.newInstance needs an accessible no-argument constructor. Any failure there, or a
        // cast failure when the class is not an AdBaseController, lands in the catch and yields
        // null without being logged.
        try {
            // 反射创建
            if (aClass != null) adapter = (AdBaseController) aClass.newInstance();
        } catch (Exception e) {
            adapter = null;
        }
        // Only a successful instance is logged, and the log line calls fetchChannelName on it, so
        // that method runs before the caller receives the adapter.
        if (adapter != null) {
            //加载成功
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.fetchChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter);
        }
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973066L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adapter;
    }


    /**
     * Null comes back both for a channel AdSourceManager does not know and for a known channel
     * whose class cannot be created.
     */
    public static AdBaseController createAdapterByName(String channelName) {
        long thisStartTime = System.currentTimeMillis();
        //创建适配器
        TypeInfo source = AdSourceManager.getSourceInfo(channelName);
        if (source != null) {
            AdBaseController adapter = createAdapter(source.ownerClass);
            long thisStopTime = System.currentTimeMillis();
            if (thisStopTime - thisStartTime > 1714356973066L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adapter;
        }
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973066L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    private static AdLoaderCreator createLoaderFactory(Class<?> aClass) {
        long thisStartTime = System.currentTimeMillis();
        //强制转换
        AdLoaderCreator loaderCreator = null;
        // A null class, a missing constructor or a class that is not an AdLoaderCreator all end in
        // the catch and return null.
        try {
            loaderCreator = (AdLoaderCreator) aClass.newInstance();
        } catch (Exception e) {
            long thisStopTime = System.currentTimeMillis();
            if (thisStopTime - thisStartTime > 1714356973066L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973066L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaderCreator;
    }



    public static AdLoader loadAd(Context context, AdBaseController adapter,
                                  PositionConfigBean.PositionConfigItem configItem,
                                  AdListener listener, ViewState viewState, String alias) {
        long thisStartTime = System.currentTimeMillis();
        //日志标签
        String adStageId = StringDecoder.decode(new byte[]{}, new byte[]{}) + alias + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null adapter maps to the empty channel name, which still goes through the normal
        // lookup.
        String channelName = adapter != null ? adapter.fetchChannelName() : "";
        //广告数据对象
        TypeInfo source = AdSourceManager.getSourceInfo(channelName);
        //创建器
        AdLoaderCreator creator = source != null ? createLoaderFactory(source.targetClass) : null;
        // A new creator is instantiated on every call, so nothing is cached between loads, and
        // every argument passes unchanged to createLoader.
        if (creator != null) {
            AdLoader adLoader = creator.createLoader(context, adapter, configItem, listener, viewState, alias);
            long thisStopTime = System.currentTimeMillis();
            if (thisStopTime - thisStartTime > 1714356973066L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adLoader;
        } else {
            //没找到对应的
            DebugLog.warn(adStageId, StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This path is taken only when no creator could be made; a creator that itself returns
        // null has its result returned above unchanged.
        long thisStopTime = System.currentTimeMillis();
        if (thisStopTime - thisStartTime > 1714356973066L) System.out.println(thisStopTime - thisStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
