/*
 * Checks whether a basket has no items, and fills "%s" placeholders with arguments without failing
 * on bad input. Arguments that throw from toString, missing arguments and extra arguments are all
 * tolerated.
 */
package app.util3

import co.zenbevo.android.lib.purchase_api.model.BasketModel
import java.util.logging.Level
import java.util.logging.Logger

fun BasketModel.isBasketEmpty(): Boolean {
    return this.items.size == 0
}

fun lenientFormat(
    template: String,
    vararg args: Any?
): String {
    // Convert all arguments to their string representation in place, tolerating toString() failures.
    @Suppress("UNCHECKED_CAST")
    val modifiedArgs = args as Array<Any?>
    for (i in modifiedArgs.indices) {
        val arg = modifiedArgs[i]
        modifiedArgs[i] = when {
            arg == null -> {
                "null"
            }
            else -> {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    // When toString throws, the argument is shown as class@identity-hash together
                    // with the exception's class name, and the failure is logged at WARNING.
                    val arrayString = "${arg.javaClass.name}@${Integer.toHexString(System.identityHashCode(arg))}"
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for $arrayString", e)
                    "<$arrayString threw ${e.javaClass.name}>"
                }
            }
        }
    }
    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * modifiedArgs.size)
    var templateStart = 0
    var i = 0
    // Placeholders are filled left to right until the arguments or the placeholders run out. For
    // example, ("a %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
    while (i < modifiedArgs.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.appendRange(template, templateStart, placeholderStart)
        builder.append(modifiedArgs[i++])
        // Skips past the two characters of "%s", so the next search starts after this placeholder.
        templateStart = placeholderStart + 2
    }
    builder.appendRange(template, templateStart, template.length)
    // if we run out of placeholders, append the extra args in square braces
    if (i < modifiedArgs.size) {
        builder.append(" [")
        builder.append(modifiedArgs[i++])
        while (i < modifiedArgs.size) {
            builder.append(", ")
            builder.append(modifiedArgs[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}
