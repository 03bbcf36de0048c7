package travel.nornerio.app.usecase.customLocationFilters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The name field is stored under the key "nameId", so renaming the property keeps stored data
 * readable.
 */
@Serializable
data class CustomLocationCategory(
    val categoryId: String,
    val iconKey: String,
    @SerialName("nameId")
    val nameStringIdentifier: String,
) {
    // Fallback category; all fields stay required when deserializing.
    constructor() : this(
        categoryId = "category_default",
        iconKey = "custom_location_default",
        nameStringIdentifier = "custom_location_filters_default",
    )

    /** The category's id, as filters and stored locations name it. */
    val id: String get() = categoryId

    /** The category's id as the hidden-category set saved under CUSTOM_LOCATION_FILTERS holds it. */
    val key: String get() = categoryId

    /** The key of the category's icon, which the icon provider loads: [iconKey]. */
    val iconUrl: String get() = iconKey

    /** The name of the string resource that labels the category: [nameStringIdentifier]. */
    val nameResourceName: String get() = nameStringIdentifier
}
