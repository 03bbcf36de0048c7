/*
 * Invocation handler for dynamic proxies that ignores the method and its arguments and answers
 * every call with kotlin.Unit.INSTANCE. A single shared instance is exposed.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class NullInvocationHandler implements InvocationHandler {
    public static final NullInvocationHandler INSTANCE = new NullInvocationHandler();

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        return kotlin.Unit.INSTANCE;
    }
}
