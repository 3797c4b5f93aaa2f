/*
 * Produces identifiers: an MD5-based string from the Android ID, a random UUID, wall-clock time
 * and elapsed nanoseconds, and a random nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {
 
    public static String generateUniqueId() {
        long begin = System.currentTimeMillis();


        String androidId="";
        try 
        {
            // Any exception leaves androidId empty; the UUID and the two clock values still make
            // each hashed input differ.
            androidId= DeviceInfoUtils.getAndroidId(ModuleRegistry.get(AppInfoProvider.class).getApplication());
        }
        catch (Exception e) 
        {
        }
        String uniqueId = 
            
            Md5Util2.stringMd5(
                androidId + 
                UUID.randomUUID().toString() + 
                System.currentTimeMillis() + 
                SystemClock.elapsedRealtimeNanos());

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973728L) {

            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId;
    }

    public static int nextRandomId() {
        long begin = System.currentTimeMillis();


        // nextInt(899999999) gives 0 to 899999998, so adding 100000000 yields 100000000 to
        // 999999998, always nine digits.
        int id = 
            
            new Random(System.nanoTime()).nextInt(899999999) + 
            
            100000000;

        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973728L) {

            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

}
