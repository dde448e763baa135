/*
 * Mutable holder for one value; toString prints it, or "null" when unset.
 */
package app.util;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
    public T value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
