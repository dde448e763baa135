package app.transcode;

import android.graphics.Bitmap;

import j2.h_2;

import java.io.ByteArrayOutputStream;

import m2.u_2;

/**
 * Encodes a bitmap to a byte array. The defaults are JPEG at quality 100; the options argument is
 * not read.
 */
public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    // Compression format of the bitmap.
    public final Bitmap.CompressFormat c;
    public final int quality;

    public BitmapBytesTranscoder() {
        this.c = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public u_2<byte[]> transcode(u_2<Bitmap> resource, h_2 options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        resource.get().compress(this.c, this.quality, stream);
        // e() is called only after compress has read the bitmap through get().
        resource.e();
        return new u2.b_2(stream.toByteArray());
    }
}
