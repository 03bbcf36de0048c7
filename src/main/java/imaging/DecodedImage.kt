package imaging

/** A decoded image and whether it was sampled below its full size (Coil's DecodeResult). */
typealias DecodedImage = coil.decode.DecodeResult
