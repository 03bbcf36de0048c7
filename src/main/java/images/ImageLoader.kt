package images

/** The icon lookup (icons.IconProvider, ZenbeVoIconManager in Koin) as the favourites adapter takes it. */
typealias ImageLoader = icons.IconProvider
