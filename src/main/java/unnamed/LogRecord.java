package unnamed;

/**
 * 等待写出的一条日志
 */
public class LogRecord {
}
