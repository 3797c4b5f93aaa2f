/*
 * Looks up a named module controller from the app config, checks it against an optional minimum
 * version and starts it, remembering whether that succeeded. Callers configure it through the
 * chaining setters setVersion and setMinVersion, call load with a Context, and later query
 * isLoaded; reportEmpty can clear the loaded flag afterwards. The loaded flag and the module field
 * are the state these calls share: load overwrites module on every attempt that gets past the
 * config check, and isLoaded needs both the flag and a paused module.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class ModuleLoader {
   private final String name;
   /**
    * Holds the controller found by name in the last load. It is null until then, or when that
    * lookup failed.
    */
   private AdBaseController module;
   private String version;
   /**
    * The default Integer.MIN_VALUE means no target code compares lower, so the version check in
    * load passes until setMinVersion is called.
    */
   private int minVersion = Integer.MIN_VALUE;
   /**
    * Only load sets this to true, just before starting the module, and only reportEmpty sets it
    * back to false.
    */
   private boolean loaded;

   public ModuleLoader(String name) {
      this.name = name;
      this.loaded = false;
   }

   /**
    * Returns true only when load set the flag, a module is held and that module reports
    * isPaused(); every other case returns false.
    */
   public boolean isLoaded() {
      long start = System.currentTimeMillis();
      boolean result = false;
      if (this.loaded) {
         AdBaseController current = this.module;
         if (current != null) {
            if (current.isPaused()) {
               result = true;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356978638L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
         }
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356978638L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return false;
   }

   /**
    * The version appears only in the log line written when the version check rejects the module.
    * Returns this for chaining.
    */
   public ModuleLoader setVersion(String version) {
      long start = System.currentTimeMillis();
      this.version = version;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356978638L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return this;
   }

   /**
    * TextUtils.isEmpty treats null and "" alike, so either one logs the message and clears the
    * loaded flag; a non-empty value changes nothing.
    */
   public void reportEmpty(String value, String message) {
      long start = System.currentTimeMillis();
      if (TextUtils.isEmpty(value)) {
         LogUtil2.logInfo(message);
         this.loaded = false;
      }

      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356978638L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void load(Context context) {
      long start = System.currentTimeMillis();
      // The config is read before the context check, but a null context returns silently with no
      // state changed.
      AdSdk2 config = AppBootstrap2.getAppConfig();
      long elapsed;
      if (context == null) {
         elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1714356978638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else if (config == null) {
         String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
         LogUtil2.logInfo(prefix + this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
         elapsed = System.currentTimeMillis() - start;
         if (elapsed > 1714356978638L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         // Initializes the cache with the context before looking up the source.
         AdSourceConfigCache.init(context);
         this.module = AdSourceManager.getInstance(config).findSource(this.name);
         AdBaseController current = this.module;
         if (current == null) {
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil2.logInfo(prefix + this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356978638L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         } else {
            StringBuilder builder;
            // Controllers of these two types are logged and skipped, which leaves loaded
            // unchanged.
            if (current instanceof TimingChecker || current instanceof NamedAdHandler) {
               builder = new StringBuilder();
               LogUtil2.logInfo(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.name).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
               elapsed = System.currentTimeMillis() - start;
               if (elapsed > 1714356978638L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            } else {
               AdVersionRegistry.AdVersionInfo info = AdVersionRegistry.getInfo(this.name);
               // Rejects the module only when version info exists and its target code is below
               // minVersion; with no info, the module loads. For example, with minVersion 5 a
               // target code of 4 logs and stops, while 5 proceeds.
               if (info != null && info.getTargetCode() < this.minVersion) {
                  builder = new StringBuilder();
                  LogUtil2.logInfo(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.name).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.version).toString());
                  elapsed = System.currentTimeMillis() - start;
                  if (elapsed > 1714356978638L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

               } else {
                  // The flag is set before performLoad, so it stays true even if the start call
                  // throws.
                  this.loaded = true;
                  // A module that already reports paused is not started again.
                  if (this.module.isPaused()) {
                     elapsed = System.currentTimeMillis() - start;
                     if (elapsed > 1714356978638L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                  } else {
                     this.module.performLoad(context, config);
                     elapsed = System.currentTimeMillis() - start;
                     if (elapsed > 1714356978638L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }

                  }
               }
            }
         }
      }
   }

   /**
    * Returns this so it can be chained with setVersion before load.
    */
   public ModuleLoader setMinVersion(int minVersion) {
      long start = System.currentTimeMillis();
      this.minVersion = minVersion;
      long elapsed = System.currentTimeMillis() - start;
      if (elapsed > 1714356978638L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return this;
   }
}
