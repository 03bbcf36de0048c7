/*
 * Returns the configuration's locales: the full list on API 24 and up, otherwise a one-entry list
 * built from the single locale field.
 */
package app.util2;

import android.content.res.Configuration;
import android.os.Build;

import androidx.core.os.LocaleListCompat;

public abstract class LocaleCompat {
    public static LocaleListCompat getLocales(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleListCompat.wrap(configuration.getLocales());
        }
        return LocaleListCompat.create(configuration.locale);
    }
}
