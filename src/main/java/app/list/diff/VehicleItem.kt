/*
 * Wraps a vehicle locatable as a list item that prints as Vehicle.
 */
package app.list.diff

data class VehicleItem(val model: VehicleLocatable) : LocatableItem() {
    override fun toString(): String = "Vehicle(model=$model)"
}
