// Stand-in for country-picker-android (com.sahooz.library.countrypicker.PickCountryCallback): told
// the country the user picked.
package com.sahooz.library.countrypicker;

public interface PickCountryCallback {
    void onPick(Country country);
}
