/*
 * Checks that the metro registry's location lookup returns the metro whose polygon contains a
 * point. A point in Rome must resolve to metro 61, and a point in open sea that lies in no polygon
 * must give null.
 */
package com.cytadex.carpool.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.cytadex.commons.geo.LatLonE6;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Metros are found by the polygons they carry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MetroConfigRegistryTest {
    @Test
    public void aPointInsideAMetroPolygonFindsThatMetroAndAPointOutsideFindsNone() {
        // The shared registry is read directly; no backend or app start is needed.
        MetroConfigRegistry registry = MetroConfigRegistry.getInstance();

        // Rome
        assertEquals(61, registry.findMetroByLocation(LatLonE6.fromDegrees(41.9028, 12.4964)).getMetroId().getValue());
        // The Mediterranean between Sicily and Libya
        assertNull(registry.findMetroByLocation(LatLonE6.fromDegrees(35.0, 15.0)));
    }
}
