/*
 * Holds the type and id strings of a news request, both null until set.
 */
package unnamed;

public class NewsRequestParams {
    public String type;
    public String id;
}
