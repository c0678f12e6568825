package androidx.activity;

import app.spin.SpinAnimationListener;

/**
 * Work posted to the UI thread, chosen by its number.
 */
public final class d_2 implements Runnable {
    public final int a;
    public final Object b;

    public d_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (a) {
            case 2:
                // Clears the finished spin, so the wheel is back at 0 degrees where the next
                // spin starts.
                ((SpinAnimationListener) b).activity.gameView.clearAnimation();
                break;
        }
    }
}
