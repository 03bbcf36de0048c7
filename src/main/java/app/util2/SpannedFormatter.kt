/*
 * Declares five abstract operations that compare-and-set a future's listener, value and waiter, or
 * set a waiter's next link and thread, plus a static formatter. The formatter rewrites a
 * SpannableStringBuilder one placeholder match at a time.
 */
package app.util2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import futures.FutureState
import futures.Listener
import futures.Waiter
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

abstract class SpannedFormatter {

    abstract fun compareAndSetListener(future: FutureState?, expect: Listener?, update: Listener?): Boolean

    abstract fun compareAndSetValue(future: FutureState?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiter(future: FutureState?, expect: Waiter?, update: Waiter?): Boolean

    abstract fun setNext(waiter: Waiter?, next: Waiter?)

    abstract fun setThread(waiter: Waiter?, thread: Thread?)

    companion object {

        /**
         * Formats [text] like [String.format], but inserts [Spanned] arguments of `%s` as they are,
         * so their spans are kept.
         */
        @JvmStatic
        fun format(text: String, vararg spanned: Any?): SpannedString {
            val locale: Locale = Locale.getDefault()
            val editableText = SpannableStringBuilder(text)
            // Group 1 is an explicit index such as "2$", a "<" or empty; group 2 holds flags,
            // width and precision; group 3 is the conversion, with t or T always taken together
            // with the following letter.
            val pattern: Pattern = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])")
            var backReference = -1
            var currentIndex = 0
            while (currentIndex < editableText.length) {
                // A new matcher is made on each pass because the previous replace changed the text
                // the old one was reading.
                val matcher: Matcher = pattern.matcher(editableText)
                if (!matcher.find(currentIndex)) break
                val startIndex = matcher.start()
                val conversionValue = matcher.group(1) ?: ""
                val flags = matcher.group(2) ?: ""
                val endIndex = matcher.end()
                val formattedValue: CharSequence = when (val matchingString = matcher.group(3)) {
                    "%" -> "%"
                    "n" -> "\n"
                    else -> {
                        // only an implicit index moves the running argument position
                        var oldBackReference = backReference
                        // An explicit "N$" uses index N-1 for this lookup only and is then undone,
                        // so "%s %1$s %s" reads arguments 0, 0, 1. A "<" reuses the current
                        // position; before any implicit placeholder that position is -1, and the
                        // array read throws.
                        when (conversionValue) {
                            "" -> oldBackReference = ++backReference
                            "<" -> {
                            }
                            else -> { backReference = conversionValue.substring(0, conversionValue.length - 1).toInt() - 1
                        } }
                        val nextArg: Any? = spanned[backReference]
                        when(matchingString) {
                            "s" -> if (nextArg is Spanned) nextArg else String.format(locale, "%" + flags + matchingString, nextArg)
                            else -> String.format(locale, "%" + flags + matchingString, nextArg)
                        }.also { backReference = oldBackReference }

                    }
                }
                // SpannableStringBuilder.replace copies the spans of a Spanned replacement, which
                // is how styled arguments keep them; flags and width are ignored for such an
                // argument.
                editableText.replace(startIndex, endIndex, formattedValue)
                // Scanning resumes after the inserted text, so a "%" inside an argument is never
                // read as a placeholder.
                currentIndex = startIndex + formattedValue.length
            }
            return SpannedString(editableText)
        }
    }

}
