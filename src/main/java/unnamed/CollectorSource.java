package unnamed;

/**
 * 可收集数据项的来源
 */
public interface CollectorSource {
}
