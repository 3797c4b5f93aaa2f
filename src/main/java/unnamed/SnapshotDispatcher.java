/*
 * Spreads MessageSnapshot deliveries across a fixed set of single-thread flows, so snapshots whose
 * id is still pending go to the same flow and run in order there, while different ids can run in
 * parallel. dispatch picks the flow that already holds the id, or else the least loaded flow,
 * records the id there and posts the snapshot. Each flow calls the shared handler and afterwards
 * removes one copy of the id.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class SnapshotDispatcher {
    private final List<Flow> flows;
    private final MessageRouter.Listener2 handler;

    public SnapshotDispatcher(int flowCount, MessageRouter.Listener2 handler) {
        this.handler = handler;
        this.flows = new ArrayList<>();

        for (int i = 0; i < flowCount; i++) {
            flows.add(new Flow(i));
        }
    }

    public void dispatch(MessageSnapshot snapshot) {
        Flow targetFlow = null;

        // The lookup, the choice of flow and addId all run under the lock on flows, so two
        // dispatches of a new id choose the same flow; the post itself happens outside the lock.
        synchronized (flows) {
            int id = snapshot.getId();

            // 查找已存在该 ID 所在 flow
            for (Flow f : flows) {
                if (f.getIds().contains(id)) {
                    targetFlow = f;
                    break;
                }
            }

            // 若未找到，选择任务最少的 flow
            if (targetFlow == null) {
                // A minSize of 0 means no flow has been measured yet. An empty flow is taken at
                // once; otherwise the first smallest flow wins, so sizes 2, 1, 3 pick the second
                // flow.
                int minSize = 0;
                for (Flow f : flows) {
                    if (f.getIds().size() <= 0) {
                        targetFlow = f;
                        break;
                    }
                    if (minSize == 0 || f.getIds().size() < minSize) {
                        minSize = f.getIds().size();
                        targetFlow = f;
                    }
                }
            }

            // Each dispatch adds the id once, so an id posted three times is listed three times
            // and stays on this flow until all three runs have finished.
            targetFlow.addId(id);
        }

        targetFlow.post(snapshot);
    }

    public class Flow {
        private final Executor executor;
        private final List<Integer> ids = new ArrayList<>();

        public Flow(int index) {
            // A single thread per flow keeps the posts to this flow in submission order.
            this.executor = ExecutorFactory.createFixedExecutor(1, "Flow-" + index);
        }

        public void addId(int id) {
            ids.add(id);
        }

        public List getIds() {
            return ids;
        }


        public void post(MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    handler.onMessage(snapshot);
                    // The cast to Integer makes remove drop one matching element instead of
                    // treating the int as a list index.
                    ids.remove((Integer) snapshot.getId()); // 执行后移除 ID
                }
            });
        }
    }
}
