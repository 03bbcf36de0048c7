package wallet

import android.os.IBinder

/** Google Pay's binder service (IOwService): its interface name and the binder its calls go to. */
class WalletService(val remote: IBinder, val descriptor: String = "com.google.android.gms.wallet.internal.IOwService")
