package unnamed;

/**
 * 当前登录信息
 */
public class LoginInfo {
}
