package network

/** NetworkCallAdapter's companion; it declares no members. */
class NetworkCallAdapterCompanion
