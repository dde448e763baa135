/*
 * Reads the theme's elevation overlay settings and display density once, in the constructor, and
 * uses them to tint surface colors by elevation. compositeOverlayIfNeeded() changes a color only
 * when the overlay is enabled and the color's opaque form equals the theme surface color. It then
 * layers the overlay color on top, with an opacity that grows with the elevation in
 * density-independent units, and keeps the input's alpha.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
    // Whether the elevation overlay is enabled in the theme.
    public final boolean elevationOverlayEnabled;
    // Overlay color.
    public final int elevationOverlayColor;
    // Surface color of the theme.
    public final int colorSurface;
    // Display density.
    public final float displayDensity;

    // Blends the overlay color over a surface color according to the elevation.
    public int compositeOverlayIfNeeded(int surfaceColor, float elevation) {
        // Alpha is forced to 255 before comparing, so a translucent version of the surface color
        // still matches.
        if (this.elevationOverlayEnabled && ColorUtils.setAlphaComponent(surfaceColor, 255) == this.colorSurface) {
            float elevationOpacity = 0.0F;
            // Zero or negative density or elevation leaves the opacity at 0, which also avoids
            // dividing by zero.
            if (!(this.displayDensity <= 0.0F) && !(elevation <= 0.0F)) {
                float elevationFraction = elevation / this.displayDensity;
                // Example: 8 px at density 2 is 4 dp, and 4.5 * ln(5) + 2 ≈ 9.24, so the opacity
                // is about 0.092.
                float opFrac = 4.5F * (float)Math.log1p(elevationFraction) + 2.0F;
                elevationOpacity = Math.min(opFrac / 100.0F, 1.0F);
            }

            // The input alpha is saved here and put back at the end, because layering is done on
            // the opaque color.
            int alpha = Color.alpha(surfaceColor);
            int compositeOverlay = MaterialColors.layer(ColorUtils.setAlphaComponent(surfaceColor, 255), this.elevationOverlayColor, elevationOpacity);
            return ColorUtils.setAlphaComponent(compositeOverlay, alpha);
        } else {
            return surfaceColor;
        }
    }

    public ElevationOverlayProvider(Context context) {
        this.elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }
}
