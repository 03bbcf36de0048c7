package di2;

import org.koin.core.instance.ResolutionContext;

public final class KoinInstanceFactory extends SingletonInstance {
    public KoinInstanceFactory(org.koin.core.definition.a_2 beanDefinition) {
        super(beanDefinition);
    }

    /**
     * Goes straight to create and adds no lookup or caching in this class.
     */
    @Override
    public final Object resolve(ResolutionContext context) {
        return create(context);
    }
}
