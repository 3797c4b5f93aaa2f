/*
 * Declares no fields or methods; onProgress passes it along as is.
 */
package unnamed;

public class AdRewardInfo {
}
