/*
 * Empty marker interface with no members; types implement it only to share this type.
 */
package unnamed;

public interface AdBase {
}
