package app.spin;

import android.app.Activity;
import android.app.Dialog;

import com.telbedor.hod2fhw5oihn.R;

/**
 * The game's rules, with a control that closes them.
 */
public final class RateDialog extends Dialog {
    public RateDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_rate);
        findViewById(R.id.iv_close).setOnClickListener(new StepClickListener(1, this));
    }
}
