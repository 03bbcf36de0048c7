package helpers

import app.util2.toOptional
import java.util.Optional

/** app.util2's toOptional, under the name its importers use. */
fun <T : Any> T?.toOptional(): Optional<T> = toOptional()
