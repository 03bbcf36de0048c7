package app.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A system service of a context by its class (ContextCompat.getSystemService). */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static <T> T get(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
