/*
 * A contract for a deferred value that is read only through getValue().
 */
package common;

/**
 * A value computed on first use; getValue() gives it, computing it first if needed.
 */
public interface Lazy<T> {
    T getValue();
}
