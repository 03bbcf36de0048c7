package app.util3

import androidx.fragment.app.FragmentTransaction

/** Fragment transaction helpers. */
object TransactionHelpers {
    /** Runs [action] once [transaction] is committed. */
    fun onCommit(transaction: FragmentTransaction, action: Runnable) {
        transaction.runOnCommit(action)
    }
}
