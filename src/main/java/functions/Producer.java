/*
 * Supplies a value on demand through invoke(), which takes no input.
 */
package functions;

/**
 * A function of no arguments that gives a value, such as a lazy value's initializer.
 */
public interface Producer<T> {
    T invoke();
}
