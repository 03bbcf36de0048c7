package app.infopanel

/**
 * The arrivals list section: All or Grouped.
 */
abstract class ListHeader
