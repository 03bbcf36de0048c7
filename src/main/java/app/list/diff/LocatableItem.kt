package app.list.diff

/**
 * A row event of the locatable list: the row's model wrapped by its kind.
 */
abstract class LocatableItem
