/*
 * Turns a Glide bitmap resource into a byte-array resource by compressing it to JPEG in memory,
 * then recycling the bitmap resource.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    // Compression format of the bitmap.
    public final Bitmap.CompressFormat compressFormat;
    /**
     * On the 0 to 100 scale of Bitmap.compress, 100 asks for the least lossy JPEG.
     */
    public final int quality;

    public BitmapBytesTranscoder() {
        this.compressFormat = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        resource.get().compress(this.compressFormat, this.quality, stream);
        // recycle() is called only after compress has read the bitmap through get().
        resource.recycle();
        return new BytesResource(stream.toByteArray());
    }
}
