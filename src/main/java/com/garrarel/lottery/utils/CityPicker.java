/*
 * Builds two NumberPicker wheels side by side from a two-level LinkedHashMap and wraps them in an
 * AlertDialog. Wheel values are indexes into the provinces and cities lists, which follow the
 * maps' insertion order. Changing the province rebuilds the city list and moves the city wheel to
 * its first row, and the confirm button turns both current indexes back into full keys.
 */
package com.garrarel.lottery.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.garrarel.lottery.R;
import com.garrarel.lottery.customview.wv.CityPickResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Province and city wheels in a dialog. Each key of the map is a value "name" + separator + "id";
 * the wheels show the name part, the listener gets the whole values of the two picked rows.
 */
public class CityPicker {

    public interface OnCitySelectedListener {
        void onCitySelected(CityPickResult result);
    }

    /**
     * Maps province key to city key to a list; only the keys of the first two levels are shown or
     * returned here.
     */
    private final LinkedHashMap<String, LinkedHashMap<String, List<String>>> data;
    private final String separator;
    private final boolean cyclic;
    private final List<String> provinces;
    /**
     * This list is replaced on each province change, and the confirm handler reads whichever list
     * is current.
     */
    private List<String> cities;
    private final NumberPicker provinceWheel;
    private final NumberPicker cityWheel;
    private final AlertDialog dialog;

    /**
     * defaultProvince and defaultCity preselect the rows holding those values; an unknown value
     * selects the first row. cyclic lets the wheels wrap around.
     */
    public CityPicker(Context context, LinkedHashMap<String, LinkedHashMap<String, List<String>>> data,
                      String defaultProvince, String defaultCity, String separator, boolean cyclic,
                      final OnCitySelectedListener listener) {
        this.data = data;
        this.separator = separator;
        this.cyclic = cyclic;
        provinces = new ArrayList<String>(data.keySet());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        provinceWheel = new NumberPicker(context);
        cityWheel = new NumberPicker(context);
        // Zero width with weight 1 gives each wheel half of the row.
        layout.addView(provinceWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(cityWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Blocking descendant focus keeps each wheel's text field from taking focus, so rows are
        // picked by scrolling, not typing.
        provinceWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        cityWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // The province wheel must be filled first because showCities reads its value; indexOf
        // returns -1 for an unknown default, and fill turns that into row 0.
        fill(provinceWheel, provinces, provinces.indexOf(defaultProvince));
        showCities(defaultCity);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Passing null makes indexOf return -1, so a newly chosen province always starts
                // on its first city.
                showCities(null);
            }
        });

        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCitySelected(new CityPickResult(provinces.get(provinceWheel.getValue()),
                                cities.get(cityWheel.getValue())));
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    private void showCities(String selected) {
        // Precondition: every province maps to a city map with at least one key, because fill sets
        // the maximum to size - 1 and NumberPicker rejects a negative maximum.
        cities = new ArrayList<String>(data.get(provinces.get(provinceWheel.getValue())).keySet());
        fill(cityWheel, cities, cities.indexOf(selected));
    }

    private void fill(NumberPicker wheel, List<String> values, int selected) {
        String[] names = new String[values.size()];
        for (int i = 0; i < names.length; i++) {
            // split treats separator as a regular expression and keeps the text before the first
            // match; for example, "Hebei_13" with "_" shows "Hebei".
            names[i] = values.get(i).split(separator)[0];
        }
        // Clearing the displayed values before changing the range stops the wheel from indexing
        // the previous array when the new list is longer.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(selected, 0));
        wheel.setWrapSelectorWheel(cyclic);
    }
}
