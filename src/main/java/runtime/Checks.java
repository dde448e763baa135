/*
 * Static helpers for null-safe equality and non-null checks, plus a sentinel object for lazy
 * values; the class cannot be instantiated.
 */
package runtime;

/**
 * Null and equality checks shared by the project's own classes.
 */
public final class Checks {

    /**
     * Marks a lazy value that has not been computed yet. Compared by identity only.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Private, so that the class is used only through its static members.
     */
    private Checks() {
    }

    /**
     * True when both are null or a.equals(b).
     */
    public static boolean areEqual(Object a, Object b) {
        // A null a is never dereferenced: areEqual(null, null) is true, areEqual(null, "x") is
        // false, and a non-null a decides through its own equals.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Throws NullPointerException when value is null.
     */
    public static void requireNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    public static void requireParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
