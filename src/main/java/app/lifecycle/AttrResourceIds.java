/*
 * Static attribute-ID arrays; the first two hold the same single ID, the third an app attribute.
 */
package app.lifecycle;

import travel.nornerio.app.R;

public abstract class AttrResourceIds {
   public static final int[] primaryAttrs = {16842755};
   public static final int[] secondaryAttrs = {16842755};
   public static final int[] themeAttrs = {R.attr.defaultNavHost};
}
