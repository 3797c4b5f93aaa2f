/*
 * Reaches classes looked up by decoded names through reflection to read configuration strings, a
 * version number and log configurations, and to run setup hooks for an Activity and the
 * Application. Every method catches any exception from the lookup or call, prints its stack trace
 * and falls back to null, -1 or nothing, so callers must handle those results. getConfigVersion
 * and getConfigString both go through the private invokeStringMethod, while the other methods
 * build their own reflective calls. Each method also times itself and prints the elapsed time only
 * above a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.log.LogConfigE;

import java.lang.reflect.Method;

public class ReflectionBridge {
   /**
    * Gets an instance from a static no-argument method of the target class, then calls a (String,
    * String) method on it with the key and default. Whatever that method returns is passed
    * through, and any failure, including a missing class or method, yields null.
    */
   private static String invokeStringMethod(String key, String defaultValue) {
      long start = System.currentTimeMillis();

      String result;
      try {
         Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
         Object instance = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(null);
         Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
         // Only this method is made accessible; the instance accessor is called as declared.
         method.setAccessible(true);
         result = (String)method.invoke(instance, key, defaultValue);
      } catch (Exception e) {
         e.printStackTrace();
         long elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1714356973182L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973182L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public static int getConfigVersion() {
      long start = System.currentTimeMillis();

      // Declared as byte but only ever holds -1 on the fallback paths; a successful parse returns
      // the int directly.
      byte result;
      try {
         String value = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         // A failed lookup maps to -1.
         if (value == null) {
            result = -1;
         } else {
            // A non-numeric value throws NumberFormatException, which is caught below and also
            // becomes -1, while "12" returns 12. A stored "-1" parses to the same -1, so callers
            // cannot tell it from a failure.
            int parsed = Integer.parseInt(value);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973182L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return parsed;
         }
      } catch (Exception e) {
         e.printStackTrace();
         result = -1;
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973182L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public static void initActivity(Activity activity) {
      long start = System.currentTimeMillis();

      long elapsed;
      try {
         Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // Constructs a fresh instance around the given Activity on each call, then runs its
         // no-argument method; nothing is kept afterwards.
         Object instance = targetClass.getDeclaredConstructor(Activity.class).newInstance(activity);
         Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
         method.setAccessible(true);
         method.invoke(instance);
      } catch (Exception e) {
         e.printStackTrace();
         long failedElapsed = System.currentTimeMillis() - start;
         if (failedElapsed > 1714356973182L) {
            System.out.println(failedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         // The failure is swallowed after printing, so callers cannot tell whether the hook ran.
         return;
      }

      elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973182L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static String getConfigString() {
      long start = System.currentTimeMillis();
      // Passing null as the default means an absent value and a failure both return null.
      String value = invokeStringMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973182L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   public static LogConfigE[] getLogConfigs() {
      long start = System.currentTimeMillis();

      long elapsed;
      LogConfigE[] configs;
      try {
         Method method = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
         method.setAccessible(true);
         // A result of another type fails the cast with ClassCastException, which is caught and
         // turns into null like any other failure.
         configs = (LogConfigE[])method.invoke(null);
      } catch (Exception e) {
         e.printStackTrace();
         elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1714356973182L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      }

      elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973182L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return configs;
   }

   public static void initApplication(Application application) {
      long start = System.currentTimeMillis();

      long elapsed;
      try {
         Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
         // The static accessor returns the instance whose setup method then receives the
         // application; both methods are made accessible before they are called.
         Method instanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
         instanceMethod.setAccessible(true);
         Object instance = instanceMethod.invoke(null);
         Method initMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Application.class);
         initMethod.setAccessible(true);
         initMethod.invoke(instance, application);
      } catch (Exception e) {
         e.printStackTrace();
         long failedElapsed = System.currentTimeMillis() - start;
         if (failedElapsed > 1714356973182L) {
            System.out.println(failedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return;
      }

      elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356973182L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }
}
