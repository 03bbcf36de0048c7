/*
 * Runs one of many small one-argument actions, picked by the integer given at construction, so a
 * single class can stand in for many different lambdas. The actions add secondary types to Koin
 * bean definitions, create custom views from a Context, bind inflated layouts to binding objects
 * by looking up required child views, add parameters to analytics event builders, and declare Koin
 * scopes for activities. The two scope-building branches (15 and 25) create further dispatchers
 * (16–18 and 26–27) and pass each one, with a new definition, to DefinitionBinder.applyOptions.
 * Every branch casts its argument to the type it expects, and returns either Unit or the object it
 * built.
 */
@file:OptIn(KoinInternalApi::class)

package app.lambdas2

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.dsl.createdAtStart
import app.analytics.AnalyticsEventBuilder
import app.api.ApiVersion
import app.api.ModuleBuilder
import app.di3.LoginViewModel
import app.di3.SusiRouter
import app.di3.SusiScope
import app.di3.SusiSessionState
import app.di3.SusiStarter
import app.di3.SusiViewModel
import app.model.Vehicle
import app.scope.FragmentModuleScope
import app.stopcalls.BaseViewModel
import app.stopcalls.FavouritesViewModel
import app.stopcalls.StopCallsAdapter
import app.stopcalls.StopCallsItemList
import app.stopcalls.StopCallsSession
import app.stopcalls.TicketAccount
import app.ui.binding.ComposePairBinding
import app.ui.binding.JourneyResultsBinding
import app.ui.binding.PostMainBinding
import app.ui.binding.ProgressListBinding
import app.ui.binding.SelectNodeBinding
import app.ui.binding.StopCallsBinding
import app.ui.binding.SusiBinding
import app.ui.binding.TextItemBinding
import app.util2.DefinitionBinder
import app.util2.StopCallsModules
import co.zenbevo.android.lib.dialog_manager.bindDialogManager
import value.types.ClassValue
import travel.nornerio.app.activities.splashScreen.SplashScreenActivity
import travel.nornerio.app.activities.stopCalls.StopCallsActivity
import travel.nornerio.app.activities.stopCalls.StopCallsFactoryOf
import travel.nornerio.app.activities.stopCalls.StopCallsFragment
import travel.nornerio.app.activities.stopCalls.StopCallsFragmentOf
import travel.nornerio.app.activities.stopCalls.StopCallsScopedOf
import travel.nornerio.app.activities.stopCalls.StopCallsViewModelOf
import travel.nornerio.app.activities.susi.common.SusiActivity
import travel.nornerio.app.activities.susi.common.SusiScopedOf
import travel.nornerio.app.activities.susi.common.SusiViewModelOf
import travel.nornerio.app.ui.views.InlineErrorView
import travel.nornerio.app.ui.views.NodeButtonView
import travel.nornerio.app.ui.views.PullToRefreshView
import travel.nornerio.app.ui.views.RouteLozengeView
import travel.nornerio.app.ui.views.NornerioBannerAdView
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.dsl.ScopeDSL
import org.koin.core.annotation.KoinInternalApi
import app.util2.createAccountModule
import app.util2.createPasswordModule
import app.util2.forgotPasswordModule
import app.util2.signInModule
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.qualifier.TypeQualifier
import di2.KoinInstanceFactory
import registry.DefinitionRegistry

/**
 * The index is fixed at construction and never checked against a range. Any value not matched
 * below, including negatives and 29 and above, runs the final else branch, which adds SusiStarter
 * to a definition's secondary types. For example, LambdaDispatcher(16) invoked on a BeanDefinition
 * appends BaseViewModel to it.
 */
