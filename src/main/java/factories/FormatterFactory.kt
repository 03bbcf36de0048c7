package factories

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * A formatter made on first use, chosen by [kind]. Kind 28: the short localized time of day
 * (e.g. "14:05" or "2:05 PM"). Other kinds are not known.
 */
class FormatterFactory(private val kind: Int) : () -> DateTimeFormatter {
    override fun invoke(): DateTimeFormatter = when (kind) {
        28 -> DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        else -> throw IllegalStateException("FormatterFactory kind $kind")
    }
}
