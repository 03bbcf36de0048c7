package network

/** NetworkConverter's companion; it declares no members. */
class NetworkConverterCompanion
