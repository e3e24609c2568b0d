/*
 * Each call reopens the named file in MODE_PRIVATE, so nothing is cached here. putStrings stages
 * every map entry in one editor, so they are saved together.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** Private shared preferences, read one key and written several at once. */
public class PrefsUtils {

    public static String getString(Context context, String spName, String key, String defValue) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putStrings(Context context, String spName, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // apply saves in the background and reports no failure. An empty map still applies an
        // editor with no changes.
        editor.apply();
    }
}
