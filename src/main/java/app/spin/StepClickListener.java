/*
 * Click handler whose action decides what obj must be: 0 lowers the SpinMainActivity multiplier by
 * one and displays it, and any other value dismisses a RateDialog.
 */
package app.spin;

import android.view.View;

import com.telbedor.hod2fhw5oihn.SpinMainActivity;

public final class StepClickListener implements View.OnClickListener {
    private final int action;

    private final Object obj;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The guard keeps the multiplier at 1 or above: at 1 the click does nothing, and
                // at 3 it becomes 2.
                if (((SpinMainActivity) obj).multiplier > 1) {
                    int multiplier = --((SpinMainActivity) obj).multiplier;
                    ((SpinMainActivity) obj).tvMultiple.setText(String.valueOf(multiplier));
                }
                break;
            default:
                ((RateDialog) obj).dismiss();
                break;
        }
    }

    public StepClickListener(int action, Object obj) {
        this.action = action;
        this.obj = obj;
    }
}
