package payment

import kotlinx.serialization.json.Json

/** Stripe sessions as the payment API sends them: [json] decodes them. */
class StripeSessionRepository(@JvmField val json: Json)
