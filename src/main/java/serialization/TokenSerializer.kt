package serialization

import codec2.Resolver

/** The stored token model's decoder (app.auth.api.TokenModelCodec) under the name the token kind uses. */
enum class TokenSerializer : Resolver {
    INSTANCE;

    @Suppress("UNCHECKED_CAST")
    override fun resolve(map: Map<*, *>, i: Int): Any? =
        app.auth.api.TokenModelCodec.INSTANCE.resolve(map as Map<Any?, Any?>, i)
}
