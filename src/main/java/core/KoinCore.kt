package core

/** Koin's Koin (the container) under the name its first-commit importers use. */
typealias KoinCore = org.koin.core.Koin
