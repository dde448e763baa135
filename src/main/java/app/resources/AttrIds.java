/*
 * Holds fixed int identifiers named after theme and layout attributes, such as fonts, coordinator
 * layout anchors and insets, the status bar background and alpha. Being static final int
 * constants, they are copied into the code that uses them at compile time, so changing a value
 * means recompiling that code.
 */
package app.resources;

public final class AttrIds {
    public static final int alpha = 2130968620;
    public static final int coordinatorLayoutStyle = 2130968846;
    public static final int font = 2130968982;
    public static final int fontProviderAuthority = 2130968984;
    public static final int fontProviderCerts = 2130968985;
    public static final int fontProviderFetchStrategy = 2130968986;
    public static final int fontProviderFetchTimeout = 2130968987;
    public static final int fontProviderPackage = 2130968988;
    public static final int fontProviderQuery = 2130968989;
    public static final int fontStyle = 2130968991;
    public static final int fontVariationSettings = 2130968993;
    public static final int fontWeight = 2130968994;
    public static final int keylines = 2130969076;
    public static final int layout_anchor = 2130969086;
    public static final int layout_anchorGravity = 2130969087;
    public static final int layout_behavior = 2130969088;
    public static final int layout_dodgeInsetEdges = 2130969137;
    public static final int layout_insetEdge = 2130969147;
    public static final int layout_keyline = 2130969148;
    public static final int statusBarBackground = 2130969435;
    public static final int ttcIndex = 2130969591;
}
