/*
 * Finds the four views of a resource cell by id in the row view and assigns them to the holder's
 * fields, failing at bind time if any is missing. unbind clears them once.
 */
package com.lorsaza.app.ui.resources;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaza.app.R;
import com.lorsaza.app.ui.custom.FontTextView;

public class ResourcesAdapter$ResourceViewHolder_ViewBinding implements Unbinder {
  private ResourcesAdapter.ResourceViewHolder target;

  public ResourcesAdapter$ResourceViewHolder_ViewBinding(ResourcesAdapter.ResourceViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is absent or the view has
    // another class.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameTextView'", TextView.class);
    target.nameEnglishTextView = Utils.findRequiredViewAsType(source, R.id.text_name_english, "field 'nameEnglishTextView'", TextView.class);
    target.iconTextView = Utils.findRequiredViewAsType(source, R.id.text_icon, "field 'iconTextView'", FontTextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResourcesAdapter.ResourceViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.nameEnglishTextView = null;
    target.iconTextView = null;
    target.iconImageView = null;
  }
}
