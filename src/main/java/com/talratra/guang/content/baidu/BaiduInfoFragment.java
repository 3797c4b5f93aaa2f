/*
 * Hosts a scrollable content view (a CpuAdView inside BaiduCpuAdWrapper) in a FrameLayout that the
 * fragment builds itself. Loading needs both the container and a ReaderSettings: loadInfo stores
 * the settings and loads at once if the view exists, and otherwise onCreateView starts the load.
 * nativeLoadInfo takes the ContentConfig from the fragment arguments or else fetches it over the
 * network by the settings' path, then loadInfoView builds the wrapper once and adds its view. The
 * wrapper gets this fragment as its loading listener, and changeLoading and changeError pass those
 * reports on to the listener given through setLoading. Lifecycle callbacks pause, resume and
 * destroy the wrapper and report to the analytics helper.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.BaiduCpuAdWrapper;
import unnamed.CpuAdRequestBuilder;
import unnamed.ContentSource;
import unnamed.ErrorListener;
import unnamed.LoadingStateListener;
import unnamed.LoadingView;
import unnamed.ReaderSettings;
import unnamed.RequestCallbacks;
import unnamed.StatsReporter;
import unnamed.StringDecoder;

/**
 * 百度信息碎片
 *
 */
public final class BaiduInfoFragment extends Fragment implements LoadingView, LoadingStateListener, ContentSource {

    /**
     * Created lazily by the first loadInfoView and reused after that; it stays null until then,
     * which is why every lifecycle, key and reload method checks it.
     */
    private BaiduCpuAdWrapper mAdLayout;
    /**
     * FrameLayout created in onCreateView; nativeLoadInfo and loadInfoView dereference it, so they
     * can only run after the view exists.
     */
    private ViewGroup mContentView;
    /**
     * Kept so that onCreateView can start loading when loadInfo was called before the view
     * existed.
     */
    private ReaderSettings mParams;
    /**
     * Outer listener from setLoading; while it is null, state changes are dropped.
     */
    private LoadingStateListener mPluginViewState;
    /**
     * Channel from the fragment arguments; when it is empty, loadInfoView falls back to the
     * config's channel id.
     */
    private String mChannel;
    /**
     * Last config given to loadInfoView; requestData also attaches it to the stats event.
     */
    private ContentConfig mConfig;

    /**
     * The wrapper is built only on the first call, so later calls reuse the request builder made
     * with the first params, config and channel, yet still create and add another view. Channel
     * order: the argument value first, then config.getChannelId() as text (for example 1090
     * becomes "1090"), then null when config is null.
     */
    private void loadInfoView(ReaderSettings params, ContentConfig config) {
        long enterTime = System.currentTimeMillis();
        mConfig = config;
        if (mAdLayout == null) {
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }
            mAdLayout = new BaiduCpuAdWrapper(new CpuAdRequestBuilder(params, config, mChannel));
        }
        // Uses the container's context, so mContentView must already be set.
        View adView = mAdLayout.createView(mContentView.getContext());
        if (mAdLayout == null) {
            changeLoading(4);
        } else {
            // Routes the wrapper's loading reports through this fragment's changeLoading and
            // changeError to the outer listener.
            mAdLayout.setLoading(this);
        }

        // The content view fills the container in both directions.
        mContentView.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Resolves the config before building the view. When arguments exist, mChannel is overwritten
     * by the argument value, which may be null. Without an argument config, the network path is
     * asynchronous, so loadInfoView runs later inside the success callback, not before this method
     * returns.
     */
    private void nativeLoadInfo(@NonNull final ReaderSettings params) {
        long enterTime = System.currentTimeMillis();
        Bundle arguments = getArguments();
        ContentConfig config = null;

        if (arguments != null) {
            config = (ContentConfig) arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mChannel = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (config == null) {
            // Requests the config for params.getPath(). Success passes the fetched config to
            // loadInfoView, and failure reports the error to both listeners.
            new ContentNetworkController(mContentView.getContext())
                    .getContentConfig(params.getPath())
                    .setSuccessListener(new RequestCallbacks.SuccessListener<ContentConfig>() {
                        @Override
                        public void onSuccess(ContentConfig config) {
                            long enterTime = System.currentTimeMillis();
                            long enterTime1 = System.currentTimeMillis();
                            loadInfoView(params, config);
                            long consume = System.currentTimeMillis() - enterTime1;
                            if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long consume1 = System.currentTimeMillis() - enterTime;
                            if (consume1 > 1714356978658L) System.out.println(consume1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long enterTime = System.currentTimeMillis();
                            // Marks the error state on the outer listener first, then passes the
                            // VolleyError message, which may be null, to the settings' layout if
                            // one is set.
                            changeError(0);
                            ErrorListener listener = params.getLayout();
                            if (listener != null) {
                                listener.onLoadedError(error.getMessage());
                            }
                            long consume = System.currentTimeMillis() - enterTime;
                            if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }).sendRequest();
        } else {
            loadInfoView(params, config);
        }
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void changeError(int state) {
        long enterTime = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeError(state);
        }
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void changeLoading(int state) {
        long enterTime = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(state);
        }
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public CpuAdView getContentView() {
        long enterTime = System.currentTimeMillis();
        CpuAdView view = mAdLayout == null ? null : mAdLayout.getCpuAdView();
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Always stores params, even when it cannot load yet. It loads immediately only when the view
     * exists and params is non-null. A second call after the view exists adds another content view
     * to the container.
     */
    public void loadInfo(ReaderSettings params) {
        long enterTime = System.currentTimeMillis();
        mParams = params;
        if (mContentView != null && params != null) {
            nativeLoadInfo(params);
        }
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long enterTime = System.currentTimeMillis();
        mContentView = new FrameLayout(inflater.getContext());
        if (mParams != null) {
            nativeLoadInfo(mParams);
        }
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mContentView;
    }

    @Override
    public void onDestroy() {
        long enterTime = System.currentTimeMillis();
        // Releases the wrapper before the fragment's own teardown.
        if (mAdLayout != null) {
            mAdLayout.destroy();
        }
        super.onDestroy();
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Not a Fragment callback, so the host must forward key events. It returns true only when a
     * wrapper exists and reports that it handled the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long enterTime = System.currentTimeMillis();
        boolean result = mAdLayout != null && mAdLayout.onBackKeyDown(keyCode, event);
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long enterTime = System.currentTimeMillis();
        super.onPause();
        if (mAdLayout != null) {
            // Pauses the wrapper after the framework pause; the tracking call follows in both
            // onPause and onResume.
            mAdLayout.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);

        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long enterTime = System.currentTimeMillis();
        super.onResume();
        if (mAdLayout != null) {
            mAdLayout.resume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestData() {
        long enterTime = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.reloadAd();
            StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(mConfig).send();
        }
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setLoading(LoadingStateListener loading) {
        long enterTime = System.currentTimeMillis();
        mPluginViewState = loading;
        if (mAdLayout != null) {
            mAdLayout.setLoading(this);
        }
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long enterTime = System.currentTimeMillis();
        // The framework hook runs first, then the tracking helper; onViewCreated and
        // setUserVisibleHint follow the same order.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long enterTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long enterTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long consume = System.currentTimeMillis() - enterTime;
        if (consume > 1714356978658L) System.out.println(consume + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
