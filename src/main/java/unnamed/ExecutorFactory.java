/*
 * Builds ThreadPoolExecutors that share a 15-second keep-alive. Their threads come from
 * NamedThreadFactory, named by a formatted prefix plus a counter that starts at 1 for each
 * factory.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorFactory {
  private static final int KEEP_ALIVE_SECONDS = 15;

  /**
   * Core and maximum sizes are both maxConcurrent, and allowCoreThreadTimeOut lets even core
   * threads exit after 15 idle seconds. An idle pool can therefore drop to zero threads. Tasks are
   * queued in the given queue once all threads are busy.
   */
  public static ThreadPoolExecutor createExecutor(int maxConcurrent, LinkedBlockingQueue<Runnable> queue, String name) {
    ThreadPoolExecutor executor = new ThreadPoolExecutor(maxConcurrent, maxConcurrent, 15L, TimeUnit.SECONDS, queue, new ExecutorFactory.NamedThreadFactory(name));
    executor.allowCoreThreadTimeOut(true);
    return executor;
  }

  /**
   * No core threads and an effectively unlimited maximum. SynchronousQueue holds no tasks, so each
   * task that finds no idle thread starts a new one.
   */
  public static ThreadPoolExecutor createCachedExecutor(String serialName) {
    return new ThreadPoolExecutor(0, 2147483647, 15L, TimeUnit.SECONDS, new SynchronousQueue(), new ExecutorFactory.NamedThreadFactory(serialName));
  }

  /**
   * The unbounded LinkedBlockingQueue keeps the pool at no more than size threads; extra tasks
   * wait in the queue rather than being rejected.
   */
  public static ThreadPoolExecutor createFixedExecutor(int size, String serialName) {
    return createExecutor(size, new LinkedBlockingQueue(), serialName);
  }

  public static class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final String namePrefix;

    public NamedThreadFactory(String log) {
      this.group = Thread.currentThread().getThreadGroup();
      this.namePrefix = MessageFormatter.formatName(log);
    }

    @Override
    public Thread newThread(Runnable r) {
      // A stack size of 0 leaves the choice to the VM. A new thread copies daemon status and
      // priority from the creating thread, so both are reset below to non-daemon and priority 5.
      Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
      if (t.isDaemon()) {
        t.setDaemon(false);
      }

      if (t.getPriority() != 5) {
        t.setPriority(5);
      }

      return t;
    }
  }
}
