/*
 * Checks the ripple helpers. A colour list passes through unchanged and null becomes transparent.
 * A state counts as interactive only when it is enabled and also pressed, focused or hovered. The
 * ripple helper derives its three colours and its background paint from one base colour by
 * replacing the alpha.
 */
package app.ripple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.R;
import android.content.res.ColorStateList;
import android.graphics.Color;

import app.ripple.paint.RippleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RippleTest {
    @Test
    public void sanitizeKeepsListsAndMakesNullTransparent() {
        ColorStateList red = ColorStateList.valueOf(Color.RED);
        assertSame(red, RippleUtils.sanitizeColorStateList(red));
        assertEquals(Color.TRANSPARENT, RippleUtils.sanitizeColorStateList(null).getDefaultColor());
    }

    @Test
    public void interactiveNeedsEnabledAndPressedFocusedOrHovered() {
        // Focused plus enabled is interactive, and the extra checked state does not stop it.
        assertTrue(RippleUtils.isEnabledAndInteractive(
                new int[] {R.attr.state_focused, R.attr.state_checked, R.attr.state_enabled}));
        // Pressed without enabled fails, and so does enabled alone on the next line.
        assertFalse(RippleUtils.isEnabledAndInteractive(new int[] {R.attr.state_pressed}));
        assertFalse(RippleUtils.isEnabledAndInteractive(new int[] {R.attr.state_enabled}));
    }

    @Test
    public void helperDerivesAlphasFromBaseColor() {
        RippleHelper helper = new RippleHelper();
        helper.setBaseColor(0xFF112233);
        // Base 0xFF112233 keeps its RGB part 0x112233 in each colour: outer gets alpha 0x44, mid
        // gets 0x14 and inner gets 0x00, and the background paint uses the outer colour.
        assertEquals(0x44112233, helper.outerColor);
        assertEquals(0x14112233, helper.midColor);
        assertEquals(0x00112233, helper.innerColor);
        assertEquals(0x44112233, helper.backgroundPaint.getColor());
    }
}
