/*
 * Contract for a queue of TaskListener items, with counting, membership, adding, clearing, integer
 * priorities and a per-index readiness check.
 */
package unnamed;

import java.util.List;

public interface TaskListener2 {
    /**
     * 获取队列任务数量。
     *
     * @return 任务数量。
     */
    int size();

    boolean contains(TaskListener data);

    /**
     * 从队列添加任务数据。
     *
     * @param data         数据。
     */
    boolean add(TaskListener data);


    void setPriorities(List<Integer> priorities);


    void clear();

    boolean isReady(int index);
}
