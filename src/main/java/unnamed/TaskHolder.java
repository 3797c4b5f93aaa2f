package unnamed;

/**
 * Holds a task to run.
 */
public class TaskHolder {

  public Runnable task;

  public TaskHolder(Runnable task) {
    this.task = task;
  }
}
