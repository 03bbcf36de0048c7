package results

import android.graphics.Typeface

/**
 * A font request's result: the loaded [typeface], or none with a failure [result] code (0 is
 * success; -3, as ListenerDispatcher gives for a missing result, is a load error).
 */
class ResultHolder(val typeface: Typeface?, val result: Int) {

    constructor(result: Int) : this(null, result)

    val isSuccess: Boolean get() = result == 0
}
