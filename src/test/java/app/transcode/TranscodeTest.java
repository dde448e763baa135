/*
 * Checks that BitmapBytesTranscoder turns a Glide bitmap resource into JPEG bytes that decode back
 * to the same 8 by 6 size, and that the source bitmap is recycled once transcoding is done.
 */
package app.transcode;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranscodeTest {
    @Test
    public void bitmapBecomesJpegBytesAndSourceIsRecycled() {
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Resource<byte[]> bytes = new BitmapBytesTranscoder()
                .transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), new Options());
        byte[] data = bytes.get();
        // A JPEG starts with the bytes FF D8, and masking with 0xFF undoes Java's signed byte, so
        // 0xFF is not read as -1.
        assertEquals(0xFF, data[0] & 0xFF);
        assertEquals(0xD8, data[1] & 0xFF);
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
        assertEquals(8, decoded.getWidth());
        assertEquals(6, decoded.getHeight());
        assertTrue(bitmap.isRecycled());
    }
}
