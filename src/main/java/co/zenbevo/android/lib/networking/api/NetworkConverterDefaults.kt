package co.zenbevo.android.lib.networking.api

/** Provides defaults for retrofit converter factory */
internal object NetworkConverterDefaults : () -> @JvmSuppressWildcards List<NetworkConverter> {
    /**
     * The default list holds only the JSON converter.
     */
    override fun invoke(): List<NetworkConverter> = listOf(JsonConverter.JSON)
}
