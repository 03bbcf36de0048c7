package app.counter

/**
 * The Protobuf field annotation of a second copy of the encoders (same as app.util2.Renderer:
 * firebase-encoders-proto's private ProtobufImpl).
 */
typealias CounterHolder = app.util2.Renderer
