/*
 * Plain holder whose constructor keeps the given extras map reference as is, so changes made to
 * that map later show through; every field stays public and writable.
 */
package unnamed;

import java.util.HashMap;

/**
 * 结果类, 包含成功与否, 消息, 以及额外信息.
 *
 */
public class ResultInfo {
    public boolean success;
    public String message;
    public HashMap<String, String> extras;

    public ResultInfo(boolean success, String message, HashMap<String, String> extras) {
        this.success = success;
        this.message = message;
        this.extras = extras;
    }

}
