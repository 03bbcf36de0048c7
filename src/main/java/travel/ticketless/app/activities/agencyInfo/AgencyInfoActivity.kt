/*
 * Shows one agency's details. onCreate forwards the AGENCY_ID intent extra to the view model's
 * detailsSubject and wires layout and window-inset listeners onto the ad view. It sets up ads only
 * when the session scope holds an operator entry. onPostCreate then gives the toolbar a back icon
 * and an end inset once the layout is in place. Status-bar icon tone follows the header's collapse
 * state through setLightStatusBars.
 */
package travel.ticketless.app.activities.agencyInfo

import app.ads.MainViewModelHolder
import agency.info.AgencyInfoViewModel
import agency.AgencyListItem
import agencydetails.AgencyInfoContainer
import host.AgencyInfoHost
import agency.info.PurchaseBarPaymentViewModel
import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.callbacks.ViewClickListener
import co.zenbevo.android.lib.dialog_manager.injectDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.activityBinding
import insets.WindowInsetsListener
import kotlin.math.nextUp
import layout.LayoutChangeListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.AppBarBinding
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioActivity
import travel.ticketless.app.databinding.ActivityAgencyInfoBinding
import v4.DialogHost
import v4.DialogManager

class AgencyInfoActivity : BaseNornerioActivity(R.layout.activity_agency_info), DialogHost,
    AppBarBinding, AgencyListItem, AgencyInfoContainer, AgencyInfoHost {

    override val dialogManager: DialogManager by injectDialogManager()

    /**
     * Koin creates this lazily on first access and keeps it across configuration changes, like any
     * ViewModel.
     */
    val viewModel2: AgencyInfoViewModel by viewModel()

    /**
     * Resolved lazily from Koin and read only when ads are set up.
     */
    private val operatorInfo: MainViewModelHolder by inject()

    override val showToolbar = true
    private val edgeToEdge = true

    private val binding by activityBinding(ActivityAgencyInfoBinding::bind)
    override fun setLightStatusBars(lightStatus: Boolean) {
        WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = lightStatus
    }

    /** The opener may hide the screen's quick actions (the agencies tab does not). */
    override val quickActionsHidden: Boolean
        get() = intent.getBooleanExtra("AGENCY_HIDE_TICKETS_ACTION", false)

    /** Under the collapsed header's plain bar the status-bar icons turn dark; over the picture, light. */
    override fun setCollapsed(collapsed: Boolean) = setLightStatusBars(collapsed)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no AGENCY_ID extra nothing is pushed, so the view model's detailsSubject receives
        // no agency id from this screen.
        val agencyId = intent.getStringExtra("AGENCY_ID")
        agencyId?.let {
            (viewModel2 as AgencyInfoViewModel)
                .detailsSubject
                .onNext(it)
        }

        binding.adView.apply {
            addOnLayoutChangeListener(LayoutChangeListener(1))
            ViewCompat.setOnApplyWindowInsetsListener(this, WindowInsetsListener(14, this@AgencyInfoActivity))
            // Ads are skipped unless the session scope contains an "operator" entry; the ad view's
            // listeners are attached either way.
            if ("operator" in sessionScope) {
                setupAds(operatorInfo)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The nullable lookup means a layout without a toolbar skips this whole step instead of
        // failing.
        findViewById<Toolbar?>(R.id.toolbar)
            ?.apply {
                setNavigationIcon(R.drawable.ic_icon_back)
                setNavigationOnClickListener(ViewClickListener(14, this@AgencyInfoActivity))
                val sizeInDP = 56
                // toInt truncates, so nextUp first lifts the float by one ulp; at density 2.0,
                // 56dp gives 112.0 and an inset of 112 px.
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    sizeInDP.toFloat(),
                    this@AgencyInfoActivity.resources.displayMetrics
                ).nextUp().toInt()
                // Reserve 56dp at the toolbar's end
                setContentInsetsRelative(0, height)
            }
    }

}
