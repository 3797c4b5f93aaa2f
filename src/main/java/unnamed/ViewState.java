/*
 * Adds nothing to AdConfig5 and only gives that configuration another type name.
 */
package unnamed;

public class ViewState extends AdConfig5 {
}
