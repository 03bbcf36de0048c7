/*
 * Shows the welcome description with styled links and routes the two button clicks to the
 * coordinator, which opens either sign-up or sign-in. Each click stream is throttled by the
 * configured debounce duration, observed on the main thread, and added to the base fragment's
 * `disposables`.
 */
package travel.ticketless.app.activities.susi.forced.welcome

import android.os.Bundle
import android.view.View
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import com.jakewharton.rxbinding4.view.clicks
import config.ComponentHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import susi.WelcomeCoordinator
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentSusiWelcomeBinding
import util.asStringWithDefaultLinks

/**
 * Fragment with the welcome text and buttons to create a new account, or sign into an existing one.
 */
class WelcomeFragment(
    private val configManager: ComponentHolder,
    private val coordinator: WelcomeCoordinator
) : BaseNornerioFragment(R.layout.fragment_susi_welcome) {

    /**
     * Bound from the fragment's inflated view, so it is only read from `onViewCreated` onward.
     */
    private val binding: FragmentSusiWelcomeBinding by fragmentBinding(FragmentSusiWelcomeBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Builds the description by passing the string, the view's context and the teal color
        // resource to `asStringWithDefaultLinks`.
        binding.descriptionText.text = getString(R.string.welcome_description).asStringWithDefaultLinks(
            binding.descriptionText.context,
            R.color.tkl_teal
        )

        // Transfer the navigation to the correct fragment when the user clicks on the buttons displayed in this
        // fragment.
        binding.newUserButton.clicks()
            .throttleFirst(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { coordinator.showSignUp() }).addTo(disposables)

        // Uses the same throttling as the sign-up button, so a quick double tap calls `showSignIn`
        // only once per window.
        binding.haveAccountButton.clicks()
            .throttleFirst(configManager.config.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { coordinator.showSignIn() }).addTo(disposables)
    }
}
