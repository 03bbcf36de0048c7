/*
 * Builds a RenvoTo from a scanned QR string only after the given validation accepts it, and
 * otherwise throws InvalidRenvoToException; no parsing happens beyond that check.
 */
package app.renvoto

import co.zenbevo.android.lib.barcode_scanner.renvoto.RenvoTo
import co.zenbevo.android.lib.barcode_scanner.renvoto.RenvoToValidation
import co.zenbevo.android.lib.barcode_scanner.renvoto.InvalidRenvoToException

object RenvoToParser {
    @Throws(InvalidRenvoToException::class)
    fun parseRenvoTo(qr: String, validation: RenvoToValidation): RenvoTo {
        return when (validation.isValid(qr)) {
            true -> RenvoTo(qr)
            false -> throw InvalidRenvoToException("urn does not match any known hex tag format")
        }
    }
}
