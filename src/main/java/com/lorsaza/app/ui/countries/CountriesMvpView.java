/*
 * Callbacks a countries screen gives its presenter: one for a non-empty list, one for an empty
 * result and one for a failed load.
 */
package com.lorsaza.app.ui.countries;

import com.lorsaza.app.data.model.Country;
import com.lorsaza.app.ui.base.MvpView;

import java.util.List;

public interface CountriesMvpView extends MvpView {

    void showCountries(List<Country> countrys);

    void showCountriesEmpty();

    void showError();
}
