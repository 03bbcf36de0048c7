/*
 * Binds up to eight views of several screen layouts under a kind tag that is set by the
 * constructor used. Constructors fix kinds 1, 3, 4, 5 and 6, and one takes any kind from the
 * caller. bind looks up the children of the kind-1 layout by resource id, and inflate defers to
 * JourneyMobilityBinding. getRoot returns root except for kind 5, whose root is header.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import travel.ticketless.app.ui.views.DisruptionRowView;

public final class ScreenBinding implements androidx.viewbinding.ViewBinding {

    public final View badge;
    public final TextView caption;
    public final View footer;
    public final View header;
    public final View logo;
    /**
     * subtitle is a plain View because kind 5 stores a floating action button there. title and
     * caption get TextViews in every constructor, with kind 5 putting an EditText in caption.
     */
    public final View subtitle;
    public final TextView title;
    public final int kind;
    public final View root;

    /**
     * Takes kind from the caller, so getRoot's ConstraintLayout cast applies to root when that
     * kind is 0 or 1.
     */
    public ScreenBinding(View root, View header, ImageView logo, ImageView badge, TextView title, TextView subtitle,
            TextView caption, View footer, int kind) {
        this.kind = kind;
        this.root = root;
        this.header = header;
        this.logo = logo;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
    }

    /**
     * Requires eight children and looks them up in a fixed order. On the first null result, the
     * matching else branch records that child's id, and the message after the nested checks names
     * its resource. rootView must be a ConstraintLayout, because the success path casts it.
     */
    public static ScreenBinding bind(final View rootView) {
        int id;
        final ImageView logo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362068);
        if (logo != null) {
            // The barrier is required by the layout but not kept in the binding
            final Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362327);
            if (barrier != null) {
                final TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362478);
                if (title != null) {
                    final TextView header = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362746);
                    if (header != null) {
                        final ImageView badge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363011);
                        if (badge != null) {
                            final ImageView logo2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363012);
                            if (logo2 != null) {
                                final ImageView footer = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363013);
                                if (footer != null) {
                                    final TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363173);
                                    if (caption != null) {
                                        // This call matches the kind-1 constructor, and the
                                        // arguments land by position: header goes to subtitle,
                                        // logo2 to header, footer to footer and caption to
                                        // caption.
                                        return new ScreenBinding(
                                                (ConstraintLayout) rootView,
                                                logo,
                                                title,
                                                header,
                                                badge,
                                                logo2,
                                                footer,
                                                caption);
                                    }
                                    // The ids set in these branches mirror the lookups above, from
                                    // the last child outward. A missing caption leaves the
                                    // caption's id, and a missing logo leaves the first id.
                                    id = 2131363173;
                                } else {
                                    id = 2131363013;
                                }
                            } else {
                                id = 2131363012;
                            }
                        } else {
                            id = 2131363011;
                        }
                    } else {
                        id = 2131362746;
                    }
                } else {
                    id = 2131362478;
                }
            } else {
                id = 2131362327;
            }
        } else {
            id = 2131362068;
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Fixed at kind 1. Here icon is stored as header, action as footer and avatar as caption, so a
     * kind-1 binding holds the icon in header.
     */
    public ScreenBinding(ConstraintLayout root, ImageView logo, TextView title, TextView subtitle, ImageView badge, ImageView icon, ImageView action, TextView avatar) {
        this.kind = 1;
        this.root = root;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.badge = badge;
        this.header = icon;
        this.footer = action;
        this.caption = avatar;
    }

    @Override
    public final View getRoot() {
        // Kinds 0 to 4, 6 and any unknown value return root, with 0 and 1 cast to
        // ConstraintLayout. Kind 5 returns header instead, which is the first argument of the
        // kind-5 constructor, while that constructor's ConstraintLayout argument sits in root.
        final int i = this.kind;
        if (i == 0) {
            return (ConstraintLayout) this.root;
        }
        if (i == 1) {
            return (ConstraintLayout) this.root;
        }
        if (i == 2) {
            return this.root;
        }
        if (i == 3) {
            return this.root;
        }
        if (i == 4) {
            return this.root;
        }
        if (i != 5) {
            return this.root;
        }
        return this.header;
    }

    /**
     * Fixed at kind 6, which getRoot handles through its fallback branch that returns root.
     */
    public ScreenBinding(View root, View header, TextView title, TextView subtitle, View logo, TextView caption, TextView badge, TextView footer) {
        this.kind = 6;
        this.root = root;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.logo = logo;
        this.caption = caption;
        this.badge = badge;
        this.footer = footer;
    }

    /**
     * Fixed at kind 5. The leading header view is the one getRoot returns, and root holds the
     * ConstraintLayout passed fifth. The three floating action buttons fill logo, badge and
     * subtitle.
     */
    public ScreenBinding(View header, FloatingActionButton logo, FloatingActionButton badge, FloatingActionButton subtitle, ConstraintLayout root, EditText caption, MaterialProgressBar footer, TextView title) {
        this.kind = 5;
        this.header = header;
        this.logo = logo;
        this.badge = badge;
        this.subtitle = subtitle;
        this.root = root;
        this.caption = caption;
        this.footer = footer;
        this.title = title;
    }

    /**
     * Fixed at kind 4: the two Material buttons fill header and badge, and the shapeable image
     * fills footer.
     */
    public ScreenBinding(View root, MaterialButton header, MaterialButton badge, ImageView logo, ShapeableImageView footer, TextView title, TextView subtitle, TextView caption) {
        this.kind = 4;
        this.root = root;
        this.header = header;
        this.badge = badge;
        this.logo = logo;
        this.footer = footer;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    /**
     * Fixed at kind 3: the compose view is stored as header, the disruption row view as footer,
     * and imageView3, a TextView, as subtitle.
     */
    public ScreenBinding(View root, ComposeView selfCheckInQr, ImageView imageView, ImageView imageView2, TextView txt, TextView imageView3, DisruptionRowView logo, TextView textView) {
        this.kind = 3;
        this.root = root;
        this.header = selfCheckInQr;
        this.logo = imageView;
        this.badge = imageView2;
        this.title = txt;
        this.subtitle = imageView3;
        this.footer = logo;
        this.caption = textView;
    }

    /**
     * A walking or cycling leg's views (kind 3's), inflated into [parent]; typed, as
     * JourneySegmentDetailsMobilityView sets them.
     */
    public static JourneyMobilityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        return JourneyMobilityBinding.inflate(inflater, parent);
    }
}
