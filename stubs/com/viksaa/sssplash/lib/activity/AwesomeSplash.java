// Stand-in for the AwesomeSplash library (not served by any registry here): shows the configured
// background colour, logo and title, animates the logo and the title with their daimajia
// techniques and durations once the background has been shown for the reveal's duration, and
// calls animationsFinished() when the longer of the two has ended.
package com.viksaa.sssplash.lib.activity;

import android.animation.Animator;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public abstract class AwesomeSplash extends AppCompatActivity {

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfigSplash config = new ConfigSplash();
        initSplash(config);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(ContextCompat.getColor(this, config.getBackgroundColor()));
        ImageView logo = new ImageView(this);
        logo.setImageResource(config.getLogoSplash());
        TextView title = new TextView(this);
        title.setText(config.getTitleSplash());
        title.setTextColor(ContextCompat.getColor(this, config.getTitleTextColor()));
        title.setTextSize(config.getTitleTextSize());
        layout.addView(logo);
        layout.addView(title);
        setContentView(layout);

        YoYo.AnimationComposer logoAnimation = YoYo.with(config.getAnimLogoSplashTechnique())
                .duration(config.getAnimLogoSplashDuration()).delay(config.getAnimCircularRevealDuration());
        YoYo.AnimationComposer titleAnimation = YoYo.with(config.getAnimTitleTechnique())
                .duration(config.getAnimTitleDuration()).delay(config.getAnimCircularRevealDuration());
        YoYo.AnimationComposer longest = config.getAnimLogoSplashDuration() > config.getAnimTitleDuration()
                ? logoAnimation : titleAnimation;
        longest.onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                animationsFinished();
            }
        });
        logoAnimation.playOn(logo);
        titleAnimation.playOn(title);
    }
}
