package app.live;

import androidx.lifecycle.I_2;

/**
 * Declares nothing but its Companion; all other behavior is inherited.
 */
public final class OnceLiveData<T> extends I_2<T> {
    public static final Companion Companion = new Companion();
}
