/*
 * Both public methods build their cipher through one private factory, so they share the key rule
 * and the 12-byte IV and 128-bit tag layout. Text that encrypt writes, decrypt reads back only
 * under the same key string.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES-GCM in Base64, a random IV before the sealed bytes; decrypt throws on text not sealed under the key. */
public class CipherUtils {
    private static final String KEY = "a7Lq2Vx9Rk4Tz1Mn";

    /** The one key the app keeps its stored values under. */
    public static String getKey() {
        return KEY;
    }

    public static String encrypt(String key, String text) throws Exception {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
        // The IV is copied into a longer array whose tail is filled next. A 5-byte text seals to 5
        // + 16 tag bytes, so out holds 12 + 21 = 33 bytes, which is 44 Base64 characters.
        byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public static String decrypt(String key, String text) throws Exception {
        byte[] in = Base64.getDecoder().decode(text);
        // The first 12 decoded bytes are the IV. Input shorter than 12 bytes plus the 16-byte tag
        // makes doFinal throw.
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 12));
        return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The key string's UTF-8 bytes are the AES key as they stand, with no derivation. There
        // must be 16, 24 or 32 of them, or init throws.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }
}
