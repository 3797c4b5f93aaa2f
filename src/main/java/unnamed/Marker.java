/*
 * Declares an empty class with no members, usable only as a type or a plain instance.
 */
package unnamed;

public class Marker {
}
