package unnamed;

/**
 * 可挂到 {@link Logger3} 上的日志输出
 */
public interface LogOutput extends LogFilter {
}
