/*
 * A plain holder that pairs a command id with its params text.
 */
package unnamed;

public class CloudMessage {
    public String commandId;
    public String params;
}
