/*
 * Holds an optional close handler that takes one nullable value.
 */
package app.di2

data class Callbacks(val onClose: ((Any?) -> Unit)? = null)
