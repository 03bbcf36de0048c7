/*
 * Memory cache of icon drawables keyed by icon name, loading misses from files in the icon
 * manager's directory. LruCache calls create on a miss and sizeOf to weigh each entry in bitmap
 * bytes, evicting least recently used entries once the total passes the limit.
 */
package app.icons2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import co.zenbevo.android.lib.icon_api.impl.ZenbeVoIconManager;

import fileutil.FileNameMatcher;

import java.io.File;
import java.io.IOException;

public final class IconBitmapCache extends LruCache {
    public final ZenbeVoIconManager iconApi;

    public IconBitmapCache(ZenbeVoIconManager iconManager) {
        // The limit is in bytes because sizeOf returns byte counts: 4194304 is 4 × 1024 × 1024,
        // four mebibytes of bitmaps.
        super(4194304);
        this.iconApi = iconManager;
    }

    /**
     * Returns null for a null key, a missing directory, no matching file or an undecodable file;
     * LruCache stores nothing for a null result, so a later get tries the disk again.
     */
    @Override
    public final Object create(Object key) {
        String str = (String) key;
        BitmapDrawable drawable = null;
        if (str != null) {
            ZenbeVoIconManager iconManager = this.iconApi;
            try {
                // makes the IOException handler below legal in Java
                if (false) {
                    throw (IOException) null;
                }
                File directory = iconManager.iconDirectory();
                if (!directory.exists()) {
                    directory = null;
                }
                if (directory != null) {
                    // listFiles promises no order, so when several files match, which one gets
                    // decoded is not fixed.
                    File[] files = directory.listFiles(new FileNameMatcher(str, 1));
                    if (files != null) {
                        File first;
                        if (files.length == 0) {
                            first = null;
                        } else {
                            first = files[0];
                        }
                        if (first != null) {
                            Bitmap bitmap = BitmapFactory.decodeFile(first.getPath());
                            if (bitmap != null) {
                                drawable = new BitmapDrawable(iconManager.getContext().getResources(), bitmap);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // an unreadable icon gives no drawable
            }
        }
        return drawable;
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        BitmapDrawable drawable = (BitmapDrawable) value;
        if (drawable != null) {
            Bitmap bitmap = drawable.getBitmap();
            if (bitmap != null) {
                return bitmap.getByteCount();
            }
        }
        return 0;
    }
}
