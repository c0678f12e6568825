/*
 * Checks the intro screen. The play control starts the game without closing the intro. The rules
 * controls on the intro and on the game each show the rules dialog, and its close control
 * dismisses it.
 */
package com.telbedor.hod2fhw5oihn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import app.spin.RateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpinIntroActivityTest {
    private final SpinIntroActivity intro =
            Robolectric.buildActivity(SpinIntroActivity.class).setup().get();

    @Test
    public void playOpensGameOverIntro() {
        intro.findViewById(R.id.iv_spin_play).performClick();
        assertEquals(SpinMainActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // The intro stays open under the game, so going back from the game returns to it.
        assertFalse(intro.isFinishing());
    }

    @Test
    public void rulesOpenFromIntroAndGameAndClose() {
        intro.findViewById(R.id.iv_spin_rule).performClick();
        showsRulesUntilClosed(intro);

        SpinMainActivity game = Robolectric.buildActivity(SpinMainActivity.class).setup().get();
        game.findViewById(R.id.iv_rule).performClick();
        showsRulesUntilClosed(game);
    }

    private static void showsRulesUntilClosed(Activity activity) {
        // This is the dialog most recently shown in the test, which is the one the rules click
        // just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog && dialog.isShowing());
        // The texts come from walking the dialog's visible views, so the rules string must sit in
        // a visible TextView.
        assertTrue(AppLauncher.texts(dialog.getWindow().getDecorView())
                .contains(activity.getString(R.string.rules)));
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
