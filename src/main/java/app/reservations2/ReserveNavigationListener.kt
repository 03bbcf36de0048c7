/*
 * Updates the reservation activity's toolbar each time its navigation controller moves to a new
 * destination. Each recognised destination id either raises the nav host container to the given
 * elevation or calls fadeOutToolbar with the container's current translationZ. Each recognised id
 * also sets a title string resource and a navigation icon. Two date-picker destinations read a
 * DatePickerMode from the arguments to pick the title and ask the screen registry to show
 * ReservationsWindowScreen. After every change, the back callback is enabled for exactly one
 * destination id.
 */
package app.reservations2

import androidx.navigation.NavController
import androidx.core.os.BundleCompat
import android.os.Bundle
import androidx.navigation.NavDestination
import app.navigation2.BottomNavContext
import app.navigation2.ReservationsWindowScreen
import co.zenbevo.android.lib.ui.datepicker.mode.DatePickerMode
import co.zenbevo.android.lib.ui.datepicker.mode.RangeDateMode
import androidx.core.view.ViewCompat
import travel.nornerio.app.activities.reserve.ReserveActivity

/**
 * elevation is the translationZ applied to the nav host container on the destinations that keep it
 * raised, while the other destinations pass the container's present value to fadeOutToolbar
 * instead.
 */
internal class ReserveNavigationListener(private val reserveActivity: ReserveActivity, private val elevation: Float) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController, destination: NavDestination,
        arguments: Bundle?,
    ) {

        reserveActivity.apply {
            // A destination id not listed here changes nothing on the toolbar and keeps whatever
            // title, icon and elevation the previous destination set, but still goes through the
            // back-callback update below.
            when (destination.id) {
                2131362215 -> {
                    ViewCompat.setTranslationZ(binding.navHostContainer, elevation)
                    binding.toolbarTitle.setText(2132019142)
                    binding.toolbar.setNavigationIcon(2131231002)
                }
                2131363020 -> {
                    fadeOutToolbar(binding.navHostContainer.translationZ)
                    binding.toolbarTitle.setText(2132018543)
                    binding.toolbar.setNavigationIcon(2131231031)
                }
                2131363016 -> {
                    fadeOutToolbar(binding.navHostContainer.translationZ)
                    binding.toolbarTitle.setText(2132018658)
                    binding.toolbar.setNavigationIcon(2131231031)
                }
                2131363014 -> {
                    fadeOutToolbar(binding.navHostContainer.translationZ)
                    binding.toolbarTitle.setText(2132018661)
                    binding.toolbar.setNavigationIcon(2131231002)
                }
                2131363021, 2131363019 -> {
                    fadeOutToolbar(binding.navHostContainer.translationZ)
                    // With null arguments the mode stays null, which falls through to the
                    // non-range title below.
                    val dateMode = if (arguments != null) {
                        // The bundle's class loader is set to the one holding DatePickerMode so
                        // the parcelable, including a RangeDateMode subclass, can be unparcelled.
                        arguments.classLoader = DatePickerMode::class.java.classLoader
                        BundleCompat.getParcelable(arguments, "PICKER_MODE_KEY", DatePickerMode::class.java)
                    } else {
                        null
                    }
                    // A RangeDateMode gets one title, while any other mode, or a missing one, gets
                    // the other.
                    if (dateMode is RangeDateMode) {
                        binding.toolbarTitle.setText(2132017477)
                    } else {
                        binding.toolbarTitle.setText(2132017478)
                    }
                    binding.toolbar.setNavigationIcon(2131231031)
                    (screenRegistry as BottomNavContext).show(ReservationsWindowScreen.instance, false) {
                        binding.toolbarTitle.setText(2132017478)
                    }
                }
                2131363018 -> {
                    fadeOutToolbar(binding.navHostContainer.translationZ)
                    binding.toolbarTitle.setText(2132018387)
                    binding.toolbar.setNavigationIcon(2131231031)
                }
                2131363017 -> {
                    ViewCompat.setTranslationZ(binding.navHostContainer, elevation)
                    binding.toolbarTitle.setText(2132018610)
                    binding.toolbar.setNavigationIcon(2131231002)
                }
                2131363015 -> {
                    ViewCompat.setTranslationZ(binding.navHostContainer, elevation)
                    binding.toolbarTitle.setText(2132018609)
                    binding.toolbar.setNavigationIcon(2131231002)
                }
                2131362950 -> {
                    fadeOutToolbar(binding.navHostContainer.translationZ)
                    binding.toolbarTitle.setText(2132017439)
                    binding.toolbar.setNavigationIcon(2131231002)
                }
            }
            (destination.id == 2131362215).also {
                backCallback.isEnabled = it
            }
        }
    }
}
