/*
 * Acts as a placeholder for an empty list: it inflates the no-data layout into itself and exposes
 * the try-again text view, so callers can set that view's click handler and label.
 */
package com.live.wallpaper.theme.background.launcher.free.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.launcher.wallpapers.free.layout.emoji.color.phone.themes.led.neon.light.R;

import listener.ClickListenerWrapper;

public final class ListNoDataView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * This field is bound once in the constructor, and both setters depend on it being the
     * tv_try_again view.
     */
    public final AppCompatTextView buttonTryAgain;

    public ListNoDataView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflating with attach set to true must run before the findViewById calls, which search
        // this view's newly added children.
        LayoutInflater.from(context).inflate(R.layout.layout_no_data, this, true);
        View tryAgainView = findViewById(R.id.tv_try_again);
        this.buttonTryAgain = (AppCompatTextView) tryAgainView;
        View titleView = findViewById(R.id.tv_title);
        AppCompatTextView titleText = (AppCompatTextView) titleView;
        View descriptionView = findViewById(R.id.tv_description);
        AppCompatTextView descriptionText = (AppCompatTextView) descriptionView;
    }

    public final void setButtonOnClickListener(View.OnClickListener onClickListener) {
        // The caller's listener is wrapped in ClickListenerWrapper and not attached directly.
        this.buttonTryAgain.setOnClickListener(new ClickListenerWrapper(onClickListener));
    }

    public final void setButtonText(int textResId) {
        // Resolves the string resource through this view's context before setting it as the button
        // label.
        this.buttonTryAgain.setText(getContext().getString(textResId));
    }
}
