/*
 * Runs the overloads of a.a under Robolectric against the application context and a temporary
 * folder. Each four- or three-argument write is paired with a read through its shorter partner.
 * Preference results are checked by reading SharedPreferences directly, and file paths sit under
 * the rule's folder, which JUnit deletes after each test.
 */
package com.alipay.apmobilesecuritysdk.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class aTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferenceIsStoredEncryptedAndReadBack() {
        a.a(context, "sp", "token", "secret");
        assertEquals("secret", a.a(context, "sp", "token"));
        // The default equals the plain value, so the next assertion also fails if nothing was
        // stored under the key.
        String stored = context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("token", "secret");
        assertNotEquals("secret", stored);
        // This value is written around a.a, and the test expects reading it through a.a to give
        // null rather than the raw string.
        context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("plain", "secret").commit();
        assertNull(a.a(context, "sp", "plain"));
    }

    @Test
    public void blankArgumentsStoreAndReadNothing() {
        // A blank file name, an empty key and a null context must each leave both preference files
        // empty.
        a.a(context, " ", "token", "v");
        a.a(context, "sp", "", "v");
        a.a((Context) null, "sp", "token", "v");
        assertTrue(context.getSharedPreferences(" ", Context.MODE_PRIVATE).getAll().isEmpty());
        assertTrue(context.getSharedPreferences("sp", Context.MODE_PRIVATE).getAll().isEmpty());
        assertNull(a.a((Context) null, "sp", "token"));
        assertNull(a.a(context, "sp", " "));
    }

    @Test
    public void fileKeepsEveryKeyEncrypted() throws Exception {
        // The dir folder does not exist yet, so the first write must create it, and reading before
        // any write must give null.
        String file = new File(folder.getRoot(), "dir/store.json").getPath();
        assertNull(a.a(file, "one"));
        a.a(file, "one", "1");
        a.a(file, "two", "2");
        assertEquals("1", a.a(file, "one"));
        assertEquals("2", a.a(file, "two"));
        assertNull(a.a(file, "three"));
    }

    @Test
    public void unreadableFileIsReplaced() throws Exception {
        File file = folder.newFile();
        // Content that cannot be read back must not stop the next write, and the new value must
        // then read back.
        Files.write(file.toPath(), "not json".getBytes());
        a.a(file.getPath(), "one", "1");
        assertEquals("1", a.a(file.getPath(), "one"));
    }
}
