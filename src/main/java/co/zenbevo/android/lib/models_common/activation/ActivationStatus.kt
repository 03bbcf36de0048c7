package co.zenbevo.android.lib.models_common.activation

/** A ticket's activation state, in the order the ticket parser numbers it. */
enum class ActivationStatus {
    Unactivated,
    Activated,
    Cancelled,
    Unknown
}
