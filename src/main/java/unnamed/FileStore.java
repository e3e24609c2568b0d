package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Whole-file UTF-8 text at the path that the caller gives. */
public class FileStore {

    /** The file's text, or null when there is no such file. */
    public static String read(String fileName) throws IOException {
        File file = new File(fileName);
        // A folder at that path also gives null.
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    /** Writes the text, making missing parent folders. */
    public static void write(String fileName, String text) throws IOException {
        // The absolute form gives a bare name like "store.json" a parent, where getParentFile
        // would be null.
        new File(fileName).getAbsoluteFile().getParentFile().mkdirs();
        // Replaces the whole file.
        Files.write(new File(fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
