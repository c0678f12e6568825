/*
 * Shows the loading layout in a fullscreen window and starts the AppsFlyer SDK with a
 * ConversionListener bound to this activity. What happens after attribution is therefore decided
 * inside that listener's callbacks.
 */
package com.telbedor.hod2fhw5oihn;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.appsflyer.AppsFlyerLib;

import java.net.HttpURLConnection;

import app.spin.ConversionListener;

public class SpinLoadingActivity extends Activity {
    public static final int NO_FLAG = 0;
    public AppsFlyerLib appsFlyer;
    public HttpURLConnection connection;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spin_loading);
        ConversionListener conversionListener = new ConversionListener(this);
        appsFlyer = AppsFlyerLib.getInstance();
        // init must come before registerConversionListener and start, because start opens the SDK
        // session that delivers conversion data to the listener; debug logging is switched on for
        // every build.
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", null, this);
        appsFlyer.registerConversionListener(this, conversionListener);
        appsFlyer.setDebugLog(true);
        appsFlyer.start(this);
    }

}
