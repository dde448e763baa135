/*
 * Mutable holder for one int; toString prints the held value.
 */
package app.util;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
