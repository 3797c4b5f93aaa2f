/*
 * UserInfo3 plus a first install time, as a long.
 */
package unnamed;

public class UserInfo extends UserInfo3 {
    public long firstInstallTime;
}
