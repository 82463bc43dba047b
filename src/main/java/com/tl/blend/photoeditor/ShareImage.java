/*
 * Shows a saved image and offers four ways to pass it on: a system share chooser, Instagram, an
 * activity whose class name contains "facebook", or the device wallpaper. onCreate reads the image
 * Uri from the launching intent's imageToShare-uri extra, places a banner ad whose provider is
 * picked by the first ad config's adsStatus, and wires the buttons. The chooser, Instagram and
 * Facebook buttons first show an interstitial from the same provider and run their share method
 * only from its dismissal callback. The wallpaper button acts at once. Each share method reads the
 * Uri from the intent again rather than keeping it in a field.
 */
package com.tl.blend.photoeditor;

import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.b.c.h;

import c.d.b.a.a.e;
import c.d.b.a.a.f;
import app.overlay.InterstitialAdManager;
import app.overlay.InterstitialAdManager2;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * this is share image activity
 * there is options to give this photo
 * in multiple apps or in on insta or fb
 */
public class ShareImage extends h {

    /**
     * Assigned in onCreate, but they only get click listeners when the image stream can be opened.
     */
    public ImageButton facebookButton;
    public ImageButton instagramButton;
    public ImageButton wallpaperButton;
    public ImageButton multipleButton;


    /**
     * Reacts to broadcasts matching the AdLoadedNotification_share filter given in onCreate. It
     * reads the boolean extra adLoaded and calls markAdShown only when that is true and adShown is
     * still false, so a repeated notification does nothing more.
     */
    public BroadcastReceiver adLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getExtras() returns null when the intent carries no extras, so the sender must
            // always attach adLoaded.
            boolean adLoaded = intent.getExtras().getBoolean("adLoaded");
            System.out.println("Ad loaded ***********************");
            if (adLoaded){
                if(!adShown){
                    markAdShown();
                }
            }
        }
    };

    /**
     * Set to true by markAdShown and never reset in this class; it is the guard the receiver
     * checks.
     */
    public boolean adShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this returns true the splash screen has been started and this activity finished.
        // Nothing below may run, since the later lines read Splashscreen.adConfigs.get(0).
        if (Splashscreen.restartWithoutConfig(this)) {
            return;
        }
        v().c();
        setContentView(R.layout.activity_share_image);

        //ad setup
        RelativeLayout gad_container = findViewById(R.id.GadView);
        // adsStatus "0" (compared ignoring case) selects the c.d.b.a.a banner with the config's
        // banner unit id; any other value selects the Facebook AdView with fbBanner. The share
        // buttons below use the same test to choose their interstitial manager.
        if(Splashscreen.adConfigs.get(0).adsStatus.equalsIgnoreCase("0")) {

            c.d.b.a.a.h mAdView = new c.d.b.a.a.h(this);
            f adSize = f.f;
            mAdView.setAdSize(adSize);
            mAdView.setAdUnitId(Splashscreen.adConfigs.get(0).banner);
            e adRequest = new e.a_2().a();
            mAdView.a(adRequest);
            gad_container.addView(mAdView);


        } else {

            AdView adView = new AdView(this, Splashscreen.adConfigs.get(0).fbBanner, AdSize.BANNER_HEIGHT_50);
            gad_container.addView(adView);
            adView.loadAd();
        }

        // adShown is set here, before the receiver is handed over below, so from this point
        // onReceive's check finds it already true.
        markAdShown();

        b.q.a.a_2.a(this).b(
                adLoadedReceiver, new IntentFilter("AdLoadedNotification_share"));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final ImageView shareimage = findViewById(R.id.shareimageview);
        facebookButton = findViewById(R.id.facebook);
        instagramButton = findViewById(R.id.instagram);
        wallpaperButton = findViewById(R.id.wallpaper);
        multipleButton = findViewById(R.id.multiple);
        TextView txt = findViewById(R.id.ShareTile);
        // createFromAsset throws if this font file is absent from the assets, which would stop
        // onCreate at this line.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
        txt.setTypeface(typeface);



        //getting the image uri from the intent
       Uri uri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));
        // Uri.parse just above needs a non-null string, so the activity must be started with the
        // imageToShare-uri extra. The view loads the image from the Uri on its own, separately
        // from the stream opened next.
        shareimage.setImageURI(uri);
        InputStream inputStream = null;
        try {

            // This is a second read of the same Uri, decoded into a Bitmap that only the wallpaper
            // button uses. On FileNotFoundException the trace is printed and inputStream stays
            // null.
            inputStream = getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        }
        // With no stream, none of the four buttons gets a listener, so taps on them do nothing.
        if (inputStream != null) {
            // decodeStream returns null for data it cannot decode. The result is final so the
            // wallpaper listener can capture it.
            final Bitmap bitmapToShare = BitmapFactory.decodeStream(inputStream);


            multipleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The share runs only inside onDismissed, so it depends on the interstitial
                    // manager calling back. view is final so the callback can pass it on.
                    if(Splashscreen.adConfigs.get(0).adsStatus.equalsIgnoreCase("0")) {

                        InterstitialAdManager2.getInstance().show( new InterstitialAdManager2.AdCloseCallback() {
                            @Override
                            public void onDismissed() {
                                ShareImage(view);

                            }
                        });

                    } else {

                        InterstitialAdManager.getInstance().showAd(new InterstitialAdManager.AdDismissListener() {
                            @Override
                            public void onDismissed() {

                                ShareImage(view);

                            }

                        });
                    }


                }
            });








            instagramButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    if(Splashscreen.adConfigs.get(0).adsStatus.equalsIgnoreCase("0")) {

                        InterstitialAdManager2.getInstance().show( new InterstitialAdManager2.AdCloseCallback() {
                            @Override
                            public void onDismissed() {

                                Instagram(view);
                            }
                        });

                    }else {

                        InterstitialAdManager.getInstance().showAd(new InterstitialAdManager.AdDismissListener() {
                            @Override
                            public void onDismissed() {

                                Instagram(view);
                            }

                        });
                    }

                }

            });

            wallpaperButton.setOnClickListener(new View.OnClickListener(){
                @TargetApi(Build.VERSION_CODES.KITKAT)
                @Override
                public void onClick(View view) {
                    WallpaperManager manager = WallpaperManager.getInstance(getApplicationContext());
                    try {
                        // setBitmap runs on the main thread with the bitmap decoded in onCreate,
                        // and there is no interstitial first. An IOException shows the failure
                        // toast in place of the success one.
                        manager.setBitmap(bitmapToShare);

                        Toast.makeText(getApplicationContext(), "Image set into WallPaper", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Image not set as WallPaper", Toast.LENGTH_SHORT).show();
                    }

                }
            });


            facebookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    if(Splashscreen.adConfigs.get(0).adsStatus.equalsIgnoreCase("0")) {

                        InterstitialAdManager2.getInstance().show( new InterstitialAdManager2.AdCloseCallback() {
                            @Override
                            public void onDismissed() {

                                Facebook(view);

                            }
                        });

                    }else {

                        InterstitialAdManager.getInstance().showAd(new InterstitialAdManager.AdDismissListener() {
                            @Override
                            public void onDismissed() {

                                Facebook(view);

                            }

                        });
                    }

                }

            });


        }
    }


    //facebook method
    public void Facebook(View view) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent intent = new Intent(Intent.ACTION_SEND);
        // This type is overwritten by setType("image/png") below, so the intent leaves as an
        // image/png send that carries text, subject and title extras.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, "Blend Me");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/com.tl.blend.photoeditor");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Created by Blend Me app");

        Uri uri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        PackageManager pm = getApplicationContext().getPackageManager();
        // Lists every activity that accepts this send intent and starts each one whose class name
        // contains lowercase "facebook". With no match nothing happens. With two matches, two
        // activities are started from the same intent object, the second after setComponent has
        // been overwritten.
        List<ResolveInfo> activityList = pm.queryIntentActivities(intent, 0);
        for (final ResolveInfo app : activityList) {
            String activityName = app.activityInfo.name;
            if ((activityName.contains("facebook"))) {
                final ActivityInfo activity = app.activityInfo;
                final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                // Once a component is set the intent is explicit, so the added LAUNCHER category
                // does not change which activity receives it.
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(name);
                startActivity(intent);
            }
        }
    }


    //instagram method
    public void Instagram(View view) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Intent shareIntent;
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; in that case the store listing is opened instead of sharing.
        if (getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
            shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            Uri uri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));
            // setPackage limits the send to Instagram's own activities. The type is image/jpeg
            // whatever the stored format is, unlike the image/png used by the other two share
            // methods.
            shareIntent.setPackage("com.instagram.android");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/jpeg");
        }else{
            shareIntent = new Intent(Intent.ACTION_VIEW);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setData(Uri.parse("market://details?id=com.instagram.android"));
        }

        startActivity(shareIntent);

    }


    //this is multiple method
    public void ShareImage(View view) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // The chooser offers every app that takes an image/png send. The Uri comes from the
        // intent, not from the bitmap decoded in onCreate.
        Intent i = new Intent(Intent.ACTION_SEND);

            Uri uri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));
            i.setType("image/png");
            i.putExtra(Intent.EXTRA_STREAM, uri);
            i.putExtra(Intent.EXTRA_TITLE, "Blend Me");
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/com.tl.blend.photoeditor");
            i.putExtra(Intent.EXTRA_SUBJECT, "Created by Blend Me app");
            // setFlags replaces all earlier flags and addFlags then ORs in the write grant, so the
            // send intent ends up with both the read and the write URI permission flags.
            i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivity(Intent.createChooser(i, "Blend Me"));

    }



    @Override

    public void onDestroy() {

        // This is the same call markAdShown makes, and onCreate has already run markAdShown, so
        // the receiver reaches d a second time here, before super.onDestroy.
        b.q.a.a_2.a(this).d(adLoadedReceiver);

        super.onDestroy();

    }



    /**
     * Called from onCreate and from the receiver. It prints the previous flag value, sets adShown,
     * and passes adLoadedReceiver to the same d call used in onDestroy.
     */
    public void markAdShown(){

        System.out.println("isadshowvalue................................................"+adShown);

        adShown = true;

        b.q.a.a_2.a(this).d(adLoadedReceiver);

    }




}
