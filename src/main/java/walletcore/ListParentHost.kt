package walletcore

/** A screen that hosts the wallet's ticket lists (the wallet screen looks for it among its parents). */
interface ListParentHost
