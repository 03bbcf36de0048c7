package regions

/** RegionViewModel under the name its importers use. */
typealias RegionViewModelImpl = regions.RegionViewModel
