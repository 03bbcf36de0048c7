/*
 * Bundles a sign-in screen's fourteen views, starting with its FrameLayout root, into public final
 * fields. The rest are two text inputs and two TextInputLayouts, three buttons, a button
 * container, a scroll view, two plain views, a constraint group and a text view. Each is stored
 * exactly as passed, in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding built by BindingDispatcher.kt, which checks the layout's views by id.
 */
public final class SignInBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;
    public final TextInputEditText emailInput;
    public final TextInputLayout firstInputLayout;
    public final LinearLayout buttonContainer;
    public final MaterialButton firstButton;
    public final TextInputEditText secondEditText;
    public final TextInputLayout secondInputLayout;
    public final ScrollView scrollView;
    public final MaterialButton secondButton;
    public final View firstView;
    public final View secondView;
    /**
     * group is a constraint Group, which sets the visibility of the views it references together
     * rather than holding them as children.
     */
    public final Group group;
    public final MaterialButton thirdButton;
    public final TextView textView;

    /**
     * The constructor has fourteen parameters, several of the same type. Argument order is the
     * only guard against swapping, say, firstButton and secondButton, since a swap still compiles.
     */
    public SignInBinding(FrameLayout root, TextInputEditText emailInput, TextInputLayout firstInputLayout, LinearLayout buttonContainer, MaterialButton firstButton, TextInputEditText secondEditText, TextInputLayout secondInputLayout, ScrollView scrollView, MaterialButton secondButton, View firstView, View secondView, Group group, MaterialButton thirdButton, TextView textView) {
        this.root = root;
        this.emailInput = emailInput;
        this.firstInputLayout = firstInputLayout;
        this.buttonContainer = buttonContainer;
        this.firstButton = firstButton;
        this.secondEditText = secondEditText;
        this.secondInputLayout = secondInputLayout;
        this.scrollView = scrollView;
        this.secondButton = secondButton;
        this.firstView = firstView;
        this.secondView = secondView;
        this.group = group;
        this.thirdButton = thirdButton;
        this.textView = textView;
    }

    @Override
    public final FrameLayout getRoot() {
        return root;
    }
}
