/*
 * Every callback is empty, so subclasses override only the outcomes they care about.
 */
package unnamed;

/**
 * 第三方登录结果的空实现，按需覆写
 */
public class LoginListener2 implements ResultCallback2 {
    @Override
    public void onSuccess(LoginResult result) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String msg) {
    }
}
