package di2;

import app.util2.PrimitiveSetBuilder;

public final class KoinInstanceFactory extends SingletonInstance {
    public KoinInstanceFactory(org.koin.core.definition.a_2 beanDefinition) {
        super(beanDefinition);
    }

    /**
     * Goes straight to create and adds no lookup or caching in this class.
     */
    @Override
    public final Object resolve(PrimitiveSetBuilder context) {
        return create(context);
    }
}
