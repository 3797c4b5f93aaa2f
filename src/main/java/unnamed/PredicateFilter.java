/*
 * Adapts a Predicate into a RequestFilter2: a task is handled only when a predicate exists and
 * accepts it, so a null predicate rejects every task.
 */
package unnamed;

public class PredicateFilter extends RequestFilter2 {
    private final Predicate predicate;

    public PredicateFilter(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean shouldHandle(BaseTask task) {
        return predicate != null && predicate.test(task);
    }

    public interface Predicate {
        boolean test(BaseTask task);
    }
}
