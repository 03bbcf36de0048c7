package app.ads

/** The ads module's view of the app's config (AppConfig implements it); the ads feature reads whether ads are off from it. */
interface AdsRepository
