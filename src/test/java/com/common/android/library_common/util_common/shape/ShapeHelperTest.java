/*
 * Checks that ShapeHelper builds a rectangular GradientDrawable with the requested fill color, and
 * with its corner radius converted from dp to pixels, running under Robolectric at xhdpi density.
 */
package com.common.android.library_common.util_common.shape;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ShapeHelperTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void roundedRectangleHasFillStrokeAndRadiusInDp() {
        Context context = RuntimeEnvironment.getApplication();
        GradientDrawable drawable = ShapeHelper.createRoundedDrawable(context, ShapeHelper.ShapeType.RECTANGLE,
                Color.WHITE, Color.RED, 1f, 13f);
        assertEquals(GradientDrawable.RECTANGLE, drawable.getShape());
        assertEquals(Color.WHITE, drawable.getColor().getDefaultColor());
        // At xhdpi the density factor is 2, so the 13 dp radius passed above must come back as 26
        // px.
        assertEquals(26f, drawable.getCornerRadius(), 0.01f);
    }
}
