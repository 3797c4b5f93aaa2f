package unnamed;

/**
 * 事件接收端；默认实现不做处理
 */
public interface EventSink2 {
}
