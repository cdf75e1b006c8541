package com.lorsaza.app.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws with the icon font in assets, so a code point such as "\uf0b1" shows as
 * its icon.
 */
public class FontTextView extends TextView {

    private static final String FONT_ASSET = "fonts/icons.ttf";

    public FontTextView(Context context) {
        super(context);
        setTypeface(Typeface.createFromAsset(context.getAssets(), FONT_ASSET));
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), FONT_ASSET));
    }
}
