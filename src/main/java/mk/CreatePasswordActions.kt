/*
 * Dispatches on the kind fixed at construction to one of four behaviours of the create-password
 * screen: reacting to sign-up state values, handling the submit click, reacting to the terms
 * checkbox, and handling a back press. The state branch turns loading, completion, error, reset
 * and password-strength values into progress, info and error dialogs or password hints. The submit
 * branch checks both password fields and the terms box, then posts a loading state and starts an
 * RxJava chain that creates the account on the io scheduler and reports back on the main thread.
 * The argument's type depends on kind, so each instance must only receive the value its kind
 * expects.
 */
package mk

import accountmodel.NewUserRequest
import account.ApiFunction
import accounts.RemoteUserManager
import account.UserInfoRefresher
import android.view.View
import applog.LogEntry
import applog.Logger
import app.logging2.RxLogging
import backpress.BackPressCallback
import co.zenbevo.android.lib.account_api.PasswordStrength
import co.zenbevo.android.lib.account_api.impl.UserManagerImpl
import co.zenbevo.android.lib.account_api.model.ext.CreateUserRequestModelExt
import co.zenbevo.android.lib.account_api.model.ext.UserInfoModelExt
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.dialogManager
import co.zenbevo.android.lib.logging.LogLevel
import colors.ColorHelper
import com.google.android.gms.internal.measurement.E1_2
import diagnostics.StackTraceHelper
import extensions.hideFragmentKeyboard
import extensions.toErrorMessage
import app.parcel3.TaskHandler
import helpers.dismissProgressDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import signup.CreateAccountCallback
import app.di3.LoginComplete
import app.di3.LoginError
import signup.LoginLoading
import signup.LoginReset
import signup.LoginResultHandlerKind
import signup.LoginViewModelImpl
import app.di3.PasswordStrengthChecked
import travel.nornerio.app.R
import travel.ticketless.app.activities.susi.common.SusiContract
import travel.nornerio.app.activities.susi.common.createPassword.CreatePasswordFragment
import java.util.Date

