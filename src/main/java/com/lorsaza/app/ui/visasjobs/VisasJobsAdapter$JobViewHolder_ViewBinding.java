/*
 * Assigns the title, Urdu title and date views of a job row to the holder's fields by id, failing
 * at construction if any is absent or of another class.
 */
package com.lorsaza.app.ui.visasjobs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaza.app.R;

public class VisasJobsAdapter$JobViewHolder_ViewBinding implements Unbinder {
  private VisasJobsAdapter.JobViewHolder target;

  public VisasJobsAdapter$JobViewHolder_ViewBinding(VisasJobsAdapter.JobViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleTextView'", TextView.class);
    target.urduTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_title_urdu, "field 'urduTitleTextView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'dateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VisasJobsAdapter.JobViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a later unbind fails the null check and throws.
    this.target = null;

    target.titleTextView = null;
    target.urduTitleTextView = null;
    target.dateTextView = null;
  }
}
