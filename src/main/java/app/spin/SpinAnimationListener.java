/*
 * Finishes a wheel spin for SpinMainActivity. When the rotation ends, it adds the prize for the
 * landed slot, scaled by the multiplier, to the score, displays the score and posts a follow-up
 * one second later.
 */
package app.spin;

import android.os.Handler;
import android.view.animation.Animation;

import com.telbedor.hod2fhw5oihn.SpinMainActivity;

public final class SpinAnimationListener implements Animation.AnimationListener {
    public final SpinMainActivity activity;

    private final int slot;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Example: prizeSteps[slot] of 50 with multiplier 3 adds 150 to the score.
        int score = activity.score += activity.prizeSteps[this.slot] *
                activity.multiplier;
        activity.tvScore.setText(String.valueOf(score));

        (new Handler()).postDelayed(new androidx.activity.d_2(2, this), 1000L);
    }

    public SpinAnimationListener(SpinMainActivity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }
}
