package presets

/** The preset TaskHandler kind 8 starts with; only the default one exists. */
enum class Presets {
    DEFAULT
}
