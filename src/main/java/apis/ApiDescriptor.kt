package apis

/** Names a Play-services client API the app talks to: its [name] (as the client logs it). */
class ApiDescriptor(val name: String)
