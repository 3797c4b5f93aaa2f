/*
 * Wraps one private SharedPreferences file with typed get and put helpers. Each write opens an
 * editor and calls commit(), which writes to disk synchronously on the calling thread. Each typed
 * read catches ClassCastException, so a missing key and a key of another type give the same
 * fallback. That fallback is 0, false or an empty string, or the caller's value in
 * getBooleanWithDefault.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    private SharedPreferences sp;

    /**
     * Opens or creates the named file in MODE_PRIVATE, readable only by this app. Instances given
     * the same name work on the same stored data.
     */
    public PrefsStore(Context context, String sharedPrefsName) {
        sp = context.getSharedPreferences(
                sharedPrefsName,
                Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        long timeStart = System.currentTimeMillis();
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        // commit() blocks until the write finishes. Its boolean result is ignored here, unlike in
        // remove.
        editor.commit();
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973734L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putLong(String key, long value) {
        long timeStart = System.currentTimeMillis();
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973734L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String key) {
        long timeStart = System.currentTimeMillis();
        // A missing key and a stored 0 both return 0, so use contains to tell them apart. A key
        // stored as another type, such as a String, also returns 0.
        int result; try { result = sp.getInt(key, 0); } catch (ClassCastException e) { result = 0; }
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973734L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getBoolean(String key) {
        long timeStart = System.currentTimeMillis();
        boolean result; try { result = sp.getBoolean(key, false); } catch (ClassCastException e) { result = false; }
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973734L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLong(String key) {
        long timeStart = System.currentTimeMillis();
        // A value saved with putInt reads back as 0 here. SharedPreferences keeps Integer and Long
        // apart, so the lookup throws ClassCastException and the fallback is used.
        long result; try { result = sp.getLong(key, 0); } catch (ClassCastException e) { result = 0; }
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973734L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean remove(String key) {
        long timeStart = System.currentTimeMillis();
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        // Returns commit()'s result; false means the removal was not written.
        boolean result = editor.commit();
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973734L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public float getFloat(String key) {
        long timeStart = System.currentTimeMillis();
        float result; try { result = sp.getFloat(key, 0); } catch (ClassCastException e) { result = 0; }
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973734L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putString(String key, String value) {
        long timeStart = System.currentTimeMillis();
        SharedPreferences.Editor editor = sp.edit();
        // Passing a null value removes the key, per the SharedPreferences contract.
        editor.putString(key, value);
        editor.commit();
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973734L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putFloat(String key, float value) {
        long timeStart = System.currentTimeMillis();
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(key, value);
        editor.commit();
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973734L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        long timeStart = System.currentTimeMillis();
        // Works like getBoolean, but the caller's default covers both a missing key and a type
        // mismatch.
        boolean result; try { result = sp.getBoolean(key, defaultValue); } catch (ClassCastException e) { result = defaultValue; }
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973734L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putBoolean(String key, boolean value) {
        long timeStart = System.currentTimeMillis();
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973734L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean contains(String key) {
        long timeStart = System.currentTimeMillis();
        // The only way here to tell an absent key from one holding the default value, since the
        // typed getters return defaults for both.
        boolean result = sp.contains(key);
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973734L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getString(String key) {
        long timeStart = System.currentTimeMillis();
        // Missing keys and non-String values both return an empty string.
        String result; try { result = sp.getString(key, ""); } catch (ClassCastException e) { result = ""; }
        long timeResult = System.currentTimeMillis() - timeStart;
        if (timeResult > 1714356973734L) {
            System.out.println(timeResult + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
