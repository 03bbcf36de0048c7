package app.live;

import androidx.lifecycle.LiveData;

/**
 * A LiveData its creator posts to; all other behavior is inherited.
 */
public final class OnceLiveData<T> extends LiveData<T> {
    public static final Companion Companion = new Companion();

    /** Posted once by its creators (a fixed value, such as null, for a screen with nothing to observe). */
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    public static final class Companion {
    }
}
