/*
 * Shows a content page whose kind is chosen by a config fetched from the network. The launching
 * intent supplies a title, content id and session id; the activity requests the config for that
 * id, then swaps an info fragment or a loader-built fragment into the content container. Loading
 * and error views are toggled first by the request callbacks, then by the attached fragment
 * through changeLoading and changeError. onNewIntent repeats parsing and reset, so new content
 * loads into the same activity.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.LoaderFactory;
import unnamed.LoadingStateListener;
import unnamed.LoadingView;
import unnamed.LogUtil2;
import unnamed.ReaderSettings;
import unnamed.RequestCallbacks;
import unnamed.SceneModuleRegistry;
import unnamed.StringDecoder;
import unnamed.ViewUtils2;

public class ContentActivity extends BaseActivity implements LoadingStateListener {

  private CommonActionBar mActionBar;
  private View mLayoutLoading;
  private CommonErrorView mLayoutError;

  private String mContentId;
  private String mTitle;
  private String mSessionId;

  /**
   * Kept apart from parseData so onNewIntent can call parseData with its own intent.
   */
  private void initData() {
    parseData(getIntent());
  }

  private void initSetup() {

    mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        finish();
        // The click is reported to analytics after finish has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        // Retry reruns the whole config request with the current content and session id.
        loadDataFromNetwork();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

    // reset needs both the found views and the parsed intent data, so it runs last, after the
    // listeners are wired.
    reset();
  }

  private void initView() {
    mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
    mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
    mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
  }

  /**
   * The error view is hidden before the spinner is shown so that a retry from the error view swaps
   * one for the other. A null response counts as a failure, just like a request error.
   */
  private void loadDataFromNetwork() {
    ViewUtils2.hide(mLayoutError);
    ViewUtils2.show(mLayoutLoading);
    ContentNetworkController controller = new ContentNetworkController(this);
    controller.setSessionId(mSessionId);
    controller.getContentConfig(mContentId).setSuccessListener(new RequestCallbacks.SuccessListener<ContentConfig>() {
      @Override
      public void onSuccess(ContentConfig response) {
        if (response == null) {
          ViewUtils2.hide(mLayoutLoading);
          ViewUtils2.show(mLayoutError);
          return;
        }
        // The session id is copied onto the config so the fragment that receives the config also
        // gets it.
        response.setSessionId(mSessionId);
        showContent(response);
      }
    }).setErrorListener(new RequestCallbacks.ErrorListener() {
      @Override
      public void onError(VolleyError error) {
        ViewUtils2.hide(mLayoutLoading);
        ViewUtils2.show(mLayoutError);
        LogUtil2.logException(error);
      }
    }).sendRequest();
  }

  /**
   * A null intent leaves all three fields as they were; otherwise each field is overwritten, with
   * null if its extra is absent.
   */
  private void parseData(Intent intent) {
    if (intent == null) {
      return;
    }
    mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
    mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
    mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /**
   * With an empty content id no request is sent, so on onNewIntent the fragment already shown
   * stays in place.
   */
  private void reset() {

    if (!TextUtils.isEmpty(mTitle)) {
      mActionBar.setTitle(mTitle);
    }

    if (!TextUtils.isEmpty(mContentId)) {
      loadDataFromNetwork();
    }
  }

  /**
   * Picks the fragment by type, then by platform; Baidu is the only platform handled for either
   * type. Any other pair is only logged, and the loading view stays visible. For example,
   * HOT_SEARCH with BAIDU builds reader settings from contentPosId and asks the registered
   * LoaderFactory for a fragment.
   */
  private void showContent(ContentConfig config) {

    if (config == null) {
      ViewUtils2.hide(mLayoutLoading);
      ViewUtils2.show(mLayoutError);
      return;
    }

    String type = config.type;
    String platform = config.platform;
    String posId = config.contentPosId;

    if (ContentConfigType.INFO.getType().equals(type)) {
      if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
        ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        fragment.setArguments(args);
        // The info fragment is given this activity as its listener, so it is the one that clears
        // the loading view.
        fragment.setLoading(this);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content_sdk_content_layout_content, fragment);
        // commitAllowingStateLoss lets the replace run even when the response arrives after the
        // activity state was saved, at the risk of losing it on restore.
        transaction.commitAllowingStateLoss();
      } else {
        LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
      }
    } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
      if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
        ReaderSettings settings = ReaderSettings.create(posId).build();
        LoaderFactory loaderFactory = SceneModuleRegistry.getModule(LoaderFactory.class);
        Fragment nativeFragment = loaderFactory.createLoader(this, settings, config).createFragment(String.valueOf(1090));

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content_sdk_content_layout_content, nativeFragment);
        transaction.commitAllowingStateLoss();

        // Fragments that report their own loading state take over the loading view
        if (nativeFragment instanceof LoadingView) {
          LoadingView loadingView = (LoadingView) nativeFragment;
          loadingView.setLoading(this);
        } else {
          ViewUtils2.hide(mLayoutLoading);
        }
      } else {
        LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
      }
    } else {
      LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
    }
  }

  @Override
  public void changeError(int state) {
    ViewUtils2.hide(mLayoutLoading);
    // 0 shows the error view, any other value hides it
    if (state == 0) {
      ViewUtils2.show(mLayoutError);
    } else {
      ViewUtils2.hide(mLayoutError);
    }
  }

  @Override
  public void changeLoading(int state) {
    ViewUtils2.hide(mLayoutError);
    // 0 shows the loading view, any other value hides it
    if (state == 0) {
      ViewUtils2.show(mLayoutLoading);
    } else {
      ViewUtils2.hide(mLayoutLoading);
    }
  }

  @Override
  public void finish() {
    super.finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The intent is parsed before the layout is set; it touches no views.
    initData();
    setContentView(R.layout.content_sdk_activity_content);
    initView();
    initSetup();
  }

  @Override
  public void onNewIntent(Intent intent) {
    // The old fragment stays until the new config arrives and showContent replaces it.
    super.onNewIntent(intent);
    parseData(intent);
    reset();
  }
}
