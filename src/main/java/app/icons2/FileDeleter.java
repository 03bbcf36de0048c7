/*
 * RxJava Consumer that deletes the File it receives and ignores whether the delete succeeded;
 * INSTANCE is one shared stateless object.
 */
package app.icons2;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public final class FileDeleter implements Consumer {
    public static final FileDeleter INSTANCE = new FileDeleter();

    @Override
    public final void accept(Object obj) {
        ((File) obj).delete();
    }
}
