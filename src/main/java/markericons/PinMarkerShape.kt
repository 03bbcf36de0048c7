package markericons

import app.util3.MarkerStyle

/** The pin shape of place markers: a round head over a point, or a plain dot in styles that draw no pin. */
object PinMarkerShape {
    /** Where the marker's position falls on its bitmap: the pin's point, or a dot's centre. */
    fun anchorFor(style: MarkerStyle): Pair<Float, Float> = if (style.detailed) Pair(0.5f, 1.0f) else Pair(0.5f, 0.5f)
}
