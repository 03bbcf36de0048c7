package app.ui.bindings

import java.time.format.DateTimeFormatter
import java.util.Locale

/** Date formats of the pickers, in the device's locale; [create] builds the formatter. */
enum class DateFormatterFactory(private val skeleton: String) {
    /** Weekday, day and month, e.g. "Tue 4 Mar". */
    MONTH_DAY("EEE d MMM");

    fun create(): DateTimeFormatter {
        val locale = Locale.getDefault()
        val pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton)
        return DateTimeFormatter.ofPattern(pattern, locale)
    }
}
