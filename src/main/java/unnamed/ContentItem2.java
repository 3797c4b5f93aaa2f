package unnamed;

import android.view.View;

/**
 * 内容条目
 */
public interface ContentItem2 {

    /**
     * 获取内容标题
     *
     * @return 内容标题
     */
    String getTitle();

    /**
     * 获取内容源名称
     *
     * @return 内容源名称
     */
    String getSourceName();

    /**
     * 获取评论数
     *
     * @return 评论数
     */
    int getCommentCount();

    /**
     * 发布时间
     *
     * @return 发布时间
     */
    long getPublishTime();

    /**
     * 获取内容视图
     *
     * @return 内容视图
     */
    View getView();

    /**
     * 释放内容资源
     */
    void onDestroy();
}
