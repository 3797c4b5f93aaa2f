package unnamed;

/**
 * 主业务服务提供的额外配置
 */
public class ExtraConfig {
}
