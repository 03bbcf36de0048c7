package imaging

/** The metadata of an image read from an Android resource, with the resource's density (Coil's ResourceMetadata). */
typealias ResourceOrigin = coil.decode.ResourceMetadata
