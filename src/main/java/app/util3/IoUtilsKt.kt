package app.util3

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Copies in 8 KiB chunks until read returns -1. Neither stream is flushed or closed here.
 */
@Throws(IOException::class)
fun InputStream.copyStream(out: OutputStream) {
    val buf = ByteArray(8192)
    var bytesRead: Int = read(buf)
    while (bytesRead >= 0) {
        out.write(buf, 0, bytesRead)
        bytesRead = read(buf)
    }
}

/**
 * Substitutes each {@code %s} in {@code template} with an argument. These are matched by
 * position - the first {@code %s} gets {@code args[0]}, etc. If there are more arguments than
 * placeholders, the unmatched arguments will be appended to the end of the formatted message in
 * square braces.
 *
 * @param template a non-null string containing 0 or more {@code %s} placeholders.
 * @param args the arguments to be substituted into the message template. A null argument becomes
 * "null" and an argument whose toString() throws is replaced by a description of the failure.
 */
fun formatMessage(template: String, vararg args: Any?): String {
    // Exceptions thrown by toString are caught, logged as a warning and turned into a description.
    // Errors that are not Exceptions still propagate.
    fun lenientToString(o: Any?): String {
        return if (o == null) {
            "null"
        } else try {
            o.toString()
        } catch (e: Exception) {
            // Default toString() behavior - see Object.toString()
            val objectToString =
                o::class.java.name + '@' + Integer.toHexString(System.identityHashCode(o))
            Logger.getLogger("com.google.common.base.Strings")
                .logp(
                    Level.WARNING,
                    "com.google.common.base.Strings",
                    "lenientToString",
                    "Exception during lenientFormat for $objectToString",
                    e
                )
            "<" + objectToString + " threw " + e::class.java.name + ">"
        }
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * args.size)
    // The loop stops at whichever runs out first, the arguments or the placeholders.
    var templateStart = 0
    var i = 0
    while (i < args.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template.substring(templateStart, placeholderStart))
        builder.append(lenientToString(args[i++]))
        // Skips the two characters of the placeholder. Example: ("a%sb%s", 1) gives "a1b%s".
        templateStart = placeholderStart + 2
    }
    // The rest of the template is copied literally, including any placeholders left unmatched.
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.size) {
        // Example: ("x=%s", 1, 2) gives "x=1 [2]".
        builder.append(" [")
        builder.append(lenientToString(args[i++]))
        while (i < args.size) {
            builder.append(", ")
            builder.append(lenientToString(args[i++]))
        }
        builder.append(']')
    }

    return builder.toString()
}
