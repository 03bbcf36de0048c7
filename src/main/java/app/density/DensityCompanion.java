package app.density;

/** Companion holder of Density (no members used yet). */
public final class DensityCompanion {
}
