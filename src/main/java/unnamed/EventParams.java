package unnamed;

/**
 * 记录事件时附带的参数
 */
public class EventParams {
}
