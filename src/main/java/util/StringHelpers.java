/*
 * A single helper that starts a StringBuilder with two strings already in it.
 */
package util;

/**
 * A string building helper shared by several callers.
 */
public class StringHelpers {

    /**
     * A builder holding a followed by b, for the caller to append to.
     */
    public static StringBuilder builderOf(String a, String b) {
        StringBuilder sb = new StringBuilder();
        // append(String) writes "null" for a null argument, so builderOf(null, "x") gives "nullx".
        sb.append(a);
        sb.append(b);
        return sb;
    }
}
