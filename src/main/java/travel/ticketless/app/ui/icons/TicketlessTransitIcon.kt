package travel.ticketless.app.ui.icons

import androidx.annotation.DrawableRes
import travel.ticketless.app.R

/** The icon of a transit mode or a kind of place, as the map, the lists and the widgets draw it. */
enum class TicketlessTransitIcon(@DrawableRes val iconRes: Int) {
    Bus(R.drawable.ic_ticketless_transit_bus),
    Tram(R.drawable.ic_ticketless_transit_tram),
    Transit(R.drawable.ic_ticketless_transit_transit),
    Subway(R.drawable.ic_ticketless_transit_subway),
    Rail(R.drawable.ic_ticketless_transit_rail),
    Postcode(R.drawable.ic_ticketless_transit_postcode),
    Ferry(R.drawable.ic_ticketless_transit_ferry),
    CycleHired(R.drawable.ic_ticketless_transit_cycle_hired),
    CableCar(R.drawable.ic_ticketless_transit_cable_car),
    Air(R.drawable.ic_ticketless_transit_air),
    Saved(R.drawable.ic_ticketless_transit_saved),
    Gondola(R.drawable.ic_ticketless_transit_gondola),
    Funicular(R.drawable.ic_ticketless_transit_funicular),
    Car(R.drawable.ic_ticketless_transit_car),
    Walking(R.drawable.ic_ticketless_transit_walking),
    ElectricVehicle(R.drawable.ic_ticketless_transit_electric_vehicle),
    CycleOwned(R.drawable.ic_ticketless_transit_cycle_owned),
    Unknown(R.drawable.ic_ticketless_transit_unknown),
    SearchResult(R.drawable.ic_ticketless_transit_search_result),
    Road(R.drawable.ic_ticketless_transit_road),
    Parking(R.drawable.ic_ticketless_transit_parking),
    POI(R.drawable.ic_ticketless_transit_poi),
    Locality(R.drawable.ic_ticketless_transit_locality),
    LatLng(R.drawable.ic_ticketless_transit_lat_lng);

    /** Where modes drawn with this icon sort among each other: the order of the constants above. */
    val sortOrder: Int
        get() = ordinal

    /** The icon's drawable: [iconRes]. */
    val drawableRes: Int
        get() = iconRes
}
