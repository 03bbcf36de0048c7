package app.ticketing

/**
 * Round-trips through ModelMapper.toMap and resolve, with the timestamp stored as a string.
 */
data class LastSeenModel(
    val id: String,
    val timestamp: Long
) {
    companion object
}
