package co.zenbevo.android.lib.models_common.activation

/** When a ticket variant is activated. Callers switch on the ordinal: 0 OnPurchase, 1 ManualActivation. */
enum class ActivationType {
    OnPurchase,
    ManualActivation,
    Unknown
}
