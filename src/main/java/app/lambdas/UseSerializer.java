/*
 * Runtime-retained annotation naming a serializer class; when omitted, with defaults to
 * KSerializer.class itself.
 */
package app.lambdas;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface UseSerializer {
    /** @noinspection rawtypes*/
    Class with() default KSerializer.class;
}
