/*
 * Supplies Koin definition functions that take a Scope and its parameters and return the
 * ReservationApi bound in that scope. invoke switches on each instance's id, but every branch,
 * including the default for any other id, does the same lookup, so instances differ only by
 * identity. The params argument is never read.
 */
package app.reservations2;


import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import app.debug.AppHelpers;


/**
 * Koin scoped definitions that resolve {@link ReservationApi} from the scope.
 */
public final class KoinScopeFactory implements Function2 {
    
    /**
     * Chooses the branch in invoke; fixed at construction.
     */
    public final int id;

    public KoinScopeFactory(final int id) {
        this.id = id;
    }
    
    /**
     * Shared instances for ids 0 to 7, created once when the class loads and reused wherever they
     * are referenced.
     */
    public static final KoinScopeFactory SCOPE_0 = new KoinScopeFactory(0);
    public static final KoinScopeFactory SCOPE_1 = new KoinScopeFactory(1);
    public static final KoinScopeFactory SCOPE_2 = new KoinScopeFactory(2);
    public static final KoinScopeFactory SCOPE_3 = new KoinScopeFactory(3);
    public static final KoinScopeFactory SCOPE_4 = new KoinScopeFactory(4);
    public static final KoinScopeFactory SCOPE_5 = new KoinScopeFactory(5);
    public static final KoinScopeFactory SCOPE_6 = new KoinScopeFactory(6);
    public static final KoinScopeFactory SCOPE_7 = new KoinScopeFactory(7);

    /**
     * The scope argument must be a Koin Scope or the cast throws ClassCastException. The lookup
     * passes no qualifier and no parameters, so it returns the unqualified ReservationApi
     * definition and fails as Koin does when none is registered.
     */
    @Override
    public final Object invoke(final Object scope, final Object params) {
        switch (id) {
            case 0: {
                final Scope receiver = (Scope)scope;
                return receiver.get(JvmClassMappingKt.getKotlinClass(ReservationApi.class), null, null);
            }
            case 1: {
                final Scope receiver = (Scope)scope;
                return receiver.get(JvmClassMappingKt.getKotlinClass(ReservationApi.class), null, null);
            }
            case 2: {
                final Scope receiver = (Scope)scope;
                return receiver.get(JvmClassMappingKt.getKotlinClass(ReservationApi.class), null, null);
            }
            case 3: {
                final Scope receiver = (Scope)scope;
                return receiver.get(JvmClassMappingKt.getKotlinClass(ReservationApi.class), null, null);
            }
            case 4: {
                final Scope receiver = (Scope)scope;
                return receiver.get(JvmClassMappingKt.getKotlinClass(ReservationApi.class), null, null);
            }
            case 5: {
                final Scope receiver = (Scope)scope;
                return receiver.get(JvmClassMappingKt.getKotlinClass(ReservationApi.class), null, null);
            }
            case 6: {
                final Scope receiver = (Scope)scope;
                return receiver.get(JvmClassMappingKt.getKotlinClass(ReservationApi.class), null, null);
            }
            default: {
                final Scope receiver = (Scope)scope;
                return receiver.get(JvmClassMappingKt.getKotlinClass(ReservationApi.class), null, null);
            }
        }
    }
}
