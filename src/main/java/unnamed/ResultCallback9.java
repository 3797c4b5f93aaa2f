/*
 * Reports a success flag together with a user id string.
 */
package unnamed;

/**
 * 设备标识初始化结果回调
 */
public interface ResultCallback9 {

    void onResult(boolean success, String userId);
}
