/*
 * Keeps one publicly writable static Context that any code in the app can read or replace.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder2 {
    /** 应用全局的 Context */
    public static Context appContext;
}
