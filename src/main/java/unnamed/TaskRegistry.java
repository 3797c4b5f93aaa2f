/*
 * Declares how tasks are added, looked up by key, removed and reset.
 */
package unnamed;

public interface TaskRegistry {
    boolean add(String key, RequestFilter2 task);
    
    boolean remove(BaseTask task);
    
    boolean contains(String key, RequestFilter2 task);
    
    void reset(BaseTask task);
}
