/*
 * Ends DownloadMessageListener callbacks with onTerminate, either at once, as single main-looper
 * messages, or in batches. A singleton queues listeners; dispatchBatch moves up to batchSize of
 * them into pendingBatch and posts that list after delayMillis. BatchCallback runs the batch on
 * the main thread, clears it and triggers the next one. Only one batch is in flight at a time,
 * because a non-empty pendingBatch blocks dispatch. Interrupted listeners are terminated on a
 * shared executor instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 任务调度中心
 * <p>
 * 负责管理事件分发，支持：
 * <ul>
 * <li><b>即时分发 (Immediate)</b>: 绕过延迟，立即执行</li>
 * <li><b>延迟分发 (Delayed)</b>: 基于时间窗口的延迟调度</li>
 * <li><b>批量分发 (Batched)</b>: 积攒一定数量的事件后统一分发</li>
 * </ul>
 */
public class TaskScheduler {

    // 即时单条分发；延迟批量 Handler.Callback (支持单个事件与批量分发)
    public static final int MSG_SINGLE = 1;   // 单个分发
    public static final int MSG_BATCH = 2;    // 批量分发

    // 批量分发延迟
    public static final int DEFAULT_DELAY_MS = 10;
    /**
     * Public and mutable; zero or less turns delayed batching off, per isDelayed.
     */
    public static int delayMillis = DEFAULT_DELAY_MS;

    // 批量分发的批量大小
    public static final int DEFAULT_BATCH_SIZE = 5;
    /**
     * Caps each delayed batch; when delay is off the queue is drained whole.
     */
    public static int batchSize = DEFAULT_BATCH_SIZE;

    // 事件分发执行器
    private static final Executor executor = ExecutorFactory.createFixedExecutor(DEFAULT_BATCH_SIZE, "BlockCompleted");

    // 互斥锁
    private final Object lock = new Object();

    // 批量待分发事件队列
    private final LinkedBlockingQueue<DownloadMessageListener> queue = new LinkedBlockingQueue<>();
    // 活动待分发事件队列
    private final ArrayList<DownloadMessageListener> pendingBatch = new ArrayList<>();

    // Message Handler 依赖
    private final Handler handler = new Handler(Looper.getMainLooper(), new BatchCallback());

    // 通过 Message Handler 分发事件
    private void postSingle(final DownloadMessageListener listener) {
        // The listener travels as msg.obj; BatchCallback calls its onTerminate on the main thread.
        handler.sendMessage(handler.obtainMessage(MSG_SINGLE, listener));
    }

    // 内部批量处理回调 | 依赖 Message Handler
    public static class BatchCallback implements Handler.Callback {
        @SuppressWarnings("unchecked")
        private void runBatch(ArrayList<DownloadMessageListener> batch) {
            for (DownloadMessageListener listener : batch) {
                // Every listener ends with onTerminate either way: interrupted ones on the
                // executor, the rest here on the main thread.
                if (!runImmediately(listener)) listener.onTerminate();
            }
            // 清理当前批次
            batch.clear();
        }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SINGLE) {
                ((DownloadMessageListener) msg.obj).onTerminate();
            } else if (msg.what == MSG_BATCH) {
                // msg.obj is the scheduler's own pendingBatch list, so clearing it in runBatch
                // reopens dispatch, and triggerDispatch then sends the next batch.
                runBatch((ArrayList<DownloadMessageListener>) msg.obj);
                triggerDispatch(getInstance());
            }
            return true;
        }
    }

    // 跳过延迟与批量，立刻分发
    private static boolean runIfReady(final DownloadMessageListener listener) {
        if (listener.isInterrupted()) {
            // Interrupted listeners are terminated off the main thread and reported as handled, so
            // callers skip queueing them.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onTerminate();
                }
            });
            return true;
        }
        return false;
    }

    // 立刻分发
    public static boolean runImmediately(DownloadMessageListener listener) {
        return runIfReady(listener);
    }

    // 分发当前批量事件
    public static void triggerDispatch(final TaskScheduler scheduler) {
        scheduler.dispatchBatch();
    }

    // 将事件添加到批量分发队列
    private void enqueue(DownloadMessageListener recorder) {
        synchronized (lock) {
            queue.offer(recorder);
        }
        // 检查当前是否可以分发此事件
        dispatchBatch();
    }

    // 批量分发事件
    private void dispatchBatch() {
        int delay;
        synchronized (lock) {
            // 同一时刻只允许一个批量分发等待
            if (!pendingBatch.isEmpty())
                return;
            if (queue.isEmpty())
                return;
            if (!isDelayed()) {
                // With delay disabled, the whole queue goes out in one batch with no delay.
                queue.drainTo(pendingBatch);
                delay = 0;
            } else {
                delay = TaskScheduler.delayMillis;
                // 一次最多 batchSize 条
                int batchSize = Math.min(queue.size(), TaskScheduler.batchSize);
                // Example: with batchSize 5 and 7 queued, 5 are sent after 10 ms; once they run,
                // the next dispatch takes the remaining 2.
                for (int i = 0; i < batchSize; i++) {
                    pendingBatch.add(queue.remove());
                }
            }
        }
        // pendingBatch itself is sent, not a copy; it is filled under the lock and emptied by
        // runBatch on the main thread.
        Message msg = handler.obtainMessage(MSG_BATCH, pendingBatch);
        handler.sendMessageDelayed(msg, delay);
    }

    // 单例
    private TaskScheduler() {
    }

    // 是否启用延迟分发
    public static boolean isDelayed() {
        return delayMillis > 0;
    }

    // 提交事件到调度器
    public void submit(final DownloadMessageListener listener, final boolean force) {
        // An already started listener is terminated synchronously on the caller's thread, with no
        // scheduling.
        if (listener.isStarted()) {
            listener.onTerminate();
            return;
        }
        if (runImmediately(listener)) return;
        // 延迟批量
        if (!isDelayed() && !queue.isEmpty()) {
            // 关闭延迟批量时当前还有未分发的事件
            synchronized (lock) {
                // Rechecked under the lock. When delay has been switched off, leftover queued
                // listeners are posted singly before the new one, so they keep their order.
                if (!queue.isEmpty()) {
                    for (DownloadMessageListener r : queue) {
                        postSingle(r);
                    }
                }
                queue.clear();
            }
        }
        // force bypasses the queue and posts a single message even when delayed batching is on.
        if (isDelayed() && !force) enqueue(listener);
        else {
            // 单个分发
            postSingle(listener);
        }
    }

    // 将事件推入批量队列等待分发
    public void post(DownloadMessageListener listener) {
        submit(listener, false);
    }

    // 单例持有
    public static TaskScheduler getInstance() {
        return SingletonHolder.get();
    }

    // 单例持有
    private static final class SingletonHolder {
        private static final TaskScheduler INSTANCE = new TaskScheduler();

        public static TaskScheduler get() {
            return INSTANCE;
        }
    }
}
