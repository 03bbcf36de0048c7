package C8;

import I8.m_2;

import X9.c5_2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import coil.decode.DataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import l3.o_2;

import z8.t_2;

/**
 * The variant decides what data must be: 0 a Bitmap, 1 a ByteBuffer, anything else a Drawable. A
 * mismatched type fails the cast.
 */
public final class c_2 implements g_2 {
    public final int a;
    public final Object c;
    public final m_2 b;

    public c_2(Object data, m_2 options, int variant) {
        this.a = variant;
        this.c = data;
        this.b = options;
    }

    @Override
    public final Object a(if_.b_2 continuation) {
        m_2 options = this.b;
        boolean isVector = false;
        Object data = this.c;
        switch (this.a) {
            case 0: {
                Resources resources = options.a.getResources();
                Bitmap bitmap = (Bitmap) data;
                BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                DataSource source = DataSource.MEMORY;
                return new d_2(drawable, false, source);
            }
            case 1: {
                ByteBuffer buffer = (ByteBuffer) data;
                pg.g_2 bufferCopy;
                // The finally resets the position even when the copy throws. It always goes back
                // to 0, not to the starting position, so a buffer passed in partly read ends up
                // fully rewound.
                try {
                    bufferCopy = new pg.g_2();
                    bufferCopy.write(buffer);
                } finally {
                    // rewind so the ByteBuffer can be read again
                    ((Buffer) buffer).position(0);
                }
                Context context = options.a;
                Sk.a_2 contextProvider = new Sk.a_2(2, context);
                // The image source reads from bufferCopy, which keeps the caller's ByteBuffer
                // independent of later decoding.
                t_2 imageSource = new t_2(bufferCopy, contextProvider, null);
                DataSource source = DataSource.MEMORY;
                return new j_2(imageSource, null, source);
            }
            default: {
                Bitmap.Config[] configs = M8.e_2.a;
                Drawable drawable = (Drawable) data;
                // Only VectorDrawable and o_2 are rasterised. Every other drawable passes through
                // unchanged, and the flag stays false.
                if (drawable instanceof VectorDrawable || drawable instanceof o_2) {
                    isVector = true;
                }
                if (isVector) {
                    // vector drawables are rasterised into a bitmap
                    Bitmap bitmap = c5_2.b(drawable, options.b, options.d, options.e, options.f);
                    Resources resources = options.a.getResources();
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                DataSource source = DataSource.MEMORY;
                // The flag passed on is true only when the drawable was rasterised here.
                return new d_2(drawable, isVector, source);
            }
        }
    }
}
