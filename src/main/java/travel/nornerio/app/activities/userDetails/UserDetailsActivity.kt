package travel.nornerio.app.activities.userDetails

import android.os.Bundle
import androidx.activity.addCallback
import app.account.model.UserInfo
import app.config4.RemoteConfigSettings
import app.main.LambdaDispatcher
import app.navigation.MainNavigator
import app.ui.binding.UserDetailsBinding
import app.userdetails.ui.TicketViewModel
import app.userdetails.ui.UserDetailsAction
import app.userdetails.ui.UserDetailsCallback
import app.userdetails.ui.UserDetailsObserver
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChangeEvents
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import app.userdetails.ui.deleteAccount
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.injectDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.activityBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseNornerioActivity
import v4.DialogHost
import v4.DialogManager

/**
 * The signed-in user's details: shows the first and last name, edits and saves them, and deletes
 * the account. Its callbacks (UserDetailsCallback, UserDetailsObserver, UserDetailsAction,
 * UserDetailsSubmitFunction) do the work; this holds the state they share.
 */
class UserDetailsActivity : BaseNornerioActivity(R.layout.activity_user_details), DialogHost {

    companion object {}

    private val dialogManagerLazy = injectDialogManager()

    override val dialogManager: DialogManager
        get() = dialogManagerLazy.value

    val binding: UserDetailsBinding by activityBinding(LambdaDispatcher(9))

    /** Holds the edit mode: true while the names are being edited. */
    private val ticketViewModel = viewModel<TicketViewModel>()

    private val navigator: MainNavigator by inject()

    val remoteConfig: RemoteConfigSettings
        get() = sessionScope

    /** True while an update is sent; back press waits for it. */
    var isUpdating: Boolean = false

    /** Set when edit mode is left by back press, so the loaded names are put back. */
    var discardChanges: Boolean = false

    var submitting: Boolean = false

    /** The user info last loaded, restored when an edit is discarded. */
    var loadedUserInfo: UserInfo? = null

    /** What saving the typed names does: send them, nothing while they are not valid, or go back when nothing changed. */
    enum class Status { CHANGED, INVALID, UNCHANGED }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { UserDetailsCallback(this@UserDetailsActivity, 0).invoke(this) }
        getTicketViewModel().isLoading.observe(this) { editing -> UserDetailsCallback(this, 2).invoke(editing) }
        // Edit enters edit mode; delete starts the delete-account steps, whose outcomes each show a
        // dialog (UserDetailsCallback kind 3) and whose dialog buttons lead to the next step.
        binding.editButton.setOnClickListener { UserDetailsAction(this, 0).invoke() }
        binding.deleteAccountButton.setOnClickListener { getTicketViewModel().deleteAccount() }
        // Typing re-checks the names while they are edited (UserDetailsObserver kinds 0 and 1); Save
        // sends them (UserDetailsSubmitFunction) and the update's result shows (kind 2); Close leaves.
        binding.firstNameEditText.textChangeEvents().subscribe { UserDetailsObserver(binding, this, 0).invoke(it) }.addTo(disposables)
        binding.lastNameEditText.textChangeEvents().subscribe { UserDetailsObserver(binding, this, 1).invoke(it) }.addTo(disposables)
        binding.saveButton.clicks()
            .map { typedFirstName() to typedLastName() }
            .switchMapSingle { UserDetailsSubmitFunction(binding, this).apply(it) as Single<*> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { UserDetailsObserver(binding, this, 2).invoke(it) }
            .addTo(disposables)
        binding.closeButton.setOnClickListener { UserDetailsAction(this, 2).invoke() }
        getTicketViewModel().changes.observe(this) { outcome -> UserDetailsCallback(this, 3).invoke(outcome) }
        // The signed-in rider's profile (loading, loaded, failed) fills the names (UserDetailsCallback kind 1).
        accountViewModel.userInfoStateLive.observe(this) { state -> UserDetailsCallback(this, 1).invoke(state) }
        dialogManager.register(
            this,
            mapOf(
                "dialog:delete_account_confirm" to mapOf(DialogResponse.Button1 to { UserDetailsAction(this, 4).invoke(); Unit }),
                "dialog:delete_account_error" to mapOf(DialogResponse.Cancel to { UserDetailsAction(this, 5).invoke(); Unit }),
                "dialog:delete_account_done" to mapOf(DialogResponse.Button1 to { UserDetailsAction(this, 6).invoke(); Unit }),
            )
        )
    }

    fun getTicketViewModel(): TicketViewModel = ticketViewModel.value

    fun navigator(): MainNavigator = navigator

    private fun typedFirstName(): String = binding.firstNameEditText.text?.toString().orEmpty().trim()

    private fun typedLastName(): String = binding.lastNameEditText.text?.toString().orEmpty().trim()

    fun status(): Status {
        val info = loadedUserInfo
        return when {
            typedFirstName().isEmpty() || typedLastName().isEmpty() -> Status.INVALID
            info != null && info.firstName == typedFirstName() && info.lastName == typedLastName() -> Status.UNCHANGED
            else -> Status.CHANGED
        }
    }

    /** Lets the names be saved only while neither is empty, and says which one is missing. */
    fun validateInput() {
        binding.saveButton.isEnabled = status() != Status.INVALID
        binding.firstNameLayout.error = if (typedFirstName().isEmpty()) getString(R.string.susi_account_first_name_error) else null
        binding.lastNameLayout.error = if (typedLastName().isEmpty()) getString(R.string.susi_account_last_name_error) else null
    }

    fun showUserInfo(userInfo: UserInfo) {
        binding.firstNameEditText.setText(userInfo.firstName)
        binding.lastNameEditText.setText(userInfo.lastName)
    }

    fun showErrorDialog(id: String, error: Throwable?) {
        dialogManager.show(
            DialogKind.Error(
                id,
                getString(R.string.error_generic),
                DialogAction(DialogResponse.Cancel, getString(R.string.dialog_manager_close))
            )
        )
    }

    /** The account is gone: the screen closes. */
    fun onAccountDeleted() {
        setResult(RESULT_OK)
        finish()
    }
}
