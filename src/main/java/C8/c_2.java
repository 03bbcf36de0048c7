/*
 * Turns an in-memory object into a Coil fetch result, with the conversion chosen by the variant
 * fixed at construction. A Bitmap is wrapped as a drawable. A ByteBuffer is copied into an okio
 * buffer and passed on as an image source for decoding. Any other Drawable is returned as it is,
 * unless it is a vector, which is first rasterised using the request's options. Every branch
 * reports the data source as memory.
 */
package C8;

import coil.request.Options;

import app.util2.DrawableBitmaps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import coil.decode.DataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import coil.decode.ImageSource;
import coil.decode.ImageSources;
import coil.fetch.DrawableResult;
import coil.fetch.SourceResult;

import kotlin.coroutines.Continuation;


public final class c_2 implements g_2 {
    /**
     * Variant 0 expects a Bitmap in c, 1 a ByteBuffer, and any other value a Drawable; a mismatch
     * fails with ClassCastException inside a.
     */
    public final int a;
    public final Object c;
    public final Options b;

    public c_2(Object data, Options options, int variant) {
        this.a = variant;
        this.c = data;
        this.b = options;
    }

    @Override
    public final Object a(Continuation continuation) throws java.io.IOException {
        Options options = this.b;
        boolean isVector = false;
        Object data = this.c;
        switch (this.a) {
            case 0: {
                Resources resources = options.getContext().getResources();
                Bitmap bitmap = (Bitmap) data;
                BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                DataSource source = DataSource.MEMORY;
                return new DrawableResult(drawable, false, source);
            }
            case 1: {
                ByteBuffer buffer = (ByteBuffer) data;
                okio.Buffer bufferCopy;
                try {
                    bufferCopy = new okio.Buffer();
                    // Copies the bytes from the buffer's current position up to its limit, which
                    // moves that position to the limit; the finally block then sets it to zero
                    // even if the copy throws.
                    bufferCopy.write(buffer);
                } finally {
                    // rewind so the ByteBuffer can be read again
                    ((Buffer) buffer).position(0);
                }
                Context context = options.getContext();
                // The okio copy, not the original ByteBuffer, backs the image source, so later
                // changes to the ByteBuffer do not reach it.
                ImageSource imageSource = ImageSources.create(bufferCopy, context);
                DataSource source = DataSource.MEMORY;
                return new SourceResult(imageSource, null, source);
            }
            default: {
                Drawable drawable = (Drawable) data;
                if (drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat) {
                    isVector = true;
                }
                if (isVector) {
                    // vector drawables are rasterised into a bitmap
                    Bitmap bitmap = DrawableBitmaps.Companion.toBitmap(drawable, options.getConfig(), options.getSize(), options.getScale(), options.getAllowInexactSize());
                    Resources resources = options.getContext().getResources();
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                DataSource source = DataSource.MEMORY;
                // The second argument is Coil's sampled flag, so a rasterised vector is marked as
                // sampled while plain drawables and wrapped bitmaps are not.
                return new DrawableResult(drawable, isVector, source);
            }
        }
    }
}
