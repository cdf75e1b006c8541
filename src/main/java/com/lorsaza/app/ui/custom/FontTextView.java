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
    private static Typeface sIconFont;

    public FontTextView(Context context) {
        super(context);
        setTypeface(iconFont(context));
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(iconFont(context));
    }

    /** Reads the font file once, not for every row that shows an icon. */
    private static Typeface iconFont(Context context) {
        if (sIconFont == null) {
            sIconFont = Typeface.createFromAsset(context.getAssets(), FONT_ASSET);
        }
        return sIconFont;
    }
}
