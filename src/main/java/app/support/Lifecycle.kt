package app.support

/**
 * A measurement component with an attach and detach lifecycle (TypedDelegate's onAttached and
 * onDetached, which each component kind may override); it asks nothing more of its implementers.
 */
interface Lifecycle
