/*
 * Provides eight shared factory functions, factory0 to factory7, for Koin. Each takes a Koin Scope
 * as its first argument and returns the TicketServices object that scope resolves. The index only
 * picks a switch branch, and all branches perform the identical lookup. The choice of instance
 * therefore never changes what comes back for a given scope, and the second argument is never
 * read.
 */
package di;


import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import app.debug.AppHelpers;


public final class ScopedFactory implements Function2 {
    public static final ScopedFactory factory0 = new ScopedFactory(0);
    public static final ScopedFactory factory1 = new ScopedFactory(1);
    public static final ScopedFactory factory2 = new ScopedFactory(2);
    public static final ScopedFactory factory3 = new ScopedFactory(3);
    public static final ScopedFactory factory4 = new ScopedFactory(4);
    public static final ScopedFactory factory5 = new ScopedFactory(5);
    public static final ScopedFactory factory6 = new ScopedFactory(6);
    public static final ScopedFactory factory7 = new ScopedFactory(7);
    /**
     * Picks the switch branch. Values 7 and above, and negative values, fall through to default.
     */
    public final int index;

    public ScopedFactory(int index) {
        this.index = index;
    }

    // Every index resolves the TicketServices instance from the scope.
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object scoped;
        switch (index) {
            case 0: {
                // arg1 must be a Koin Scope, or this cast throws ClassCastException.
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) arg1;
                // getKotlinClass turns the Java class into the KClass that Koin's lookup takes.
                // The two nulls mean no qualifier and no parameters.
                scoped = scope.get(JvmClassMappingKt.getKotlinClass(TicketServices.class), null, null);
                return scoped;
            }
            case 1: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) arg1;
                scoped = scope.get(JvmClassMappingKt.getKotlinClass(TicketServices.class), null, null);
                return scoped;
            }
            case 2: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) arg1;
                scoped = scope.get(JvmClassMappingKt.getKotlinClass(TicketServices.class), null, null);
                return scoped;
            }
            case 3: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) arg1;
                scoped = scope.get(JvmClassMappingKt.getKotlinClass(TicketServices.class), null, null);
                return scoped;
            }
            case 4: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) arg1;
                scoped = scope.get(JvmClassMappingKt.getKotlinClass(TicketServices.class), null, null);
                return scoped;
            }
            case 5: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) arg1;
                scoped = scope.get(JvmClassMappingKt.getKotlinClass(TicketServices.class), null, null);
                return scoped;
            }
            case 6: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) arg1;
                scoped = scope.get(JvmClassMappingKt.getKotlinClass(TicketServices.class), null, null);
                return scoped;
            }
            default: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) arg1;
                scoped = scope.get(JvmClassMappingKt.getKotlinClass(TicketServices.class), null, null);
                return scoped;
            }
        }
    }
}
