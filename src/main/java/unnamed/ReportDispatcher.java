package unnamed;

import java.util.Vector;

/** Collects the answers to cloud commands (and the file uploads they ask for) until they are sent. */
public final class ReportDispatcher {

    public static final Vector<BaseAdConfig> pending = new Vector<>();

    private ReportDispatcher() {
    }

    public static void dispatch(BaseAdConfig report) {
        pending.add(report);
    }
}
