package co.zenbevo.android.lib.models_common.customLinks

/** Kind of a custom link on a stop or agency; Directions links are never listed. */
enum class CustomLinkType {
    Generic,
    Directions,
    PURCHASE,
    ADD_FUNDS,
    PARKING,
    MICRO_MODAL,
    RIDE_HAILING,
    PAYMENTS,
    SCANNER,
    DEVELOPER_TOOLS
}
