package unnamed;

/**
 * 配置项中的额外选项
 */
public class ExtraOptions {
}
