/*
 * One mode filter row. Data-class equality over all four fields is how toggleFilter finds it.
 */
package app.journey.filters

data class FilterItem constructor(
    val id: String,
    val name: String,
    val icon: Int,
    val enabled: Boolean,
)
