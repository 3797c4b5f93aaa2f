package unnamed;

/**
 * 策略文件请求的回调，结果为响应文本
 */
@SuppressWarnings("rawtypes")
public interface RequestCallback extends ResultCallback14 {
}
