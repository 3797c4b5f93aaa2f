/*
 * Pairs a user id with a time in milliseconds.
 */
package unnamed;

public class UserInfo2 {
    public String userId;
    public long timeMillis;
}
