/*
 * Runs under Robolectric to check that checking a second button in a group reports exactly one
 * change, carrying the new button's id, and leaves the first button unchecked.
 */
package com.cytadex.commons.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cytadex.carpool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckableButtonGroupTest {
    @Test
    public void checkingAnotherButtonTellsTheGroupListenerOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // The theme is set before any view is created, so each view is built with it.
        app.setTheme(R.style.AppTheme);
        CheckableButtonGroup group = new CheckableButtonGroup(app, null);
        CheckableButton first = new CheckableButton(app, null);
        CheckableButton second = new CheckableButton(app, null);
        group.addView(first);
        group.addView(second);
        // The first button is checked before the listener is attached, so this change is not
        // recorded.
        group.checkButton(first.getId());

        List<Integer> changes = new ArrayList<>();
        group.setOnCheckedChangeListener((changedGroup, id) -> changes.add(id));
        group.checkButton(second.getId());

        // Comparing against a one-element list makes any extra callback fail the test, such as one
        // for the first button losing its check.
        assertEquals(List.of(second.getId()), changes);
        assertEquals(false, first.isChecked());
    }
}
