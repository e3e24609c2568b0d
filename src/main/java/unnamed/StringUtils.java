package unnamed;

public class StringUtils {

    /** True for null, an empty string or one of only white space. */
    public static boolean isBlank(String str) {
        // trim drops only characters up to U+0020, so a non-breaking space is not blank.
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
