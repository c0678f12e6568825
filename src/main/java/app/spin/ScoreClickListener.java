/*
 * Click handler whose action code picks its behavior: 0 shows a RateDialog for a
 * SpinIntroActivity, and any other value raises the SpinMainActivity multiplier by one and
 * displays the new value.
 */
package app.spin;

import android.app.Activity;
import android.view.View;

import com.telbedor.hod2fhw5oihn.SpinIntroActivity;
import com.telbedor.hod2fhw5oihn.SpinMainActivity;

public final class ScoreClickListener implements View.OnClickListener {
    private final int action;

    private final Activity activity;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                new RateDialog((SpinIntroActivity) activity).show();
                break;
            default:
                // The activity passed in must match the action, or the cast throws
                // ClassCastException; nothing here caps the multiplier.
                int multiplier = ++((SpinMainActivity) activity).multiplier;
                ((SpinMainActivity) activity).tvMultiple.setText(String.valueOf(multiplier));
                break;
        }
    }

    public ScoreClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
