package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The banner ad card (layout nornerio_banner_ad_view) merged into its NornerioBannerAdView: the ad
 * frame, the placeholder shown until an ad loads, the group of decorations and the tiled pattern
 * behind them.
 */
public final class BannerCardBinding implements androidx.viewbinding.ViewBinding {

    public final View root;
    public final FrameLayout containerAd;
    public final ShapeableImageView imagePlaceholder;
    public final Group group;
    public final ImageView imagePattern;
    public final ImageView imageDecoration;

    public BannerCardBinding(View root, FrameLayout containerAd, ShapeableImageView imagePlaceholder, Group group, ImageView imagePattern, ImageView imageDecoration) {
        this.root = root;
        this.containerAd = containerAd;
        this.imagePlaceholder = imagePlaceholder;
        this.group = group;
        this.imagePattern = imagePattern;
        this.imageDecoration = imageDecoration;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
