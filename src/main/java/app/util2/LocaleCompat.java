package app.util2;

import android.content.res.Configuration;
import android.os.Build;

import compat.ConfigurationLocales;
import compat.LocaleListHolder;

public abstract class LocaleCompat {
    public static LocaleListHolder getLocales(Configuration configuration) {
        // API 24 added multi-locale configurations. Older releases expose only the single
        // configuration.locale.
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleListHolder.fromPlatform(ConfigurationLocales.localesOf(configuration));
        }
        return LocaleListHolder.fromLocales(configuration.locale);
    }
}
