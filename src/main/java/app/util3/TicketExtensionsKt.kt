/*
 * Extensions that decode a ticket's smartcard payload and test whether a rounded rectangle has
 * identical circular corners.
 */
package app.util3

import android.util.Base64
import androidx.compose.ui.geometry.RoundRect
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.tickets_api.model.payloads.SmartcardTicketPayload

/**
 * Yields null unless the validation type is Smartcard and a payload exists. The payload is decoded
 * from Base64 into UTF-8 text, which is then parsed as JSON. Malformed Base64 or JSON throws
 * instead of returning null.
 */
inline val TicketModel.smartcardPayload: SmartcardTicketPayload?
	get() = (if (validationType == ValidationType.Smartcard) this else null)?.validationPayload?.let { payload ->
		JsonUtxDefaults.defaultJson.decodeFromString(
			SmartcardTicketPayload.serializer(),
			String(Base64.decode(payload, Base64.DEFAULT), Charsets.UTF_8)
		)
	}

/**
 * True only when all eight radius components exactly equal topLeft's x, so every corner is
 * circular with the same radius.
 */
fun RoundRect.hasUniformCorners() =
	topLeftCornerRadius.x == topLeftCornerRadius.y &&
		topLeftCornerRadius.x == topRightCornerRadius.x &&
		topLeftCornerRadius.x == topRightCornerRadius.y &&
		topLeftCornerRadius.x == bottomRightCornerRadius.x &&
		topLeftCornerRadius.x == bottomRightCornerRadius.y &&
		topLeftCornerRadius.x == bottomLeftCornerRadius.x &&
		topLeftCornerRadius.x == bottomLeftCornerRadius.y
