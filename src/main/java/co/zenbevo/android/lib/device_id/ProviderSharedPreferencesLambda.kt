/*
 * Wraps a ZenbeVoDeviceIdProvider as a function that yields its SharedPreferences.
 */
package co.zenbevo.android.lib.device_id

import android.content.Context
import android.content.SharedPreferences

internal class ProviderSharedPreferencesLambda(
        private val provider: ZenbeVoDeviceIdProvider
) : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        // The store is looked up from the provider's context on every call.
        return provider.context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
    }

}
