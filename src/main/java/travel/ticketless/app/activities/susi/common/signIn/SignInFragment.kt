/*
 * The sign-in screen. It builds one button per federated provider, an email and password form, and
 * links for legal text, password reset and sign-up, all driven by throttled Rx click streams
 * collected in `disposables`. A password sign-in runs in `attemptSignIn`, which posts its outcome
 * as a `SignInState`. That state, and each provider result, passes through a single handler
 * closure. The handler shows or dismisses the progress dialog tagged `SIGN_IN_DIALOG_TAG`, marks
 * field errors, shows error dialogs, navigates, or starts a provider's launcher.
 */
package travel.ticketless.app.activities.susi.common.signIn

import accountapi.UserApi
import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import app.auth.result.AuthLauncher
import app.task.DeferredTask
import authdelegates.ProviderAuthDelegate
import co.zenbevo.android.lib.account_api.impl.DefaultUserManager
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.dialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.networking.error.NetworkErrors
import config.ComponentHolder
import app.util3.ErrorDialogHelper
import app.ui.bindings.FederatedButtonView
import app.di.GoogleAuthSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import links.LinkRepository
import logging.logOnDispose
import navigation.SignInCoordinator
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.di3.ActivateProviderState
import susi.BaseViewModel
import susi.ErrorState
import susi.LoginStateViewModel
import app.di3.LoginViewModel
import app.di3.LoginComplete
import app.di3.FederatedLoginError
import app.di3.FederatedLoginSuccess
import susi.NavigationItemCompanion
import susi.SignInInProgressState
import susi.SignInState
import susi.SubmitState
import susi.UnverifiedState
import textevents.EditorActionObservable
import travel.ticketless.app.BuildConfig
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.susi.common.SusiContract
import travel.ticketless.app.activities.susi.forced.ForcedSusiActivity
import travel.ticketless.app.databinding.FragmentSignInBinding
import util.afterTextChangeEvents
import com.jakewharton.rxbinding4.view.clicks
import app.util2.hideFragmentKeyboard
import app.util2.linkify
import util.messageFor
import util.postBounds

/**
 * `coordinator` is typed as `BaseViewModel`, but the `SubmitState` branch of the state handler
 * casts it to `SignInCoordinator`. `errorMapper` supplies the dialog message for errors that are
 * not invalid credentials.
 */
