package renvoto

import co.zenbevo.android.lib.barcode_scanner.renvoto.InvalidRenvoToException
import co.zenbevo.android.lib.barcode_scanner.renvoto.RenvoTo
import co.zenbevo.android.lib.barcode_scanner.renvoto.RenvoToValidation

/**
 * The RenvoTo tag a scanned [barcode] holds: its text (trimmed) as the tag's urn, when it fits one
 * of [validation]'s patterns; otherwise throws InvalidRenvoToException.
 */
fun RenvoTo.Companion.parseRenvoTo(barcode: String, validation: RenvoToValidation): RenvoTo {
    val urn = barcode.trim()
    if (!validation.isValid(urn)) throw InvalidRenvoToException("Invalid RenvoTo tag: $urn")
    return RenvoTo(urn)
}
