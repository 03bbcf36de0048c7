/*
 * Handles contactless travel-token registration. When handle gets a null intent, it returns the
 * JSON registration request with callback URLs. createIntent decodes the JSON response into an
 * activity intent carrying the registration URL. When handle gets a returned intent, it maps the
 * intent's success flag to completion or an error.
 */
package nornerio

import android.content.Context
import android.content.Intent
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.travel_tokens.contactless.ContactlessTravelTokenRegistrationActivity
import co.zenbevo.android.lib.travel_tokens.contactless.ContactlessTravelTokenRegistrationRequest
import co.zenbevo.android.lib.travel_tokens.contactless.ContactlessTravelTokenRegistrationResponse
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenType
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import tokens.TravelTokenHandler

class ContactlessTokenHandler(private val context: Context) : TravelTokenHandler {

  private val successUrl = "${context.packageName.toTokenSchemeUrl()}/success"
  private val failureUrl = "${context.packageName.toTokenSchemeUrl()}/failure"

  override fun getTokenType() = TravelTokenType.Contactless

  override fun createIntent(response: String): Single<Intent> {
    val intent = Intent(context, ContactlessTravelTokenRegistrationActivity::class.java)

    // Decoding throws at once if the response does not parse as a registration response, before
    // any Single exists.
    intent.putExtra(
      "travel.nornerio.contactless_url",
      JsonUtxDefaults.defaultJson.decodeFromString(
        ContactlessTravelTokenRegistrationResponse.serializer(),
        response
      ).registrationUrl
    )

    return Single.just(intent)
  }

  override fun handle(intent: Intent?): Maybe<Any> {
    return intent?.run {
      val success = getBooleanExtra(
        "travel.nornerio.contactless_success",
        false
      )
      // A missing extra reads as false, so only an explicit true completes empty.
      when (success) {
        true -> Maybe.empty()
        else -> Maybe.error(IllegalStateException("Contactless registration failed."))
      }
    } ?: Maybe.just(
      JsonUtxDefaults.defaultJson.encodeToString(
        ContactlessTravelTokenRegistrationRequest.serializer(),
        ContactlessTravelTokenRegistrationRequest(
          successCallbackUrl = successUrl,
          failureCallbackUrl = failureUrl
        )
      )
    )
  }

  companion object {
    fun String.toTokenSchemeUrl() = "contactless-token-nornerio://$this"
  }
}
