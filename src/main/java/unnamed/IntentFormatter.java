package unnamed;

import android.content.Intent;

/**
 * 把 Intent 格式化为日志文本
 */
public interface IntentFormatter extends LogStringConverter<Intent> {
}
