/*
 * Mutable holder for one long; toString prints the held value.
 */
package app.util;

import java.io.Serializable;

public final class LongRef implements Serializable {
    public long value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
