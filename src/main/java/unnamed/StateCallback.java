package unnamed;

public interface StateCallback{
    void onStateChanged(boolean running);

    void onDone();
}
