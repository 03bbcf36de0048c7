/*
 * Koin definition function. Invoked with a Scope and a ParametersHolder, it resolves
 * KoinScopeSource from that scope with no qualifier and no parameters. The two shared instances,
 * kinds 0 and 1, both return the same lookup.
 */
package app.bindings.factory;

import kotlin.jvm.JvmClassMappingKt;
import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import app.debug.AppHelpers;

public final class ScopedFactory implements Function2 {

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
        ParametersHolder parameters;
        switch (kind) {
            case 0:
                receiver = (Scope)scope;
                parameters = (ParametersHolder)context;
                // The lookup runs on every call, so the result depends on how KoinScopeSource is
                // bound in the given scope.
                return receiver.get(JvmClassMappingKt.getKotlinClass(KoinScopeSource.class), null, null);
            default:
                receiver = (Scope)scope;
                parameters = (ParametersHolder)context;
                return receiver.get(JvmClassMappingKt.getKotlinClass(KoinScopeSource.class), null, null);
        }

    }
}
