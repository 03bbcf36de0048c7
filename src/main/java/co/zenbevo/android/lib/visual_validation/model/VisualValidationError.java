/*
 * Unchecked visual validation errors told apart only by subclass: base64 string, date or glyph
 * string; getMessage is final and always returns null.
 */
package co.zenbevo.android.lib.visual_validation.model;

public abstract class VisualValidationError extends RuntimeException {
   @Override
   public final String getMessage() {
      return null;
   }

   public static final class InvalidBase64String extends VisualValidationError {
   }

   public static final class InvalidDate extends VisualValidationError {
   }

   public static final class InvalidGlyphString extends VisualValidationError {
   }
}
