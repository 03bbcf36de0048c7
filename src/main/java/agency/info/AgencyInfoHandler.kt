/*
 * Routes the agency info screen's callbacks through one function object whose constructor index
 * picks the branch. Agency load results drive the loading view and showAgency, while link and
 * presence taps start intents or presenter calls and log analytics. Layout callbacks and toggle
 * taps manage the description expand button, and quick actions reach the presenter. Each branch
 * casts its argument to the type it expects, so an instance must only be handed values of that
 * type. Branch 8 creates an instance with index 4 and passes it on as the callback for a missing
 * email client.
 */
package agency.info

import android.content.Context
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import app.account.AccountViewModel
import app.account.LiveDataResultHandler
import app.account.model.UserInfo
import app.agency.AgencyStore
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.forgotpassword.FunctionObserver
import app.navigation2.ScreenBindingFunction
import app.result.ActivityResultHandler
import app.util2.fadeOut
import app.util3.IntentUtils
import app.util3.MessageDisplay
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.agencies_api.PresenceKind
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.mvvm.livedata.SingleLiveEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import purchase.CompositeLambda
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseNornerioActivity
import travel.nornerio.app.activities.agencyInfo.AgencyInfoFragment

/**
 * caseIndex is fixed at construction and selects one branch of invoke; any index not matched by 0
 * to 9 falls to the last branch, which reloads agencies.
 */
