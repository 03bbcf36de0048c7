package runtime

import androidx.compose.runtime.Composer

/** The composer a layout node's modifier materializer is run with (Compose's SkippableUpdater). */
class SkipUpdater(val composer: Composer)
