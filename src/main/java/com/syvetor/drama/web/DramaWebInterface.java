/*
 * Exposes JavaScript bridge methods to a DSBridge web view. Some are one-way calls that read JSON
 * arguments and forward them to the touch-area container, EventBus events, the navigation bar or
 * the floating window. Others query DataCenter and answer through the CompletionHandler with JSON
 * text. onCreate has to run first: controlMainTabMask returns early without a web view, and touch
 * areas reach the container only if it implements TouchAreaCallback. The three list requests share
 * one pattern, where a limit and a member flag set a timestamp that is passed to DataCenter with a
 * callback built from the limit and handler.
 */
package com.syvetor.drama.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.util.DramaUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.WebLifecycle;
import unnamed.StringDecoder;
import unnamed.DramaItem;
import unnamed.HeatDramaItem;
import unnamed.MainPageHandler;
import unnamed.OneArgFunction;
import unnamed.DramaHistoryCallback;
import kotlin.Unit;
import unnamed.DramaListCallback;
import unnamed.BalanceEventHandler;
import unnamed.HeatTypeCallback;
import unnamed.PlayActivityPauseHandler;
import unnamed.PlayActivityStopHandler;
import unnamed.TouchAreaCallback;
import unnamed.TouchAreaListener;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class DramaWebInterface implements WebLifecycle {

    /**
     * Both fields are set in onCreate and are not cleared by onDestroy.
     */
    private DWebView dWebView;
    private TouchAreaListener injectJSContainer;

    /**
     * WebView calls JavaScript interface methods on a background thread, so the parsing happens
     * here and the container is reached only inside runOnUiThread.
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject arg) {
        if (arg == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String content = StringDecoder.decode(new byte[]{}, new byte[]{});
            String jsonStr = arg.toString();
            content += JsonUtils.formatJson(jsonStr);
        // fastjson turns a JSON-array string field of the argument into DisableTouchAreaBean
        // objects before the hop to the UI thread.
        List<DisableTouchAreaBean> list = JSON.parseArray(arg.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), DisableTouchAreaBean.class);
        ThreadUtils.runOnUiThread(() -> {
            if (injectJSContainer instanceof TouchAreaCallback) {
                ((TouchAreaCallback) injectJSContainer).onDisableTouchAreas(list);
            }
        });
    }

    /**
     * Reads a model, a light-model flag, a delay (default 0 ms) and a show delay (default 250 ms),
     * then waits for the delay. With a main tab it posts a MainPageHandler event with true or
     * false according to the model. Without one it sets the top activity's navigation bar to one
     * of two colours. A model that matches neither value does nothing.
     */
    @JavascriptInterface
    public void controlMainTabMask(JSONObject arg) {
        if (arg == null) {
            return;
        }
        if (dWebView == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String content = StringDecoder.decode(new byte[]{}, new byte[]{});
        String jsonStr = arg.toString();
        content += JsonUtils.formatJson(jsonStr);
        ThreadUtils.runOnUiThread(() -> {
            // WebView methods have to be called on the UI thread, so the original URL is read
            // inside this block and sent along with the event.
            final String link = dWebView.getOriginalUrl();
            final String model = arg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final String isLightModel = arg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If the delay is missing, optLong gives 0 and the action is queued at once; showDelay
            // is not used here and is only passed in the event.
            final long delay = arg.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            final long showDelay = arg.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 250);
            if (ComponentManager.Companion.getInstance().getMainProvider().hasMainTab()) {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
                        EventBus.getDefault().post(new MainPageHandler(true, isLightModel, showDelay, link));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
                        EventBus.getDefault().post(new MainPageHandler(false, isLightModel, showDelay, link));
                    }
                }, delay);
            } else {
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity == null) {
                        return;
                    }
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, com.syvetor.drama.R.color.color_000000));
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(model)) {
                        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, com.syvetor.drama.R.color.color_ffffff));
                    }
                }, delay);
            }
        });
    }

    /**
     * Called by the web lifecycle owner to bind the web view and the touch-area container that the
     * bridge methods use later.
     */
    @Override
    public void onCreate(DWebView dWebView, TouchAreaListener injectJSContainer) {
        this.dWebView = dWebView;
        this.injectJSContainer = injectJSContainer;
    }

    @Override
    public void onDestroy(DWebView dWebView) {
    }

    /**
     * The argument is ignored, and the answer is the Boolean serialized by fastjson, such as true
     * or false as JSON text.
     */
    @JavascriptInterface
    public void isMemberUser(JSONObject arg, final CompletionHandler handler){
        DataCenter.Companion.getInstance().isMemberUser(new OneArgFunction<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean it) {
                handler.complete(JSON.toJSONString(it));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void memberUserWhetherItWorks(JSONObject arg, final CompletionHandler handler){
        DataCenter.Companion.getInstance().checkMemberStatus(new OneArgFunction<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean it) {
                handler.complete(JSON.toJSONString(it));
                return null;
            }
        });
    }

    @JavascriptInterface
    public void requestAllDramaListByFirstHeatType(JSONObject arg, final CompletionHandler handler){
        // limit defaults to 10 and the member flag defaults to true. A member sends Long.MAX_VALUE
        // and a non-member sends 30000; DataCenter decides what the value means.
        final int limit= arg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),10);
        final boolean isMember= arg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true);
        long requestTimeStamp =  30000;
        if (isMember) {
            requestTimeStamp = Long.MAX_VALUE;
        }

        DataCenter.Companion.getInstance().requestAllDramaListByFirstHeatType(requestTimeStamp, new DramaListCallback(limit,handler));

    }

    @JavascriptInterface
    public void requestAllDramaListByHeatType(JSONObject arg, final CompletionHandler handler){
        // Same parameter handling as the first-heat-type request; only the DataCenter call and the
        // callback type differ.
        final int limit= arg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),10);
        final boolean isMember= arg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true);

        long requestTimeStamp =  30000;
        if (isMember) {
            requestTimeStamp = Long.MAX_VALUE;
        }

        DataCenter.Companion.getInstance().requestAllDramaListByHeatType(requestTimeStamp, new HeatTypeCallback(limit,handler));
    }

    @JavascriptInterface
    public void dramaHistory(JSONObject arg, final CompletionHandler handler){
        // Same limit and member-timestamp handling, sent to the history request with a
        // DramaHistoryCallback.
        final int limit= arg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),10);
        final boolean isMember= arg.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),true);

        long requestTimeStamp =  30000;
        if (isMember) {
            requestTimeStamp = Long.MAX_VALUE;
        }

        DataCenter.Companion.getInstance().requestDramaListHistory(requestTimeStamp, new DramaHistoryCallback(limit,handler));
    }

    /**
     * Any non-empty state becomes the floating window's title. The three checks after it are
     * separate ifs, not else-ifs, so a state that matches more than one posts each matching event.
     */
    @JavascriptInterface
    public void floatWindowStateChange(JSONObject arg) {
        if (arg == null) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String content = StringDecoder.decode(new byte[]{}, new byte[]{});
        String jsonStr = arg.toString();
        content += JsonUtils.formatJson(jsonStr);
        final String state = arg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(state)) {
            DramaCommonWebView.Companion companion = DramaCommonWebView.Companion;
            companion.getFloatWindow().setTitle(state);
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)){
                EventBus.getDefault().post(new BalanceEventHandler());
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)){
                EventBus.getDefault().post(new PlayActivityPauseHandler());
            }
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state)){
                EventBus.getDefault().post(new PlayActivityStopHandler());
                // When stopping, floating-window entries tied to the play screen are removed by
                // its simple class name.
                companion.getFloatWindow().removeByActivityName(DramaPlayActivity.class.getSimpleName());
            }
        }
    }

    /**
     * Copies at most limit items into a new list; for example, 25 items with a limit of 10 keep
     * the first 10, and a limit of 0 gives an empty list. Items whose id string passes
     * containsText get gzDrama rebuilt from gzZpDrama before serialization. It returns null for
     * its Unit return type.
     */
    public static Unit handleDramaHistory(final int limit, final CompletionHandler handler, List<DramaItem> dramas){
         List<DramaItem> newDramas= new ArrayList<>();
        if(dramas.size()>limit){
            newDramas.addAll(dramas.subList(0,limit));
        }else{
           newDramas.addAll(dramas);
        }

        for (DramaItem item : newDramas) {
            if(DramaUtil.INSTANCE.containsText(item.getIdString())){
                item.gzDrama=item.gzZpDrama.toPlayRecord();
            }
        }
        handler.complete(JSON.toJSONString(newDramas));
        return null;
    }

    /**
     * Changes each group in place: item.dramas becomes a subList view over the first limit entries
     * of its own list, not a copy. limitHeatTypeList has the same body.
     */
    public static Unit limitFirstHeatTypeList(final int limit, final CompletionHandler handler, List<HeatDramaItem> dramaLists) {
        for (HeatDramaItem item : dramaLists) {
            List<DramaItem> newDrams = item.dramas.size()>limit ? item.dramas.subList(0,limit) : item.dramas;
            for (DramaItem drama : newDrams) {
                if(DramaUtil.INSTANCE.containsText(drama.getIdString())){
                    drama.gzDrama=drama.gzZpDrama.toPlayRecord();
                }
            }
            // The trimmed view replaces the group's list, so the serialized JSON holds at most
            // limit dramas per group.
            item.dramas= newDrams;
        }
        // The whole list of groups, with their trimmed and converted dramas, is serialized and
        // handed back to the page in one completion.
        handler.complete(JSON.toJSONString(dramaLists));
        return null;

    }

    public static Unit limitHeatTypeList(final int limit, final CompletionHandler handler,List<HeatDramaItem> dramaLists) {

        for (HeatDramaItem item : dramaLists) {
            List<DramaItem> newDrams = item.dramas.size()>limit ? item.dramas.subList(0,limit) : item.dramas;
            for (DramaItem drama : newDrams) {
                if(DramaUtil.INSTANCE.containsText(drama.getIdString())){
                    drama.gzDrama=drama.gzZpDrama.toPlayRecord();
                }
            }
            item.dramas= newDrams;
        }
        handler.complete(JSON.toJSONString(dramaLists));
        return null;
    }

}
