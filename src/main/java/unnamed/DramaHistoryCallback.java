/*
 * Adapts a one-argument function call into DramaWebInterface.handleDramaHistory, passing the
 * stored int, the completion handler and the argument cast to a List.
 */
package unnamed;

import com.syvetor.drama.web.DramaWebInterface;

import java.util.List;

import wendu.dsbridge.CompletionHandler;

public final class DramaHistoryCallback implements OneArgFunction {
    public final int value;
    public final CompletionHandler handler;

    public DramaHistoryCallback(int value, CompletionHandler handler) {
        this.value = value;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        DramaWebInterface.handleDramaHistory(this.value, this.handler, (List) obj);
        // The result is always null.
        return null;
    }
}
