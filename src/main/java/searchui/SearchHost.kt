package searchui

/**
 * The search screen that hosts the idle pages (favourites, nearby, history): a page finds it as its
 * parent fragment or activity.
 */
interface SearchHost
