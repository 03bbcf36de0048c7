/*
 * Chooses, by kind, the composable content to emit for a screen or view, with target holding the
 * object that kind reads: a fragment, view, state, token, string or painter. invoke is called as a
 * plain Function2, with the composer first and the changed flags second. Most kinds first ask
 * skipsRecomposition whether to skip. They then either run their body through content, which
 * remembers it under the kind as key and invokes it, or, for kinds 3, 8 and 9, call their
 * component directly. Kind 4 opens its own replace groups and returns a Painter, kind 10 returns
 * target unchanged, and the rest return Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.viewmodels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import app.common.FeedbackDialogs
import app.common.IconProvider
import app.util3.IconResource
import app.common.TextUnits
import app.util3.ViewFinder
import app.compose.Composer
import app.compose.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextStyle
import app.compose.ui.EmptyModifier
import app.compose.ui.Modifier
import app.compose.util.ComposeUtils
import app.milebex.MileBexActions
import app.feedback.MileBexIdleState
import app.feedback.MileBexState
import app.images.ImageLoader
import app.links.CustomLinkClicksSubject
import app.shared.FontFamilies
import app.shared.Fonts
import app.shared.ModifierAlpha
import app.util3.getTransitIcon
import app.ui.AppUiKt
import app.mlkit.MlKitComponents
import app.ui.locals.ImageLoaderLocals
import vision.TextStyles
import app.validation.TextValidation
import co.zenbevo.android.lib.trips.models.PassengerTripIconModel
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import travel.nornerio.app.activities.main.feedback.MileBexDialogFragment
import travel.nornerio.app.activities.main.feedback.MileBexViewModel
import travel.nornerio.app.activities.main.travel.map.infoPanel.customLocation.CustomLocationContentFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.customLocation.composable.CustomLocationContentViewKt
import travel.nornerio.app.activities.main.travel.map.infoPanel.vehicleDetails.VehicleDetailsContentFragment
import travel.nornerio.app.activities.main.travel.map.infoPanel.vehicleDetails.composable.VehicleDetailsContentViewKt
import travel.nornerio.app.activities.main.travel.map.mapLayers.MapLayersDialogContent
import travel.nornerio.app.activities.main.travel.map.mapLayers.MapLayersDialogFragment
import travel.nornerio.app.activities.pelmetor.PelmeTorContent
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken
import travel.nornerio.app.activities.pelmetor.PelmeTorFragment
import travel.nornerio.app.ui.views.JourneySegmentDetailsMobilityView
import travel.nornerio.app.ui.views.JourneySegmentDetailsTransitView
import app.util2.ColorResolver

class ComposeContentLambda(
    val kind: Int,
    val target: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * The argument casts fail at once: every kind but 10 needs a composer in first, and each kind
     * that checks skipping needs a Number in second, or ClassCastException is thrown.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Only kinds 2, 6 and 7 read this, building their modifiers on it.
        val emptyModifier = EmptyModifier.INSTANCE
        when (kind) {
            0 -> {
                val composer = first as Composer
                // The guard comes before any content is built, so nothing goes into a skipped
                // group; kinds 4 and 10 have no such guard.
                if (skipsRecomposition(composer, second)) {
                    return Unit
                }
                // The scaffold's body is a second remembered lambda with its own fixed key,
                // wrapping a MapLayersDialogContent made from the target fragment; the outer key
                // passed to content is the kind, 0.
                content(composer, kind) {
                AppUiKt.ScaffoldComposable(
                    null,
                    ComposeUtils.rememberComposableLambda(
                        composer,
                        -1995787714,
                        MapLayersDialogContent(
                            target as MapLayersDialogFragment
                        )
                    ))
                }
            }
            
            1 -> {
                val composer = first as Composer
                if (skipsRecomposition(composer, second)) {
                    return Unit
                }
                // Same shape as kind 0 with another inner key, but here the inner body is a
                // @Composable lambda that calls PelmeTorContent with the target fragment.
                content(composer, kind) {
                AppUiKt.ScaffoldComposable(
                    null,
                    ComposeUtils.rememberComposableLambda(
                        composer,
                        -2143089986,
                        @Composable {
                        PelmeTorContent(
                            target as PelmeTorFragment
                        ) }
                    ))
                }
            }
            
            2 -> {
                val composer = first as Composer
                if (skipsRecomposition(composer, second)) {
                    return Unit
                }
                // Modifier, name and style are taken before content and captured, so the name is
                // read once per invoke. A null name shows as empty text, and a long name is cut to
                // one line ending in an ellipsis.
                val modifier: Modifier = ModifierAlpha.alpha(emptyModifier, 0.6f)
                val value = (target as TravelToken).name
                val textStyle: TextStyle = TextStyles.bodyStyle()
                content(composer, kind) {
                androidx.compose.material.Text(
                    value.orEmpty(),
                    modifier,
                    colorResource(2131100501),
                    overflow = TextOverflow.Ellipsis, maxLines = 1,
                    style = textStyle)
                }
            }
            
            3 -> {
                val composer = first as Composer
                if (skipsRecomposition(composer, second)) {
                    return Unit
                }
                // target must be a State whose value is a TextFieldValue. The spinner is emitted
                // only while the field's plain text passes TextValidation.isValid, and it goes
                // straight onto the composer rather than through content.
                val fieldValue = (target as State<*>).value as TextFieldValue
                if (TextValidation.isValid(fieldValue.annotatedString.text)) {
                    MlKitComponents.showLoadingSpinner(composer, 0)
                }
            }
            
            // Unlike the other kinds, this one returns a Painter and has no early-return skip
            // check. startReplaceGroup is called twice and endReplaceGroup twice, and the inner close runs
            // whether or not iconUrl is null. Keep these calls paired when editing.
            4 -> {
                // This kind uses the Compose runtime Composer rather than the app's Composer type,
                // since it calls startReplaceGroup, consume and endReplaceGroup on it.
                val composerImpl = first as androidx.compose.runtime.Composer
                composerImpl.startReplaceGroup(-658902383)
                val passengerTripModel = target as PassengerTripModel
                val iconModel: PassengerTripIconModel? = passengerTripModel.icon
                // A trip with no icon model or no iconKey leaves iconUrl null, so the loader is
                // skipped and the fallback below is used.
                val iconUrl: String? = iconModel?.iconKey
                var painter: Painter? = null
                composerImpl.startReplaceGroup(1612547624)
                if (iconUrl != null) {
                    painter = IconProvider.get(
                        composerImpl.consume(ImageLoaderLocals.LocalImageLoader) as ImageLoader,
                        iconUrl,
                        composerImpl,
                        8
                    )
                }
                composerImpl.endReplaceGroup()
                // When painter is still null, for instance when there is no key, the icon is the
                // resource that getTransitIcon picks for the trip's vehicleType.
                val stopIcon = painter ?: IconResource.get(
                    composerImpl,
                    getTransitIcon(passengerTripModel.vehicleType).iconRes
                )
                composerImpl.endReplaceGroup()
                // For this kind the Painter is the result of invoke, where the other composing
                // kinds return Unit.
                return stopIcon
            }
            
            5 -> {
                val composer = first as Composer
                if (skipsRecomposition(composer, second)) {
                    return Unit
                }
                val dialogFragment = target as MileBexDialogFragment
                // The view model is looked up once per invoke, outside the body; the body then
                // observes its results LiveData.
                val viewModel = dialogFragment.feedbackViewModel.value as MileBexViewModel
                // MileBexIdleState(null) is the state used until viewModel.results supplies
                // a value.
                content(composer, kind) {
                val state = viewModel.results.observeAsState(
                    MileBexIdleState(null)
                ).value as MileBexState
                // Four MileBexActions on the same fragment, built with 1 to 4, go to DialogHost in
                // that order; swapping them would swap which handler fills which parameter.
                val function0MileBexActions1 = MileBexActions(dialogFragment, 1)
                val function1MileBexActions2 = MileBexActions(dialogFragment, 2)
                val function1MileBexActions3 = MileBexActions(dialogFragment, 3)
                val function0MileBexActions4 = MileBexActions(dialogFragment, 4)
                FeedbackDialogs.DialogHost(
                    state,
                    function0MileBexActions1,
                    function1MileBexActions2,
                    function1MileBexActions3,
                    function0MileBexActions4
                )
                }
            }
            
            6 -> {
                val composer = first as Composer
                if (skipsRecomposition(composer, second)) {
                    return Unit
                }
                content(composer, kind) {
                // colorResource has to run inside the composable body. The text fills the width
                // and is centred at 22 sp with 72 dp end padding, and a null target string shows
                // as empty.
                val color = colorResource(2131100498)
                val fontSize = TextUnits.sp(22)
                val fontFamily: FontFamily = FontFamilies.fontFamilyOf(Fonts.font(2131296263, null, 0, 14))
                val textStyle = TextStyle(fontSize = fontSize, fontFamily = fontFamily, textAlign = TextAlign.Center)
                val modifier: Modifier = emptyModifier.fillMaxWidth(1.0f).padding(end = 72.dp)
                val value1 = target as String?
                androidx.compose.material.Text(
                    value1.orEmpty(),
                    modifier,
                    color,
                    style = textStyle
                )
                }
            }
            
            7 -> {
                val composer = first as Composer
                if (skipsRecomposition(composer, second)) {
                    return Unit
                }
                // target must be a Painter, which is drawn as a 24 dp icon with no content
                // description.
                val modifier: Modifier = emptyModifier.size(24.dp)
                content(composer, kind) {
                androidx.compose.material.Icon(target as Painter, null, modifier)
                }
            }
            
            8 -> {
                val composer = first as Composer
                if (skipsRecomposition(composer, second)) {
                    return Unit
                }
                // Kinds 8 and 9 pass the view's custom link items to ViewFinder.show directly on
                // the composer. With them goes a CustomLinkClicksSubject bound to that view, built
                // with 11 here and 12 in kind 9.
                val mobilityView = target as JourneySegmentDetailsMobilityView
                ViewFinder.show(
                    JourneySegmentDetailsMobilityView.customLinkItemsOf(mobilityView),
                    CustomLinkClicksSubject(
                        11,
                        mobilityView
                    ),
                    composer,
                    8
                )
            }
            
            9 -> {
                val composer = first as Composer
                if (skipsRecomposition(composer, second)) {
                    return Unit
                }
                val composeView = target as JourneySegmentDetailsTransitView
                ViewFinder.show(
                    JourneySegmentDetailsTransitView.getCustomLinkItemsOf(composeView),
                    CustomLinkClicksSubject(
                        12,
                        composeView
                    ),
                    composer,
                    8
                )
            }
            
            // This kind does no composer work: it ignores both arguments and returns target
            // itself.
            10 -> return target
            
            11 -> {
                val composer = first as Composer
                if (skipsRecomposition(composer, second)) {
                    return Unit
                }
                val contentFragment = target as CustomLocationContentFragment
                // viewModel and coordinator are read from the fragment when the body runs, not
                // captured beforehand.
                content(composer, kind) {
                CustomLocationContentViewKt.CustomLocationContentView(
                    contentFragment.viewModel, contentFragment.coordinator)
                }
            }
            
            else -> {
                // Every kind without its own branch lands here, including negative numbers and 12
                // or above, and casts target to VehicleDetailsContentFragment.
                val composer = first as Composer
                if (skipsRecomposition(composer, second)) {
                    return Unit
                }
                val detailsContentFragment = target as VehicleDetailsContentFragment
                content(composer, kind) {
                VehicleDetailsContentViewKt.vehicleDetailsContent(
                    detailsContentFragment.viewModel,
                    detailsContentFragment.detailsSource)
                }
            }
        }
        // Only kinds that did not return earlier reach this; kind 4, kind 10 and skipped groups
        // return before it.
        return Unit
    }

    /**
     * Runs [body] as this kind's composable content on [composer] (the group key tells the kinds
     * apart); this class is called as a plain Function2 from inside a composition.
     */
    private fun content(composer: Composer, key: Int, body: @Composable () -> Unit) {
        // The remembered lambda is invoked at once with changed flags 0. Each kind passes its own
        // number as key, for example 11 for the custom location content.
        ComposeUtils.rememberComposableLambda(composer, key, body).invoke(composer, 0)
    }

    /**
     * Skips to the end of the group when nothing changed and the composer is skipping.
     */
    private fun skipsRecomposition(composer: Composer, changed: Any?): Boolean {
        // Only bits 0, 1 and 3 are tested, and skipping is considered only when they equal 2.
        // Example: 2 gives 2, and 6 (0110 and 1011) also gives 2, so both are checked; 3 gives 3
        // and 1 gives 1, so neither skips.
        if (((changed as Number).toInt() and 0xb) == 2) {
            val composerImpl = composer
            // This returns true only after skipToGroupEnd() has been called. Callers then return Unit without
            // emitting anything.
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return true
            }
        }
        return false
    }
}
