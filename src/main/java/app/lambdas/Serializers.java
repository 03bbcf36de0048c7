/*
 * Builds four shared objects once, in the static initializer: list and set serializer providers,
 * and list and set descriptor factories. Each wraps a factory object in one of two cache types,
 * chosen by ClassValueSupport.HAS_CLASS_VALUE. As a result, all four use the same kind of caching
 * on a given runtime.
 */
package app.lambdas;

import app.disruptions.SwitchLambda2;

import app.bindings.factory.LambdaDispatch;
import app.dispatch.CacheHolder;
import app.dispatch.ReservationsUpdateAction;
import alerts3.RemoteConfigDelegate;
import app.serialization.ClassValueSupport;
import app.serialization.SerializerProvider;
import app.serialization.TypeArgsFactory;

import app.serialization.ClassValueTypeArgsCache;
import app.serialization.MapTypeArgsCache;

public abstract class Serializers {

    public static final SerializerProvider listSerializer;

    public static final SerializerProvider setSerializer;

    public static final TypeArgsFactory listDescriptor;
    public static final TypeArgsFactory setDescriptor;

    static {
        LambdaDispatch listFactory = new LambdaDispatch(29);
        // Read once so that all four fields choose their wrapper from the same flag value.
        boolean hasClassValue = ClassValueSupport.HAS_CLASS_VALUE;
        listSerializer = hasClassValue ? new RemoteConfigDelegate(listFactory) : new ReservationsUpdateAction(listFactory);
        LambdaDispatcher setFactory = new LambdaDispatcher(0);
        setSerializer = hasClassValue ? new RemoteConfigDelegate(setFactory) : new ReservationsUpdateAction(setFactory);
        SwitchLambda2 listDescriptorFactory = new SwitchLambda2(26);
        listDescriptor = hasClassValue ? new ClassValueTypeArgsCache(listDescriptorFactory) : new MapTypeArgsCache(listDescriptorFactory);
        SwitchLambda2 setDescriptorFactory = new SwitchLambda2(27);
        setDescriptor = hasClassValue ? new ClassValueTypeArgsCache(setDescriptorFactory) : new MapTypeArgsCache(setDescriptorFactory);
    }
}
