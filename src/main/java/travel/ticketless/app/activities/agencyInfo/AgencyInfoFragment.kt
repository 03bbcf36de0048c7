/*
 * Shows one agency's profile screen: a collapsing header with title, tagline and branding, a
 * description that can be collapsed, quick actions, and a list of detail rows grouped into custom
 * links, connect and contact sections. onViewCreated attaches the injected adapter to the list,
 * sets the description's starting line limit, applies home-agency branding, observes the view
 * model's agency state and subscribes throttled click streams into the base class's disposables.
 * showAgency fills the view from a model, rebuilding the adapter's items, or shows the error
 * layout built by the error factory. accept and ErrorViewBehavior both size the error layout to
 * the space below the app bar.
 */
package travel.ticketless.app.activities.agencyInfo

import checkout.ActivityResultHandler
import agency.info.AgencyDetailAdapter
import agencydetails.AgencyDetailsHost
import agencydetails.AgencyInfoContainer
import agency.info.AgencyInfoHandler
import agency.info.AgencyInfoOffsetListener
import agencydetails.AgencyInfoPresenter
import agency.info.AgencyInfoViewModel
import agencydetails.AgencyInfoViewModelImpl
import agency.info.ConnectDetail
import agency.info.ContactDetail
import agency.info.CustomLinkDetail
import agencydetails.Divider
import agencydetails.ErrorMessageFactory
import agencydetails.Header
import agencydetails.MaxLinesAnimatorListener
import agency.info.PurchaseBarScopedService
import agencydetails.Title
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config2.AppConfig
import app.main.ResultCallback
import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.agencies_api.PresenceKind
import co.zenbevo.android.lib.agencies_api.PresenceNature
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.viewBinding
import com.google.android.material.appbar.AppBarLayout
import config.ConfigProvider
import components.ComponentHolder
import config.ConfigScope
import app.arrivals.panel.ViewActionConsumer
import app.stopcalls.ViewAndDataDispatcher
import extensions.Colors
import app.util3.FragmentUtils
import extensions.ImageLoading
import extensions.WindowInsetsUtils
import functions.ViewFunctions
import graphics.InsetValues
import insets.InsetsApplier
import app.ads.InterstitialPolicy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.ui.bindings.LayoutChangeListener
import app.forgotpassword.FunctionObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import agency.info.PurchaseBarPaymentViewModel
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentAgencyInfoBinding
import utils.Drawables
import app.util2.ViewClicks
import app.util2.ErrorMessages

/**
 * Collaborators come in through the constructor. The code casts adapter to both
 * AgencyDetailAdapter and RecyclerView.Adapter, and agencyBranding to AppClientConfig, so any
 * other implementation fails with a ClassCastException.
 */
