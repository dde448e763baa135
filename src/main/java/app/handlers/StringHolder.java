/*
 * Mutable holder for a single String in a public field.
 */
package app.handlers;

public class StringHolder {
    public String text;
}
