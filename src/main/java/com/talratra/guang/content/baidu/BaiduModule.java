/*
 * Content provider module with the fixed code 3001 that creates BaiduContentProvider instances.
 * nativeInit registers ClickTracker for activity lifecycle callbacks once per instance, then
 * builds and loads a ModuleLoader (minimum version 30000) and returns whether it loaded. loadInfo,
 * after checkInit passes and the settings supply a layout, gives the layout a new provider plus a
 * channel id list that defaults to ["1090"]. createLoader builds a provider without those checks.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseContentProvider;
import unnamed.BaiduContentProvider;
import unnamed.ClickTracker;
import unnamed.ConfigHolder;
import unnamed.ContentProvider;
import unnamed.Layout;
import unnamed.LoaderFactory;
import unnamed.ModuleFactory;
import unnamed.ModuleLoader;
import unnamed.ReaderSettings;
import unnamed.StringDecoder;

/**
 * 百度模块
 *
 */
public final class BaiduModule extends BaseContentProvider implements LoaderFactory {

    public static final String moduleName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Cleared by the first nativeInit, so repeated init calls never register a second
     * ClickTracker.
     */
    private boolean lifecycleCallbacksPending = true;

    @Override
    public int getCode() {
        long enterTime = System.currentTimeMillis();
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978660L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 3001;
    }

    @Override
    public String codeName() {
        long enterTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978660L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return name;
    }

    @Override
    public void loadInfo(Context context, ReaderSettings params, ContentConfig config) {
        long enterTime = System.currentTimeMillis();
        if (!checkInit()) {
            long consume = System.currentTimeMillis() - enterTime;
            if (consume > 1714356978661L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Layout layout = params.getLayout();
        if (layout == null) {
            long consume = System.currentTimeMillis() - enterTime;
            if (consume > 1714356978661L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only a null list is replaced, by the single entry "1090"; an empty list is passed on
        // unchanged.
        List<String> defaultList = config.channelIds;
        if (defaultList == null) {
            defaultList = new ArrayList<>();
            defaultList.add(String.valueOf(1090));
        }//渠道id
        layout.onLoaded(new BaiduContentProvider(context, params, config), defaultList);
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978661L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean nativeInit(Application application, ConfigHolder holder) {
        long enterTime = System.currentTimeMillis();
        if (lifecycleCallbacksPending) {
            lifecycleCallbacksPending = false;
            application.registerActivityLifecycleCallbacks(new ClickTracker());
        }
        // Unlike the callback registration, the loader is rebuilt and loaded on every nativeInit
        // call.
        ModuleLoader loader = ModuleFactory.createModule(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMinVersion(30000)
                .setVersion(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.load(application);
        boolean isLoaded = loader.isLoaded();
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978660L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isLoaded;
    }

    @Override
    public ContentProvider createLoader(Context context, ReaderSettings params, ContentConfig filter) {
        long enterTime = System.currentTimeMillis();
        BaiduContentProvider contentProvider = new BaiduContentProvider(context, params, filter);
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978660L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return contentProvider;
    }
}
