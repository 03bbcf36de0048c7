package checkout

/** The size of a checkout divider row; every Divider is LARGE. */
enum class DividerSize {
    LARGE
}
