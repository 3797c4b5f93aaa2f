/*
 * A Toast subclass whose static helper replaces the handler inside a toast's internal object with
 * a ForwardingHandler. The static initializer looks up both private fields once by reflection, and
 * the handler field is taken from the first field's declared type. If that lookup fails, the
 * fields stay null and the exception is swallowed. hookToast then catches and prints the resulting
 * exception, leaving the toast unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class SafeToast extends Toast {

   private static Field tnField;
   private static Field handlerField;

   public SafeToast(Context context){
      super(context);
   }

   // Replaces the toast's internal handler with a wrapping handler via reflection
   public static void hookToast(Toast toast) {
      long l1 = System.currentTimeMillis();
      try {
         Object localObject1 = tnField.get(toast);
         Handler localHandler = (Handler) handlerField.get(localObject1);
         // The existing handler is passed into the wrapper rather than discarded.
         handlerField.set(localObject1, new ForwardingHandler(localHandler));
      } catch (Exception localException) {
         localException.printStackTrace();
      }
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1714356973736L)
         System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
   }


   static
   {
      try
      {
         tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
         tnField.setAccessible(true);
         handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
         handlerField.setAccessible(true);
      }
      catch (Exception localException)
      {
      }
   }
}
