/*
 * Shows the spin intro screen in a fullscreen, title-less window and wires its two image buttons
 * to shared click listener classes. Each listener gets this activity and an integer code: the rule
 * button gets ScoreClickListener with 0, and the play button gets SpinButtonClickListener with 2.
 * SpinMainActivity reuses the same classes with other codes. The rest of onCreate configures a
 * rounded image and fills radii held by a MetricsHolder, and none of this touches the inflated
 * layout.
 */
package com.telbedor.hod2fhw5oihn;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import widget.MetricsHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import app.spin.ScoreClickListener;
import app.spin.SpinButtonClickListener;

public class SpinIntroActivity extends Activity {
    public static final int NO_FLAG = 0;
    public ImageView btnRule;
    public ImageView btnPlay;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws when the feature
        // is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // translucent status bar, fullscreen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_spin_intro);

        btnRule = findViewById(R.id.iv_spin_rule);
        btnPlay = findViewById(R.id.iv_spin_play);

        // The integer passed with the activity is what tells one listener class which button it is
        // serving.
        btnRule.setOnClickListener(new ScoreClickListener(this, 0));
        btnPlay.setOnClickListener(new SpinButtonClickListener(this, 2));

        // A styled rounded image that is never added to the layout
        RoundedImageView roundedImage = new RoundedImageView(this);
        roundedImage.setVisibility(View.GONE);
        roundedImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        roundedImage.setCornerRadius(10.0f);
        roundedImage.setBorderWidth(2.0f);
        roundedImage.setBorderColor(Color.DKGRAY);
        roundedImage.mutateBackground(true);
        roundedImage.setOval(true);
        roundedImage.setTileModeX(Shader.TileMode.REPEAT);
        roundedImage.setTileModeY(Shader.TileMode.REPEAT);
        MetricsHolder metricsHolder = new MetricsHolder();
        ColorStateList.valueOf(Color.BLACK);
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3.0f, metricsHolder.displayMetrics);
        // Converts 30 dp to pixels with the holder's display metrics, so a density of 2.0 gives 60
        // px. That value is then written into the first four radii entries.
        float radius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30.0f, metricsHolder.displayMetrics);
        float[] radii = metricsHolder.radii;
        radii[0] = radius;
        radii[1] = radius;
        radii[2] = radius;
        radii[3] = radius;
    }
}