class AgencyInfoFragment(
    val adapter: PurchaseBarScopedService,
    val presenter: AgencyInfoPresenter,
    val errorMessageFactory: ErrorMessageFactory,
    val agencyBranding: ComponentHolder,
    val navigator: AppConfig,
    val sessionProvider: InterstitialPolicy
) : BaseNornerioFragment(R.layout.fragment_agency_info), ResultCallback, AgencyDetailsHost {

    /**
     * Passed to the screen chrome's update on every resume.
     */
    var pendingRefresh: Boolean = false

    override val screenName = "home_operator"

    /**
     * Computed at construction through the config getter, which reads only the constructor's
     * agencyBranding, so it is ready before the view exists. A value of 0 turns collapsing off:
     * the text is unlimited and the expand button is hidden.
     */
    val descriptionMaxLines: Int = (config as RemoteConfigSettings).agencyInfoCompactedLines
    /**
     * When true, the description starts fully shown instead of at descriptionMaxLines.
     */
    val descriptionCollapsed: Boolean = (config as RemoteConfigSettings).agencyInfoExpandText

    /**
     * Activity-scoped, so the agency state outlives this fragment's view.
     */
    val viewModel: AgencyInfoViewModel by activityViewModel()
    val sharedViewModel: PurchaseBarPaymentViewModel by activityViewModel()

    val binding: FragmentAgencyInfoBinding by viewBinding(ViewFunctions(19))

    /**
     * Registered at construction because AndroidX requires registerForActivityResult to be called
     * before the fragment is created. Results go to ActivityResultHandler together with this
     * fragment.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(12, this)::onActivityResult)

    /**
     * Re-read on every access, with no cached value.
     */
    val config: ConfigScope
        get() = (agencyBranding as AppClientConfig).config

    /** Who answers the email quick action once the account is known: the screen's presenter. */
    val userInfoHandler: AgencyInfoPresenter get() = presenter

    /** [animateMaxLines] on this text view, as the screen's callbacks call it. */
    @JvmName("animateMaxLinesOn")
    fun TextView.animateMaxLines(maxLines: Int) = animateMaxLines(this, maxLines)

    // Animates the text view's max height between its current height and the height for the given line count
    fun animateMaxLines(view: TextView, maxLines: Int) {
        // Index 0 holds the start height of the animation and index 1 the end height.
        val heights = IntArray(2)
        heights[0] = view.measuredHeight
        // The new line limit must be set before measuring so the measurement reflects it.
        view.maxLines = maxLines
        // Measures at the current width with no height limit so measuredHeight is the natural
        // height for the new line count.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight
        heights[1] = targetHeight
        // Example: a collapsed text 60px tall expanded to Int.MAX_VALUE lines measures 200px, so
        // maxHeight animates from 60 to 200.
        val animator = ObjectAnimator.ofInt(view, "maxHeight", *heights)
        animator.addListener(MaxLinesAnimatorListener(view, targetHeight, maxLines))
        animator.setDuration(250L).start()
    }

    /**
     * A non-null model always takes the first branch, even when error is also set. A null model
     * shows the error layout with whatever error is passed.
     */
    fun showAgency(model: AgencyModel?, error: Throwable?) {
        if (model != null) {
            with(binding) {
                // Prefers shortName and falls back to name when it is null.
                toolbarLayout.title = model.shortName ?: model.name
                textTagline.text = model.tagline
                layoutError.isVisible = false
                layoutAgency.isVisible = true
            }

            // Agencies other than the home agency show their own branding
            if ((config as RemoteConfigSettings).agencyId != (viewModel as AgencyInfoViewModelImpl).agencyId.value) {
                with(binding) {
                    val branding = model.branding
                    branding.headerImageUrl?.let {
                        // Without a header URL, the current image stays as it is.
                        ImageLoading.load(imageAgency, it, null, true, ViewFunctions(14))
                    }
                    // When parseOrNull returns null, the toolbar background is left unchanged.
                    Colors.parseOrNull(branding.primaryColor)?.let { toolbarLayout.setBackgroundColor(it) }
                    val logoUrl = branding.logoUrl
                    if (logoUrl != null) {
                        ImageLoading.loadWithFallback(
                            imageLogoAgency,
                            logoUrl,
                            Drawables.get(requireContext(), R.drawable.ic_agency_logo_placeholder)
                        )
                    } else {
                        // No logo URL, so the placeholder replaces any logo from an agency shown
                        // earlier.
                        imageLogoAgency.setImageDrawable(Drawables.get(requireContext(), R.drawable.ic_agency_logo_placeholder))
                    }
                }
            }

            // region Agency description
            with(binding) {
                // A blank description, such as "  ", is treated the same as a missing one.
                val description = model.description?.takeUnless { it.isBlank() }
                if (description != null) {
                    textDescription.text = description
                    textDescription.isVisible = true
                    // The button appears only when a collapsed line limit is configured.
                    buttonDescriptionExpand.isVisible = descriptionMaxLines != 0
                } else {
                    buttonDescriptionExpand.isVisible = false
                    textDescription.isVisible = false
                    // Cleared so text from an agency shown earlier does not linger in the hidden
                    // view.
                    textDescription.text = null
                }
            }
            //endregion

            val quickActionsHidden = if ((config as RemoteConfigSettings).agencyInfoQuickActionsHidden) {
                true
            } else {
                // Looks for a container on the parent fragment first, then the activity. If
                // neither is one, the quick actions are shown.
                val container = parentFragment as? AgencyInfoContainer ?: activity as? AgencyInfoContainer
                container != null && container.quickActionsHidden
            }

            val agencyPresences = model.presences

            with(binding) {
                when (quickActionsHidden) {
                    false -> {
                        // All four are made visible, then tickets and travel are overridden by
                        // config. The net effect is that email and the divider always show on this
                        // path.
                        listOf(quickActionTravel, btnConnectEmail, quickActionTickets, imageQuickActionsDivider)
                            .forEach { it.isVisible = true }
                        quickActionTickets.isVisible = (config as RemoteConfigSettings).ticketsTabEnabled
                        // Travel appears only when "travel" is among the bottom navigation tabs.
                        quickActionTravel.isVisible = (config as RemoteConfigSettings).bottomNavigationTabs.contains("travel")

                        val emailList = agencyPresences.filter { it.kind == PresenceKind.Email }
                        // Enabled when there is a customer services email, else a general
                        // enquiries email, or when enterprise info links are supported. Emails
                        // with any other nature alone leave the button disabled.
                        btnConnectEmail.isEnabled = (emailList.firstOrNull { it.nature == PresenceNature.CustomerServices }
                            ?: emailList.firstOrNull { it.nature == PresenceNature.GeneralEnquiries }) != null
                            || (config as RemoteConfigSettings).supportsEnterpriseInfoLinks
                    }

                    // Hides the same four views that the shown path makes visible.
                    true -> listOf(btnConnectEmail, quickActionTravel, quickActionTickets, imageQuickActionsDivider)
                        .forEach { it.isVisible = false }
                }
            }

            // region Setup Agency Details

            val detailAdapter = adapter as AgencyDetailAdapter
            // Rebuilt from scratch on each call. A leading Header comes first, then each non-empty
            // section adds a Title, its rows with Dividers between them, and a closing Header.
            // Example: 2 links, 3 connect presences and no contacts give Header, Title, Link,
            // Divider, Link, Header, Title, Connect, Divider, Connect, Divider, Connect, Header,
            // which is 13 items.
            detailAdapter.items.apply {
                clear()

                add(Header)
                model.customLinks
                    .takeIf { it.isEmpty() == false }
                    ?.let { links ->
                        add(Title(R.string.title_custom_link))
                        links.forEachIndexed { index, link ->
                            add(CustomLinkDetail(link))
                            // Adds a Divider only between rows, never after the last one.
                            if (index < links.size - 1) add(Divider)
                        }
                        add(Header)
                    }

                // Keeps presences that fail the contact predicate used below. The two filters are
                // exact complements, so each presence lands in exactly one of the two sections.
                agencyPresences
                    .filterNot { presence ->
                        // Contact kinds and support portals are listed separately
                        presence.kind in arrayOf(PresenceKind.Telephone, PresenceKind.Minicom, PresenceKind.SMS, PresenceKind.Fax, PresenceKind.Email, PresenceKind.PostalAddress)
                            || AgencyDetailAdapter.isSupportPortal(presence)
                    }
                    .takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        add(Title(R.string.label_agency_info_connect))
                        list.forEachIndexed { index, presence ->
                            add(ConnectDetail(presence))
                            if (index < list.size - 1) add(Divider)
                        }
                        add(Header)
                    }

                // Same predicate as above, now kept rather than dropped.
                agencyPresences
                    .filter { presence ->
                        // Add only these presence kinds
                        presence.kind in arrayOf(PresenceKind.Telephone, PresenceKind.Minicom, PresenceKind.SMS, PresenceKind.Fax, PresenceKind.Email, PresenceKind.PostalAddress)
                            || AgencyDetailAdapter.isSupportPortal(presence)
                    }
                    .takeIf { it.isNotEmpty() }
                    ?.let { list ->
                        add(Title(R.string.label_agency_info_contact))
                        list.forEachIndexed { index, presence ->
                            add(ContactDetail(presence))
                            if (index < list.size - 1) add(Divider)
                        }
                        add(Header)
                    }
            }
            // The list was changed in place, so the adapter needs a full refresh.
            detailAdapter.notifyDataSetChanged()

            //endregion
        } else {
            // Error path: hides the agency content and fills the error layout with a retry option
            // from the factory.
            binding.layoutAgency.isVisible = false
            val errorView = binding.layoutError
            errorView.set(errorMessageFactory.mapError(error, showRetry = true))
            // Re-enabled every time the error is shown.
            errorView.button.isEnabled = true
            errorView.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is injected and outlives the view. Detaching it unregisters the
        // RecyclerView's observer, so the adapter does not keep the destroyed view hierarchy
        // alive.
        binding.agencyDetails.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // When no screen chrome is found, the update is skipped.
        FragmentUtils.findScreenChrome(this)?.update(pendingRefresh)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {

            WindowInsetsUtils.doOnApplyInsets(root, InsetsApplier(18))
            // Removes any insets listener already on the toolbar layout, leaving insets handling
            // to the root and the toolbar listeners.
            ViewCompat.setOnApplyWindowInsetsListener(toolbarLayout, null)
            ViewCompat.setOnApplyWindowInsetsListener(toolbar, ViewAndDataDispatcher(28))

            // Two offset listeners are registered, each with its own index.
            appbar.addOnOffsetChangedListener(AgencyInfoOffsetListener(this@AgencyInfoFragment, 0))
            appbar.addOnOffsetChangedListener(AgencyInfoOffsetListener(this@AgencyInfoFragment, 1))

            // region Setup Agency Info

            with(agencyDetails) {
                // Item count changes with each agency, so the size is not fixed.
                setHasFixedSize(false)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@AgencyInfoFragment.adapter as RecyclerView.Adapter<*>
            }

            // Example: maxLines 4 with descriptionCollapsed false starts at 4 lines. A maxLines of
            // 0, or descriptionCollapsed true, starts unlimited.
            textDescription.maxLines = if (descriptionCollapsed || descriptionMaxLines == 0) Int.MAX_VALUE else descriptionMaxLines

            // The label and arrow follow the starting state: unlimited shows "hide" with an up
            // arrow, limited shows "more" with a down arrow.
            if (textDescription.maxLines == Int.MAX_VALUE) {
                buttonDescriptionExpand.setText(R.string.label_agency_info_other_hide)
                buttonDescriptionExpand.setIconResource(R.drawable.ic_arrow_drop_up)
            } else {
                buttonDescriptionExpand.setText(R.string.label_agency_info_other_more)
                buttonDescriptionExpand.setIconResource(R.drawable.ic_arrow_drop_down)
            }
            // Matches the rule in showAgency, so the button stays hidden when no collapsed limit
            // is configured.
            buttonDescriptionExpand.isVisible = descriptionMaxLines != 0

            // Reacts to layout changes of the description through LayoutChangeListener with index
            // 1.
            textDescription.addOnLayoutChangeListener(LayoutChangeListener(textDescription, this@AgencyInfoFragment, 1))

            // The home agency uses the app's own branding
            if ((config as RemoteConfigSettings).agencyId == (viewModel as AgencyInfoViewModelImpl).agencyId.value) {
                // The home agency uses the app's own logo and title. showAgency skips branding for
                // it, so these stay in place.
                imageLogoAgency.setImageResource(R.drawable.ic_nornerio_logo)
                toolbarLayout.title = navigator.title
                // The header image is set only when navigator allows it.
                if (navigator.showsHeaderImage) {
                    imageAgency.setImageResource(R.drawable.ic_nornerio_vt)
                }
            }

            (viewModel as AgencyInfoViewModelImpl).agencyState.observe(
                viewLifecycleOwner,
                FunctionObserver(AgencyInfoHandler(this@AgencyInfoFragment, 0), 11)
            )

            // endregion

            //region Click handling

            ViewClicks.clicks(buttonDescriptionExpand)
                .throttleFirst((config as RemoteConfigSettings).debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeBy(onNext = AgencyInfoHandler(this@AgencyInfoFragment, 6))
                .addTo(disposables)

            // Like the other quick actions, lets the first tap through and drops further taps
            // within the debounce window. Every subscription goes into disposables.
            ViewClicks.clicks(quickActionTravel.binding.root)
                .throttleFirst((config as RemoteConfigSettings).debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeBy(onNext = AgencyInfoHandler(this@AgencyInfoFragment, 7))
                .addTo(disposables)

            ViewClicks.clicks(btnConnectEmail.binding.root)
                .throttleFirst((config as RemoteConfigSettings).debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeBy(onNext = AgencyInfoHandler(this@AgencyInfoFragment, 8))
                .addTo(disposables)

            ViewClicks.clicks(quickActionTickets.binding.root)
                .throttleFirst((config as RemoteConfigSettings).debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeBy(onNext = AgencyInfoHandler(this@AgencyInfoFragment, 9))
                .addTo(disposables)

            // doOnNext runs immediately on tap. The handler runs after the debounce delay on a
            // computation thread and is then moved back to the main thread. Example: with 500 ms,
            // the retry handler fires half a second after the tap.
            ViewClicks.clicks(layoutError.button)
                .doOnNext(ViewActionConsumer(6, this@AgencyInfoFragment))
                .delay((config as RemoteConfigSettings).debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = AgencyInfoHandler(this@AgencyInfoFragment, 10))
                .addTo(disposables)

            // The same adapter instance attached to agencyDetails, cast again to reach its click
            // streams.
            val detailAdapter = adapter as AgencyDetailAdapter

            // Row clicks from the adapter are throttled with the same window as the buttons.
            detailAdapter.connectClicks
                .throttleFirst((config as RemoteConfigSettings).debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeBy(onNext = AgencyInfoHandler(this@AgencyInfoFragment, 2))
                .addTo(disposables)

            detailAdapter.socialClicks
                .throttleFirst((config as RemoteConfigSettings).debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeBy(onNext = AgencyInfoHandler(this@AgencyInfoFragment, 1))
                .addTo(disposables)

            // endregion
        }
    }

    /**
     * Does nothing once the view is gone, because binding needs a live view. Example: root height
     * 2000, app bar bottom 600 and bottom padding 150 give an error layout 1250px tall.
     */
    override fun accept(dividerSpaceHeightPx: Int, layoutSource: InsetValues) {
        if (view != null) {
            with(binding) {
                root.updatePadding(bottom = dividerSpaceHeightPx)

                // Error layout fills the space below the app bar
                val desiredHeight = root.height - appbar.bottom - root.paddingBottom
                layoutError.updateLayoutParams<ViewGroup.LayoutParams> { height = desiredHeight }
            }
        }
    }

    /**
     * Has the (Context, AttributeSet) constructor that CoordinatorLayout needs to create a
     * behavior named in a layout's layout_behavior attribute.
     */
    class ErrorViewBehavior<V : ViewGroup>(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<V>() {

        /**
         * Any AppBarLayout sibling becomes a dependency, so moving it triggers
         * onDependentViewChanged.
         */
        override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean = dependency is AppBarLayout

        /**
         * Uses the same height formula as accept, based on the app bar's current bottom.
         */
        override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
            val desiredHeight = parent.height - dependency.bottom - parent.paddingBottom
            // Returns false when the height is unchanged, which skips a needless relayout.
            // Returning true tells CoordinatorLayout that the child changed.
            if (child.height == desiredHeight) return false

            child.updateLayoutParams<ViewGroup.LayoutParams> { height = desiredHeight }
            return true
        }
    }
}
