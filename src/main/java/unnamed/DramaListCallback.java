/*
 * Captures a heat type and a CompletionHandler, then forwards both with the list it is invoked
 * with to DramaWebInterface.limitFirstHeatTypeList.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

public final class DramaListCallback implements OneArgFunction {
    public final int heatType;
    public final CompletionHandler callback;

    public DramaListCallback(int heatType, CompletionHandler callback) {
        this.heatType = heatType;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object it) {
        // A non-List argument throws ClassCastException. A null is passed on unchanged, and the
        // result is always null.
        DramaWebInterface.limitFirstHeatTypeList(heatType, callback, (List) it);
        return null;
    }
}
