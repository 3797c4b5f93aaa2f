/*
 * Builds one OkHttpClient lazily and hands the same instance to every caller. It uses 15-second
 * connect, read and write timeouts and a logging interceptor.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {

    private static OkHttpClient client;


    /**
     * The first check skips the lock once the client exists. The second check inside the lock
     * stops two threads that both saw null from each building a client.
     */
    public static OkHttpClient getClient() {
        long time = System.currentTimeMillis();
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                try {
                    if (client == null) {
                        client = new OkHttpClient.Builder()
                                .writeTimeout(15, TimeUnit.SECONDS)
                                .readTimeout(15, TimeUnit.SECONDS)
                                .connectTimeout(15, TimeUnit.SECONDS)
                                .addInterceptor(new NetworkLoggingInterceptor())
                                .build();
                    }
                } catch (RuntimeException | Error e) {
                    long duration = System.currentTimeMillis() - time;
                    if (duration > 1714356978630L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw e;
                }
            }
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356978630L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return client;
    }

}
