/*
 * Checks ElevationOverlayProvider's blending with the dark Material theme and with the app's
 * theme. Zero elevation leaves the surface unchanged, red rises with elevation, alpha is kept, and
 * colours other than the surface are untouched. With the app theme the surface does not change
 * even at high elevation.
 */
package app.elevation;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayProviderTest {
    @Test
    public void overlayBlendsOnlyTheSurfaceColourMoreWithElevation() {
        Context app = RuntimeEnvironment.getApplication();
        ElevationOverlayProvider dark = new ElevationOverlayProvider(new ContextThemeWrapper(app,
                com.google.android.material.R.style.Theme_MaterialComponents));
        int surface = dark.colorSurface;
        float dp = dark.displayDensity;
        assertTrue(dark.elevationOverlayEnabled);
        assertEquals(surface, dark.compositeOverlayIfNeeded(surface, 0f));
        // The elevations 1 and 24 are in dp, scaled by the display density, and the overlay
        // strength is expected to grow from low to high.
        int low = dark.compositeOverlayIfNeeded(surface, 1 * dp), high = dark.compositeOverlayIfNeeded(surface, 24 * dp);
        assertTrue(Color.red(surface) < Color.red(low));
        assertTrue(Color.red(low) < Color.red(high));
        assertEquals(0xFF, Color.alpha(high));
        // The same RGB as the surface with alpha 0x80. The assertions expect the blend to work on
        // the colour's RGB and keep its alpha, so the RGB matches high and the alpha stays 0x80.
        int halfSurface = (surface & 0x00FFFFFF) | 0x80000000;
        assertEquals(0x80, Color.alpha(dark.compositeOverlayIfNeeded(halfSurface, 24 * dp)));
        assertEquals(high & 0x00FFFFFF, dark.compositeOverlayIfNeeded(halfSurface, 24 * dp) & 0x00FFFFFF);
        // Only the theme's surface colour is blended, so blue comes back unchanged.
        assertEquals(Color.BLUE, dark.compositeOverlayIfNeeded(Color.BLUE, 24 * dp));
        ElevationOverlayProvider light = new ElevationOverlayProvider(new ContextThemeWrapper(app,
                org.elradex.suryafoundation.R.style.AppTheme));
        // The assertion expects the app theme's surface to stay unchanged even at 24 dp.
        assertEquals(light.colorSurface, light.compositeOverlayIfNeeded(light.colorSurface, 24 * dp));
    }
}
