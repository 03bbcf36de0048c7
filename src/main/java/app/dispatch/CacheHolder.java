package app.dispatch;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * The ML Kit vision classes' log tag and message prefix: formatMessage puts the prefix before a
 * message; an empty prefix leaves the message as it is.
 */
public final class CacheHolder {
    public final String tag;
    private final String prefix;

    public CacheHolder(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    /**
     * Told of each bitmap a strong memory cache built over this holder lets go (an
     * app.cache.RemovalListener); null when nothing listens.
     */
    public Object listener;

    public String formatMessage(String message) {
        return prefix == null ? message : prefix.concat(message);
    }

    /** The file lock this holder keeps (from {@link #from}), or null. */
    private FileChannel channel;
    private FileLock fileLock;

    /**
     * Takes the cross-process lock over the app's stored Firebase installation (a lock on a file
     * in the app's files, as Firebase's own installations code keeps one), waiting for it; null
     * when the lock file can't be opened or locked.
     */
    public static CacheHolder from(Context context) {
        FileChannel channel = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            FileLock lock = channel.lock();
            CacheHolder holder = new CacheHolder(null, null);
            holder.channel = channel;
            holder.fileLock = lock;
            return holder;
        } catch (IOException | Error e) {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                    // Nothing more to release.
                }
            }
            return null;
        }
    }

    /** Lets go of the lock taken by {@link #from}. */
    public void release() {
        try {
            if (fileLock != null) {
                fileLock.release();
            }
            if (channel != null) {
                channel.close();
            }
        } catch (IOException ignored) {
            // The lock goes with the channel.
        }
    }
}
