package helpers

import android.content.ComponentCallbacks
import app.util2.toOptional
import java.util.Optional
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** app.util2's toOptional, under the name its first-commit importers use. */
fun <T : Any> T?.toOptional(): Optional<T> = toOptional()

/** Koin's getKoinScope, under the name its first-commit importers use. */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.getKoinScope(): Scope = getKoinScope()
