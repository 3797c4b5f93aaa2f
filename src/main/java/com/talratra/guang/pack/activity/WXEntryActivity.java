/*
 * Receives WeChat OpenSDK callbacks. An IWXAPI built with the configured app id parses the
 * launching intent and any new intent. Each response goes, together with tempFrom, to the
 * registered WxResultListener, and the screen then closes. Incoming requests only close it.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppBootstrap2;
import unnamed.ModuleRegistry;
import unnamed.WxResultListener;

/**
 * Receives WeChat's answer to a login or payment and hands it to the app, with the request it answers.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Passed unchanged to handleWxResult with every response. Because it is static, it holds
     * whichever value was set last.
     */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppBootstrap2.getAppConfig().getWxAppId(), false);
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, the one the SDK parses next.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        ModuleRegistry.<WxResultListener>get(WxResultListener.class).handleWxResult(tempFrom, resp);
        finish();
    }
}
