package formatting

import android.content.Context
import app.support.describe
import app.support.describeValidity
import app.support.validityRestriction
import co.zenbevo.android.lib.models_common.duration.DurationModel
import co.zenbevo.android.lib.models_common.products.ProductVariantModel
import java.time.ZonedDateTime

/** A smartcard's engraved number in groups of four digits. */
fun formatCardNumber(number: String): String = SmartcardNumbers.format(number)

/** How long a ticket of this duration lasts when bought at [purchaseDate] ("1 day, until …"). */
fun DurationModel.getDescription(context: Context, purchaseDate: ZonedDateTime): String = describe(context, purchaseDate)

/** The variant's validity window described for the checkout (its first Validity restriction), null without one. */
fun ProductVariantModel.getValidityDescription(context: Context): String? = validityRestriction()?.describeValidity(context)
