/*
 * Runs a PausableTimer for a set number of cycles and restarts it after each one, or without end
 * when given UNLIMITED_COUNT. The running flag keeps start from starting a cycle that is already
 * going, and pause, resume, reset and markStopped clear it. When a cycle ends, onFinish counts
 * down remainingCount and either restarts through restartCycle (reset, then start) or stops. The
 * public timer methods are synchronized on the instance, but onFinish is not, so reset and start
 * each take the lock separately during a restart.
 */
package unnamed;

public class RepeatingTimer extends PausableTimer {
    /**
     * Compared before any decrement in onFinish, so a timer built with this count is never counted
     * down and repeats without end.
     */
    public static final int UNLIMITED_COUNT = Integer.MAX_VALUE;
    /**
     * Cycles left, counting the one now running; only onFinish changes it after construction.
     */
    private int remainingCount;
    /**
     * True between a start and the next pause, resume, reset or markStopped; while true, start
     * returns at once without starting the superclass timer again.
     */
    private boolean running = false;

    public RepeatingTimer(long initialDuration, long interval) {
        this(initialDuration, interval, UNLIMITED_COUNT);
    }

    /**
     * The count is the total number of cycles: with 3, onFinish restarts after the first and
     * second cycles (2, then 1 left) and stops after the third; a count of 1, 0 or less stops
     * after the first cycle.
     */
    public RepeatingTimer(long initialDuration, long interval, int count) {
        super(initialDuration, interval);
        remainingCount = count;
    }

    @Override
    public final synchronized PausableTimer start() {
        long t = System.currentTimeMillis();
        if (running) {
            long t2 = System.currentTimeMillis() - t;
            if(t2>(long) 1714356972920L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        running = true;
        PausableTimer startedTimer = super.start();
        long t2 = System.currentTimeMillis() - t;
        if(t2>(long) 1714356972920L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startedTimer;
    }

    /**
     * Same as start, but the returned timer is dropped.
     */
    public void begin() {
        long t = System.currentTimeMillis();
        start();
        long t2 = System.currentTimeMillis() - t;
        if(t2>(long) 1714356972920L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void pause() {
        long t = System.currentTimeMillis();
        super.pause();
        running = false;
        long t2 = System.currentTimeMillis() - t;
        if(t2>(long) 1714356972920L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized PausableTimer resume() {
        long t = System.currentTimeMillis();
        running = false;
        PausableTimer restarted = super.resume();
        long t2 = System.currentTimeMillis() - t;
        if(t2>(long) 1714356972920L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return restarted;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long t = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t;
        if(t2>(long) 1714356972920L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Restarts the cycle until the count runs out; UNLIMITED_COUNT repeats forever.
    @Override
    public final void onFinish(long remainingInterval) {
        long t = System.currentTimeMillis();
        if (remainingCount == UNLIMITED_COUNT) {
            restartCycle();
            setRemaining(UNLIMITED_COUNT);
        } else if (--remainingCount > 0) {
            restartCycle();
            setRemaining(remainingCount);
        } else {
            setRemaining(0);
            markStopped();
        }
        long t2 = System.currentTimeMillis() - t;
        if(t2>(long) 1714356972920L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reset must come first: it clears running, which start set on the previous cycle, and without
     * that start would return early and the next cycle would never begin.
     */
    private void restartCycle() {
        long t = System.currentTimeMillis();
        reset();
        start();
        long t2 = System.currentTimeMillis() - t;
        if(t2>(long) 1714356972920L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRemaining(int count) {
        long t = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t;
        if(t2>(long) 1714356972920L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls resume, not reset, so it clears the running flag and goes through super.resume without
     * resetting the timer.
     */
    public void reset2() {
        long t = System.currentTimeMillis();
        resume();
        long t2 = System.currentTimeMillis() - t;
        if(t2>(long) 1714356972920L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final synchronized void reset() {
        long t = System.currentTimeMillis();
        super.reset();
        running = false;
        long t2 = System.currentTimeMillis() - t;
        if(t2>(long) 1714356972920L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears only the running flag; the superclass timer is neither paused nor reset here.
     */
    public void markStopped() {
        long t = System.currentTimeMillis();
        running = false;
        long t2 = System.currentTimeMillis() - t;
        if(t2>(long) 1714356972920L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