class LambdaDispatcher(val index: Int) : Function1<Any?, Any?> {
    /**
     * Each branch starts with an unchecked `as` cast. A null or wrongly typed argument makes that
     * cast throw before the branch has any effect, so each index must only be invoked with its
     * matching argument type.
     */
    override fun invoke(value: Any?): Any? = when (index) {
        0 -> {
            val it = value as BeanDefinition<*>
            // The `+` builds a new list with OperatorListAction added and assigns it back, so
            // earlier secondary types are kept. Running this twice on one definition adds the type
            // twice, because the list does not remove duplicates.
            it.secondaryTypes = it.secondaryTypes + OperatorListAction::class
            Unit
        }
        1 -> {
            val it = value as Context
            // A new view is built for the given context on each call; nothing is cached between
            // calls.
            InlineErrorView(it)
        }
        2 -> {
            val it = value as Context
            RouteLozengeView(it)
        }
        3 -> {
            val it = value as BeanDefinition<*>
            // Marks the definition to be created when Koin starts, rather than on first request.
            it.createdAtStart()
            Unit
        }
        4 -> {
            val it = value as ModuleBuilder
            // Assigns the pair of the "Identity Api" label and ApiVersion.DEFAULT to the builder,
            // overwriting whatever the builder held before.
            it.nameAndVersion = Pair("Identity Api", ApiVersion.DEFAULT)
            Unit
        }
        5 -> {
            val it = value as AnalyticsEventBuilder
            // Adds the "where" = "results" parameter to the event being built; the builder itself
            // is returned to nobody, only Unit is.
            it.param("where", "results")
            Unit
        }
        6 -> {
            // Builds a JourneyResultsBinding from an inflated layout root. Sixteen child views
            // must all be present; the lookups run in id order and stop at the first one missing.
            val view = value as View
            val id1 = 2131362245
            val id2 = 2131362269
            val id3 = 2131362340
            val id4 = 2131362447
            val id5 = 2131362657
            val id6 = 2131362709
            val id7 = 2131362823
            val id8 = 2131363098
            val id9 = 2131363100
            val id10 = 2131363181
            val id11 = 2131363182
            val id12 = 2131363239
            val id13 = 2131363364
            val id14 = 2131363381
            val id15 = 2131363383
            val id16 = 2131363458
            // Id of the required view being looked up, reported when it is missing
            var missingId = id1
            // findChildViewById returns null when no descendant has the id. A null at any level
            // makes the whole `?.let` chain null, so the elvis at the end throws. Example: if id1
            // to id3 are found but id4 is not, missingId is id4 at that point, and the message
            // names id4's resource.
            ViewBindings.findChildViewById<NodeButtonView>(view, id1)?.let { component2 ->
                missingId = id2
                ViewBindings.findChildViewById<ImageView>(view, id2)?.let { component3 ->
                    missingId = id3
                    ViewBindings.findChildViewById<InlineErrorView>(view, id3)?.let { component4 ->
                        missingId = id4
                        ViewBindings.findChildViewById<Group>(view, id4)?.let { component5 ->
                            missingId = id5
                            ViewBindings.findChildViewById<RecyclerView>(view, id5)?.let { component6 ->
                                missingId = id6
                                ViewBindings.findChildViewById<MaterialButton>(view, id6)?.let { component7 ->
                                    missingId = id7
                                    ViewBindings.findChildViewById<NodeButtonView>(view, id7)?.let { component8 ->
                                        missingId = id8
                                        ViewBindings.findChildViewById<Space>(view, id8)?.let { component9 ->
                                            missingId = id9
                                            ViewBindings.findChildViewById<Space>(view, id9)?.let { component10 ->
                                                missingId = id10
                                                ViewBindings.findChildViewById<MaterialButton>(view, id10)?.let { component11 ->
                                                    missingId = id11
                                                    ViewBindings.findChildViewById<FrameLayout>(view, id11)?.let { component12 ->
                                                        missingId = id12
                                                        ViewBindings.findChildViewById<TextView>(view, id12)?.let { component13 ->
                                                            missingId = id13
                                                            ViewBindings.findChildViewById<MaterialButton>(view, id13)?.let { component14 ->
                                                                missingId = id14
                                                                ViewBindings.findChildViewById<MaterialToolbar>(view, id14)?.let { component15 ->
                                                                    missingId = id15
                                                                    ViewBindings.findChildViewById<MotionLayout>(view, id15)?.let { component16 ->
                                                                        missingId = id16
                                                                        // The innermost lambda always returns a non-null
                                                                        // binding, so the elvis throws only when a lookup
                                                                        // fails. The root cast to ConstraintLayout runs only
                                                                        // after every lookup has succeeded; a root of
                                                                        // another type throws ClassCastException instead.
                                                                        ViewBindings.findChildViewById<PullToRefreshView>(view, id16)?.let { component17 ->
                                                                            JourneyResultsBinding(view as androidx.constraintlayout.widget.ConstraintLayout, component2, component3, component4, component5, component6, component7, component8, component11, component13, component14, component15, component16, component17)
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
                    }
                }
            } ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        7 -> {
            val it = value as PostMainBinding
            // Sets the binding's icon content padding to zero on all four sides; the binding is
            // then returned to nobody, only Unit is.
            it.icon.setContentPadding(0, 0, 0, 0)
            Unit
        }
        8 -> {
            val it = value as PostMainBinding
            // Same action as branch 7: zero content padding on all four sides of the binding's
            // icon.
            it.icon.setContentPadding(0, 0, 0, 0)
            Unit
        }
        9 -> {
            // The event is only cast, never read. Any MotionEvent yields true, and any other type
            // throws on the cast.
            val it = value as MotionEvent
            true
        }
        10 -> {
            val view = value as View
            val id20 = 2131363295
            // There is only one lookup here, so the exception names id20 directly; no missingId
            // tracking is needed.
            ViewBindings.findChildViewById<MaterialTextView>(view, id20)?.let { component20 ->
                TextItemBinding(view as androidx.constraintlayout.widget.ConstraintLayout, component20)
            } ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id20)}")
        }
        11 -> {
            val view = value as View
            // The same view object is passed twice, once typed as ComposeView. The root must
            // therefore be a ComposeView, or the cast throws.
            ComposePairBinding(view as ComposeView, view)
        }
        12 -> {
            val it = value as Module
            // Declares the SplashScreenActivity scope on the module with an empty block, so no
            // definitions are added to it here.
            it.scope(TypeQualifier(SplashScreenActivity::class)) {}
            Unit
        }
        13 -> {
            val view = value as View
            // Unlike the other binding branches, the root is cast to ConstraintLayout before any
            // lookup. A wrong root type therefore fails with ClassCastException even when all
            // child views exist.
            val rootLayout = view as ConstraintLayout
            val id21 = 2131362150
            val id22 = 2131363144
            val id23 = 2131363145
            val id24 = 2131363146
            val id25 = 2131363147
            val id26 = 2131363148
            val id27 = 2131363149
            val id28 = 2131363150
            val id29 = 2131363151
            val id30 = 2131363152
            val id31 = 2131363440
            val id32 = 2131363461
            // Id of the required view being looked up, reported when it is missing
            var missingId = id21
            // Twelve lookups follow the same stop-at-first-missing pattern as branch 6. The
            // binding receives only the root and the views from component21, component22 and
            // component28 onward, in the order listed.
            ViewBindings.findChildViewById<ComposeView>(view, id21)?.let { component21 ->
                missingId = id22
                ViewBindings.findChildViewById<Group>(view, id22)?.let { component22 ->
                    missingId = id23
                    ViewBindings.findChildViewById<FragmentContainerView>(view, id23)?.let { component23 ->
                        missingId = id24
                        ViewBindings.findChildViewById<FrameLayout>(view, id24)?.let { component24 ->
                            missingId = id25
                            ViewBindings.findChildViewById<View>(view, id25)?.let { component25 ->
                                missingId = id26
                                ViewBindings.findChildViewById<TextView>(view, id26)?.let { component26 ->
                                    missingId = id27
                                    ViewBindings.findChildViewById<FragmentContainerView>(view, id27)?.let { component27 ->
                                        missingId = id28
                                        ViewBindings.findChildViewById<MaterialProgressBar>(view, id28)?.let { component28 ->
                                            missingId = id29
                                            ViewBindings.findChildViewById<TextView>(view, id29)?.let { component29 ->
                                                missingId = id30
                                                ViewBindings.findChildViewById<MaterialToolbar>(view, id30)?.let { component210 ->
                                                    missingId = id31
                                                    ViewBindings.findChildViewById<NornerioBannerAdView>(view, id31)?.let { component211 ->
                                                        missingId = id32
                                                        ViewBindings.findChildViewById<RouteLozengeView>(view, id32)?.let { component212 ->
                                                            StopCallsBinding(rootLayout, component21, component22, component28, component29, component210, component211, component212)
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
            } ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        14 -> {
            val view = value as View
            val id33 = 2131362917
            val id34 = 2131362939
            // Id of the required view being looked up, reported when it is missing
            var missingId = id33
            // The lookups run progress bar first, then list, but the binding takes the
            // RecyclerView before the MaterialProgressBar. Keep this argument order if the lookups
            // are reordered.
            ViewBindings.findChildViewById<MaterialProgressBar>(view, id33)?.let { component33 ->
                missingId = id34
                ViewBindings.findChildViewById<RecyclerView>(view, id34)?.let { component34 ->
                    ProgressListBinding(view as androidx.constraintlayout.widget.ConstraintLayout, component34, component33)
                }
            } ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        15 -> {
            val registry = value as Module
            // Every definition below uses this type qualifier as its scope qualifier, so each one
            // is resolvable only inside a StopCallsActivity scope.
            val qualifier = TypeQualifier(StopCallsActivity::class)
            // This ScopeDSL wraps the same module and qualifier. Definitions that the dialog
            // manager and StopCallsModules add through it land in this module, under this scope.
            val i = ScopeDSL(qualifier, registry)
            // When invoked on a definition, branch 16 appends BaseViewModel to it.
            val viewModelOptions = LambdaDispatcher(16)
            val viewModelFactory = FactoryInstanceFactory(
                BeanDefinition(qualifier, FavouritesViewModel::class, null, StopCallsViewModelOf(), Kind.Factory, emptyList())
            ).also { registry.indexPrimaryType(it) }
            // Wraps the module and the view model factory as a KoinDefinition, so DefinitionBinder
            // can apply the branch-16 options to it.
            DefinitionBinder.applyOptions(KoinDefinition(registry, viewModelFactory), viewModelOptions)
            val fragmentDefinition = BeanDefinition(
                qualifier, StopCallsFragment::class, null, StopCallsFragmentOf(), Kind.Factory, emptyList()
            )
            // The fragment definition is indexed with no options dispatcher, so it keeps an empty
            // secondary-type list.
            registry.indexPrimaryType(FactoryInstanceFactory(fragmentDefinition))
            // Branch 17 appends StopCallsItemList to the definition it is invoked on.
            val adapterOptions = LambdaDispatcher(17)
            val adapterFactory = FactoryInstanceFactory(
                BeanDefinition(qualifier, StopCallsAdapter::class, null, StopCallsFactoryOf(), Kind.Factory, emptyList())
            ).also { registry.indexPrimaryType(it) }
            DefinitionBinder.applyOptions(KoinDefinition(registry, adapterFactory), adapterOptions)
            // Branch 18 appends TicketAccount to the definition it is invoked on.
            val sessionOptions = LambdaDispatcher(18)
            // Kind.Scoped with a ScopedInstanceFactory means one StopCallsSession per scope
            // instance. The Kind.Factory entries above give a new instance on each resolution.
            val sessionFactory = ScopedInstanceFactory(
                BeanDefinition(qualifier, StopCallsSession::class, null, StopCallsScopedOf(), Kind.Scoped, emptyList())
            ).also { registry.indexPrimaryType(it) }
            DefinitionBinder.applyOptions(KoinDefinition(registry, sessionFactory), sessionOptions)
            // The dialog manager definitions are added through the scope DSL, so they share the
            // StopCallsActivity qualifier.
            i.bindDialogManager()
            // Further stop-calls definitions are registered through the same scope DSL.
            StopCallsModules.registerStopCalls(i)
            // Declares the StopCallsActivity scope on the module itself. The block is empty
            // because all definitions were added directly above.
            registry.scope(qualifier) {}
            Unit
        }
        16 -> {
            val it = value as BeanDefinition<*>
            it.secondaryTypes = it.secondaryTypes + BaseViewModel::class
            Unit
        }
        17 -> {
            val it = value as BeanDefinition<*>
            it.secondaryTypes = it.secondaryTypes + StopCallsItemList::class
            Unit
        }
        18 -> {
            val it = value as BeanDefinition<*>
            it.secondaryTypes = it.secondaryTypes + TicketAccount::class
            Unit
        }
        19 -> {
            // The selected trip's id (StopCallsFilter.MAP_OPTIONAL over selectedTripSubject) passes on as it is.
            val it = value as String
            // A non-String argument, or null, fails the cast; otherwise the same string comes back
            // unchanged.
            it
        }
        20 -> {
            val it = value as AnalyticsEventBuilder
            // Adds the "what" = "search_item" parameter to the event being built.
            it.param("what", "search_item")
            Unit
        }
        21 -> {
            val view = value as View
            val id37 = 2131361983
            val id38 = 2131362134
            val id39 = 2131362310
            val id40 = 2131362340
            val id41 = 2131362454
            val id42 = 2131362604
            val id43 = 2131362653
            val id44 = 2131362903
            val id45 = 2131363381
            // Id of the required view being looked up, reported when it is missing
            var missingId = id37
            // Nine required views are looked up in id order; the first one missing ends the chain
            // and names itself in the exception. The root must be a ConstraintLayout, and that
            // cast runs only after all lookups succeed.
            ViewBindings.findChildViewById<MaterialButton>(view, id37)?.let { component36 ->
                missingId = id38
                ViewBindings.findChildViewById<FragmentContainerView>(view, id38)?.let { component37 ->
                    missingId = id39
                    ViewBindings.findChildViewById<TextInputEditText>(view, id39)?.let { component38 ->
                        missingId = id40
                        ViewBindings.findChildViewById<InlineErrorView>(view, id40)?.let { component39 ->
                            missingId = id41
                            ViewBindings.findChildViewById<Group>(view, id41)?.let { component40 ->
                                missingId = id42
                                ViewBindings.findChildViewById<TextInputLayout>(view, id42)?.let { component41 ->
                                    missingId = id43
                                    ViewBindings.findChildViewById<RecyclerView>(view, id43)?.let { component42 ->
                                        missingId = id44
                                        ViewBindings.findChildViewById<MaterialProgressBar>(view, id44)?.let { component43 ->
                                            missingId = id45
                                            ViewBindings.findChildViewById<MaterialToolbar>(view, id45)?.let { component44 ->
                                                SelectNodeBinding(view as androidx.constraintlayout.widget.ConstraintLayout, component36, component37, component38, component39, component41, component42, component43, component44)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        22 -> {
            val it = value as FragmentModuleScope
            // Only the cast runs. A FragmentModuleScope argument yields Unit with no other effect,
            // and any other type throws.
            Unit
        }
        23 -> {
            val it = value as AnalyticsEventBuilder
            // Adds the "what" = "recent" parameter to the event being built.
            it.param("what", "recent")
            Unit
        }
        24 -> {
            val view = value as View
            val id49 = 2131362757
            val id50 = 2131363178
            val id51 = 2131363179
            // Id of the required view being looked up, reported when it is missing
            var missingId = id49
            // Three required lookups follow the same pattern as the other binding branches. The
            // binding receives the root, the ImageView and the toolbar, and the root must be a
            // FrameLayout.
            ViewBindings.findChildViewById<FragmentContainerView>(view, id49)?.let { component49 ->
                missingId = id50
                ViewBindings.findChildViewById<ImageView>(view, id50)?.let { component410 ->
                    missingId = id51
                    ViewBindings.findChildViewById<MaterialToolbar>(view, id51)?.let { component411 ->
                        SusiBinding(view as FrameLayout, component410, component411)
                    }
                }
            } ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }
        25 -> {
            val registry = value as Module
            // The SusiActivity qualifier scopes every definition below, as in branch 15.
            val qualifier = TypeQualifier(SusiActivity::class)
            val i = ScopeDSL(qualifier, registry)
            // Branch 26 appends SusiViewModel to the definition it is invoked on.
            val viewModelOptions = LambdaDispatcher(26)
            // A new LoginViewModel is created on each resolution, since its definition is a
            // factory.
            val viewModelFactory = FactoryInstanceFactory(
                BeanDefinition(qualifier, LoginViewModel::class, null, SusiViewModelOf(), Kind.Factory, emptyList())
            ).also { registry.indexPrimaryType(it) }
            DefinitionBinder.applyOptions(KoinDefinition(registry, viewModelFactory), viewModelOptions)
            // Branch 27 appends SusiSessionState to the definition it is invoked on.
            val scopeOptions = LambdaDispatcher(27)
            // One SusiScope instance is kept per SusiActivity scope instance.
            val scopeFactory = ScopedInstanceFactory(
                BeanDefinition(qualifier, SusiScope::class, null, SusiScopedOf(), Kind.Scoped, emptyList())
            ).also { registry.indexPrimaryType(it) }
            DefinitionBinder.applyOptions(KoinDefinition(registry, scopeFactory), scopeOptions)
            i.bindDialogManager()
            // The four sub-modules are registered into the same scope DSL, in this order, after
            // the dialog manager.
            createAccountModule(i)
            createPasswordModule(i)
            forgotPasswordModule(i)
            signInModule(i)
            // Declares the SusiActivity scope on the module with an empty block; all its
            // definitions were added directly above.
            registry.scope(qualifier) {}
            Unit
        }
        26 -> {
            val it = value as BeanDefinition<*>
            // Adds SusiViewModel to the definition's types. Branch 25 passes this dispatcher as
            // the options for the LoginViewModel definition.
            it.secondaryTypes = it.secondaryTypes + SusiViewModel::class
            Unit
        }
        27 -> {
            val it = value as BeanDefinition<*>
            // Adds SusiSessionState to the definition's types. Branch 25 passes this dispatcher as
            // the options for the SusiScope definition.
            it.secondaryTypes = it.secondaryTypes + SusiSessionState::class
            Unit
        }
        28 -> {
            val it = value as BeanDefinition<*>
            // Appends SusiRouter to the definition's secondary types, keeping the earlier entries.
            it.secondaryTypes = it.secondaryTypes + SusiRouter::class
            Unit
        }
        else -> {
            val it = value as BeanDefinition<*>
            // Reached by every index not matched above. It appends SusiStarter to the definition's
            // secondary types.
            it.secondaryTypes = it.secondaryTypes + SusiStarter::class
            Unit
        }
    }
}
