/*
 * Stores and reads string values under a key, either in a named shared-preferences store through
 * PrefsUtils or as one field of a JSON object kept in a file through FileStore. Each value is
 * encrypted with CipherUtils.encrypt and CipherUtils.getKey() before it is stored, and decrypted
 * with the same key when read. The two file methods hold the class lock, so one write's
 * read-modify-write of the JSON text cannot interleave with another file read or write. Errors are
 * swallowed: the readers give null and the writers do nothing.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CipherUtils;
import unnamed.FileStore;
import unnamed.PrefsUtils;
import unnamed.StringUtils;

public class a {

    /**
     * Returns null when context is null, either name is blank, the stored value is missing or
     * blank (the default is ""), or anything throws.
     */
    public static String a(Context context, String spName, String key) {
        String decryValue = null;

        try {
            if (context != null && !StringUtils.isBlank(spName) && !StringUtils.isBlank(key)) {
                String encrypValue = PrefsUtils.getString(context, spName, key, "");
                if (StringUtils.isBlank(encrypValue)) {
                    return null;
                }
                return CipherUtils.decrypt(CipherUtils.getKey(), encrypValue);
            }
        } catch (Throwable e) {

        }

        return decryValue;
    }

    /**
     * Shares the class lock with the file writer, so it never reads a file that is half rewritten.
     */
    public static String a(String fileName, String key) {
        synchronized (a.class) {
            if (StringUtils.isBlank(fileName) || StringUtils.isBlank(key)) {
                return null;
            }
            String decryValue = null;
            try {
                String fileStored = FileStore.read(fileName);
                if (!StringUtils.isBlank(fileStored)) {
                    JSONObject jsonObject = new JSONObject(fileStored);
                    // getString throws when the key is absent, and the catch below turns that into
                    // null.
                    String encrypValue = jsonObject.getString(key);
                    if (StringUtils.isBlank(encrypValue)) {
                        return null;
                    }

                    decryValue = CipherUtils.decrypt(CipherUtils.getKey(), encrypValue);
                }
            } catch (Throwable e) {
                return null;
            }
            return decryValue;
        }
    }


    /**
     * Only the store name, the key and the context are checked; value goes to encrypt unchecked.
     */
    public static void a(Context context, String spName, String key, String value) {
        try {
            if (StringUtils.isBlank(spName) || StringUtils.isBlank(key) || context == null) {
                return;
            }
            String encrypValue = CipherUtils.encrypt(CipherUtils.getKey(), value);
            Map<String, String> map = new HashMap<String, String>();
            map.put(key, encrypValue);

            PrefsUtils.putStrings(context, spName, map);
        } catch (Throwable e) {
        }
    }

    /**
     * Rewrites the whole file but keeps its other keys: reading {"a":x} and putting "b" writes
     * {"a":x,"b":y}, and putting "a" again replaces x.
     */
    public static void a(String fileName, String key, String value) {
        synchronized (a.class) {
            if (StringUtils.isBlank(fileName) || StringUtils.isBlank(key)) {
                return;
            }

            try {
                String fileStored = FileStore.read(fileName);

                // Missing or blank file content starts from an empty object, so the first write
                // creates a file with this one key.
                JSONObject jsonObject = new JSONObject();
                if (StringUtils.isNotBlank(fileStored)) {
                    try {
                        jsonObject = new JSONObject(fileStored);
                    } catch (Exception e) {
                        // unreadable content is replaced by a fresh object
                        jsonObject = new JSONObject();
                    }
                }
                jsonObject.put(key, CipherUtils.encrypt(CipherUtils.getKey(), value));
                FileStore.write(fileName, jsonObject.toString());
            } catch (Throwable e) {

            }
        }

    }
}
