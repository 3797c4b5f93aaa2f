/*
 * Plain event object whose public fields are filled by whoever posts it.
 */
package unnamed;

/**
 * 播放页显示加载提示的事件：状态（-1 为自动隐藏）与提示文字
 */
public class ShowLoadingEvent {
    public int status;
    public String hint;
}
