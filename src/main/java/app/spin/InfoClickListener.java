/*
 * Click handler that builds a new RateDialog for the given SpinMainActivity and shows it on every
 * tap.
 */
package app.spin;

import android.view.View;

import com.telbedor.hod2fhw5oihn.SpinMainActivity;

public final class InfoClickListener implements View.OnClickListener {
    private final SpinMainActivity activity;

    @Override
    public void onClick(View v) {
        new RateDialog(activity).show();
    }

    public InfoClickListener(SpinMainActivity activity) {
        this.activity = activity;
    }
}
