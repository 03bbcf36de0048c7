package core

/** Koin's Koin (the container) under the name its importers use. */
typealias KoinCore = org.koin.core.Koin
