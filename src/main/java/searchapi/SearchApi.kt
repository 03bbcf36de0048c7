package searchapi

/** The search history as Koin serves it; SearchHistoryRepository implements it. */
interface SearchApi
