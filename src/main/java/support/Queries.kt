package support

/** Room's pooled query factory under the name its importers use. */
typealias Queries = app.util3.RoomQueryFactory
