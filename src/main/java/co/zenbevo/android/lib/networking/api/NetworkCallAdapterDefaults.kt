package co.zenbevo.android.lib.networking.api

import network.CallAdapterFactory

/** Provides defaults for network call adapters */
internal object NetworkCallAdapterDefaults : () -> @JvmSuppressWildcards List<CallAdapterFactory> {
    /**
     * Builds a new single-factory list on each call.
     */
    override fun invoke(): List<CallAdapterFactory> = listOf(CallAdapterFactory())
}
