/*
 * Looks up a NavController for a fragment, and waits out interrupts on a future that is already
 * complete.
 */
package app.util3

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.common.base.Strings
import com.google.common.util.concurrent.ListenableFuture

/**
 * Walks up the parent chain. At each level it checks the fragment itself, then the primary
 * navigation fragment of its parent manager. It then falls back to this fragment's view, and then
 * to a dialog's decor view, and throws if none of these yields a controller.
 */
fun Fragment.findNavController(): NavController {
	var current: Fragment? = this
	while (current != null) {
		(current as? NavHostFragment)?.run { return navController }
		val primaryNFrag: Fragment? = current.parentFragmentManager.primaryNavigationFragment
		(primaryNFrag as? NavHostFragment)?.run { return navController }

		current = current.parentFragment
	}

	view?.run {
		return Navigation.findNavController(this)
	}

	return (this as? DialogFragment)?.dialog?.window?.decorView?.run {
		Navigation.findNavController(this)
	} ?: throw IllegalStateException("Fragment $this does not have a NavController set")
}

/**
 * The future must already be done, or this throws. get() is retried after each interrupt, and the
 * interrupt flag is restored in finally. A failure from get() propagates, and the value is
 * discarded.
 */
fun ListenableFuture<*>.getUninterruptibly() {
	var interrupted = false
	try {
		if (!isDone) {
			throw IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", this))
		}
		while (true) {
			try {
				get()
				return
			} catch (e: InterruptedException) {
				interrupted = true
			}
		}
	} finally {
		if (interrupted) Thread.currentThread().interrupt()
	}
}
