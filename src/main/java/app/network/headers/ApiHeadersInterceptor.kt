/*
 * Rebuilds each request passed through it with identifying headers, then forwards it down the
 * chain and returns that response. The headers are the API key, an app instance id, the app name
 * with platform, the user agent, the clock's time zone id, one Accept header per configured value,
 * and the push token when one is known.
 */
package app.network.headers

import android.provider.Settings
import co.zenbevo.android.lib.device_id.ZenbeVoDeviceIdProvider
import android.content.SharedPreferences
import app.push.PushTokenProvider
import co.zenbevo.android.lib.networking.api.impl.ApiClientImpl
import notifications.NotificationsManager
import travel.nornerio.app.R
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.UUID

/**
 * Makes sure that the X-API-Key and Accept headers are added to the request.
 */
internal class ApiHeadersInterceptor(private val apiClient: ApiClientImpl, private val acceptHeaders: List<String>) : Interceptor{
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // header() replaces any x-api-key already on the request, and the config's key value must
        // be a String or the cast throws.
        val requestBuilder: Request.Builder = chain.request()
            .newBuilder()
            .header("x-api-key", apiClient.networkingConfig.getConfig().apiKey.value as String)

        // Stored id first, then the Android id, else a new random id that is stored for later requests.
        val deviceIdProvider = apiClient.deviceIdProvider as ZenbeVoDeviceIdProvider
        val preferences = deviceIdProvider.sharedPreferences.value as SharedPreferences
        val deviceId = preferences.getString("device_id", null)
            ?: Settings.Secure.getString(deviceIdProvider.context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: UUID.randomUUID().toString().also {
                val editor = preferences.edit()
                editor.putString("device_id", it)
                editor.apply()
            }

        // Each header() call replaces an existing header of the same name.
        requestBuilder
            .header("X-UT-App-Instance-Id", deviceId)
            .header("X-UT-App", apiClient.context.getString(R.string.app_service_provider_appname) + "; platform=android")
            .header("User-Agent", apiClient.userAgentString)
            .header("Timezone", apiClient.clock.zone.id)

        // addHeader appends, so each value becomes its own Accept header; a list of two gives two
        // Accept lines.
        acceptHeaders.forEach {header ->
            requestBuilder.addHeader("Accept", header)
        }

        val pushToken = ((apiClient.scopeProvider as PushTokenProvider).lazyProvider.value as NotificationsManager).pushToken
        // With no token yet, the push token header is left off.
        if (pushToken != null) {
            requestBuilder.header("X-UT-Firebase-Push-Token", pushToken)
        }

        return chain.proceed(requestBuilder.build())
    }
}
