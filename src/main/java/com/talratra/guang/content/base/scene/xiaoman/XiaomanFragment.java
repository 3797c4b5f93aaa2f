package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.ActivityCallback;
import unnamed.LoadingStateListener;
import unnamed.LoadingView;

public interface XiaomanFragment extends LoadingView {

  /**
   * Call when back is pressed.
   *
   * <p>物理返回键回调。
   *
   * @return whether the back press was handled.
   * <p>是否已处理返回键。
   */
  boolean backPressed();

  /**
   * Release the fragment.
   *
   * <p>销毁。
   */
  void destroy();

  /**
   * Obtain a Native Fragment object.
   *
   * <p>获取Native Fragment对象。
   *
   * @return the instance of the Fragment.
   * <p>Fragment的实例。
   */
  Fragment getNativeFragment();

  /**
   * Set up additional functions.
   *
   * <p>设置其他功能。
   *
   * @param callback the function.
   *                 <p>附加功能。
   */
  void setExtraFunction(ActivityCallback callback);

  @Keep
  class SimpleXiaomanFragment implements XiaomanFragment {

    @Override
    public boolean backPressed() {
      return false;
    }

    @Override
    public void destroy() {

    }

    @Override
    public Fragment getNativeFragment() {
      return new Fragment();
    }

    @Override
    public void setExtraFunction(ActivityCallback callback) {

    }

    @Override
    public void setLoading(LoadingStateListener loading) {

    }
  }
}
