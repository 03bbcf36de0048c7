package co.zenbevo.android.lib.json_utx

import kotlinx.serialization.json.Json

/** The SDK's JSON format (DefaultJson: unknown input fields skipped) under the name the checkout decodes capability configurations with. */
val UTJson: Json get() = DefaultJson
