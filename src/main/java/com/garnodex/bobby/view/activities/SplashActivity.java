/*
 * Shows a one-second splash screen and then opens the main screen or the walkthrough. onCreate
 * first unpacks the bundled "zdata" zip asset into the app's data directory, then themes the
 * background, animates the logo and starts the provider and currency loaders. A delayed callback
 * picks the next activity from the PREFS_FIRST_APP_USE preference and finishes this one so it is
 * not left on the back stack.
 */
package com.garnodex.bobby.view.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garnodex.bobby.R;
import com.garnodex.bobby.helper.ActionAndStatusBarHelper;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.loader.CurrencyApiLoader;
import com.garnodex.bobby.loader.ProviderApiLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SplashActivity extends AppCompatActivity {
    // Set the duration of the splash screen
    private static final int SPLASH_TIME_OUT = 1000;

    @SuppressLint("ResourceType")
    @Override
   protected void onCreate(Bundle savedInstanceState) {
       // Runs before super.onCreate; any failure inside is caught and logged, and startup carries
       // on.
       restoreBundledData();
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_splash);

        FrameLayout mFrameLayout = findViewById(R.id.content_main);
        // The primary color is applied first as the default; theme index 1 then replaces it with
        // the dark variant and adjusts the status bar.
        mFrameLayout.setBackground(new ColorDrawable(this.getResources().getColor(R.color.colorPrimary, null)));
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (ThemeHelper.getThemeIndex(this) == 1 ) {
            mFrameLayout.setBackground(new ColorDrawable(this.getResources().getColor(R.color.darkThemeColorPrimary, null)));
            ActionAndStatusBarHelper.setStatusbarRegularScreen(this,this.getWindow());

        }


        ImageView splashLogo = findViewById(R.id.imageView_splashlogo);
        splashLogo.setImageDrawable(getDrawable(R.mipmap.ic_launcher));

        //Load animation for transition
        Animation splashAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_transition);

        //Start the animation
        splashLogo.startAnimation(splashAnimation);

        //Load the latest providers
        ProviderApiLoader providerApiLoader = new ProviderApiLoader();
        // Neither loader is awaited; the delayed switch below fires after one second whether or
        // not they have finished.
        providerApiLoader.execute(this);
        //Load the latest currency rates
        CurrencyApiLoader currencyApiLoader = new CurrencyApiLoader();
        currencyApiLoader.execute(this);




        // Created on the main thread, so run() executes there after SPLASH_TIME_OUT milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //Check if it's the first time opening the app and go to the walkthrough screen
                // otherwise just continue to the next screen.
                if (prefs.getBoolean("PREFS_FIRST_APP_USE", false)) {
                    //open the next screen
                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    // A stored true for PREFS_FIRST_APP_USE leads here, with the "locked" extra
                    // set; a missing or false value goes to the walkthrough, because the default
                    // passed to getBoolean is false.
                    i.putExtra("locked", true);
                    startActivity(i);
                    // close this activity
                    finish();
                } else {
                    //Open the walkthrough
                    startActivity(new Intent(SplashActivity.this, FirstLaunchActivity.class));
                    finish();
                }
            }
        }, SPLASH_TIME_OUT);

    }

    // Unpack the bundled "zdata" asset into the app's data directory, skipping files that already exist
    private void restoreBundledData() {

        String packageName = this.getPackageName();
        AssetManager assetManager = this.getAssets();
        InputStream inputStream = null;
        ZipInputStream zipInputStream = null;

        String dstDir = "/data/data/" + packageName + "/";
        try {
            inputStream = assetManager.open("zdata");
            zipInputStream = new ZipInputStream(inputStream);

            // getNextEntry returns null after the last entry, which ends the loop; each read below
            // stops at the end of the current entry.
            for (ZipEntry entry = null; (entry = zipInputStream.getNextEntry()) != null; ) {

                File outputFile = new File(dstDir + entry.getName());
                // Anything already present is left untouched, so repeated launches unpack only
                // entries that are missing.
                if( outputFile.exists() ) {
                    continue;
                }

                if (entry.isDirectory()) {
                    if (!outputFile.exists()) {
                        outputFile.mkdirs();
                    }
                } else {
                    final int BUFFER = 2048;
                    byte data[] = new byte[BUFFER];

                    // The parent directory must already exist, for example from an earlier
                    // directory entry; otherwise this throws and the catch ends the whole
                    // unpacking, leaving later entries unwritten.
                    FileOutputStream outputStream = new FileOutputStream(outputFile);
                    BufferedOutputStream bufferedOS = new BufferedOutputStream(outputStream, BUFFER);
                    int count;
                    // Copies in 2048-byte chunks; a 5000-byte entry takes reads of 2048, 2048 and
                    // 904 bytes before read returns -1.
                    while ((count = zipInputStream.read(data, 0, BUFFER)) != -1) {
                        bufferedOS.write(data, 0, count);
                    }
                    bufferedOS.flush();
                    bufferedOS.close();

                }
            }
            zipInputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
