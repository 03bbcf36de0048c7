package searchhistory

/** The search backend ("Search Api") that the search module builds for SearchHistoryRepository. */
interface SearchRepository
