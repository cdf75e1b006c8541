package com.lorsaza.app.ui.custom;

import android.view.View;

/**
 * Reports a tap on a list row by its adapter position.
 */
public interface RecyclerViewClickListener {
    void onClick(View v, int position);
}