class SignInFragment(
    val coordinator: BaseViewModel,
    private val errorMapper: NavigationItemCompanion,
    val configManager: ComponentHolder,
    val openUrlService: LinkRepository,
) :
    BaseNornerioFragment(R.layout.fragment_sign_in) {

    /**
     * Activity-scoped, so other fragments of the same activity share this instance. The code casts
     * it to `LoginViewModel` when it observes provider results and when it signs in.
     */
    val viewModel by activityViewModel<LoginStateViewModel>()

    private val binding by fragmentBinding(FragmentSignInBinding::bind)

    /**
     * Does nothing once the fragment is detached from its activity. The tag lets the error branch
     * and the provider observer dismiss this dialog later.
     */
    private fun showSignInProgress() {
        activity?.also { activity ->
            val signInProgressDialog = DialogKind.Progress(
                SIGN_IN_DIALOG_TAG,
                activity.getString(R.string.auth_spinner_signing_in),
                null
            )
            dialogManager.show(signInProgressDialog)
        }
    }

    /**
     * Maps a provider config id to its launcher. The `ActivateProviderState` branch looks it up by
     * `provider.config.id`, so an id with no entry starts no flow.
     */
    private val providerLaunchers by lazy {
        (DeferredTask(6, this)() as Map<String, ProviderAuthDelegate>).mapValues { it.value.launcher }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading the lazy value here builds the launcher map at attach time rather than at the
        // first provider activation.
        providerLaunchers
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (configManager.config.requireUserSignedIn || configManager.config.requireUserVerified) {
            binding.scrollView.clipToPadding = true
            binding.signUpGroup.visibility = View.INVISIBLE
        } else {
            // These layer types are set only when neither sign-in nor verification is required.
            binding.gradientTop.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            binding.gradientBottom.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        val spacing = resources.getDimensionPixelSize(R.dimen.default_padding_or_margin)

        with(binding) {
            // Passes `spacing` as the top and bottom values and zero for left and right.
            postBounds(forgotPasswordButton, 0, spacing, 0, spacing)
        }

        val providers = viewModel.sessionStore.providers

        // Adds one button per provider, in the order of `sessionStore.providers`. An empty list
        // adds no buttons.
        providers.forEach { provider ->
            val authProviderButton =
                FederatedButtonView(binding.providerContainer.context).apply {
                    setProvider(provider)
                }
            binding.providerContainer.addView(authProviderButton)
            authProviderButton.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }

            // `throttleFirst` passes the first click and drops later ones until the window ends.
            // For example, with a 500 ms window, taps at 0, 200 and 600 ms select the provider at
            // 0 and 600. This stream has no `observeOn`, so `selectProvider` runs on the
            // computation scheduler.
            authProviderButton.federatedButtonRoot.clicks()
                .throttleFirst(
                    configManager.config.debounceDurationInMs,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                .subscribeBy {
                    viewModel.selectProvider(provider)
                }
                .addTo(disposables)
        }

        val legalText = binding.legalText
        // The link callback captures only this weak reference. If the fragment has been collected,
        // `get()` returns null and the click opens nothing.
        val context = WeakReference(this)
        val hyperlinkText = legalText.context.getString(R.string.auth_i_agree_to_gdpr)
        linkify(
            legalText,
            hyperlinkText,
            R.color.link_color,
            false
        ) { url: String ->
            context.get()?.openUrlService?.urlOpenAction(url)
        }

        with(binding) {
            // `INVISIBLE` keeps the form's layout space when email sign-in is off, unlike `GONE`.
            setOf(emailLayout, passwordLayout, submitButton, forgotPasswordButton).forEach {
                when {
                    configManager.config.authShowEmailSignIn -> it.visibility = View.VISIBLE
                    else -> it.visibility = View.INVISIBLE
                }
            }
            // The sign-up group shows only when email sign-in is enabled and signing in is not
            // required.
            signUpGroup.visibility = when {
                configManager.config.authShowEmailSignIn && !configManager.config.requireUserSignedIn -> View.VISIBLE
                else -> View.GONE
            }

            submitButton
                .clicks()
                .throttleFirst(
                    configManager.config.debounceDurationInMs,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    attemptSignIn()
                }
                .addTo(disposables)

            forgotPasswordButton.clicks()
                .throttleFirst(
                    configManager.config.debounceDurationInMs,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The reset page is built from the STS host and the client id.
                    openUrlService.urlOpenAction(BuildConfig.STS_HOSTNAME + "/forgot-password?client_id=${BuildConfig.CLIENT_ID}")
                }
                .addTo(disposables)

            // The predicate returns true for every editor action on the password field, so any
            // action runs the same checks as the submit button.
            EditorActionObservable(passwordEditText) { true }
                .throttleFirst(
                    configManager.config.debounceDurationInMs,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    attemptSignIn()
                }
                .addTo(disposables)

            // The submit button updates on every keystroke through `doOnNext`. The email error
            // waits until typing pauses for the debounce duration.
            emailEditText.afterTextChangeEvents()
                .doOnNext {
                    enableSubmitButton()
                    true
                }
                .debounce(
                    configManager.config.debounceDurationInMs,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // An empty field clears the error, as does a matching address. Any other text,
                    // such as "a@b", shows the invalid-email message.
                    binding.emailLayout.error = when {
                        it.view.text.isNullOrEmpty() -> null
                        Patterns.EMAIL_ADDRESS.matcher(it.view.text.toString()).matches() -> null
                        else -> getString(R.string.error_invalid_email)
                    }
                }
                .addTo(disposables)
            // There is no debounce here, so the button tracks the password on each change.
            passwordEditText.afterTextChangeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    enableSubmitButton()
                }
                .addTo(disposables)

            signUpButton
                .clicks()
                .throttleFirst(
                    configManager.config.debounceDurationInMs,
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    // Sign-up opens in the web portal for the same client id rather than in this
                    // screen.
                    openUrlService.urlOpenAction(url = "https://portal.${BuildConfig.BASE_HOSTNAME}/register?emailOnly=true&onlyRequiredFields=true&clientId=${BuildConfig.CLIENT_ID}")
                }.addTo(disposables)

        }

        val signInStateHandler: (SignInState) -> Unit =
            { state: SignInState ->
                when (state) {
                    is SubmitState -> (coordinator as SignInCoordinator).navigator.handle(state.action)
                    is ErrorState -> activity?.also { activity ->
                        dialogManager.dismissDialogs(listOf(SIGN_IN_DIALOG_TAG))
                        // Invalid credentials only mark the fields inline. Every other error opens
                        // a dialog whose text comes from `errorMapper`.
                        if (NetworkErrors.isInvalidCredentials(state.error)) {
                            with(binding) {
                                // A single space puts the email field into its error state, while
                                // the message itself appears once, under the password field.
                                emailLayout.error = " "
                                passwordLayout.error = getString(R.string.error_invalid_username_or_password)
                            }
                        } else {
                            val errorTaxonomy = errorMapper.messageFor(state.error)
                            dialogManager.show(
                                DialogKind.Error(
                                    ERROR_DIALOG_TAG,
                                    getString(errorTaxonomy.message),
                                    DialogAction(DialogResponse.Button1, activity.getString(R.string.ok))
                                )
                            )
                        }
                    }

                    is SignInInProgressState -> showSignInProgress()
                    is UnverifiedState -> (activity as? ForcedSusiActivity)?.navigator?.onSignedInChanged(false) ?: ErrorDialogHelper.showVerificationDialog(dialogManager)
                    // Signed in (LoginViewModel.onSignInSuccess): the forced flow's navigator opens
                    // the main screen; elsewhere the sign-in screen is done and the screen that
                    // opened it reads the new session.
                    is LoginComplete -> (activity as? ForcedSusiActivity)?.navigator?.onSignedInChanged(true) ?: activity?.finish()
                    is ActivateProviderState -> {

                        val provider = state.provider
                        // The progress dialog stays up until the provider observer below dismisses
                        // it when a `providerState` arrives.
                        showSignInProgress()
                        providerLaunchers[provider.config.id]?.also { launcher: AuthLauncher ->
                            // Sign out of any previous Google account, then start the sign-in flow
                            val authSource = launcher.provider as GoogleAuthSource
                            // The account is signed out before the intent is launched, so the
                            // chooser starts from no remembered account.
                            val authIntent = launcher.launcher
                            authSource.googleSignInClient.signOut()
                            authIntent.launch(authSource.googleSignInClient.signInIntent)
                        }
                    }
                }
            }

        with(viewModel) {
            // Observing with `viewLifecycleOwner` stops delivery once the view is destroyed,
            // though the fragment may live on.
            signInState.observe(viewLifecycleOwner, Observer(signInStateHandler))
            // A provider's sign-in ended (LoginViewModel.providerState): its progress closes; a
            // failure shows as a sign-in's does, a success goes on as a password sign-in does.
            (this as LoginViewModel).providerState.observe(viewLifecycleOwner) { state ->
                dialogManager.dismissDialogs(listOf(SIGN_IN_DIALOG_TAG))
                // A success counts as complete when the email is verified or when verification is
                // not required. For example, if `emailVerified` is false and `requireUserVerified`
                // is true, the result is `UnverifiedState`.
                when (state) {
                    is FederatedLoginError -> signInStateHandler(ErrorState(state.error))
                    is FederatedLoginSuccess -> signInStateHandler(if (state.emailVerified || !configManager.config.requireUserVerified) LoginComplete("") else UnverifiedState)
                }
            }
        }
    }

    private fun enableSubmitButton() {
        binding.submitButton.isEnabled =
            Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.text.toString()).matches() &&
                !binding.passwordEditText.text.isNullOrEmpty()
    }

    /**
     * Runs the checks again because the editor-action path reaches here even while the button is
     * disabled. An empty password with a valid email sets no error and returns.
     */
    private fun attemptSignIn() {
        val emailInvalid = !Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.text.toString()).matches()
        val passwordInvalid = binding.passwordEditText.text.isNullOrEmpty()

        if (emailInvalid) {
            binding.emailLayout.error = getString(R.string.error_invalid_email)
        }

        if (!emailInvalid && !passwordInvalid) {
            // Reset errors.
            binding.emailLayout.error = null
            binding.passwordLayout.error = null
            binding.emailLayout.error = null
            hideFragmentKeyboard()

            val form = SusiContract.SignIn.Form(
                userName = binding.emailEditText.text.toString(),
                password = binding.passwordEditText.text.toString()
            )
            val loginViewModel = viewModel as LoginViewModel
            // Through the state handler, this shows the progress dialog before any network work
            // starts.
            loginViewModel.signInState.postValue(SignInInProgressState)
            val userManager = loginViewModel.accountManager as DefaultUserManager
            // `andThen` subscribes to the sign-in chain only after this completable finishes, so
            // preparation always comes first.
            val beforeSignIn = userManager.prepareSignIn()
            val userApi = userManager.userApi as UserApi
            // Only the first emitted configuration is used, and the credentials are sent with it.
            val signIn = userApi.observeConfiguration()
                .firstOrError()
                .flatMap { configuration -> userApi.signIn(configuration, form.userName, form.password) }
            // A failure in preparation, sign-in, session storage or user loading ends in one
            // `ErrorState`. The loaded user goes to `onSignInSuccess`. The work runs on the io
            // scheduler, and results arrive on the main thread.
            beforeSignIn.andThen(
                logOnDispose(signIn, "ZenbeVoUserManager sign in")
                    .flatMap { userManager.storeSession(it) }
                    .flatMap { userManager.loadUser(it) }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { loginViewModel.signInState.postValue(ErrorState(it)) },
                    onSuccess = { loginViewModel.onSignInSuccess(it) }
                )
                .addTo(loginViewModel.compositeDisposable)
        }
    }

    companion object {
        /**
         * These tags identify the dialogs so `dismissDialogs` can close them by name.
         */
        private const val SIGN_IN_DIALOG_TAG = "dialog:sign_in_progress"
        private const val ERROR_DIALOG_TAG = "dialog:sign_in_error"
    }
}
