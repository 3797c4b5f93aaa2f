/*
 * Adapts a one-argument callback so that its argument, cast to a List, is passed with a captured
 * heat type and completion handler to DramaWebInterface.limitHeatTypeList.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

public final class HeatTypeCallback implements OneArgFunction {
    public final int heatType;
    public final CompletionHandler handler;

    public HeatTypeCallback(int heatType, CompletionHandler completionHandler) {
        this.heatType = heatType;
        this.handler = completionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        // The raw cast throws ClassCastException for a non-List argument; null passes through
        // unchanged.
        DramaWebInterface.limitHeatTypeList(this.heatType, this.handler, (List) obj);
        return null;
    }
}
