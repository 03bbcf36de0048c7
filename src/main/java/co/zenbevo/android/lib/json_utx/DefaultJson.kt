/*
 * Shared Json instance whose decoding skips keys the target class does not declare.
 */
package co.zenbevo.android.lib.json_utx

import kotlinx.serialization.json.Json

val DefaultJson = Json {
  ignoreUnknownKeys = true
}
