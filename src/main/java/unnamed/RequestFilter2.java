/*
 * Base class for a predicate that decides whether a BaseTask request should be handled.
 */
package unnamed;

public abstract class RequestFilter2 {
  public abstract boolean shouldHandle(BaseTask request);
}
