package vision;

import androidx.compose.ui.unit.TextUnitKt;

import app.util3.FontFamilies;
import app.util3.IconResource;

import fonts.FontFamilyValue;

import text.TextStyle2;

import theme.ThemeTypography;

/** Text styles built from font resources. */
public abstract class TextStyles {

  /**
   * Every call returns a new style; only the sp size and font resource differ between these
   * methods, and the trailing arguments are always the same.
   */
  public static final TextStyle2 captionStyle() {
    return new TextStyle2(
        0L,
        TextUnitKt.getSp(15),
        FontFamilies.of(IconResource.font(2131296263, null, 0, 14)),
        0,
        null,
        16777181);
  }

  public static final TextStyle2 labelStyle() {
    return new TextStyle2(
        0L,
        TextUnitKt.getSp(15),
        FontFamilies.of(IconResource.font(2131296262, null, 0, 14)),
        0,
        null,
        16777181);
  }

  public static final TextStyle2 bodyStyle() {
    return new TextStyle2(
        0L,
        TextUnitKt.getSp(20),
        FontFamilies.of(IconResource.font(2131296260, null, 0, 14)),
        0,
        null,
        16777181);
  }

  /**
   * Same size and font as bodySmallStyle.
   */
  public static final TextStyle2 footnoteStyle() {
    return new TextStyle2(
        0L,
        TextUnitKt.getSp(12),
        FontFamilies.of(IconResource.font(2131296262, null, 0, 14)),
        0,
        null,
        16777181);
  }

  public static final TextStyle2 subtitleStyle() {
    return new TextStyle2(
        0L,
        TextUnitKt.getSp(22),
        FontFamilies.of(IconResource.font(2131296263, null, 0, 14)),
        0,
        null,
        16777181);
  }

  /**
   * At 18sp this is smaller than subtitleStyle (22sp) and larger than headlineStyle (16sp).
   */
  public static final TextStyle2 titleStyle() {
    return new TextStyle2(
        0L,
        TextUnitKt.getSp(18),
        FontFamilies.of(IconResource.font(2131296263, null, 0, 14)),
        0,
        null,
        16777181);
  }

  public static final TextStyle2 overlineStyle() {
    return new TextStyle2(
        0L,
        TextUnitKt.getSp(18),
        FontFamilies.of(IconResource.font(2131296262, null, 0, 14)),
        0,
        null,
        16777181);
  }

  public static final TextStyle2 headlineStyle() {
    return new TextStyle2(
        0L,
        TextUnitKt.getSp(16),
        FontFamilies.of(IconResource.font(2131296263, null, 0, 14)),
        0,
        null,
        16777181);
  }

  public static final TextStyle2 labelLargeStyle() {
    return new TextStyle2(
        0L,
        TextUnitKt.getSp(16),
        FontFamilies.of(IconResource.font(2131296262, null, 0, 14)),
        0,
        null,
        16777181);
  }

  public static final TextStyle2 bodySmallStyle() {
    return new TextStyle2(
        0L,
        TextUnitKt.getSp(12),
        FontFamilies.of(IconResource.font(2131296262, null, 0, 14)),
        0,
        null,
        16777181);
  }

  /**
   * Sets only the font family; the other typography slots are passed as null.
   */
  public static final ThemeTypography inputStyle() {
    FontFamilyValue fontFamily = FontFamilies.of(IconResource.font(2131296262, null, 0, 14));
    return new ThemeTypography(fontFamily, null, null, null, null, null, null, 16382);
  }
}
