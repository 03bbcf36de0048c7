/*
 * Adapts two composable calls to a two-argument function: the private constructor's type picks
 * MessageCard (0) or ErrorCard (1), and the public constructors fill the shared fields in
 * different orders. invoke casts its first argument to the Composer, casts the stored arguments
 * back to their original types, and returns Unit.
 */
package app.compose2

import app.compose.ComposeUtils
import app.compose.Composer
import app.compose.ui.Modifier
import app.error.ErrorModel
import app.functions.BinaryFunction
import app.functions.ZeroArgFunction
import app.util2.ErrorComposables
import app.util2.StopCallsComposables

// Compose lambda that draws a message card (type 0) or an error card (type 1).
public class CouponLambda private constructor(
    private val type: Int,
    private val number: Int,
    private val firstArg: Any,
    private val secondArg: Any,
    private val action: ZeroArgFunction<Any?>,
    private val flags: Int,
) : BinaryFunction<Any?, Any?, Any?> {

    public constructor(
        number: Int,
        code: String,
        detail: String,
        action: ZeroArgFunction<Any?>,
        changed: Int
    ) : this(0, number, code, detail, action, changed)

    /**
     * Here the changed bits go into number and defaults into flags, so invoke reads them from the
     * swapped fields.
     */
    public constructor(
        modifier: Modifier,
        error: ErrorModel,
        action: ZeroArgFunction<Any?>,
        changed: Int,
        defaults: Int,
    ) : this(1, changed, modifier, error, action, defaults)

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val composer = arg1 as Composer
        when (type) {
            // Bit 0 is set on the stored changed value before ComposeUtils.changedBits converts
            // it.
            0 -> StopCallsComposables.MessageCard(
                number,
                firstArg as String,
                secondArg as String,
                action,
                composer,
                ComposeUtils.changedBits(flags or 1)
            )
            else -> ErrorComposables.ErrorCard(
                firstArg as Modifier,
                secondArg as ErrorModel,
                action,
                composer,
                ComposeUtils.changedBits(number or 1),
                flags
            )
        }
        return Unit
    }
}
