/*
 * Runs a callback when a view leaves a ViewGroup. With a given child, it installs a hierarchy
 * listener on the parent that fires when that exact child instance is removed. With no child, it
 * adds a zero-size ObservableRemoveView marker to the parent and fires when that marker invokes
 * its listener. In both paths exceptions from the callback are swallowed, and a null parent makes
 * attach do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

/**
 * ViewGroup子视图移除监听工具类
 * 用于监听 ViewGroup 中子视图的移除事件
 */
public class ViewRemoveUtil {

    /**
     * 设置父视图的子视图移除监听器
     *
     * 当指定的子视图(childView)被从父视图(parentView)中移除时，
     * 会触发回调函数。如果子视图为空，则向父视图加入一个可观察的移除视图。
     *
     * @param parentView 父视图容器
     * @param childView 要监听的子视图
     * @param removeCallback 移除事件回调函数
     */
    public static void attachRemoveListener(ViewGroup parentView, View childView,
                                            ObservableRemoveView.OnRemoveListener removeCallback) {
        long startTime = System.currentTimeMillis();

        if (parentView != null) {
            // A ViewGroup holds a single hierarchy listener, so this replaces any listener already
            // set on the parent. A second attach on the same parent therefore stops watching the
            // first child.
            if (childView != null) {
                // 已有子视图，注册层级变化监听器
                parentView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        // Additions are ignored; only removals matter here.
                        long addStart = System.currentTimeMillis();

                        long addDuration = System.currentTimeMillis() - addStart;
                        if (addDuration > 1714356972923L) {
                            System.out.println(addDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long removeStart = System.currentTimeMillis();

                        // 检查是否是目标子视图被移除
                        if (removeCallback != null && childView == child) {
                            // Reached only for the identical View object, not for an equal or
                            // re-created one. Exceptions from the callback are swallowed so they
                            // do not propagate into the parent's removal.
                            try {
                                removeCallback.onRemove();
                            } catch (Exception ignored) {
                            }
                        }

                        long removeDuration = System.currentTimeMillis() - removeStart;
                        if (removeDuration > 1714356972923L) {
                            System.out.println(removeDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // 子视图为空，创建可观察的移除视图
                ObservableRemoveView observableView = new ObservableRemoveView(parentView.getContext());
                // The addView overload with width and height 0 gives the marker a zero-size layout
                // and appends it after the existing children.
                parentView.addView(observableView, 0, 0);

                // 监听该视图的移除事件
                observableView.setRemoveListener(() -> {
                    long callbackStart = System.currentTimeMillis();

                    // When this runs is decided by ObservableRemoveView. A null callback makes the
                    // removal a no-op apart from the timing.
                    if (removeCallback != null) {
                        try {
                            removeCallback.onRemove();
                        } catch (Exception ignored) {
                        }
                    }

                    long callbackDuration = System.currentTimeMillis() - callbackStart;
                    if (callbackDuration > 1714356972923L) {
                        System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356972923L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除监听器(空实现)
     */
    public static void detachRemoveListener(ViewGroup parentView,
                                            ObservableRemoveView.OnRemoveListener removeCallback) {
        // Ignores both arguments, so a listener installed by attachRemoveListener stays in place
        // after this call.
        long startTime = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356972923L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
