/*
 * Inflates ScrimInsetsFrameLayout from test_scrim_insets under the app theme, dispatches system
 * window insets of 50 at the top and 30 at the bottom, and checks that the layout stores them and
 * applies them as padding.
 */
package com.cytadex.commons.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Rect;
import android.view.LayoutInflater;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.cytadex.carpool.R;
import com.cytadex.commons.view.window.ScrimInsetsFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A commons view inflated from a layout reads its custom attributes through R and the .ap_. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScrimInsetsLayoutTest {
    @Test
    public void insetsBecomePaddingWhenTheLayoutAsksForIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The theme is set before inflating, so attributes the layout reads from the theme
        // resolve.
        app.setTheme(R.style.AppTheme);
        ScrimInsetsFrameLayout layout = (ScrimInsetsFrameLayout) LayoutInflater.from(app)
                .inflate(R.layout.test_scrim_insets, null);

        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setSystemWindowInsets(Insets.of(0, 50, 0, 30))
                .build();
        ViewCompat.dispatchApplyWindowInsets(layout, insets);

        // Rect takes left, top, right, bottom in the same order as Insets.of.
        assertEquals(new Rect(0, 50, 0, 30), layout.getSystemWindowInsets());
        assertEquals(50, layout.getPaddingTop());
        assertEquals(30, layout.getPaddingBottom());
    }
}
