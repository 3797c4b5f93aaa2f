/*
 * Groups two small contracts: a readable and settable speed, and a timer driven by start, update
 * and end calls with a time value, plus reset.
 */
package unnamed;

public interface SpeedApi {

  interface SpeedControl {
    int getSpeed();

    void setSpeed(int speed);
  }

  interface TimerControl {
    void start(long Realtime);

    void update(long Realtime);

    void end(long Realtime);

    void reset();

  }
}
