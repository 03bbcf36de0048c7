/*
 * Outcome state that carries the optional error from a failed account deletion.
 */
package app.userdetails.ui

internal data class ShowError(val error: Throwable?) : Outcome()
