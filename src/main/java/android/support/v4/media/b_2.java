package android.support.v4.media;

/**
 * A string building helper that R8 outlined from several callers.
 */
public class b_2 {

    /**
     * A builder holding a followed by b, for the caller to append to.
     */
    public static StringBuilder d(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }
}
