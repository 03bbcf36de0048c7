package gmscommon

/** Argument checks (Play services' Preconditions). */
object Checks {
    @JvmStatic
    fun <T> notNull(value: T?): T = value ?: throw NullPointerException("null reference")
}
