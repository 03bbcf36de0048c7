/*
 * Nested namespace objects that hold the token list model: a sealed, Parcelable travel token with
 * a contactless variant and a smartcard variant.
 */
package travel.ticketless.app.activities.pelmetor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object PelmeTorContract {
    object TokenList {
        object Model {
            /**
             * Because the class is sealed, a when over TravelToken is exhaustive with just
             * Contactless and Smartcard.
             */
            sealed class TravelToken : Parcelable {
                abstract val travelTokenId: String
                /**
                 * The name is nullable, but defaultName is always present.
                 */
                abstract val name: String?
                abstract val defaultName: String
                abstract val description: String

                @Parcelize
                data class Contactless(
                    override val travelTokenId: String,
                    override val name: String?,
                    override val defaultName: String,
                    override val description: String,
                    val iconKey: String?,
                ) : TravelToken()

                @Parcelize
                data class Smartcard(
                    override val travelTokenId: String,
                    override val name: String?,
                    override val defaultName: String,
                    override val description: String,
                    val iconKey: String?,
                    val smartcardId: String?,
                ) : TravelToken()
            }
        }
    }
}
