package app.util2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The property under which ML Kit's encoders (TypeDefinition*) key each field's Protobuf tag in
 * their field descriptors: ML Kit's own copy of firebase-encoders-proto's {@code @Protobuf}, so the
 * descriptor's property map holds a {@link Renderer} under this type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DayOfWeekEntries {
    int tag();
}
