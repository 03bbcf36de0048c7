package adsources

/** One source of ads; Koin serves every registered source to the ads loader. */
interface OfTypeProvider
