package app.bindings.factory;

import app.debug.AppHelpers;
import app.koin.InstanceContext;

import org.koin.core.scope.Scope;

import sf.BinaryFunction;

/**
 * Koin definition body. Both kinds resolve KoinScopeSource from the receiving scope, so
 * SCOPED_FACTORY and SCOPED_LOOKUP behave the same.
 */
public final class ScopedFactory implements BinaryFunction {

    public static final ScopedFactory SCOPED_FACTORY = new ScopedFactory(0);
    public static final ScopedFactory SCOPED_LOOKUP = new ScopedFactory(1);
    public final int kind;

    public ScopedFactory(int i) {
        this.kind = i;
    }


    @Override
    public final Object invoke(Object scope, Object context) {
        int kind = this.kind;
        Scope receiver;
        InstanceContext parameters;
        switch (kind) {
            case 0:
                // scope must be a Scope and context an InstanceContext, or these casts throw.
                receiver = (Scope)scope;
                parameters = (InstanceContext)context;
                return receiver.b(null, null, AppHelpers.createKClass(receiver, "$this$scoped", parameters, "it", KoinScopeSource.class));
            default:
                receiver = (Scope)scope;
                parameters = (InstanceContext)context;
                return receiver.b(null, null, AppHelpers.createKClass(receiver, "$this$scoped", parameters, "it", KoinScopeSource.class));
        }

    }
}
