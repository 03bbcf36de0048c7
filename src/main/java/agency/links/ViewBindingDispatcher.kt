/*
 * Turns a whole number into one of several one-argument functions, selected by caseId on every
 * call. View cases take a root View, look up required children in a fixed order, and build a
 * binding object, throwing NullPointerException that names the first missing resource. Koin cases
 * take a Module and register definitions under an activity TypeQualifier, pairing some definitions
 * with a fresh ViewBindingDispatcher whose case appends a secondary type to a BeanDefinition. The
 * remaining cases map route lists, Optionals and Disruption values, and the file opts in to
 * KoinInternalApi because the module cases call Module.indexPrimaryType directly.
 */
@file:OptIn(KoinInternalApi::class)

package agency.links

import filters.OperatorNameFilter

import app.ui.binding.DisruptionsBinding
import app.ui.binding.VisualValidationBinding
import app.ui.binding.ImageLayoutBinding
import app.ui.binding.RenvoToValidationBinding
import app.ui.binding.ComposePairBinding2
import app.ui.binding.ProgressLayoutBinding
import app.ui.binding.PelmeTorBinding
import app.ui.binding.ScrollComposeBinding
import app.ui.binding.ToolbarHeaderBinding
import app.ui.binding.CustomLinksListBinding

import app.util2.DefinitionBinder
import app.util3.ViewFinder
import app.debug.AppHelpers
import app.account.AccountViewModel
import app.account.BaseViewModel
import app.disruptions.ActivityCoordinator
import app.disruptions.ViewModelBase
import disruptions.DisruptionsLambdas
import callbacks.PelmeTorPresenter
import callbacks.PelmeTorRepository
import app.callbacks.PelmeTorErrorMapper
import callbacks.PelmeTorNavigator
import app.ads.MainViewModelHolder
import app.ads.InterstitialPolicy
import navigation.DisruptionsNavigator
import app.infopanel.InfoPanelDirectionsSource
import infopanel.InfoPanelFactory
import instances.ViewInflater
import value.types.ClassValue

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import co.zenbevo.android.lib.barcode_scanner.view.CameraBarcodeDetectorView
import co.zenbevo.android.lib.dialog_manager.bindDialogManager

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton

import java.util.Optional

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.module.dsl.new

import travel.nornerio.app.activities.customLinks.CustomLinksActivity
import travel.nornerio.app.activities.customLinks.CustomLinksFragment
import travel.nornerio.app.activities.disruptions.DisruptionsActivity
import travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption
import travel.nornerio.app.activities.disruptions.DisruptionsFragment
import travel.nornerio.app.activities.disruptions.DisruptionsViewModel
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract.SelectableTransitRoute
import travel.nornerio.app.activities.pelmetor.PelmeTorActivity
import travel.nornerio.app.activities.pelmetor.PelmeTorFragment
import travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
import travel.nornerio.app.navigation.NornerioPelmeTorCoordinator
import travel.nornerio.app.ui.views.HorizontalCollectionView
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.definition.KoinDefinition
import org.koin.dsl.ScopeDSL
import registry.DefinitionRegistry

/**
 * Holds no state except caseId, so one instance always runs the same branch, and cases 2, 11, 14
 * and 24 create new instances for the companion cases they need. Because the class is a plain
 * (Any?) -> Any? function, callers get no compile-time check that the argument fits the chosen
 * case.
 */
