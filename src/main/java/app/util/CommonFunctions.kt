package app.util

import kotlinx.coroutines.CoroutineName

/** Small helpers of the copied Compose code. */
object CommonFunctions {
    /** The coroutine's name, if it has one. */
    fun inspect(name: CoroutineName?): String? = name?.name
}
