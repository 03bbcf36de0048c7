package runtime

/** The composer a compiled composable lambda receives. */
typealias ComposeContext = androidx.compose.runtime.Composer
