package unnamed;

/**
 * The refresh layout as its header, kernel and listeners see it.
 */
public interface AdRequest2 {
}
