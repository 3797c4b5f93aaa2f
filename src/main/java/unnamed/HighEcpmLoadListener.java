package unnamed;

/** Listener held by AdLoadController2 for its high-eCPM loads. */
public interface HighEcpmLoadListener {
}
