package unnamed;

/**
 * 媒体播放状态观察者的共同父接口
 */
public interface BaseMediaObserver {
}
