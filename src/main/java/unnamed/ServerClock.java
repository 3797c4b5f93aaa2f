/*
 * Single shared clock: currentMillis and now both read the server time from ServerTimeManager, and
 * getInstance and get return the same object.
 */
package unnamed;

public final class ServerClock {

    private static final ServerClock INSTANCE = new ServerClock();

    public static ServerClock getInstance() {
        return INSTANCE;
    }

    public static ServerClock get() {
        return INSTANCE;
    }

    public long currentMillis() {
        return ServerTimeManager.getInstance().getServerTimeMillis();
    }

    public long now() {
        return currentMillis();
    }
}
