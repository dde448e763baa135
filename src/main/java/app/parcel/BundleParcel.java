/*
 * Immutable wrapper for a single Bundle, fixed at construction and possibly null, with no
 * behaviour of its own.
 */
package app.parcel;

import android.os.Bundle;

/**
 * The value BundleCreator reads from a parcel: the bundle of field 2, null when it is absent.
 */
public final class BundleParcel {
    public final Bundle bundle;

    public BundleParcel(Bundle bundle) {
        this.bundle = bundle;
    }
}
