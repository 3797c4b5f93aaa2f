/*
 * Base for content HTTP controllers that ties an API object to the lifecycle of the activity
 * behind its context. The constructor subscribes to that lifecycle. On ON_DESTROY, onStateChanged
 * calls destroy, which unsubscribes and then runs the parent cleanup. Subclasses build requests
 * through newContentRequest and attach a response converter with parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.ActivityUtil2;
import unnamed.BaseHttpApi;
import unnamed.Converter;
import unnamed.JsonDataRequest;
import unnamed.RequestBuilder3;
import unnamed.StringDecoder;

public abstract class BaseContentNetworkController extends BaseHttpApi implements LifecycleEventObserver {

    /**
     * Set only when the context resolves to a ComponentActivity. It stays null otherwise, and then
     * the owner must call destroy itself.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        // Plain contexts such as the application context do not resolve to a ComponentActivity. In
        // that case no observer is added and nothing is destroyed automatically.
        Activity activity = ActivityUtil2.getActivity(context);
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Clearing the field after removing the observer makes a second destroy call skip removal.
        // Such a call can come from an explicit call followed by ON_DESTROY. super.destroy still
        // runs on every call.
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356978628L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RequestBuilder3 newContentRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // The builder is created from mContext, the context held by the parent class. Each call
        // gives a new builder, so settings never leak between requests.
        RequestBuilder3 builder = RequestBuilder3.create(mContext);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356978628L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only ON_DESTROY is acted on; every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356978628L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public <T> void parse(JsonDataRequest<T> request, Converter<T, JSONObject> pro) {
        long currentTimeMillis = System.currentTimeMillis();
        // The converter becomes the request's response parser. This only configures the request
        // and does not send it.
        request.setResponseParser(pro);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356978628L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
