package unnamed;

/**
 * 检查到的新版本信息
 */
public class UpdateInfo {
}
