/*
 * Splash screen base: subclasses supply the layout, the image view id, the drawables and the
 * main-screen launch, which onCreate uses in that order.
 */
package com.wisesharksoftware.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the first splash resource in the splash view of the layout, then starts the main screen.
 */
public abstract class BaseSplashActivity extends Activity {

    protected abstract int getLayoutResource();

    protected abstract int[] getSplashResources();

    protected abstract int getSplashId();

    protected abstract void startMainActivity();

    protected abstract int getSplashAppOfTheDay();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        ((ImageView) findViewById(getSplashId())).setImageResource(getSplashResources()[0]);
        // Runs at once in onCreate, with no delay after the image is set.
        startMainActivity();
    }
}
