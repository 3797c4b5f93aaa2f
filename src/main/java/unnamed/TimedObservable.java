/*
 * Extends java.util.Observable to time adding observers, removing all observers, reading the list
 * and notifying. Each timing uses System.currentTimeMillis, and an elapsed time above a fixed
 * constant is printed to standard output. A separate list mirrors the registered observers without
 * duplicates, and getObservers returns it. The mirror is filled by addObserver and cleared by
 * deleteObservers. notifyObservers marks the object changed before delegating, so every call
 * reaches the observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 一个带耗时统计的 Observable 类。
 * <p>
 * 该类继承自 Observable，并额外保存已添加的观察者，同时测量 addObserver、deleteObservers、getObservers 和 notifyObservers 方法的执行时间。
 * 如果这些方法的执行时间超过预设的阈值，将在控制台打印信息。
 */
public class TimedObservable extends Observable {

    //额外存放一个在外部的副本
    private final List<Observer> observers = new ArrayList<>();


    @Override
    public synchronized void addObserver(Observer o) {
        long beginMs = System.currentTimeMillis();
        // Observable.addObserver throws NullPointerException for null, so the observer is
        // registered with the superclass before it is mirrored.
        super.addObserver(o);

        if (o == null) {
            long durationMs = System.currentTimeMillis() - beginMs;
            // Compares the elapsed milliseconds with a fixed constant, and only longer calls are
            // printed.
            if (durationMs > 1714356973090L) {
                System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // contains uses equals, which matches the superclass's own duplicate rule, so the two
        // lists stay aligned.
        if (!observers.contains(o)) {
            observers.add(o);
        }

        //记录耗时
        long durationMs = System.currentTimeMillis() - beginMs;
        if (durationMs > 1714356973090L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public synchronized void deleteObservers() {
        long beginMs = System.currentTimeMillis();
        super.deleteObservers();
        // Cleared right after the superclass so both lists stay in step.
        observers.clear();
        long durationMs = System.currentTimeMillis() - beginMs;
        //记录耗时
        if (durationMs > 1714356973090L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<Observer> getObservers() {
        long beginMs = System.currentTimeMillis();
        // This is the live list rather than a copy, so callers that change it change the mirror.
        List<Observer> observers = this.observers;
        long durationMs = System.currentTimeMillis() - beginMs;
        //记录耗时
        if (durationMs > 1714356973090L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observers;
    }

    @Override
    public void notifyObservers(Object arg) {
        long beginMs = System.currentTimeMillis();
        //标记已改变，确保通知会发出
        setChanged();
        super.notifyObservers(arg);
        long durationMs = System.currentTimeMillis() - beginMs;
        //记录耗时
        if (durationMs > 1714356973090L) {
            System.out.println(durationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
