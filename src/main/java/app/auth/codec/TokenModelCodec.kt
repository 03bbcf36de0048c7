package app.auth.codec

import codec2.Resolver

/** The token model's store codec (app.auth.api.TokenModelCodec's one instance), as the token read (WorkCallable) passes it. */
@Suppress("ObjectPropertyName")
val TokenModelCodec: Resolver = app.auth.api.TokenModelCodec.INSTANCE
