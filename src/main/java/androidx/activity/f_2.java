/*
 * Runs background work chosen by the number it was built with; the switch has only case 2, so any
 * other number does nothing. Case 2 treats the payload as the loading screen and reads the whole
 * config document from the config_url address into memory. On success it opens the web screen with
 * the text as the "data" extra. On an I/O failure or any reply other than 200 it opens the intro
 * screen instead. The connection is kept in the activity's field and disconnected in every case,
 * and the screen switch is posted back to the UI thread.
 */
package androidx.activity;

import android.content.Intent;
import android.util.Log;

import com.telbedor.hod2fhw5oihn.R;
import com.telbedor.hod2fhw5oihn.SpinIntroActivity;
import com.telbedor.hod2fhw5oihn.SpinLoadingActivity;
import com.telbedor.hod2fhw5oihn.SpinTempActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Work that runs off the UI thread, chosen by its number.
 */
public final class f_2 implements Runnable {
    public final int a;
    public final Object b;

    public f_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (a) {
            case 2:
                // Fetches the config document; it opens the web screen, or the intro when the
                // fetch fails.
                SpinLoadingActivity activity = (SpinLoadingActivity) b;
                Intent next;
                try {
                    activity.connection = (HttpURLConnection)
                            new URL(activity.getString(R.string.config_url)).openConnection();
                    // Any status other than 200 is thrown as an IOException, so the catch below
                    // takes the same intro path as a network failure.
                    if (activity.connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + activity.connection.getResponseCode());
                    }
                    ByteArrayOutputStream document = new ByteArrayOutputStream();
                    // Try-with-resources closes the stream even if a read fails, and reading 4096
                    // bytes at a time until read returns -1 keeps the whole body, however long.
                    try (InputStream in = activity.connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            document.write(buffer, 0, n);
                        }
                    }
                    // The bytes are decoded as UTF-8 only after the whole body has arrived, so a
                    // multi-byte character split across two reads is not broken.
                    next = new Intent(activity, SpinTempActivity.class)
                            .putExtra("data", document.toString("UTF-8"));
                } catch (IOException e) {
                    Log.w("SpinLoadingActivity", "config fetch failed", e);
                    next = new Intent(activity, SpinIntroActivity.class);
                } finally {
                    // The null check keeps the finally block from failing when no connection was
                    // ever assigned.
                    if (activity.connection != null) {
                        activity.connection.disconnect();
                    }
                }
                // The lambda needs an effectively final variable, and next is not one because both
                // the try and the catch assign it.
                Intent intent = next;
                // startActivity and finish must run on the UI thread, and finish closes the
                // loading screen once the next screen has been asked to start.
                activity.runOnUiThread(() -> {
                    activity.startActivity(intent);
                    activity.finish();
                });
                break;
        }
    }
}
