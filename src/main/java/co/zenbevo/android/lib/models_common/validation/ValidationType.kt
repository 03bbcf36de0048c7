package co.zenbevo.android.lib.models_common.validation

/**
 * How a ticket is shown for validation. Callers switch on the ordinal (0 BarcodeImage …
 * 5 Smartcard, 6 LothianVisualValidation), so the order is fixed.
 */
enum class ValidationType {
    BarcodeImage,
    AgencyVisualValidation,
    RenvoToVisualValidation,
    TicketerBarcode,
    UTBarcode,
    Smartcard,
    LothianVisualValidation,
    Unknown;

    companion object {
        /** Every type the app can show, that is all but [Unknown]. */
        val knownTypes: List<ValidationType>
            get() = entries - Unknown
    }
}
