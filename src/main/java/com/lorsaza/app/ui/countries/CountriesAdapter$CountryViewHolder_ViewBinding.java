/*
 * Binds the four child views of a country row to the holder's fields when constructed and clears
 * them again on unbind. Each lookup by id must find a view of the expected type or construction
 * fails, and the quoted field name appears in the failure message. The stored target links the two
 * steps.
 */
package com.lorsaza.app.ui.countries;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaza.app.R;
import com.lorsaza.app.ui.custom.FontTextView;

public class CountriesAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private CountriesAdapter.CountryViewHolder target;

  public CountriesAdapter$CountryViewHolder_ViewBinding(CountriesAdapter.CountryViewHolder target,
      View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameTextView'", TextView.class);
    target.nameEnglishTextView = Utils.findRequiredViewAsType(source, R.id.text_name_english, "field 'nameEnglishTextView'", TextView.class);
    target.iconTextView = Utils.findRequiredViewAsType(source, R.id.text_icon, "field 'iconTextView'", FontTextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CountriesAdapter.CountryViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.nameEnglishTextView = null;
    target.iconTextView = null;
    target.iconImageView = null;
  }
}
