/*
 * Scans the filter list held by the HeapDumpConfig singleton; the first RequestFilter that accepts
 * the message triggers a dispatched BaseAdConfig carrying its commandId, and only then does the
 * check return true.
 */
package unnamed;

import java.util.Enumeration;

public class EnumeratedHandlerChain implements ConditionChecker {
    @Override
    public boolean matches(CloudMessage message) {
        Enumeration enumeration = HeapDumpConfig.getInstance().filters.elements();
        if (enumeration == null) {
            return false;
        } else {
            RequestFilter filter;
            do {
                if (!enumeration.hasMoreElements()) {
                    return false;
                }
                filter = (RequestFilter) enumeration.nextElement();
            } while (filter == null || !filter.accept(message));
            ReportDispatcher.dispatch(new BaseAdConfig(0L, false, message.commandId, null));
            return true;
        }
    }
}
