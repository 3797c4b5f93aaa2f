/*
 * Presenter base that passes the origin object and an optional listener to BaseAdPresenter and
 * makes attachView a no-op, so subclasses need not bind any view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractBinder<T> extends BaseAdPresenter<T> {

    public AbstractBinder(T origin, @Nullable TaskEventHandler listener) {
        super(origin, listener);
    }

    @Override
    public void attachView(@NonNull ViewGroup mediaView, @NonNull View container) {
        /* do nothing */
        long _ts_start = System.currentTimeMillis();
        // Only this elapsed-time check runs; neither the media view nor the container is touched.
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973047L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
