/*
 * Compose's runtime Composer under the short name this package's callers use.
 */
package app.compose

typealias Composer = androidx.compose.runtime.Composer
