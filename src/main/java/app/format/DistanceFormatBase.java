package app.format;

/**
 * The distance formatter's type as Koin and the view models hold it. RoundingFormatter implements it;
 * DistanceFormatter.formatDistance reads its context through that class.
 */
public interface DistanceFormatBase {
}
