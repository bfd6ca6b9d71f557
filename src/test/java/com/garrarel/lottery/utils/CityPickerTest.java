/*
 * Checks CityPicker for the bank-card city choice. pick builds a two-province map whose province
 * and city keys are "name_#QZSP#_id" strings, shows the picker with the given saved values,
 * presses the positive button and idles the looper. The listener stores the result in picked, and
 * each test reads both values from it.
 */
package com.garrarel.lottery.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garrarel.lottery.customview.wv.CityPickResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Bind bank card (M11) picks its city here: the picker preselects the saved values and hands back
 * whole "name_#QZSP#_id" values, the id being what the card is bound with.
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    /**
     * Written by the listener; stays null if pressing the positive button produces no result.
     */
    private final CityPickResult[] picked = new CityPickResult[1];

    private void pick(String province, String city) {
        // LinkedHashMap keeps insertion order, so 北京 is the first province row and each province's
        // first city is its first city row.
        LinkedHashMap<String, LinkedHashMap<String, List<String>>> map = new LinkedHashMap<String, LinkedHashMap<String, List<String>>>();
        LinkedHashMap<String, List<String>> beijing = new LinkedHashMap<String, List<String>>();
        beijing.put("北京_#QZSP#_101", new LinkedList<String>());
        LinkedHashMap<String, List<String>> guangdong = new LinkedHashMap<String, List<String>>();
        guangdong.put("广州_#QZSP#_201", new LinkedList<String>());
        guangdong.put("深圳_#QZSP#_202", new LinkedList<String>());
        map.put("北京_#QZSP#_1", beijing);
        map.put("广东_#QZSP#_2", guangdong);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // "_#QZSP#_" is the separator handed to the picker, the same one used inside every key.
        new CityPicker(activity, map, province, city, "_#QZSP#_", false, new CityPicker.OnCitySelectedListener() {
            @Override
            public void onCitySelected(CityPickResult result) {
                picked[0] = result;
            }
        }).show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void savedValuesArePreselectedAndReturnedWhole() {
        pick("广东_#QZSP#_2", "深圳_#QZSP#_202");
        assertEquals("广东_#QZSP#_2", picked[0].getProvinceValue());
        assertEquals("深圳_#QZSP#_202", picked[0].getCityValue());
    }

    @Test
    public void unknownValuesSelectFirstRows() {
        // Values that match no key leave the first province and its first city selected.
        pick("null_#QZSP#_null", "null_#QZSP#_null");
        assertEquals("北京_#QZSP#_1", picked[0].getProvinceValue());
        assertEquals("北京_#QZSP#_101", picked[0].getCityValue());
    }
}
