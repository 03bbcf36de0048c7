/*
 * Builds Compose text styles: each is a fresh TextStyle from TextStyle2.of, with a size in sp and
 * a font family loaded from one of three font resources. inputStyle builds a Typography for input
 * fields instead. All other arguments are the same in every TextStyle, so the styles differ only
 * in size and font. Several accessors just return another style, so that callers can use names
 * that fit their screens. Changing a base method changes all of its aliases.
 */
package vision;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import app.util2.ErrorMessages;

import app.util3.FontFamilies;
import app.util3.IconResource;

import text.TextStyle2;

import theme.ThemeTypography;

/** Text styles built from font resources. */
public abstract class TextStyles {

  /**
   * 15 sp, using the font resource shared with the title, subtitle and headline styles.
   */
  public static final TextStyle captionStyle() {
    return TextStyle2.of(
        0L,
        ErrorMessages.sp(15),
        FontFamilies.of(IconResource.font(2131296263, null, 0, 14)),
        0,
        null,
        16777181);
  }

  /**
   * 15 sp, using the font resource shared with the footnote, overline and large-label styles.
   */
  public static final TextStyle labelStyle() {
    return TextStyle2.of(
        0L,
        ErrorMessages.sp(15),
        FontFamilies.of(IconResource.font(2131296262, null, 0, 14)),
        0,
        null,
        16777181);
  }

  /** The hidden-alerts count line: the body size and font. */
  public static final TextStyle countTextStyle() {
    return bodyStyle();
  }

  /**
   * 20 sp; it is the only style that uses this font resource.
   */
  public static final TextStyle bodyStyle() {
    return TextStyle2.of(
        0L,
        ErrorMessages.sp(20),
        FontFamilies.of(IconResource.font(2131296260, null, 0, 14)),
        0,
        null,
        16777181);
  }

  /**
   * 12 sp; it matches bodySmallStyle in both size and font.
   */
  public static final TextStyle footnoteStyle() {
    return TextStyle2.of(
        0L,
        ErrorMessages.sp(12),
        FontFamilies.of(IconResource.font(2131296262, null, 0, 14)),
        0,
        null,
        16777181);
  }

  public static final TextStyle subtitleStyle() {
    return TextStyle2.of(
        0L,
        ErrorMessages.sp(22),
        FontFamilies.of(IconResource.font(2131296263, null, 0, 14)),
        0,
        null,
        16777181);
  }

  /**
   * 18 sp, the same size as overlineStyle but with the other font resource.
   */
  public static final TextStyle titleStyle() {
    return TextStyle2.of(
        0L,
        ErrorMessages.sp(18),
        FontFamilies.of(IconResource.font(2131296263, null, 0, 14)),
        0,
        null,
        16777181);
  }

  public static final TextStyle overlineStyle() {
    return TextStyle2.of(
        0L,
        ErrorMessages.sp(18),
        FontFamilies.of(IconResource.font(2131296262, null, 0, 14)),
        0,
        null,
        16777181);
  }

  /**
   * 16 sp, the same size as labelLargeStyle but with the other font resource.
   */
  public static final TextStyle headlineStyle() {
    return TextStyle2.of(
        0L,
        ErrorMessages.sp(16),
        FontFamilies.of(IconResource.font(2131296263, null, 0, 14)),
        0,
        null,
        16777181);
  }

  public static final TextStyle labelLargeStyle() {
    return TextStyle2.of(
        0L,
        ErrorMessages.sp(16),
        FontFamilies.of(IconResource.font(2131296262, null, 0, 14)),
        0,
        null,
        16777181);
  }

  public static final TextStyle bodySmallStyle() {
    return TextStyle2.of(
        0L,
        ErrorMessages.sp(12),
        FontFamilies.of(IconResource.font(2131296262, null, 0, 14)),
        0,
        null,
        16777181);
  }

  public static final Typography inputStyle() {
    // Only the font family is given; the other typography slots are passed as null.
    FontFamily fontFamily = FontFamilies.of(IconResource.font(2131296262, null, 0, 14));
    return ThemeTypography.of(fontFamily, null, null, null, null, null, null, 16382);
  }

  /** The short names the Compose screens call these styles by. */
  public static final TextStyle body() {
    return bodyStyle();
  }

  /**
   * label() returns the 15 sp labelStyle, not the 16 sp labelLargeStyle that the button styles
   * use.
   */
  public static final TextStyle label() {
    return labelStyle();
  }

  public static final TextStyle heading() {
    // heading() maps to the 16 sp headline style, which is smaller than title (18 sp) and subtitle
    // (22 sp).
    return headlineStyle();
  }

  public static final TextStyle title() {
    return titleStyle();
  }

  /** The alert buttons' primary label: the large label style (its colour is given apart). */
  public static final TextStyle primaryButtonTextStyle() {
    return labelLargeStyle();
  }

  /** The alert buttons' secondary label: the large label style (its colour is given apart). */
  public static final TextStyle secondaryButtonTextStyle() {
    return labelLargeStyle();
  }

  /** Buttons' text: the large label style (guess). */
  public static final TextStyle button() {
    return labelLargeStyle();
  }
}
