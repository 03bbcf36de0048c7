package regions

/** RegionViewModel under the name its first-commit importers use. */
typealias RegionViewModelImpl = regions.RegionViewModel
