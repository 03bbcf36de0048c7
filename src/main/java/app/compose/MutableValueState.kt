/*
 * Compose's MutableState under another name, with its value type passed through.
 */
package app.compose

import androidx.compose.runtime.MutableState

typealias MutableValueState<T> = androidx.compose.runtime.MutableState<T>
