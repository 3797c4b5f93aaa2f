package unnamed;

/**
 * One load run of an ad position.
 */
public class LoadSession {
}
