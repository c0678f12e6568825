/*
 * Builds the main spin screen: it inflates the layout, looks up its image and text views, loads
 * decorative images into them with Glide and attaches click listeners. Game state lives in public
 * fields (score, multiplier, prizeSteps) that the listeners can read and change, because each
 * listener receives this activity. onCreate only sets their starting values. Each listener also
 * gets an integer code, such as 0 for back and 1 for play on SpinButtonClickListener, so one class
 * can serve several buttons.
 */
package com.telbedor.hod2fhw5oihn;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import app.spin.ScoreClickListener;
import app.spin.SpinButtonClickListener;
import app.spin.InfoClickListener;
import app.spin.StepClickListener;

public class SpinMainActivity extends Activity {
    public static final int ZERO_STATE = 0;

    /**
     * Starts with score 0 and multiplier 1; onCreate never writes them into tvScore or tvMultiple,
     * so those views first show the layout's text.
     */
    public int score = 0;
    public int multiplier = 1;

    public ImageView gameView;
    public ImageView backView;
    public ImageView ruleView;
    public ImageView addView;
    public ImageView reduceView;
    public ImageView playView;
    public ImageView scoreBgView;
    public ImageView goldView;
    public ImageView bottomView;
    public ImageView spinView;
    public ImageView apostaBgView;
    public ImageView apostaView;

    public TextView tvScore;

    public TextView tvMultiple;

    /**
     * Twelve prize values that alternate a high and a low amount; the low entries fall by 150000
     * each step, from 950000 down to 200000. Being final fixes only the array reference, so the
     * entries stay writable.
     */
    public final int[] prizeSteps = {1200000, 950000, 1700000, 800000, 1600000, 650000, 1500000, 500000, 1400000, 350000, 1300000, 200000};
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spin_main);

        tvScore = findViewById(R.id.tv_score);
        tvMultiple = findViewById(R.id.tv_multiple);

        // gameView, addView, reduceView and playView get no Glide image, so they keep whatever
        // drawables the layout gives them.
        gameView = findViewById(R.id.iv_game);
        backView = findViewById(R.id.iv_back);
        ruleView = findViewById(R.id.iv_rule);
        addView = findViewById(R.id.iv_add);
        reduceView = findViewById(R.id.iv_reduce);
        playView = findViewById(R.id.iv_play);

        scoreBgView = findViewById(R.id.iv_score_bg);
        goldView = findViewById(R.id.iv_gold);
        bottomView = findViewById(R.id.iv_bottom);
        spinView = findViewById(R.id.iv_spin);

        apostaBgView = findViewById(R.id.iv_aposta_bg);
        apostaView = findViewById(R.id.iv_aposta);

        // Glide.with(this) ties each request to this activity's lifecycle, so the loads are
        // cleared when the activity is destroyed.
        Glide.with(this).load(R.mipmap.ic_spin_back).into(backView);
        Glide.with(this).load(R.mipmap.ic_spin_rule).into(ruleView);

        Glide.with(this).load(R.mipmap.ic_spin_balance_bg).into(scoreBgView);
        Glide.with(this).load(R.mipmap.ic_spin_gold).into(goldView);
        Glide.with(this).load(R.mipmap.ic_spin_bottom).into(bottomView);
        Glide.with(this).load(R.mipmap.ic_spin_point).into(spinView);

        Glide.with(this).load(R.mipmap.ic_spin_aposta_bg).into(apostaBgView);
        Glide.with(this).load(R.mipmap.ic_spin_aposta).into(apostaView);

        backView.setOnClickListener(new SpinButtonClickListener(this, 0));
        ruleView.setOnClickListener(new InfoClickListener(this));
        // Reduce and add use different listener classes: StepClickListener with code 0 for reduce
        // and ScoreClickListener with code 1 for add.
        reduceView.setOnClickListener(new StepClickListener(0, this));
        addView.setOnClickListener(new ScoreClickListener(this, 1));
        playView.setOnClickListener(new SpinButtonClickListener(this, 1));
    }
}
