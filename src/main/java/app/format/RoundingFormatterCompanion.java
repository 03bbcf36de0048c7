package app.format;

/** Companion holder of RoundingFormatter (no members used yet). */
public final class RoundingFormatterCompanion {
}
