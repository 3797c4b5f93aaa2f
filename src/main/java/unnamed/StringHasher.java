/*
 * Turns a string into its hashCode as decimal text, e.g. "a" gives "97".
 */
package unnamed;

public class StringHasher implements StringTransformer {

    @Override
    public String transform(String input) {
        return String.valueOf(input.hashCode());
    }
}
