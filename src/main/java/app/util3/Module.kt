package app.util3

/** Koin's module under the name the SDK's module files import. */
typealias Module = org.koin.core.module.Module