// kind 0: sign-up state observer, 1: submit click, 2: terms checkbox change, otherwise: back press
class CreatePasswordActions(
    private val fragment: CreatePasswordFragment,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * object1 is cast by kind: a LoginResultHandlerKind for 0, the checkbox's Boolean for 2, and a
     * BackPressCallback for any other kind except 1, which ignores it; a value of another type
     * throws ClassCastException.
     */
    override fun invoke(object1: Any?) {
        when (kind) {
            0 -> {
                val loginResultHandlerKind = object1 as LoginResultHandlerKind

                when (loginResultHandlerKind) {
                    is LoginLoading -> {
                        // Dialog text comes from the activity, so while the fragment is detached
                        // the loading state is dropped and no progress dialog appears.
                        val activity = fragment.activity
                        if (activity != null) {
                            val dialogManager = fragment.dialogManager
                            val string = activity.getString(R.string.sign_in_sign_up_progress)
                            dialogManager.show(
                                DialogKind.Progress("dialog:sign_up_progress", string, null)
                            )
                        }
                    }

                    is LoginComplete -> {
                        // This config flag decides whether sign-up ends on this screen with a
                        // dialog or is handed to the screen's listener.
                        val verificationRequired = fragment
                            .configManager
                            .config
                            .accountVerificationRequired

                        // Without required verification, a non-modal completion dialog is shown;
                        // this branch does not dismiss the progress dialog itself.
                        if (!verificationRequired) {
                            val name = loginResultHandlerKind.name
                            val activity = fragment.activity
                            if (activity != null) {
                                val dialogManager = fragment.dialogManager
                                val string = activity.getString(R.string.new_password_dialog_task_created)
                                // The name carried by the LoginComplete state fills the
                                // placeholder of the created-task template.
                                val message = String.format(string, name)
                                val title = activity.getString(R.string.new_password_dialog_created_title)
                                val action = DialogAction(DialogResponse.Button1, activity.getString(2132017299))
                                dialogManager.show(
                                    DialogKind.Generic(
                                        "dialog:sign_up_complete",
                                        message,
                                        title,
                                        action,
                                        isModal = false
                                    )
                                )
                            }
                        } else {
                            // The progress dialog is dismissed before the listener hears of the
                            // new account; the callbacks cast throws if the fragment holds
                            // callbacks of another type.
                            fragment.dialogManager.dismissProgressDialog()
                            (fragment.callbacks as CreatePasswordCallbacks).listener.onAccountCreated(false)
                        }
                    }

                    is LoginError -> {
                        val error = loginResultHandlerKind.error
                        val activity = fragment.activity
                        if (activity != null) {
                            val dialogManager = fragment.dialogManager
                            // errorHandler maps the error to a string resource, which the fragment
                            // resolves into the dialog message.
                            val message = fragment.getString(fragment.errorHandler.toErrorMessage(error).messageRes)
                            val action = DialogAction(DialogResponse.Button1, activity.getString(R.string.error_dialog_ok))
                            dialogManager.show(
                                DialogKind.Error("dialog:sign_up_error", message, action, null, false)
                            )
                        }
                    }

                    is LoginReset -> {
                        // A reset reuses the length-error display rather than clearing the hint.
                        fragment.showPasswordLengthError()
                    }

                    is PasswordStrengthChecked -> {
                        // A null strength clears the indicator; a non-null one is shown only once
                        // the length minimum is met, and an Unacceptable level shows the length
                        // error instead, so a long but weak password is reported like a short one.
                        val strength = loginResultHandlerKind.strength

                        if (strength != null) {
                            if (fragment.isPasswordLengthMet()) {
                                val level = strength.level
                                if (level == PasswordStrength.Unacceptable) {
                                    fragment.showPasswordLengthError()
                                } else {
                                    fragment.showPasswordStrength(level)
                                }
                            }
                        } else {
                            fragment.showPasswordStrength(null)
                        }
                    }
                }
            }

            1 -> {
                // Both the length minimum and exact equality of the two fields are needed;
                // "secret12" against "secret13" fails even though both are long enough.
                val passwordsValid = fragment.isPasswordLengthMet() &&
                    fragment.binding.passwordEditText.text.toString() ==
                    fragment.binding.confirmPasswordEditText.text.toString()

                if (!fragment.isPasswordLengthMet()) {
                    val binding = fragment.binding
                    // A single space puts the layout into its error state without error text; the
                    // hint below carries the explanation.
                    binding.passwordLayout.error = " "
                    val hint = binding.passwordHint
                    hint.visibility = View.VISIBLE
                    hint.setTextColor(ColorHelper.getColor(hint.context, R.color.dark_grey))
                    // Missing = minimum minus entered length, with null text counted as 0; with a
                    // minimum of 8 and 5 characters typed it is 3, used both to pick the plural
                    // form and as its format argument.
                    val missing = fragment.getMinPasswordLength() - (binding.passwordEditText.text?.length ?: 0)
                    hint.text = hint.context.resources.getQuantityString(
                        R.plurals.password_length_warning_x_characters_required,
                        missing,
                        missing
                    )
                }

                // This fires whenever passwordsValid is false, so a too-short password also marks
                // the confirmation field as different even when both fields match.
                if (!passwordsValid) {
                    fragment.binding.confirmPasswordLayout.error = fragment.getString(R.string.password_same_warning)
                }

                // Only here is a request started; otherwise the click just sets the errors above
                // and nothing is sent.
                if (passwordsValid && fragment.binding.termsCheckbox.isChecked) {
                    fragment.binding.passwordLayout.error = null
                    fragment.binding.confirmPasswordLayout.error = null
                    fragment.hideFragmentKeyboard()

                    val level = LogLevel.INFO
                    if (Logger.isLoggable(level)) {
                        // Attribute the entry to the caller's frame of the captured stack trace
                        val elements = StackTraceHelper.currentStackTrace("stackTrace")
                        // Index 4 picks a fixed depth in the captured trace; a trace of four or
                        // fewer elements uses its last one, and an empty trace logs "n/a" and -1.
                        val element = when {
                            elements.isEmpty() -> null
                            elements.size <= 4 -> elements[elements.size - 1]
                            else -> elements[4]
                        }
                        val message = "=== Requesting new account"
                        val date = Date()
                        val threadId = Thread.currentThread().id
                        val threadName = Thread.currentThread().name
                        val methodName = element?.methodName ?: "n/a"
                        val lineNumber = element?.lineNumber ?: -1
                        Logger.log(
                            LogEntry(
                                message,
                                level,
                                date,
                                threadId,
                                threadName,
                                null,
                                null,
                                CreatePasswordFragment::class.java,
                                methodName,
                                lineNumber
                            )
                        )
                    }

                    // The view model, user manager and remote manager are cast to concrete types;
                    // any other implementation throws ClassCastException here.
                    val viewModel = fragment.viewModel as LoginViewModelImpl
                    val args = fragment.args
                    val password = fragment.binding.passwordEditText.text.toString()
                    val createAccountForm = args.createAccountForm
                    val email = createAccountForm.email
                    val firstName = createAccountForm.firstName
                    val lastName = createAccountForm.lastName
                    val company = createAccountForm.company
                    SusiContract.CreateAccount.Form(email, firstName, lastName, password, company)

                    // postValue delivers LoginLoading to observers on the main thread later, so
                    // the kind 0 branch of an observing instance shows the progress dialog.
                    viewModel.signInState.postValue(LoginLoading)
                    // The same form fields build both the request model sent to the API and the
                    // request passed on to a later stage of the chain.
                    val request = NewUserRequest(email, firstName, lastName, password, company)
                    val userManager = viewModel.userManager as UserManagerImpl
                    val remoteManager = userManager.remoteManager as RemoteUserManager
                    val requestModel = CreateUserRequestModelExt(email, firstName, lastName, password, company)
                    // The Single does nothing until subscribeBy below subscribes to the chain.
                    val single: Single<UserInfoModelExt> = remoteManager.api.createAccount(requestModel)
                    val scheduler = Schedulers.io()
                    // The API result is mapped on io and wrapped with logging under a fixed tag;
                    // the three flatMap stages below each run only after the previous one
                    // succeeds, and an error at any stage skips the rest and reaches the error
                    // callback.
                    val logged = RxLogging.withLogging(
                        single.subscribeOn(scheduler).observeOn(scheduler).map(TaskHandler(24, remoteManager)).subscribeOn(scheduler),
                        "ZenbeVoUserManager createUser"
                    )
                    val created = SingleFlatMap(logged, E1_2(request, 8, userManager) as Function<Any, SingleSource<Any>>)
                    val refreshed = SingleFlatMap(created, UserInfoRefresher(userManager, 1) as Function<Any, SingleSource<Any>>)
                    // subscribeOn keeps the whole chain on io, while observeOn hands success to
                    // CreateAccountCallback kind 1 and errors to kind 2 on the main thread.
                    val disposable = SingleFlatMap(refreshed, ApiFunction(userManager, 1) as Function<Any, SingleSource<Any>>)
                        .subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(CreateAccountCallback(viewModel, 1), CreateAccountCallback(viewModel, 2))
                    // The subscription is owned by the view model's composite, so disposing that
                    // cancels a running request; each valid click adds a separate chain.
                    viewModel.compositeDisposable.add(disposable)
                }
            }

            2 -> {
                // The cast only checks the type; the checked value is not used further.
                object1 as Boolean

                fragment.updateSubmitButton()
            }

            else -> {
                val callback = object1 as BackPressCallback
                // The flag is set and the callback disabled before dispatching, so this press is
                // not routed back into the same callback; re-enabling it afterwards lets later
                // presses reach it again.
                fragment.backPressed = true
                callback.isEnabled = false

                val activity = fragment.activity
                if (activity != null) {
                    activity.onBackPressedDispatcher?.onBackPressed()
                }

                callback.isEnabled = true
            }
        }
    }
}
