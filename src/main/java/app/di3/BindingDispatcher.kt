/*
 * Implements one Function1 whose behaviour is fixed by the mode given at construction, so a single
 * class can supply many small lambdas for Koin definitions, view bindings and analytics events.
 * Most BeanDefinition modes append one extra KClass to a definition's secondary types, while modes
 * 27 and 28 bind two types in one call. The View modes look up required children in a fixed order
 * and record the id of the first one that is not found. They then either return a filled binding
 * object or throw with that id's resource name. Mode 26 builds the ForcedSusiActivity scope inside
 * a Koin module and passes new BindingDispatcher and LambdaDispatcher instances to
 * DefinitionBinder as per-definition options. The file-level opt-in covers Koin internal APIs that
 * the code calls directly, such as Module.indexPrimaryType.
 */
@file:OptIn(KoinInternalApi::class)

package app.di3

import app.analytics.AnalyticsEventBuilder
import app.ui.binding.BottomPanelBinding
import app.ui.binding.CreateAccountBinding
import app.ui.binding.CreatePasswordBinding
import app.ui.binding.ForcedSusiBinding
import app.ui.binding.ForgotPasswordBinding
import app.ui.binding.JourneyTimePickerBinding
import app.ui.binding.SignInBinding
import app.util3.ViewFinder
import app.lambdas3.EmailVerificationContract
import app.lambdas3.ForcedSusiScopedFactory
import app.lambdas3.ForcedSusiViewModelFactory
import app.lambdas3.LambdaDispatcher
import app.lambdas3.SusiNavigator
import app.lambdas3.SusiRouteHandler
import app.susi.email.EmailVerificationController
import app.susi.email.EmailVerificationCoordinator
import app.susi.welcome.WelcomeController
import value.types.ClassValue
import app.map.layers.MapLayerManager
import app.map.layers.JourneyLayerManager
import app.map.layers.LocationOverlay
import app.map.layers.MapOverlayHost
import app.map.layers.MapOverlayLayer
import app.map.layers.MarkerEventHandler
import app.map.layers.StopOverlay
import app.map.layers.RouteOverlay
import app.map.layers.PolylineOverlay
import org.koin.core.definition.BeanDefinition
import travel.nornerio.app.activities.susi.common.LoginViewModelFactory
import org.koin.core.definition.Kind
import co.zenbevo.android.lib.dialog_manager.bindDialogManager
import kotlin.reflect.KClass
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.michaldrabik.classicmaterialtimepicker.CmtpTimePickerView
import travel.nornerio.app.activities.susi.forced.ForcedSusiActivity
import travel.ticketless.app.activities.susi.forced.`ForcedSusiModuleKt$emailVerificationModule$$inlined$fragmentOf$default$1`
import travel.ticketless.app.activities.susi.forced.`ForcedSusiModuleKt$emailVerificationModule$$inlined$scopedOf$1`
import travel.ticketless.app.activities.susi.forced.`ForcedSusiModuleKt$emailVerificationModule$$inlined$scopedOf$2`
import travel.ticketless.app.activities.susi.forced.`ForcedSusiModuleKt$forcedSusiModule$lambda$4$lambda$3$$inlined$scopedOf$1`
import travel.ticketless.app.activities.susi.forced.`ForcedSusiModuleKt$forcedSusiModule$lambda$4$lambda$3$$inlined$viewModelOf$1`
import travel.ticketless.app.activities.susi.forced.`ForcedSusiModuleKt$welcomeModule$$inlined$fragmentOf$default$1`
import travel.ticketless.app.activities.susi.forced.`ForcedSusiModuleKt$welcomeModule$$inlined$scopedOf$1`
import travel.nornerio.app.activities.susi.forced.emailVerification.EmailVerificationFragment
import travel.nornerio.app.activities.susi.forced.welcome.WelcomeFragment
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL
import app.util2.DefinitionBinder
import org.koin.core.annotation.KoinInternalApi
import app.util2.createAccountModule
import app.util2.createPasswordModule
import app.util2.forgotPasswordModule
import app.util2.signInModule
import org.koin.core.qualifier.TypeQualifier
import di2.KoinInstanceFactory
import registry.DefinitionRegistry
import androidx.lifecycle.AndroidViewModel

