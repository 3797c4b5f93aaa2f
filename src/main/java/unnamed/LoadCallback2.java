package unnamed;

import androidx.annotation.Nullable;

public interface LoadCallback2 {

    void onLoaded(@Nullable AdSlotConfig param);

}
