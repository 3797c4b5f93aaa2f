/*
 * A ContentItem wrapping one String that is fixed at construction. getValue returns it unchanged,
 * including null.
 */
package unnamed;

public class StringHolder implements ContentItem {
    private final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        long startTime = System.currentTimeMillis();
        String v = value;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714356973471L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }
}
