package app.interop;

/** Companion holder of TransitHolder (no members used yet). */
public final class TransitHolderCompanion {
}
