/*
 * Gives diagnostics.StackTraces a second name in the tracing package.
 */
package tracing

typealias StackTraces = diagnostics.StackTraces
