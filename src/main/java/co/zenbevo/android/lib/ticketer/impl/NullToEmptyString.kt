/*
 * Maps null to an empty string and passes other strings through unchanged.
 */
package co.zenbevo.android.lib.ticketer.impl

internal object NullToEmptyString : (String?) -> String {
    override fun invoke(string: String?) = string ?: ""
}
