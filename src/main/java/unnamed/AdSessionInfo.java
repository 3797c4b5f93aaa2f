package unnamed;

/**
 * The session an ad position's load belongs to.
 */
public class AdSessionInfo {
}
