/*
 * Checks that BundleCreator reads a SafeParcelable object and keeps only field 2's Bundle. The
 * test writes an object with an int in field 1, a bundle in field 2 and a string in field 3,
 * followed by one trailing int. It then checks that the creator skips the other fields, including
 * a very long string, and leaves the parcel right after the object.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleCreatorTest {
    private static BundleParcel read(Bundle bundle, String longText) {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 7);
        SafeParcelWriter.writeBundle(parcel, 2, bundle, false);
        SafeParcelWriter.writeString(parcel, 3, longText, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // The trailing 99 is read back after createFromParcel, which proves the creator consumed
        // exactly the object's length.
        parcel.writeInt(99);
        parcel.setDataPosition(0);
        BundleParcel result = (BundleParcel) new BundleCreator().createFromParcel(parcel);
        assertEquals("stops at the object's end", 99, parcel.readInt());
        parcel.recycle();
        return result;
    }

    @Test
    public void readsFieldTwosBundleAndSkipsTheRest() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        StringBuilder big = new StringBuilder();
        // A 40000-character string makes field 3 large, so skipping must jump by the field's
        // stored size.
        for (int i = 0; i < 40000; i++) big.append('x');
        assertEquals("v", read(bundle, "tail").bundle.getString("k"));
        assertEquals("v", read(bundle, big.toString()).bundle.getString("k"));
        // With writeNull false, null values leave their fields out altogether, so the bundle reads
        // back as null.
        assertNull(read(null, null).bundle);
        assertEquals(3, new BundleCreator().newArray(3).length);
    }
}
