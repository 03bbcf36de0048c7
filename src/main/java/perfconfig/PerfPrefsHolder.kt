package perfconfig

import android.content.SharedPreferences

/** Holds Firebase Performance's device cache preferences once they have been opened. */
class PerfPrefsHolder {
    @Volatile
    var sharedPreferences: SharedPreferences? = null
}
