package unnamed;

import androidx.annotation.NonNull;

public interface ConfigProvider {
    @NonNull
    ResultInfo getResult();
}
