package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.ItemInfo;

/**
 * Entrance for loading materials.
 *
 * <p>加载物料的入口。
 *
 */
@Keep
public interface XiaomanEntrance {

  /**
   * Load material.
   *
   * <p>加载物料。
   *
   * @param listener the listener for material.
   */
  void loadMaterial(MaterialListener listener);

  /**
   * Load multiple materials.
   *
   * <p>加载多个物料。
   *
   * @param listener the listener for multiple materials.
   */
  void loadMaterials(MaterialsListener listener);

  /**
   * Report the exposure.
   *
   * <p>统计展示。
   */
  void statShow();

  /**
   * Report the exposure of an item.
   *
   * <p>统计展示。
   *
   * @param itemInfo item of Xiaoman.
   */
  void statShow(ItemInfo itemInfo);

  /**
   * Report the click.
   *
   * <p>统计点击。
   */
  void statClick();

  /**
   * Report the click of an item.
   *
   * <p>统计点击。
   *
   * @param itemInfo item of Xiaoman.
   */
  void statClick(ItemInfo itemInfo);

  @Keep
  interface MaterialListener {

    /**
     * Callbacked when load successfully.
     *
     * <p>加载成功后回调。
     *
     * @param itemInfo the data of Xiaoman.
     */
    void onSuccess(@NonNull ItemInfo itemInfo);

    /**
     * Callbacked when load failed.
     *
     * <p>加载失败后回调
     *
     * @param code    the error code
     *                错误码。
     * @param message the error information
     *                错误消息。
     */
    void onError(String code, String message);
  }

  @Keep
  interface MaterialsListener {

    /**
     * Callbacked when load successfully.
     *
     * <p>加载成功后回调。
     *
     * @param itemInfoList the data of Xiaoman list.
     */
    void onSuccess(@NonNull List<ItemInfo> itemInfoList);

    /**
     * Callbacked when load failed.
     *
     * <p>加载失败后回调。
     *
     * @param code    the error code
     *                错误码。
     * @param message the error information
     *                错误消息。
     */
    void onError(String code, String message);
  }

  @Keep
  class FunctionXiaomanEntrance implements XiaomanEntrance {

    @Override
    public void loadMaterial(MaterialListener listener) {

    }

    @Override
    public void loadMaterials(MaterialsListener listener) {

    }

    @Override
    public void statClick() {

    }

    @Override
    public void statShow() {

    }

    @Override
    public void statClick(ItemInfo itemInfo) {

    }

    @Override
    public void statShow(ItemInfo itemInfo) {

    }
  }
}
