/*
 * Capitalizes a string's first character by locale rules, and stops Rx observers from being used
 * off the Android main thread.
 */
package app.util2

import android.os.Looper
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale

/**
 * String and Rx helpers.
 */
public object MiscUtil {
    
    fun capitalize(source: String): String {
        @Suppress("LocalVariableName") val COMPAT_CHAR_ART = '\u0149'
        val loc = Locale.getDefault()
        var s = source
        if (source.length > 0) {
            val builder = StringBuilder()
            val char0 = source[0]
            var s2: String
            if (char0.isLowerCase()) {
                s2 = char0.toString().uppercase(loc)
                // An uppercase form longer than one char, like "SS" for ß, keeps its first letter
                // and lowercases the rest, giving "Ss"; COMPAT_CHAR_ART keeps its full form.
                if (s2.length > 1) {
                    if (char0 != COMPAT_CHAR_ART) {
                        s2 = s2[0].toString() + s2.substring(1).lowercase(Locale.ROOT)
                    }
                }
                else {
                    val uc = char0.toString().uppercase(Locale.ROOT)
                    // Where the default locale agrees with ROOT, the titlecase char is used, so ǆ
                    // becomes ǅ; a differing locale result, like Turkish İ, is kept.
                    if (s2 == uc) {
                        s2 = char0.titlecaseChar().toString()
                    }
                }
            }
            else {
                s2 = char0.toString()
            }
            builder.append(s2).append(source.substring(1))
            s = builder.toString()
        }
        return s
    }
    
    fun ensureMainThread(observer: Observer<*>): Boolean {
        val mainThread = Looper.myLooper() == Looper.getMainLooper()
        return if (!mainThread) {
            // Rx expects onSubscribe before onError, so an empty Disposable goes first; false
            // tells the caller not to proceed.
            observer.onSubscribe(Disposable.empty())
            val t = Thread.currentThread()
            val e = IllegalStateException("Expected to be called on the main thread but was " + t.name)
            observer.onError(e)
            false
        }
        else {
            true
        }
    }
}
