package app.wots

/** WOTS+ one-time signature parameters: the number of chains ([len]) and the digest size in bytes. */
class WotsParams(val len: Int, val digestSize: Int)
