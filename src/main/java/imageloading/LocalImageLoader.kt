package imageloading

import androidx.compose.runtime.staticCompositionLocalOf
import icons.IconProvider
import org.koin.core.context.GlobalContext

/** Where composables load icons by key: Koin's IconProvider unless a screen provides another. */
val LocalImageLoader = staticCompositionLocalOf<IconProvider> { GlobalContext.get().get() }