class AgencyInfoHandler(private val fragment: AgencyInfoFragment, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(caseIndex) {
            0 -> {
                val valueHolder = it as ValueHolder<AgencyModel>
                fragment.binding.loadingView.run {
                    // The spinner appears at once while loading and fades out on success and
                    // failure alike, so it is also faded for any other ValueHolder subtype.
                    if (valueHolder is LoadingState<*>) {
                        visibility = View.VISIBLE
                    } else {
                        fadeOut()
                    }
                }
                when(valueHolder) {
                    is LoadingState<*> -> {
                        // While loading, a value already held is shown under the spinner; a null
                        // value shows nothing new.
                        valueHolder.value?.run { fragment.showAgency(this, null) }
                    }
                    is Success<*> -> {
                        fragment.showAgency(valueHolder.value, null)
                    }
                    is Failure<*> -> {
                        // Only this branch passes an error as the second argument; the loading and
                        // success branches pass null.
                        fragment.showAgency(valueHolder.value, valueHolder.error)
                    }
                }
            }
            1 -> {
                val linkDetail = it as CustomLinkDetail
                // The link is opened together with the current detailsSubject value, read as a
                // nullable String, and the fragment's result launcher.
                fragment.presenter.openLink(
                    linkDetail.link,
                    (fragment.viewModel as AgencyInfoViewModel).detailsSubject.value as String?,
                    fragment.activityResultLauncher
                )
            }
            2 -> run {
                val detail = it as PresenceDetail
                val viewModel = fragment.viewModel as AgencyInfoViewModel
                val context = fragment.requireContext()
                val value = detail.model.value
                // Email, telephone and SMS start the matching intents with the raw value, for
                // example a telephone kind dials that number.
                when (detail.model.kind) {
                    PresenceKind.Email -> {
                        IntentUtils.sendEmail(context, value, "", "")
                    }
                    PresenceKind.Telephone -> {
                        IntentUtils.dialNumber(context, value)
                    }
                    PresenceKind.SMS -> {
                        IntentUtils.sendSms(context, value)
                    }
                    PresenceKind.WebPage -> {
                        // Web pages go through MessageDisplay with the view model's links instead
                        // of being opened directly.
                        MessageDisplay.showMessage(viewModel.links, value, context)
                    }
                    else -> {
                        // Any other kind opens the value only when URLUtil accepts it as a valid
                        // URL; otherwise the tap has no visible effect.
                        if (URLUtil.isValidUrl(value)) {
                            IntentUtils.openUrl(context, value)
                        }
                    }
                }
                // Logging follows the action and depends on the detail's subclass; a
                // PresenceDetail of another subclass is acted on but not logged. The index given
                // to OperatorKindLogger must match the subclass that logger casts to.
                when(detail) {
                    is ConnectDetail -> {
                        fragment.prefs.logEvent("operator_connect_action_tapped", OperatorKindLogger(detail, 0))
                    }
                    is ContactDetail -> {
                        fragment.prefs.logEvent("operator_contact_action_tapped", OperatorKindLogger(detail, 1))
                    }
                }
            }
            3 -> {
                val textView = it as TextView
                // The update is skipped when the fragment has no view.
                if (fragment.view != null) {
                    // Hidden only when the text fits the collapsed line count without being ellipsized
                    fragment.binding.buttonDescriptionExpand.visibility =
                        if (textView.lineCount > fragment.descriptionMaxLines
                            || fragment.descriptionMaxLines != 0 && (textView.layout?.getEllipsisCount(textView.lineCount - 1) ?: 0) > 0
                        ) View.VISIBLE else View.GONE
                }
            }
            4 -> {
                val context = it as Context
                // The Context argument is not used; the dialog is built from the fragment's
                // strings with a single OK action that answers Cancel.
                fragment.getDialogManager().show(
                    DialogKind.Error(
                        "dialog:email_client_error",
                        fragment.getString(R.string.dialog_title_no_email_app),
                        DialogAction(
                            DialogResponse.Cancel,
                            fragment.getString(R.string.ok)
                        )
                    )
                )
            }
            5 -> {
                val activityResultHandler = it as ActivityResultHandler
                // The handler is launched with the hosting activity, so the fragment must be
                // attached when this runs.
                activityResultHandler.launch(fragment.requireActivity())
            }
            6 -> run {
                val unit = it as Unit
                // Int.MAX_VALUE marks the expanded state; any other limit counts as collapsed, so
                // the first tap expands.
                if (fragment.binding.textDescription.maxLines != Int.MAX_VALUE) {
                    with(fragment) {
                        fragment.binding.textDescription.animateMaxLines(
                            Integer.MAX_VALUE
                        )
                    }
                    // The button then offers the opposite action, and the new state is logged.
                    fragment.binding.buttonDescriptionExpand.setText(R.string.agency_info_button_description_collapse)
                    fragment.binding.buttonDescriptionExpand.setIconResource(R.drawable.ic_fa_chevron_up)
                    fragment.prefs.logEvent("operator_description_state_changed") { ScreenBindingFunction(17).invoke(this) }
                } else {
                    with(fragment) {
                        // Collapsing animates back to descriptionMaxLines, the same limit branch 3
                        // compares against.
                        fragment.binding.textDescription.animateMaxLines(
                            fragment.descriptionMaxLines
                        )
                    }
                    fragment.binding.buttonDescriptionExpand.setText(R.string.agency_info_button_description_expand)
                    fragment.binding.buttonDescriptionExpand.setIconResource(R.drawable.ic_fa_chevron_down)
                    fragment.prefs.logEvent("operator_description_state_changed") { ScreenBindingFunction(18).invoke(this) }
                }
            }
            7 -> run {
                val unit = it as Unit
                // Sharing is handed to the presenter before the tap is logged.
                fragment.presenter.onShare()
                fragment.prefs.logEvent("operator_quick_action_tapped") { ScreenBindingFunction(16).invoke(this) }
            }
            8 -> run {
                val unit = it as Unit
                fragment.prefs.logEvent("operator_quick_action_tapped") { ScreenBindingFunction(15).invoke(this) }
                // The host activity must be a BaseNornerioActivity, or this cast throws.
                val accountViewModel = (fragment.requireActivity() as BaseNornerioActivity).accountViewModel
                // Both Rx callbacks feed this event. On timeout, takeUntil ends the stream empty
                // and firstOrError signals NoSuchElementException to onError. A timeout of 10
                // seconds becomes a 10000 ms timer.
                val result = SingleLiveEvent<UserInfo?>()
                // Take the first account update, giving up once the configured timeout elapses
                accountViewModel.userManager.observeUserInfo()
                    .takeUntil(
                        Observable.timer(
                            TimeUnit.SECONDS.toMillis((fragment.config as RemoteConfigSettings).networkTimeoutSecs),
                            TimeUnit.MILLISECONDS
                        )
                    )
                    .firstOrError()
                    .subscribeBy(
                        onError = LiveDataResultHandler(result).onError,
                        onSuccess = LiveDataResultHandler(result).onSuccess
                    )
                    .addTo(fragment.compositeDisposable)
                // The subscription belongs to the fragment, and the result is observed
                // with the view lifecycle, so it reaches the screen at most once and only while
                // the view exists.
                result.observe(fragment.viewLifecycleOwner) { userInfo ->
                    result.removeObservers(fragment.viewLifecycleOwner)
                    // A new handler with index 4 is passed, whose branch shows the no-email-app
                    // dialog; userInfo is nullable here.
                    fragment.presenter.onLinkRequested(userInfo, AgencyInfoHandler(fragment, 4))
                }
            }
            9 -> run {
                val unit = it as Unit
                // Directions go to the presenter before the tap is logged.
                fragment.presenter.onDirections()
                fragment.prefs.logEvent("operator_quick_action_tapped") { ScreenBindingFunction(13).invoke(this) }
            }
            else -> {
                val unit = it as Unit
                // The reload subscription is tied to the view model's disposables rather than the
                // fragment's, and its result is not handled here.
                val viewModel = fragment.viewModel as AgencyInfoViewModel
                (viewModel.agencyStore as AgencyStore).loadAgencies().subscribe()
                    .addTo(viewModel.compositeDisposable)
            }
        }
    }
}
