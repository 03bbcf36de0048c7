package app.live;

import androidx.lifecycle.LiveData;

/**
 * Declares nothing but its Companion; all other behavior is inherited.
 */
public final class OnceLiveData<T> extends LiveData<T> {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
