/*
 * Implements AdEventListener3 with an empty body, adding no behaviour of its own.
 */
package unnamed;

public class PlaceholderAdListener implements AdEventListener3 {}