/**
 * Single entry point whose behaviour is picked by mode; one instance per mode is handed out as a
 * lambda. Modes 0-13, 27, 28 and every mode not listed expect a BeanDefinition; 14, 17, 19 and 23
 * expect an Int; 15, 16, 18, 20, 22, 24 and 25 expect a View; 21 an AnalyticsEventBuilder; 26 a
 * Koin Module.
 */
class BindingDispatcher(val mode: Int) : Function1<Any?, Any?> {

    /**
     * Each branch first casts input to the type its mode expects, so a null input or one of
     * another type throws before any work is done. The early-returning branches yield a Boolean or
     * a binding; every other branch falls through to Unit at the end.
     */
    override fun invoke(input: Any?): Any? {
        // The dispatcher keeps no state besides mode, so one instance can be invoked any number of
        // times.
        when (mode) {
            0 -> {
                input as BeanDefinition<*>
                // This appends rather than replaces: secondaryTypes is reassigned to a new list
                // that keeps the existing types and adds SusiLinkNavigator. Kotlin's list plus
                // does not deduplicate, so invoking this twice on one definition lists the type
                // twice.
                input.secondaryTypes =
                    input.secondaryTypes + SusiLinkNavigator::class
            }
            1 -> {
                input as BeanDefinition<*>
                // Same append pattern as mode 0, so the definition can also be looked up as
                // SusiFlowHandler.
                input.secondaryTypes = input.secondaryTypes + SusiFlowHandler::class
            }
            2 -> {
                input as BeanDefinition<*>
                // Same append pattern, here adding TicketNoteItem.
                input.secondaryTypes = input.secondaryTypes + TicketNoteItem::class
            }
            3 -> {
                input as BeanDefinition<*>
                input.secondaryTypes = input.secondaryTypes + CustomLocationSelection::class
            }
            4 -> {
                input as BeanDefinition<*>
                // Same append pattern, here adding EmptyValue; existing secondary types are kept.
                input.secondaryTypes = input.secondaryTypes + EmptyValue::class
            }
            5 -> {
                input as BeanDefinition<*>
                // Modes 5 through 13 each add one map-layer type by the same append, one type per
                // mode.
                input.secondaryTypes = input.secondaryTypes + MarkerEventHandler::class
            }
            6 -> {
                input as BeanDefinition<*>
                input.secondaryTypes = input.secondaryTypes + LocationOverlay::class
            }
            7 -> {
                input as BeanDefinition<*>
                input.secondaryTypes = input.secondaryTypes + RouteOverlay::class
            }
            8 -> {
                input as BeanDefinition<*>
                input.secondaryTypes = input.secondaryTypes + StopOverlay::class
            }
            9 -> {
                input as BeanDefinition<*>
                input.secondaryTypes = input.secondaryTypes + PolylineOverlay::class
            }
            10 -> {
                input as BeanDefinition<*>
                input.secondaryTypes = input.secondaryTypes + JourneyLayerManager::class
            }
            11 -> {
                input as BeanDefinition<*>
                input.secondaryTypes = input.secondaryTypes + MapOverlayLayer::class
            }
            12 -> {
                input as BeanDefinition<*>
                input.secondaryTypes = input.secondaryTypes + MapLayerManager::class
            }
            13 -> {
                input as BeanDefinition<*>
                // Last of the map-layer modes; like the others it returns Unit after the
                // reassignment.
                input.secondaryTypes = input.secondaryTypes + MapOverlayHost::class
            }
            14 -> {
                input as Int
                // This is true only for exactly 6: an input of 6 gives true and 5 gives false.
                // Modes 17, 19 and 23 repeat the same test.
                return input == 6
            }
            15 -> {
                input as View
                // The preset is the id of the second lookup, not the first. If the first edit text
                // is found but the input layout is not, control reaches the throw without
                // reassigning missingId, so the preset names that layout.
                var missingId = 2131362317
                // The root is cast before any lookup, so a root that is not a FrameLayout throws a
                // ClassCastException instead of the missing-view error.
                val rootLayout = input as FrameLayout
                // Each result is cast to a nullable view type. A null result is handled by the
                // checks below, while a result of the wrong class throws at the cast itself.
                val firstEditText = ViewFinder.findChildViewById(input, 2131362316) as TextInputEditText?
                if (firstEditText != null) {
                    val firstInputLayout = ViewFinder.findChildViewById(input, 2131362317) as TextInputLayout?
                    if (firstInputLayout != null) {
                        // From here on, each id is written to missingId before its lookup, so a
                        // null at any depth leaves that view's id in place for the throw.
                        missingId = 2131362383
                        val secondEditText = ViewFinder.findChildViewById(input, 2131362383) as TextInputEditText?
                        if (secondEditText != null) {
                            missingId = 2131362384
                            val secondInputLayout = ViewFinder.findChildViewById(input, 2131362384) as TextInputLayout?
                            if (secondInputLayout != null) {
                                missingId = 2131362628
                                val thirdEditText = ViewFinder.findChildViewById(input, 2131362628) as TextInputEditText?
                                if (thirdEditText != null) {
                                    missingId = 2131362629
                                    val thirdInputLayout = ViewFinder.findChildViewById(input, 2131362629) as TextInputLayout?
                                    if (thirdInputLayout != null) {
                                        // The button's id and the image's id are assigned after
                                        // their null checks instead, in the else branch and after
                                        // the if block.
                                        val button = ViewFinder.findChildViewById(input, 2131363171) as MaterialButton?
                                        if (button != null) {
                                            // The image view must exist for the binding to be
                                            // built, but it is not passed to CreateAccountBinding.
                                            if ((ViewFinder.findChildViewById(input, 2131363177) as ImageView?) != null) {
                                                return CreateAccountBinding(
                                                    rootLayout,
                                                    firstEditText,
                                                    firstInputLayout,
                                                    secondEditText,
                                                    secondInputLayout,
                                                    thirdEditText,
                                                    thirdInputLayout,
                                                    button,
                                                )
                                            }
                                            // Reached only when the button was found but the image
                                            // was not.
                                            missingId = 2131363177
                                        } else {
                                            missingId = 2131363171
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    missingId = 2131362316
                }
                // getResourceName turns the numeric id into its full resource name for the
                // message. An id with no matching resource would make this call throw
                // Resources.NotFoundException instead.
                val resourceName = input.resources.getResourceName(missingId)
                // Every path that does not return a binding ends here, so a layout that lacks any
                // required child fails at once and names the first missing view.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            16 -> {
                input as View
                // Three trackers are used. missingId starts at the second input layout's id,
                // lastCheckedId at the second edit text's id, and checkedId follows the first two
                // lookups.
                var missingId = 2131362846
                var lastCheckedId = 2131362845
                var checkedId = 2131362099
                val firstEditText = ViewFinder.findChildViewById(input, 2131362099) as TextInputEditText?
                if (firstEditText != null) {
                    // checkedId moves to the input layout's id only once the first edit text is
                    // found. So a missing edit text reports 2131362099, and a missing layout
                    // reports 2131362100.
                    checkedId = 2131362100
                    val firstInputLayout = ViewFinder.findChildViewById(input, 2131362100) as TextInputLayout?
                    if (firstInputLayout != null) {
                        // The root is cast only after the first two lookups succeed, so a wrong
                        // root type surfaces only when both exist.
                        val rootLayout = input as FrameLayout
                        val secondEditText = ViewFinder.findChildViewById(input, 2131362845) as TextInputEditText?
                        if (secondEditText != null) {
                            // If this layout is null, missingId still holds its preset 2131362846,
                            // which names this view.
                            val secondInputLayout = ViewFinder.findChildViewById(input, 2131362846) as TextInputLayout?
                            if (secondInputLayout != null) {
                                missingId = 2131362847
                                val firstTextView = ViewFinder.findChildViewById(input, 2131362847) as TextView?
                                if (firstTextView != null) {
                                    val button = ViewFinder.findChildViewById(input, 2131363171) as MaterialButton?
                                    if (button == null) {
                                        missingId = 2131363171
                                    } else if ((ViewFinder.findChildViewById(input, 2131363177) as ImageView?) == null) {
                                        missingId = 2131363177
                                    } else {
                                        // The check box id is stored before its lookup, so a null
                                        // check box leaves 2131363202 as the reported id.
                                        missingId = 2131363202
                                        val checkBox = ViewFinder.findChildViewById(input, 2131363202) as CheckBox?
                                        if (checkBox != null) {
                                            // lastCheckedId is reused for the final text view's
                                            // id, so the assignment after the block reports
                                            // 2131363203 when that view is missing.
                                            lastCheckedId = 2131363203
                                            val secondTextView = ViewFinder.findChildViewById(input, 2131363203) as TextView?
                                            if (secondTextView != null) {
                                                return CreatePasswordBinding(
                                                    rootLayout,
                                                    firstEditText,
                                                    firstInputLayout,
                                                    secondEditText,
                                                    secondInputLayout,
                                                    firstTextView,
                                                    button,
                                                    checkBox,
                                                    secondTextView,
                                                )
                                            }
                                            missingId = lastCheckedId
                                        }
                                    }
                                }
                            }
                        } else {
                            // Reached when the second edit text is null. lastCheckedId still holds
                            // its preset 2131362845 here, because it changes only after the check
                            // box is found.
                            missingId = lastCheckedId
                        }
                    } else {
                        // checkedId was already moved to the input layout's id, so this names the
                        // missing layout.
                        missingId = checkedId
                    }
                } else {
                    // The first edit text is missing, and checkedId still holds its preset, which
                    // is that edit text's id.
                    missingId = checkedId
                }
                val resourceName = input.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            17 -> {
                input as Int
                // Same test as mode 14: true only when the input is 6.
                return input == 6
            }
            18 -> {
                input as View
                // Every id is stored before its lookup, so this branch needs no else branches and
                // any null leaves its own id for the throw.
                var missingId = 2131361930
                // The barrier must exist but is not stored in the binding.
                if ((ViewFinder.findChildViewById(input, 2131361930) as Barrier?) != null) {
                    missingId = 2131361978
                    val firstButton = ViewFinder.findChildViewById(input, 2131361978) as MaterialButton?
                    if (firstButton != null) {
                        missingId = 2131361985
                        val secondButton = ViewFinder.findChildViewById(input, 2131361985) as MaterialButton?
                        if (secondButton != null) {
                            missingId = 2131361986
                            val thirdButton = ViewFinder.findChildViewById(input, 2131361986) as MaterialButton?
                            if (thirdButton != null) {
                                missingId = 2131361987
                                // This FrameLayout and the one below must exist but are not passed
                                // to JourneyTimePickerBinding.
                                if ((ViewFinder.findChildViewById(input, 2131361987) as FrameLayout?) != null) {
                                    missingId = 2131361988
                                    val fourthButton = ViewFinder.findChildViewById(input, 2131361988) as MaterialButton?
                                    if (fourthButton != null) {
                                        missingId = 2131361989
                                        if ((ViewFinder.findChildViewById(input, 2131361989) as FrameLayout?) != null) {
                                            missingId = 2131362011
                                            val fifthButton = ViewFinder.findChildViewById(input, 2131362011) as MaterialButton?
                                            if (fifthButton != null) {
                                                missingId = 2131362019
                                                val sixthButton = ViewFinder.findChildViewById(input, 2131362019) as MaterialButton?
                                                if (sixthButton != null) {
                                                    missingId = 2131362270
                                                    // Both image views checked here are required, but
                                                    // neither is stored in the binding.
                                                    if ((ViewFinder.findChildViewById(input, 2131362270) as ImageView?) != null) {
                                                        missingId = 2131362281
                                                        if ((ViewFinder.findChildViewById(input, 2131362281) as ImageView?) != null) {
                                                            missingId = 2131363187
                                                            val tabLayout = ViewFinder.findChildViewById(input, 2131363187) as TabLayout?
                                                            if (tabLayout != null) {
                                                                missingId = 2131363365
                                                                val timePickerView = ViewFinder.findChildViewById(input, 2131363365) as CmtpTimePickerView?
                                                                if (timePickerView != null) {
                                                                    // The root is cast to ConstraintLayout only at
                                                                    // construction, so a wrong root type throws only
                                                                    // after every child has been found.
                                                                    return JourneyTimePickerBinding(
                                                                        input as ConstraintLayout,
                                                                        firstButton,
                                                                        secondButton,
                                                                        thirdButton,
                                                                        fourthButton,
                                                                        fifthButton,
                                                                        sixthButton,
                                                                        tabLayout,
                                                                        timePickerView,
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = input.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            19 -> {
                input as Int
                // Same test as mode 14: true only when the input is 6.
                return input == 6
            }
            20 -> {
                input as View
                // The preset covers the input layout, whose lookup comes before any reassignment.
                // For example, if the edit text is found but its layout is not, 2131362317 is
                // reported.
                var missingId = 2131362317
                val editText = ViewFinder.findChildViewById(input, 2131362316) as TextInputEditText?
                if (editText != null) {
                    val inputLayout = ViewFinder.findChildViewById(input, 2131362317) as TextInputLayout?
                    if (inputLayout != null) {
                        missingId = 2131362400
                        // This text view must exist but is not passed to ForgotPasswordBinding.
                        if ((ViewFinder.findChildViewById(input, 2131362400) as TextView?) != null) {
                            // The root is cast after the first three lookups succeed.
                            val rootLayout = input as FrameLayout
                            val button = ViewFinder.findChildViewById(input, 2131363171) as MaterialButton?
                            if (button != null) {
                                if ((ViewFinder.findChildViewById(input, 2131363177) as ImageView?) != null) {
                                    return ForgotPasswordBinding(
                                        rootLayout,
                                        editText,
                                        inputLayout,
                                        button
                                    )
                                }
                                // Reached when the button exists but the image does not. The image
                                // is required but not stored.
                                missingId = 2131363177
                            } else {
                                missingId = 2131363171
                            }
                        }
                    }
                } else {
                    missingId = 2131362316
                }
                val resourceName = input.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            21 -> {
                input as AnalyticsEventBuilder
                // Adds the key "source" with the value "marker" to the builder that was passed in.
                // The branch then returns Unit, so whatever put returns is not passed on.
                input.put("source", "marker")
            }
            22 -> {
                input as View
                // Two presets are used. missingId starts at the second input layout's id, and
                // checkedId starts at the first input layout's id. The first four lookups after
                // the edit text report through checkedId.
                var missingId = 2131362846
                var checkedId = 2131362317
                val firstEditText = ViewFinder.findChildViewById(input, 2131362316) as TextInputEditText?
                if (firstEditText != null) {
                    val firstInputLayout = ViewFinder.findChildViewById(input, 2131362317) as TextInputLayout?
                    if (firstInputLayout != null) {
                        // checkedId always holds the id of the most recent lookup among the first
                        // four. For example, a missing button container reports 2131362371.
                        checkedId = 2131362371
                        val buttonContainer = ViewFinder.findChildViewById(input, 2131362371) as LinearLayout?
                        if (buttonContainer != null) {
                            checkedId = 2131362398
                            val firstButton = ViewFinder.findChildViewById(input, 2131362398) as MaterialButton?
                            if (firstButton != null) {
                                // If this edit text is null, its id is assigned in the else branch
                                // below. If its layout is null, missingId keeps the preset
                                // 2131362846.
                                val secondEditText = ViewFinder.findChildViewById(input, 2131362845) as TextInputEditText?
                                if (secondEditText != null) {
                                    val secondInputLayout = ViewFinder.findChildViewById(input, 2131362846) as TextInputLayout?
                                    if (secondInputLayout != null) {
                                        // The root is cast to FrameLayout only after the first six
                                        // lookups succeed.
                                        val rootLayout = input as FrameLayout
                                        missingId = 2131363071
                                        val scrollView = ViewFinder.findChildViewById(input, 2131363071) as ScrollView?
                                        if (scrollView != null) {
                                            missingId = 2131363073
                                            // The barrier must exist but is not stored in
                                            // SignInBinding.
                                            if ((ViewFinder.findChildViewById(input, 2131363073) as Barrier?) != null) {
                                                missingId = 2131363074
                                                val secondButton = ViewFinder.findChildViewById(input, 2131363074) as MaterialButton?
                                                if (secondButton != null) {
                                                    missingId = 2131363075
                                                    val firstView = ViewFinder.findChildViewById(input, 2131363075) as View?
                                                    if (firstView != null) {
                                                        missingId = 2131363076
                                                        val secondView = ViewFinder.findChildViewById(input, 2131363076) as View?
                                                        if (secondView != null) {
                                                            missingId = 2131363077
                                                            val group = ViewFinder.findChildViewById(input, 2131363077) as Group?
                                                            if (group != null) {
                                                                missingId = 2131363078
                                                                // This text view is required but not stored. The
                                                                // lookups after it assign their ids only after
                                                                // failing.
                                                                if ((ViewFinder.findChildViewById(input, 2131363078) as TextView?) != null) {
                                                                    val thirdButton = ViewFinder.findChildViewById(input, 2131363171) as MaterialButton?
                                                                    if (thirdButton != null) {
                                                                        if ((ViewFinder.findChildViewById(input, 2131363177) as ImageView?) != null) {
                                                                            val textView = ViewFinder.findChildViewById(input, 2131363203) as TextView?
                                                                            if (textView != null) {
                                                                                return SignInBinding(
                                                                                    rootLayout,
                                                                                    firstEditText,
                                                                                    firstInputLayout,
                                                                                    buttonContainer,
                                                                                    firstButton,
                                                                                    secondEditText,
                                                                                    secondInputLayout,
                                                                                    scrollView,
                                                                                    secondButton,
                                                                                    firstView,
                                                                                    secondView,
                                                                                    group,
                                                                                    thirdButton,
                                                                                    textView,
                                                                                )
                                                                            }
                                                                            missingId = 2131363203
                                                                        } else {
                                                                            missingId = 2131363177
                                                                        }
                                                                    } else {
                                                                        missingId = 2131363171
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // The second edit text is missing, so its own id is reported.
                                    missingId = 2131362845
                                }
                            } else {
                                // The button lookup failed, so checkedId holds 2131362398.
                                missingId = checkedId
                            }
                        } else {
                            missingId = checkedId
                        }
                    } else {
                        // The first input layout is missing, so checkedId still holds its preset
                        // 2131362317.
                        missingId = checkedId
                    }
                } else {
                    // The first edit text is missing.
                    missingId = 2131362316
                }
                val resourceName = input.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            23 -> {
                input as Int
                // Same test as mode 14: true only when the input is 6.
                return input == 6
            }
            24 -> {
                input as View
                // The preset names the container view, which is looked up first.
                var missingId = 2131362114
                val containerView = ViewFinder.findChildViewById(input, 2131362114) as FragmentContainerView?
                if (containerView != null) {
                    // The root is cast to LinearLayout and passed twice to BottomPanelBinding,
                    // once as the root and once as a separate field.
                    val rootLayout = input as LinearLayout
                    val imageView = ViewFinder.findChildViewById(input, 2131362836) as ImageView?
                    if (imageView != null) {
                        return BottomPanelBinding(
                            rootLayout,
                            containerView,
                            rootLayout,
                            imageView
                        )
                    }
                    // The container view was found but the image view was not.
                    missingId = 2131362836
                }
                val resourceName = input.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            25 -> {
                input as View
                // Same pre-assign pattern as mode 18. The FragmentContainerView must exist but is
                // not stored in ForcedSusiBinding.
                var missingId = 2131362757
                if ((ViewFinder.findChildViewById(input, 2131362757) as FragmentContainerView?) != null) {
                    missingId = 2131363178
                    val imageView = ViewFinder.findChildViewById(input, 2131363178) as ImageView?
                    if (imageView != null) {
                        missingId = 2131363179
                        val toolbar = ViewFinder.findChildViewById(input, 2131363179) as MaterialToolbar?
                        if (toolbar != null) {
                            // The root is cast to FrameLayout only after all three children are
                            // found.
                            return ForcedSusiBinding(
                                input as FrameLayout,
                                imageView,
                                toolbar,
                            )
                        }
                    }
                }
                val resourceName = input.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            26 -> {
                input as Module
                // Every definition below carries this TypeQualifier as its scope qualifier, which
                // ties it to the ForcedSusiActivity scope.
                val scopeQualifier = TypeQualifier(ForcedSusiActivity::class)
                // The ScopeDSL wraps the same module, so declarations made through it by the
                // helper module functions below go into input under the same qualifier.
                val scope = ScopeDSL(scopeQualifier, input)
                // Every definition built here starts with no secondary types. Extra types are left
                // to the option lambdas passed with them.
                val emptyTypes = emptyList<KClass<*>>()
                // Factory definitions create a new instance on each request, while Scoped
                // definitions keep one instance per scope instance.
                val factoryKind = Kind.Factory
                val scopedKind = Kind.Scoped

                // Mode 27 binds the view model factory to AndroidViewModel and SusiRouteHandler so
                // it can be requested by either type.
                val viewModelOptions = BindingDispatcher(27)
                val viewModelDefinition = `ForcedSusiModuleKt$forcedSusiModule$lambda$4$lambda$3$$inlined$viewModelOf$1`()
                // indexPrimaryType registers the instance factory in the module under its primary
                // type. It runs inside also so that the same factory object is both indexed and
                // wrapped in the KoinDefinition.
                val viewModelFactory = FactoryInstanceFactory(
                    BeanDefinition(scopeQualifier, ForcedSusiViewModelFactory::class, null, viewModelDefinition, factoryKind, emptyTypes)
                ).also { input.indexPrimaryType(it) }
                // DefinitionBinder receives the definition bound to input, with the mode 27
                // dispatcher as its options.
                DefinitionBinder.bind(KoinDefinition(input, viewModelFactory), viewModelOptions)

                // Mode 28 binds SusiNavigator and DefaultNotificationHandler to the scoped
                // ForcedSusiScopedFactory definition below.
                val scopedOptions = BindingDispatcher(28)
                val scopedDefinition = `ForcedSusiModuleKt$forcedSusiModule$lambda$4$lambda$3$$inlined$scopedOf$1`()
                // Scoped kind, so there is one ForcedSusiScopedFactory per ForcedSusiActivity
                // scope instance.
                val scopedFactory = ScopedInstanceFactory(
                    BeanDefinition(scopeQualifier, ForcedSusiScopedFactory::class, null, scopedDefinition, scopedKind, emptyTypes)
                ).also { input.indexPrimaryType(it) }
                DefinitionBinder.bind(KoinDefinition(input, scopedFactory), scopedOptions)
                // The sign-in, create-password and forgot-password fragments, shared with
                // SusiActivity, take the activity's LoginViewModel: SusiActivity's definition of it
                // (guess: the forced flow signs in through the same view model as SusiActivity's).
                input.indexPrimaryType(FactoryInstanceFactory(
                    BeanDefinition(scopeQualifier, LoginViewModel::class, null, LoginViewModelFactory(), factoryKind, emptyTypes)))

                // These declarations go into the same scope through the shared ScopeDSL, between
                // the LoginViewModel definition and the email verification screen.
                createAccountModule(scope)
                createPasswordModule(scope)

                // Email verification screen
                val emailFragmentDefinition = `ForcedSusiModuleKt$emailVerificationModule$$inlined$fragmentOf$default$1`()
                // Fragment definitions use the factory kind, so each request builds a new
                // fragment. They are indexed without any options.
                val emailFragmentBean = BeanDefinition(scopeQualifier, EmailVerificationFragment::class, null, emailFragmentDefinition, factoryKind, emptyTypes)
                input.indexPrimaryType(FactoryInstanceFactory(emailFragmentBean))
                // Mode 29 is not listed among the branches, so it reaches the else branch, which
                // adds EmailVerificationContract to the controller's secondary types.
                val emailControllerOptions = BindingDispatcher(29)
                val emailControllerDefinition = `ForcedSusiModuleKt$emailVerificationModule$$inlined$scopedOf$1`()
                val emailControllerFactory = ScopedInstanceFactory(
                    BeanDefinition(scopeQualifier, EmailVerificationController::class, null, emailControllerDefinition, scopedKind, emptyTypes)
                ).also { input.indexPrimaryType(it) }
                DefinitionBinder.bind(KoinDefinition(input, emailControllerFactory), emailControllerOptions)
                // LambdaDispatcher(0) takes the options role for the coordinator definition, in
                // the same way BindingDispatcher does for the controller.
                val emailCoordinatorOptions = LambdaDispatcher(0)
                val emailCoordinatorDefinition = `ForcedSusiModuleKt$emailVerificationModule$$inlined$scopedOf$2`()
                val emailCoordinatorFactory = ScopedInstanceFactory(
                    BeanDefinition(scopeQualifier, EmailVerificationCoordinator::class, null, emailCoordinatorDefinition, scopedKind, emptyTypes)
                ).also { input.indexPrimaryType(it) }
                DefinitionBinder.bind(KoinDefinition(input, emailCoordinatorFactory), emailCoordinatorOptions)

                // These declarations also go through the shared ScopeDSL, after the email
                // verification definitions.
                forgotPasswordModule(scope)
                signInModule(scope)

                // Welcome screen
                val welcomeFragmentDefinition = `ForcedSusiModuleKt$welcomeModule$$inlined$fragmentOf$default$1`()
                // Built the same way as the email verification fragment: factory kind, no options.
                val welcomeFragmentBean = BeanDefinition(scopeQualifier, WelcomeFragment::class, null, welcomeFragmentDefinition, factoryKind, emptyTypes)
                input.indexPrimaryType(FactoryInstanceFactory(welcomeFragmentBean))
                // LambdaDispatcher(1) is passed as the options for the scoped WelcomeController
                // definition.
                val welcomeOptions = LambdaDispatcher(1)
                val welcomeDefinition = `ForcedSusiModuleKt$welcomeModule$$inlined$scopedOf$1`()
                val welcomeFactory = ScopedInstanceFactory(
                    BeanDefinition(scopeQualifier, WelcomeController::class, null, welcomeDefinition, scopedKind, emptyTypes)
                ).also { input.indexPrimaryType(it) }
                DefinitionBinder.bind(KoinDefinition(input, welcomeFactory), welcomeOptions)

                scope.bindDialogManager()
                // Koin's Module.scope runs its block on a new ScopeDSL and records the qualifier
                // among the module's scopes. With an empty block it only adds the
                // ForcedSusiActivity qualifier, because the definitions were already added above.
                input.scope(scopeQualifier) {}
            }
            27 -> {
                input as BeanDefinition<*>
                // Binds both types in a single call instead of appending one type the way modes 0
                // to 13 do.
                input.binds(listOf(AndroidViewModel::class, SusiRouteHandler::class))
            }
            28 -> {
                input as BeanDefinition<*>
                // Like mode 27, this binds two types in one call. Mode 26 uses it as the options
                // for the ForcedSusiScopedFactory definition.
                input.binds(listOf(SusiNavigator::class, DefaultNotificationHandler::class))
            }
            else -> {
                // Catches mode 29 from mode 26 and every other unlisted mode, so an unexpected
                // mode value is treated as a BeanDefinition instead of being rejected.
                input as BeanDefinition<*>
                input.secondaryTypes = input.secondaryTypes + EmailVerificationContract::class
            }
        }
        // Reached by every mode that does not return early: 0 to 13, 21, 26 to 28, and the else
        // branch.
        return Unit
    }
}
