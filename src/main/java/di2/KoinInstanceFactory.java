/*
 * Koin instance holder whose resolve hands the context straight to create, with no caching step of
 * its own.
 */
package di2;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.ResolutionContext;
import app.util2.PrimitiveSetBuilder;

public final class KoinInstanceFactory extends SingletonInstance {
    public KoinInstanceFactory(BeanDefinition<?> beanDefinition) {
        super(beanDefinition);
    }

    @Override
    public final Object resolve(ResolutionContext context) {
        return create(context);
    }
}
