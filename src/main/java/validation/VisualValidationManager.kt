package validation

/** The visual validation module's manager (ClockProvider), built when Koin starts; it holds the module's registry. */
interface VisualValidationManager
