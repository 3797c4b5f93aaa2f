package unnamed;

import java.util.List;

public interface ContentLoadListener {

    /**
     * 加载内容成功
     *
     * @param message 加载信息
     * @param list    内容集合
     */
    void onLoadedContent(String message, List<ContentInfo2> list);

    /**
     * 加载内容错误
     *
     * @param errorMessage 错误消息
     */
    void onLoadedContentError(String errorMessage);
}
