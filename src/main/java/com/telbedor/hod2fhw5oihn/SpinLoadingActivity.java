package com.telbedor.hod2fhw5oihn;

import android.app.Activity;
import android.os.Bundle;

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
        requestWindowFeature(1);
        getWindow().addFlags(67108864);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_spin_loading);
        ConversionListener conversionListener = new ConversionListener(this);
        appsFlyer = AppsFlyerLib.getInstance();
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", null, this);
        appsFlyer.registerConversionListener(this, conversionListener);
        appsFlyer.setDebugLog(true);
        appsFlyer.start(this);
    }

}
