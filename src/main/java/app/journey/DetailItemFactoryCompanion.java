package app.journey;

/** Companion holder of DetailItemFactory (no members used yet). */
public final class DetailItemFactoryCompanion {
}
