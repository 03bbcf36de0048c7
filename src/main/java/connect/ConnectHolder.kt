package connect

/** Holds the value a connection gives. */
class ConnectHolder(val connect: Any)
