/*
 * A star-projected name for a value holder in any state.
 */
package app.resources

typealias Resource = app.resource.ValueHolder<*>
