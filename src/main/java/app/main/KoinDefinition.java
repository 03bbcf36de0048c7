/*
 * Supplies Koin definition functions from one Function2 class. Each shared constant fixes a kind,
 * and invoke uses that kind to pick the type it resolves from the Koin Scope passed as the
 * receiver. The second argument is never read. Every lookup passes null for both the qualifier and
 * the parameters, so it returns whatever the scope binds for that class. Several constants resolve
 * the same type; for example, kinds 0, 4, 9, 11 and 14 all return the Host binding.
 */
package app.main;

import kotlin.jvm.JvmClassMappingKt;
import app.debug.AppHelpers;
import app.favourites.FavouritesHost;
import kotlin.jvm.functions.Function2;
import app.infopanel.InfoPanelNavigator;
import app.navigation.NavigationHost;
import app.search.state.ComponentContract;
import org.koin.core.scope.Scope;
import travel.nornerio.app.activities.main.MainActivity;

public final class KoinDefinition implements Function2 {
    /**
     * Each constant is built once and reused. Names ending in a number differ from the base name
     * only in kind, not in the type they return.
     */
    public static final KoinDefinition SCOPED_HOST = new KoinDefinition(0);
    public static final KoinDefinition SCOPED_INFO_PANEL_NAVIGATOR = new KoinDefinition(1);
    public static final KoinDefinition SCOPED_INFO_PANEL_NAVIGATOR_2 = new KoinDefinition(2);
    public static final KoinDefinition SCOPED_INFO_PANEL_NAVIGATOR_3 = new KoinDefinition(3);
    public static final KoinDefinition SCOPED_HOST_2 = new KoinDefinition(4);
    public static final KoinDefinition SCOPED_FAVOURITES = new KoinDefinition(5);
    public static final KoinDefinition SCOPED_NAVIGATION_HOST = new KoinDefinition(6);
    public static final KoinDefinition SCOPED_MAIN_ACTIVITY = new KoinDefinition(7);
    public static final KoinDefinition SCOPED_NAVIGATION_HOST_2 = new KoinDefinition(8);
    public static final KoinDefinition SCOPED_HOST_3 = new KoinDefinition(9);
    public static final KoinDefinition SCOPED_COMPONENT_CONTRACT = new KoinDefinition(10);
    public static final KoinDefinition SCOPED_HOST_4 = new KoinDefinition(11);
    public static final KoinDefinition SCOPED_COMPONENT_CONTRACT_2 = new KoinDefinition(12);
    public static final KoinDefinition SCOPED_COMPONENT_CONTRACT_3 = new KoinDefinition(13);
    public static final KoinDefinition SCOPED_HOST_5 = new KoinDefinition(14);
    /**
     * Chooses the branch in invoke: values 0 through 13 each have their own case, and 14 falls to
     * default.
     */
    public final int kind;

    public KoinDefinition(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // Each branch casts the receiver to Scope, so invoking with anything else throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                Scope scope = (Scope) receiver;
                // Resolves Host; kinds 4, 9, 11 and the default branch do the same.
                return scope.get(JvmClassMappingKt.getKotlinClass(Host.class), null, null);
            }
            case 1: {
                Scope scope = (Scope) receiver;
                // Kinds 1, 2 and 3 all resolve InfoPanelNavigator.
                return scope.get(JvmClassMappingKt.getKotlinClass(InfoPanelNavigator.class), null, null);
            }
            case 2: {
                Scope scope = (Scope) receiver;
                return scope.get(JvmClassMappingKt.getKotlinClass(InfoPanelNavigator.class), null, null);
            }
            case 3: {
                Scope scope = (Scope) receiver;
                return scope.get(JvmClassMappingKt.getKotlinClass(InfoPanelNavigator.class), null, null);
            }
            case 4: {
                Scope scope = (Scope) receiver;
                return scope.get(JvmClassMappingKt.getKotlinClass(Host.class), null, null);
            }
            case 5: {
                Scope scope = (Scope) receiver;
                // Kind 5 alone resolves FavouritesHost.
                return scope.get(JvmClassMappingKt.getKotlinClass(FavouritesHost.class), null, null);
            }
            case 6: {
                Scope scope = (Scope) receiver;
                // Kinds 6 and 8 both resolve NavigationHost.
                return scope.get(JvmClassMappingKt.getKotlinClass(NavigationHost.class), null, null);
            }
            case 7: {
                Scope scope = (Scope) receiver;
                // Kind 7 resolves the MainActivity instance bound in the scope.
                return scope.get(JvmClassMappingKt.getKotlinClass(MainActivity.class), null, null);
            }
            case 8: {
                Scope scope = (Scope) receiver;
                return scope.get(JvmClassMappingKt.getKotlinClass(NavigationHost.class), null, null);
            }
            case 9: {
                Scope scope = (Scope) receiver;
                return scope.get(JvmClassMappingKt.getKotlinClass(Host.class), null, null);
            }
            case 10: {
                Scope scope = (Scope) receiver;
                // Kinds 10, 12 and 13 resolve ComponentContract.
                return scope.get(JvmClassMappingKt.getKotlinClass(ComponentContract.class), null, null);
            }
            case 11: {
                Scope scope = (Scope) receiver;
                return scope.get(JvmClassMappingKt.getKotlinClass(Host.class), null, null);
            }
            case 12: {
                Scope scope = (Scope) receiver;
                return scope.get(JvmClassMappingKt.getKotlinClass(ComponentContract.class), null, null);
            }
            case 13: {
                Scope scope = (Scope) receiver;
                return scope.get(JvmClassMappingKt.getKotlinClass(ComponentContract.class), null, null);
            }
            // Any kind outside 0 to 13, including the 14 of SCOPED_HOST_5, resolves Host.
            default: {
                Scope scope = (Scope) receiver;
                return scope.get(JvmClassMappingKt.getKotlinClass(Host.class), null, null);
            }
        }
    }
}
