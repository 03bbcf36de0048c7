/*
 * Annotation carrying one string value that stays readable through reflection at runtime.
 */
package app.lambdas;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerialName {

	String value();
}
