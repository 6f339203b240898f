/*
 * Checks where ForegroundLinearLayout places its bottom-right foreground drawable, depending on
 * the foregroundInsidePadding attribute. Each case builds a 100x60 layout with 5px padding, runs
 * measure, layout and draw, and then compares the foreground bounds to a rectangle computed from
 * the drawable's intrinsic size.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Robolectric provides the Android framework on the JVM, and a plain Application stands in for the
 * app class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForegroundLinearLayoutTest {

    /** A 100x60 layout with 5px padding and its foreground at the bottom right corner. */
    private static Drawable layOut(boolean foregroundInsidePadding) {
        // The attributes are built in code in place of an XML layout. The padding value applies to
        // all four sides.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.foreground, "@android:drawable/star_on")
                .addAttribute(android.R.attr.foregroundGravity, "bottom|right")
                .addAttribute(android.R.attr.padding, "5px")
                .addAttribute(R.attr.foregroundInsidePadding, String.valueOf(foregroundInsidePadding))
                .build();
        ForegroundLinearLayout layout = new ForegroundLinearLayout(RuntimeEnvironment.getApplication(), attrs);
        // EXACTLY specs force the 100x60 size whatever the content measures.
        layout.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 60);
        // The bounds are read only after a full measure, layout and draw onto a bitmap of the
        // layout's size.
        layout.draw(new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)));
        return layout.getForeground();
    }

    @Test
    public void foregroundIsPlacedByGravityOverOrWithinThePadding() {
        Drawable overPadding = layOut(true);
        int w = overPadding.getIntrinsicWidth();
        int h = overPadding.getIntrinsicHeight();
        // When the attribute is true, the padding is ignored and the drawable's right and bottom
        // edges sit at 100 and 60. A 20x20 drawable would give (80, 40, 100, 60).
        assertEquals(new Rect(100 - w, 60 - h, 100, 60), overPadding.getBounds());

        // When the attribute is false, the edges move in by the 5px padding to 95 and 55, with the
        // same intrinsic size as the first case.
        assertEquals(new Rect(95 - w, 55 - h, 95, 55), layOut(false).getBounds());
    }
}
