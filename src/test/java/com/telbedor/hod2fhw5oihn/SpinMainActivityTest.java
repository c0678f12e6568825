/*
 * Checks the game screen: the multiplier controls, one spin from its start to the cleared wheel,
 * image loading through Glide, and the back control.
 */
package com.telbedor.hod2fhw5oihn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.animation.Animation;

import java.time.Duration;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SpinMainActivityTest {
    private final SpinMainActivity game =
            Robolectric.buildActivity(SpinMainActivity.class).setup().get();

    @Test
    public void multiplierRisesAndFallsToOne() {
        // Two clicks up from 1 give 3, and three clicks down then stop at 1 instead of going
        // lower.
        game.addView.performClick();
        game.addView.performClick();
        assertEquals("3", game.tvMultiple.getText().toString());
        for (int i = 0; i < 3; i++) {
            game.reduceView.performClick();
        }
        assertEquals("1", game.tvMultiple.getText().toString());
    }

    @Test
    public void spinAddsSlotPrizeTimesMultiplierThenClearsWheel() {
        game.addView.performClick();
        game.playView.performClick();
        Animation turn = game.gameView.getAnimation();
        // The rotation's target angle is read from the animation's private field, since the
        // animation exposes no getter for it.
        float degrees = ReflectionHelpers.getField(turn, "mToDegrees");
        // The target is two full turns (720 degrees) plus 30 degrees per slot, so for example 810
        // degrees gives (810 - 720) / 30 = slot 3.
        int slot = (int) (degrees - 720) / 30;

        // After 600 ms the spin has ended, and the score is that slot's prize times the multiplier
        // of 2, yet the animation is still attached until the wheel is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(String.valueOf(game.prizeSteps[slot] * 2), game.tvScore.getText().toString());
        assertNotNull(game.gameView.getAnimation());
        // One more second lets the posted clear run, which removes the animation from the wheel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(game.gameView.getAnimation());

        // Each spin logs hello world under My custom tag, so the second spin brings the count to
        // 2.
        assertTrue(ShadowLog.getLogsForTag("My custom tag").stream()
                .anyMatch(log -> log.msg.contains("hello world")));
        game.playView.performClick();
        assertEquals(2, ShadowLog.getLogsForTag("My custom tag").stream()
                .filter(log -> log.msg.contains("hello world")).count());
    }

    @Test
    public void imagesLoadThroughGlide() throws Exception {
        // Glide loads off the main thread, so the test idles the looper for up to ten seconds
        // until every image view has a drawable.
        assertTrue(AppLauncher.await(() -> Stream.of(game.backView, game.ruleView, game.scoreBgView,
                game.goldView, game.bottomView, game.spinView, game.apostaBgView, game.apostaView)
                .allMatch(view -> view.getDrawable() != null), 10000));
    }

    @Test
    public void backClosesGame() {
        game.backView.performClick();
        assertTrue(game.isFinishing());
    }
}
