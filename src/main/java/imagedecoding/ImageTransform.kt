package imagedecoding

/** Coil's SVG decoder (coil-svg), under the name the vehicle-details picture uses. */
typealias ImageTransform = coil.decode.SvgDecoder.Factory
