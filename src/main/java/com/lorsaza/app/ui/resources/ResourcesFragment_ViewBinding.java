/*
 * Finds the grid, progress bar, error text, try-again button and error layout by id in the
 * fragment's root view and stores them in its fields. unbind nulls all five and refuses a second
 * call.
 */
package com.lorsaza.app.ui.resources;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaza.app.R;

public class ResourcesFragment_ViewBinding implements Unbinder {
  private ResourcesFragment target;

  public ResourcesFragment_ViewBinding(ResourcesFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing from the inflated layout or names a
    // view of another class, so a broken layout fails at once rather than on first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'mTextError'", TextView.class);
    target.mBtnTryAgain = Utils.findRequiredViewAsType(source, R.id.btn_try_again, "field 'mBtnTryAgain'", Button.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResourcesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mTextError = null;
    target.mBtnTryAgain = null;
    target.mLayoutError = null;
  }
}
