package com.telbedor.hod2fhw5oihn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import config.ConfigLoader;

import com.appsflyer.AppsFlyerLib;

import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpinTempActivity extends Activity {
    public WebView webView;
    public WebSettings webSettings;
    public String configData;
    public String version;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_temp);
        // getStringExtra returns null when the extra is absent, and every ConfigLoader.load call
        // below is fed this value.
        configData = getIntent().getStringExtra("data");
        webView = findViewById(R.id.web_view);
        webSettings = webView.getSettings();
        // The loaded page gets JavaScript, DOM storage, file access and geolocation, and its
        // scripts may open windows without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        SharedPreferences sp =
                getApplicationContext().getSharedPreferences("super_turn", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        version = ConfigLoader.load(configData).getConfig().values.get("version").asString();
        // A new version drops the cached page content
        if (!sp.getString("version", "").equals(version)) {
            webView.clearCache(true);
            // LOAD_NO_CACHE lasts only for this launch; because the new version is stored, the
            // next launch with the same version takes the LOAD_CACHE_ELSE_NETWORK branch.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            editor.putString("version", version);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // apply writes in the background and is called in both branches, though only the first
        // branch puts a new value.
        editor.apply();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself, and returning
                // false lets it load normally.
                Log.e("shouldOverrideUrlLoading", url);
                JsonArray externalList;
                // af-event://...?eventName=...&eventValue={json} is forwarded to AppsFlyer
                if (url.startsWith("af-event://")) {
                    // The parameters are taken from the text after the first '?' up to any second
                    // one; a URL with no '?' logs no event but still returns true.
                    String[] split = url.split("\\?");
                    String eventName = "";
                    if (split.length > 1) {
                        String event = split[1];
                        String[] params = event.split("&");
                        Map<String, Object> eventMap = new HashMap<>();
                        for (String param : params) {
                            // The limit of 2 keeps any further '=' inside the value, so
                            // "eventName=a=b" yields the name "a=b"; a parameter without '=' is
                            // skipped.
                            String[] contents = param.split("=", 2);
                            String eventKey = contents[0];
                            if (contents.length > 1) {
                                if ("eventName".equals(eventKey)) {
                                    eventName = contents[1];
                                } else if ("eventValue".equals(eventKey)) {
                                    try {
                                        // Only eventValue is URL-decoded, and each top-level JSON
                                        // key becomes a map entry read through getString; on
                                        // malformed JSON the trace is printed and the event is
                                        // still sent with the entries gathered so far.
                                        JSONObject json = new JSONObject(Uri.decode(contents[1]));
                                        JSONArray names = json.names();
                                        for (int i = 0; names != null && i < names.length(); i++) {
                                            eventMap.put(names.getString(i),
                                                    json.getString(names.getString(i)));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        Log.d(eventName, eventMap.toString());
                        // The event is sent with the collected map even when the map is empty.
                        AppsFlyerLib.getInstance().logEvent(getApplicationContext(), eventName,
                                eventMap);
                    }
                    return true;
                } else {
                    JsonValue _external = ConfigLoader.load(configData).getConfig().values.get("external");
                    if (!(_external instanceof JsonArray)) {
                        throw new IllegalStateException("Not a JSON Array: " + _external);
                    }
                    externalList = (JsonArray) _external;
                }

                // URLs matching an "external" entry open outside the WebView
                Iterator<JsonValue> it = externalList.iterator();

                boolean transmit = false;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String v = it.next().asString();
                    // This is a plain substring match, so an entry of "pay" matches any URL
                    // containing "pay". The first match opens the URL through an ACTION_VIEW
                    // intent and stops the loop.
                    if (url.contains(v)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        transmit = true;
                        break;
                    }
                }
                // This is false when no entry matched, so the WebView goes on to load the URL in
                // place.
                return transmit;
            }
        });
        String text =
                ConfigLoader.load(configData).getConfig().values.get("twbb").asString();
        // The "twbb" config value is the first page loaded, and the cache mode chosen above
        // applies to it.
        webView.loadUrl(text);
    }

    @Override
    public final void onBackPressed() {
        // The activity finishes only once the WebView has no history left to go back through.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
    }
}
