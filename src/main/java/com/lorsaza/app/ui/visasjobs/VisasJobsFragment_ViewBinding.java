/*
 * Binds the fragment's layout views to its fields and later clears them. The constructor looks up
 * six views by id in the given root view and assigns them, failing at the first view that is
 * missing or has the wrong type. unbind nulls the same fields and can run only once per binding.
 */
package com.lorsaza.app.ui.visasjobs;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaza.app.R;

public class VisasJobsFragment_ViewBinding implements Unbinder {
  private VisasJobsFragment target;

  public VisasJobsFragment_ViewBinding(VisasJobsFragment target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'mTextError'", TextView.class);
    target.mBtnTryAgain = Utils.findRequiredViewAsType(source, R.id.btn_try_again, "field 'mBtnTryAgain'", Button.class);
    target.mLayoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mLayoutError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VisasJobsFragment target = this.target;
    // The target is cleared before the fields are, so a second unbind call throws instead of
    // quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment no longer holds references to these views after
    // unbinding.
    target.mRoot = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mTextError = null;
    target.mBtnTryAgain = null;
    target.mLayoutError = null;
  }
}
