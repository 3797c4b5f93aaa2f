/*
 * Contract for a log sink that can be asked whether a level and tag would be logged, then given a
 * non-null message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogFilter {
  boolean isLoggable(int level, @Nullable String tag);

  void log(int level, @Nullable String tag, @NonNull String message);
}