class ViewBindingDispatcher(val caseId: Int) : (Any?) -> Any? {
    /**
     * Each branch casts value to the type it expects, so a wrong argument fails with
     * ClassCastException before any other work. Any caseId outside 0 to 28, negatives included,
     * falls to the else branch, which returns value when it is an OperatorNameFilter and null
     * otherwise, and never throws.
     */
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> {
            // The root is cast to View first so that its resources can name a missing ID. The cast
            // to LinearLayout on the next line runs before any lookup, so a root of the wrong type
            // fails before a missing child is reported.
            val rootView = value as View
                    val view = rootView as LinearLayout
                    val id1 = 2131362200
                    // The nullable cast lets a missing child pass through as null and reach the
                    // NullPointerException branch, while a child of the wrong class throws
                    // ClassCastException right away.
                    val subtitleView = ViewFinder.findChildViewById(rootView, id1) as TextView?
                    if (subtitleView != null) {
                        val id2 = 2131362404
                        // This lookup is untyped and its result only has to be non-null, so it is
                        // a presence check and never reaches the constructor.
                        val subtitle2View = ViewFinder.findChildViewById<View>(rootView, id2)
                        if (subtitle2View != null) {
                            val id3 = 2131363381
                            val toolbarView = ViewFinder.findChildViewById(rootView, id3) as MaterialToolbar?
                            if (toolbarView != null) {
                                // The checks are nested, so only the first missing ID is reported:
                                // if id1 and id3 are both absent, the message names id1 and id3 is
                                // never looked up.
                                ToolbarHeaderBinding(view, subtitleView, toolbarView)
                            } else {
                                // getResourceName turns the numeric ID back into its resource name
                                // for the message, and it throws Resources.NotFoundException
                                // itself if the ID is not in the app's resources.
                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id3)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id2)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id1)))
                    }
        }
        1 -> {
            val rootView = value as View
                    // In this case the child is looked up before the root is cast, so a missing
                    // list is reported even when the root is not a ConstraintLayout.
                    val id = 2131362199
                    val linksView = ViewFinder.findChildViewById(rootView, id) as RecyclerView?
                    if (linksView != null) {
                        // The root is cast only after the child check succeeds, so a
                        // ClassCastException here means the RecyclerView was found but the root
                        // has the wrong type.
                        val view = rootView as ConstraintLayout
                        CustomLinksListBinding(view, linksView)
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
                    }
        }
        2 -> {
            // Configures a Module. Every definition built here carries the CustomLinksActivity
            // qualifier as its scopeQualifier, which ties it to that activity's scope and not to
            // the root scope.
            val definitionRegistry = value as Module
            val qualifierClass = TypeQualifier(CustomLinksActivity::class)
            // Case 3 is the companion for this definition: the dispatcher is passed to
            // DefinitionBinder.bind with the definition, and its branch expects a BeanDefinition
            // and appends a secondary type to it.
            ViewBindingDispatcher(3).apply {
                // Kind.Factory, wrapped in FactoryInstanceFactory, means every resolution builds a
                // new CustomLinksViewModel, and new(::CustomLinksViewModel) fills each constructor
                // parameter by resolving it from the same Koin scope.
                val nativeDef = BeanDefinition<CustomLinksViewModel>(
                    qualifier = null,
                    secondaryTypes = emptyList(),
                    primaryType = CustomLinksViewModel::class,
                    scopeQualifier = qualifierClass,
                    definition = { new(::CustomLinksViewModel) },
                    kind = Kind.Factory
                )
                // indexPrimaryType records the factory in the module's mapping under its primary
                // type and qualifier. This is the internal call behind the file's OptIn
                // annotation, and also() hands back the same factory for wrapping.
                val converted = FactoryInstanceFactory(nativeDef).also { definitionRegistry.indexPrimaryType(it) }
                // KoinDefinition pairs the module with the indexed factory, which gives
                // DefinitionBinder both pieces it needs to work with this definition.
                val koinDef = KoinDefinition(definitionRegistry, converted)
                DefinitionBinder.bind(koinDef, this)
            }
            // The fragment is indexed but not wrapped in a KoinDefinition and gets no companion,
            // so it is registered only under CustomLinksFragment.
            val fragmentDef = BeanDefinition<CustomLinksFragment>(
                qualifier = null,
                secondaryTypes = emptyList(),
                primaryType = CustomLinksFragment::class,
                scopeQualifier = qualifierClass,
                definition = { new(::CustomLinksFragment) },
                kind = Kind.Factory
            )
            definitionRegistry.indexPrimaryType(FactoryInstanceFactory(fragmentDef))
            // Case 4 is the companion for StripeStepFactory and follows the same index, wrap and
            // bind steps as the view model above.
            ViewBindingDispatcher(4).apply {
                val nativeDef = BeanDefinition<StripeStepFactory>(
                    qualifier = null,
                    secondaryTypes = emptyList(),
                    primaryType = StripeStepFactory::class,
                    scopeQualifier = qualifierClass,
                    definition = { new(::StripeStepFactory) },
                    kind = Kind.Factory
                )
                val converted = FactoryInstanceFactory(nativeDef).also { definitionRegistry.indexPrimaryType(it) }
                val koinDef = KoinDefinition(definitionRegistry, converted)
                DefinitionBinder.bind(koinDef, this)
            }
            // The block is empty, so this call adds no definitions of its own; the three
            // definitions above already name qualifierClass as their scope and were indexed
            // directly.
            definitionRegistry.scope(qualifierClass) {}
            Unit
        }
        3 -> {
            // `DayComparator` type
            value as BeanDefinition<*>
            // secondaryTypes is a read-only List property, so += builds a new list with the extra
            // class and assigns it back, keeping any entries already there.
            value.secondaryTypes += DayComparator::class
            Unit
        }
        4 -> {
            // `TicketModelItem` type
            value as BeanDefinition<*>
            // Appends TicketModelItem to whatever secondary types the given definition already
            // lists. Any non-BeanDefinition argument fails at the cast above.
            value.secondaryTypes += TicketModelItem::class
            Unit
        }
        5 -> {
            // Like case 0, but the root is cast to ConstraintLayout before any lookup.
            val rootView = value as View
                    val view = rootView as ConstraintLayout
                    val id = 2131362530
                    val imageView = ViewFinder.findChildViewById(rootView, id) as ImageView?
                    if (imageView != null) {
                        val id1 = 2131362534
                        val subtitleView = ViewFinder.findChildViewById<View>(rootView, id1)
                        if (subtitleView != null) {
                            val id2 = 2131362544
                            val subtitle2View = ViewFinder.findChildViewById<View>(rootView, id2)
                            if (subtitle2View != null) {
                                val id3 = 2131363280
                                // The lookups for id1, id2 and id3 are untyped, so any View class
                                // meets them; they only have to exist.
                                val bodyView = ViewFinder.findChildViewById<View>(rootView, id3)
                                if (bodyView != null) {
                                    // Only the root and the ImageView reach the binding, so the
                                    // three other IDs act purely as presence requirements on the
                                    // layout.
                                    ImageLayoutBinding(view, imageView)
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id3)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id2)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id1)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
                    }
        }
        6 -> {
            val rootView = value as View
                    // The longest chain, with fourteen required children checked in a fixed order.
                    // The first missing one decides the message: if id9 is missing, the eight
                    // lookups before it succeed and id10 through id13 are never looked up.
                    val id = 2131362002
                    val cancelBtnView = ViewFinder.findChildViewById(rootView, id) as MaterialButton?
                    if (cancelBtnView != null) {
                        val id1 = 2131362043
                        val cameraSurfaceViewView = ViewFinder.findChildViewById(rootView, id1) as CameraBarcodeDetectorView?
                        if (cameraSurfaceViewView != null) {
                            // The MotionLayout cast happens only after the first two lookups
                            // succeed, so on a root of the wrong type with the cancel button
                            // missing, the NullPointerException wins.
                            val view = rootView as MotionLayout
                            val id2 = 2131362450
                            val instructionGroupView = ViewFinder.findChildViewById(rootView, id2) as Group?
                            if (instructionGroupView != null) {
                                val id3 = 2131362458
                                val invalidGroupView = ViewFinder.findChildViewById(rootView, id3) as Group?
                                if (invalidGroupView != null) {
                                    val id4 = 2131362534
                                    val subtitleView = ViewFinder.findChildViewById<View>(rootView, id4)
                                    if (subtitleView != null) {
                                        val id5 = 2131362544
                                        val subtitle2View = ViewFinder.findChildViewById<View>(rootView, id5)
                                        if (subtitle2View != null) {
                                            val id6 = 2131362548
                                            val iconView = ViewFinder.findChildViewById(rootView, id6) as ImageView?
                                            if (iconView != null) {
                                                val id7 = 2131362558
                                                val iconBackgroundView = ViewFinder.findChildViewById<View>(rootView, id7)
                                                if (iconBackgroundView != null) {
                                                    val id8 = 2131362574
                                                    val instruction2View = ViewFinder.findChildViewById<View>(rootView, id8)
                                                    if (instruction2View != null) {
                                                        val id9 = 2131363104
                                                        // This lookup and the next one are cast to Space, so
                                                        // finding a View of another class with that ID
                                                        // throws ClassCastException rather than the
                                                        // missing-view exception.
                                                        val scannerFrameView = ViewFinder.findChildViewById(rootView, id9) as Space?
                                                        if (scannerFrameView != null) {
                                                            val id10 = 2131363119
                                                            val space2View = ViewFinder.findChildViewById(rootView, id10) as Space?
                                                            if (space2View != null) {
                                                                val id11 = 2131363280
                                                                val bodyView = ViewFinder.findChildViewById(rootView, id11) as TextView?
                                                                if (bodyView != null) {
                                                                    val id12 = 2131363294
                                                                    val title2View = ViewFinder.findChildViewById<View>(rootView, id12)
                                                                    if (title2View != null) {
                                                                        val id13 = 2131363456
                                                                        val toolbarBackgroundView = ViewFinder.findChildViewById<View>(rootView, id13)
                                                                        if (toolbarBackgroundView != null) {
                                                                            // Eight views go to the constructor. The six untyped
                                                                            // lookups above it (id4, id5, id7, id8, id12 and
                                                                            // id13) are presence checks that must succeed before
                                                                            // this line is reached.
                                                                            RenvoToValidationBinding(view, cancelBtnView, cameraSurfaceViewView, instructionGroupView, invalidGroupView, iconView, space2View, bodyView)
                                                                        } else {
                                                                            // The innermost else is the last check, so this
                                                                            // message appears only when all thirteen earlier
                                                                            // lookups have succeeded.
                                                                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id13)))
                                                                        }
                                                                    } else {
                                                                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id12)))
                                                                    }
                                                                } else {
                                                                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id11)))
                                                                }
                                                            } else {
                                                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id10)))
                                                            }
                                                        } else {
                                                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id9)))
                                                        }
                                                    } else {
                                                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id8)))
                                                    }
                                                } else {
                                                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id7)))
                                                }
                                            } else {
                                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id6)))
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id5)))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id4)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id3)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id2)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id1)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
                    }
        }
        7 -> {
            val rootView = value as View
                    // No child lookup happens here, so this branch can fail only with
                    // ClassCastException, when the root is not a ComposeView, and never with the
                    // missing-view exception.
                    val view = rootView as ComposeView
                    // The same ComposeView instance is passed for both constructor parameters.
                    ComposePairBinding2(view, view)
        }
        8 -> {
            val rootView = value as View
                    // Child lookup and any missing-view handling are left to
                    // ProgressLayoutBinding.bind; this branch adds only the cast to View.
                    ProgressLayoutBinding.bind(rootView)
        }
        9 -> {
            val rootView = value as View
                    // Gives exactly the same result as case 8 for the same root.
                    ProgressLayoutBinding.bind(rootView)
        }
        10 -> {
            val rootView = value as View
                    val view = rootView as ConstraintLayout
                    // The root is cast to ConstraintLayout before the first lookup. The first two
                    // IDs are untyped presence checks, the third must be an ImageView and the
                    // fourth a TextView.
                    val id = 2131362534
                    val subtitleView = ViewFinder.findChildViewById<View>(rootView, id)
                    if (subtitleView != null) {
                        val id1 = 2131362544
                        val subtitle2View = ViewFinder.findChildViewById<View>(rootView, id1)
                        if (subtitle2View != null) {
                            val id2 = 2131362548
                            val imageView = ViewFinder.findChildViewById(rootView, id2) as ImageView?
                            if (imageView != null) {
                                val id3 = 2131363280
                                val bodyView = ViewFinder.findChildViewById(rootView, id3) as TextView?
                                if (bodyView != null) {
                                    // The argument order here differs from the other bindings: the
                                    // two children come first and the root ConstraintLayout comes
                                    // last.
                                    VisualValidationBinding(imageView, bodyView, view)
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id3)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id2)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id1)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
                    }
        }
        11 -> {
            // This case does not use a TypeQualifier, so the factory from the factory DSL lands in
            // the module's root definitions and not under an activity scope.
            val definitionRegistry = value as Module
            ViewBindingDispatcher(12).apply {
                // factory builds a new AccountViewModel on each resolution and returns a
                // KoinDefinition, which is bound together with case 12 so that BaseViewModel is
                // added as a secondary type.
                val koinDef = definitionRegistry.factory<AccountViewModel> { new(::AccountViewModel) }
                DefinitionBinder.bind(koinDef, this)
            }
            Unit
        }
        12 -> {
            // `BaseViewModel` type
            value as BeanDefinition<*>
            // Appends BaseViewModel to the given definition's secondary types; case 11 is the only
            // case here that creates the dispatcher for this branch.
            value.secondaryTypes += BaseViewModel::class
            Unit
        }
        13 -> {
            val rootView = value as View
                    // Five children are checked in this order: done button, list ComposeView,
                    // toolbar, filters HorizontalCollectionView, then an untyped title view.
                    val id1 = 2131361975
                    val doneBtnView = ViewFinder.findChildViewById(rootView, id1) as MaterialButton?
                    if (doneBtnView != null) {
                        val id2 = 2131362264
                        val listComposeView = ViewFinder.findChildViewById(rootView, id2) as ComposeView?
                        if (listComposeView != null) {
                            val id3 = 2131362265
                            val materialToolbarView = ViewFinder.findChildViewById(rootView, id3) as MaterialToolbar?
                            if (materialToolbarView != null) {
                                // The root is cast only after three children are found, so a root
                                // that is not a ConstraintLayout is reported only when those three
                                // exist.
                                val view = rootView as ConstraintLayout
                                val id4 = 2131362658
                                val filtersRecyclerView = ViewFinder.findChildViewById(rootView, id4) as HorizontalCollectionView?
                                if (filtersRecyclerView != null) {
                                    val id5 = 2131363260
                                    val titleView = ViewFinder.findChildViewById<View>(rootView, id5)
                                    if (titleView != null) {
                                        // The title lookup above is not passed in, so it acts only
                                        // as a presence requirement. The root is the first
                                        // constructor argument and the four typed children follow.
                                        DisruptionsBinding(view, doneBtnView, listComposeView, materialToolbarView, filtersRecyclerView)
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id5)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id4)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id3)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id2)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id1)))
                    }
        }
        14 -> {
            val definitionRegistry = value as Module
            // Everything here shares the DisruptionsActivity qualifier. Two factories and the
            // fragment are rebuilt on each resolution, while the navigator is Scoped.
            val qualifierClass = TypeQualifier(DisruptionsActivity::class)
            ViewBindingDispatcher(15).apply {
                val nativeDef = BeanDefinition<DisruptionsViewModel>(
                    qualifier = null,
                    secondaryTypes = emptyList(),
                    primaryType = DisruptionsViewModel::class,
                    scopeQualifier = qualifierClass,
                    definition = { new(::DisruptionsViewModel) },
                    kind = Kind.Factory
                )
                val converted = FactoryInstanceFactory(nativeDef).also { definitionRegistry.indexPrimaryType(it) }
                val koinDef = KoinDefinition(definitionRegistry, converted)
                DefinitionBinder.bind(koinDef, this)
            }
            // Kind.Scoped with ScopedInstanceFactory keeps one DisruptionsNavigator per scope
            // instance, so repeated resolutions in one activity scope return the same object; case
            // 16 is its companion.
            ViewBindingDispatcher(16).apply {
                val nativeDef = BeanDefinition<DisruptionsNavigator>(
                    qualifier = null,
                    secondaryTypes = emptyList(),
                    primaryType = DisruptionsNavigator::class,
                    scopeQualifier = qualifierClass,
                    definition = { new(::DisruptionsNavigator) },
                    kind = Kind.Scoped
                )
                val converted = ScopedInstanceFactory(nativeDef).also { definitionRegistry.indexPrimaryType(it) }
                val koinDef = KoinDefinition(definitionRegistry, converted)
                DefinitionBinder.bind(koinDef, this)
            }
            // Case 17 is the companion for InfoPanelFactory, which is a per-resolution factory
            // like the view model.
            ViewBindingDispatcher(17).apply {
                val nativeDef = BeanDefinition<InfoPanelFactory>(
                    qualifier = null,
                    secondaryTypes = emptyList(),
                    primaryType = InfoPanelFactory::class,
                    scopeQualifier = qualifierClass,
                    definition = { new(::InfoPanelFactory) },
                    kind = Kind.Factory
                )
                val converted = FactoryInstanceFactory(nativeDef).also { definitionRegistry.indexPrimaryType(it) }
                val koinDef = KoinDefinition(definitionRegistry, converted)
                DefinitionBinder.bind(koinDef, this)
            }

            // As with the fragment in case 2, this definition is indexed directly and has no
            // KoinDefinition or companion, so only its primary type is recorded.
            val nativeDef = BeanDefinition<DisruptionsFragment>(
                qualifier = null,
                secondaryTypes = emptyList(),
                primaryType = DisruptionsFragment::class,
                scopeQualifier = qualifierClass,
                definition = { new(::DisruptionsFragment) },
                kind = Kind.Factory
            )
            FactoryInstanceFactory(nativeDef).also { definitionRegistry.indexPrimaryType(it) }
            // The empty block adds no definitions and is called last, after all four definitions
            // have been indexed.
            definitionRegistry.scope(qualifierClass) {}
            Unit
        }
        15 -> {
            // `ViewModelBase` type
            value as BeanDefinition<*>
            // Appends ViewModelBase to the definition's secondary types, alongside any already
            // present.
            value.secondaryTypes += ViewModelBase::class
            Unit
        }
        16 -> {
            // `ActivityCoordinator` type
            value as BeanDefinition<*>
            // Appends ActivityCoordinator; in this file case 16 is created only for the scoped
            // DisruptionsNavigator definition.
            value.secondaryTypes += ActivityCoordinator::class
            Unit
        }
        17 -> {
            // `InfoPanelDirectionsSource` type
            value as BeanDefinition<*>
            // Appends InfoPanelDirectionsSource; in this file case 17 is created only for the
            // InfoPanelFactory definition.
            value.secondaryTypes += InfoPanelDirectionsSource::class
            Unit
        }
        18 -> {
            // Because of type erasure, this cast checks only that value is a List; an element of
            // another type fails later, when map hands it to copyWithSelection.
            value as List<SelectableTransitRoute>
            // Builds a new list of the same length and order, each element being copyWithSelection
            // applied with a null second argument. An empty list gives an empty list, and the
            // input list is not changed.
            value.map { route -> SelectableTransitRoute.copyWithSelection(route, null) }
        }
        19 -> {
            value as Optional<Any?>
            // orElse(null) gives null for an empty Optional, so the result may be null. The cast
            // to a nullable list then succeeds for null or any List and throws ClassCastException
            // for other contents.
            value.orElse(null) as List<SelectableTransitRoute>?
        }
        20 -> {
            val rootView = value as View
                    // Only one child is required, and it is looked up before the root is cast to
                    // NestedScrollView.
                    val id = 2131362094
                    val composeView = ViewFinder.findChildViewById(rootView, id) as ComposeView?
                    if (composeView != null) {
                        val view = rootView as NestedScrollView
                        ScrollComposeBinding(view, composeView)
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
                    }
        }
        21 -> {
            value as Disruption
            // Returns the id property of the Disruption unchanged.
            value.id
        }
        22 -> {
            // The cast only checks the argument: every Disruption yields the same constant string,
            // and any other value throws ClassCastException.
            value as Disruption
            "disruption"
        }
        23 -> {
            val rootView = value as View
                    val id = 2131362094
                    // Uses the same child ID as case 20, but a LinearLayout root and a required
                    // toolbar as well.
                    val pelmeTorView = ViewFinder.findChildViewById(rootView, id) as ComposeView?
                    if (pelmeTorView != null) {
                        val id1 = 2131363381
                        val toolbarView = ViewFinder.findChildViewById(rootView, id1) as MaterialToolbar?
                        if (toolbarView != null) {
                            // The root is cast only after both children are found, so a missing
                            // child is reported even when the root has the wrong type.
                            val view = rootView as LinearLayout
                            PelmeTorBinding(view, pelmeTorView, toolbarView)
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id1)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
                    }
        }
        24 -> {
            val definitionRegistry = value as Module
            // All definitions in this case share the PelmeTorActivity qualifier. The view model
            // and the fragment are factories, while the coordinator and the navigator are Scoped.
            val qualifierClass = TypeQualifier(PelmeTorActivity::class)
            // A ScopeDSL is built directly over the same qualifier and module, so what
            // bindDialogManager declares through it lands in the PelmeTorActivity scope of this
            // module.
            val authQualifier = ScopeDSL(qualifierClass, definitionRegistry)
            ViewBindingDispatcher(25).apply {
                val nativeDef = BeanDefinition<PelmeTorViewModel>(
                    qualifier = null,
                    secondaryTypes = emptyList(),
                    primaryType = PelmeTorViewModel::class,
                    scopeQualifier = qualifierClass,
                    definition = { new(::PelmeTorViewModel) },
                    kind = Kind.Factory
                )
                val converted = FactoryInstanceFactory(nativeDef).also { definitionRegistry.indexPrimaryType(it) }
                val koinDef = KoinDefinition(definitionRegistry, converted)
                DefinitionBinder.bind(koinDef, this)
            }
            // This fragment is indexed without a companion, so only PelmeTorFragment is recorded
            // for it.
            val nativeDef = BeanDefinition<PelmeTorFragment>(
                qualifier = null,
                secondaryTypes = emptyList(),
                primaryType = PelmeTorFragment::class,
                scopeQualifier = qualifierClass,
                definition = { new(::PelmeTorFragment) },
                kind = Kind.Factory
            )

            definitionRegistry.indexPrimaryType(FactoryInstanceFactory(nativeDef))
            ViewBindingDispatcher(26).apply {
                // Scoped: one coordinator per PelmeTorActivity scope instance. Case 26 appends
                // PelmeTorRepository as its secondary type.
                val nativeDef = BeanDefinition<NornerioPelmeTorCoordinator>(
                    qualifier = null,
                    secondaryTypes = emptyList(),
                    primaryType = NornerioPelmeTorCoordinator::class,
                    scopeQualifier = qualifierClass,
                    definition = { new(::NornerioPelmeTorCoordinator) },
                    kind = Kind.Scoped
                )
                val converted = ScopedInstanceFactory(nativeDef).also { definitionRegistry.indexPrimaryType(it) }
                val koinDef = KoinDefinition(definitionRegistry, converted)
                DefinitionBinder.bind(koinDef, this)
            }
            // Also Scoped and sharing the qualifier. Case 27 appends PelmeTorErrorMapper to this
            // definition.
            ViewBindingDispatcher(27).apply {
                val nativeDef = BeanDefinition<PelmeTorNavigator>(
                    qualifier = null,
                    secondaryTypes = emptyList(),
                    primaryType = PelmeTorNavigator::class,
                    scopeQualifier = qualifierClass,
                    definition = { new(::PelmeTorNavigator) },
                    kind = Kind.Scoped
                )
                val converted = ScopedInstanceFactory(nativeDef).also { definitionRegistry.indexPrimaryType(it) }
                val koinDef = KoinDefinition(definitionRegistry, converted)
                DefinitionBinder.bind(koinDef, this)
            }
            // Runs after every definition above has been indexed and before the scope call,
            // extending the same qualifier through the ScopeDSL.
            authQualifier.bindDialogManager()
            // The block is empty; the scoped definitions reached this qualifier through their
            // scopeQualifier and through the ScopeDSL above, not through this call.
            definitionRegistry.scope(qualifierClass) {}
            Unit
        }
        25 -> {
            // `PelmeTorPresenter` type
            value as BeanDefinition<*>
            // Appends PelmeTorPresenter to the secondary types of the definition it receives; case
            // 24 creates this dispatcher for the PelmeTorViewModel definition.
            value.secondaryTypes += PelmeTorPresenter::class
            Unit
        }
        26 -> {
            // `PelmeTorRepository` type
            value as BeanDefinition<*>
            // Appends PelmeTorRepository; case 24 creates this dispatcher for the scoped
            // coordinator definition.
            value.secondaryTypes += PelmeTorRepository::class
            Unit
        }
        27 -> {
            // `PelmeTorErrorMapper` type
            value as BeanDefinition<*>
            // Appends PelmeTorErrorMapper; case 24 creates this dispatcher for the scoped
            // PelmeTorNavigator definition.
            value.secondaryTypes += PelmeTorErrorMapper::class
            Unit
        }
        28 -> {
            // Unlike the other module cases, both definitions here go into the root of the module
            // with no scope qualifier.
            val definitionRegistry = value as Module
            // Both singletons are created in order, MainViewModelHolder first and then
            // InterstitialPolicy; both are created at start only when the module is.
            definitionRegistry.single<MainViewModelHolder>(definition = DisruptionsLambdas(2) as Definition<MainViewModelHolder>)
            // The MainViewModelHolder definition above is built by DisruptionsLambdas case 2,
            // while this one uses constructor injection, resolving InterstitialPolicy's parameters
            // from Koin.
            definitionRegistry.single<InterstitialPolicy> { new(::InterstitialPolicy) }
            Unit
        }
        else -> value as? OperatorNameFilter
    }
}
