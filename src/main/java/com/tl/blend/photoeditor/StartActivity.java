/*
 * Home screen reached after the splash check. It asks for audio, storage and camera permissions
 * and opens ChooseOption from the start button. It loads one native ad and requests a list of
 * other apps for a recycler. The first ad config's adsStatus decides which native ad loads, the
 * same rule the other screens use, and the load callbacks go to listener objects built with this
 * activity. Taps on the recycler's rows go through MarketLinkTouchListener with an
 * ItemClickHandler.
 */
package com.tl.blend.photoeditor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.c.h;
import b.r.b.o;

import c.a.b.f;
import c.a.b.n;
import c.d.b.a.a.e;
import c.d.b.a.a.s;
import c.d.b.a.a.u.j;
import c.d.b.a.c.k;
import c.d.b.a.f.a.bk2;
import c.d.b.a.f.a.cj2;
import c.d.b.a.f.a.fk2;
import c.d.b.a.f.a.gb;
import c.d.b.a.f.a.i5;
import c.d.b.a.f.a.nk2;
import c.d.b.a.f.a.q2;
import c.d.b.a.f.a.sj2;
import app.overlay.AdmobAdListener;
import app.overlay.FbNativeAdListener;
import app.overlay.ItemData;
import app.overlay.MarketLinkTouchListener;
import app.overlay.MoreAppsErrorListener;
import app.overlay.MoreAppsRequest;
import app.overlay.MoreAppsResponseListener;
import app.overlay.NativeAdLoadedListener;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends h {
    public TextView startButton;

    public LinearLayout bottomLayout;
    public NativeAd nativeAd;

    public NativeAdLayout nativeAdContainer;

    public j admobNativeAd;

    public LinearLayout adsContainer;

    public RecyclerView moreAppsRecycler;
    public LinearLayoutManager layoutManager;
    public RecyclerView.d itemDecoration;
    /**
     * Created empty in onCreate, before the more-apps request is sent.
     */
    public List<ItemData> moreAppsList;


    public int position = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any other step, because later lines read Splashscreen.adConfigs.get(0),
        // and the activity is already finishing when this returns true.
        if (Splashscreen.restartWithoutConfig(this)) {
            return;
        }
        setContentView(R.layout.activity_start);
        // Both calls use request code 1, and each asks for the same four permissions when its own
        // permission is missing.
        requestPermissionIfNeeded(Manifest.permission.RECORD_AUDIO,1 );
        requestPermissionIfNeeded(Manifest.permission.CAMERA,1);

        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                Intent startActivityIntent = new Intent(StartActivity.this, ChooseOption.class);
                startActivity(startActivityIntent);
            }
        });

        adsContainer = findViewById(R.id.rel_ads_container);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        moreAppsList = new ArrayList<>();

        // not reversed
        layoutManager=new LinearLayoutManager(LinearLayoutManager.VERTICAL,false){
            // The overriding f gives 4000 / densityDpi: 25 at 160 dpi and about 8.3 at 480 dpi.
            // The target position goes into the scroller's a field before W0 receives it.
            @Override
            public void V0(RecyclerView recyclerView, RecyclerView.w state, int position) {


                o smoothScroller = new o(StartActivity.this) {
                    @Override
                    public float f(DisplayMetrics displayMetrics) {
                        //This returns the milliseconds it takes to
                        //scroll one pixel.
                        return 4000f/displayMetrics.densityDpi;
                    }
                };

                smoothScroller.a = position;
                W0(smoothScroller);
            }
        };



        // adsStatus "0" loads the native ad through the c.d.b.a classes with glNativeKey. Any
        // other value loads a Facebook NativeAd with the config's nativeAd placement.
        if(Splashscreen.adConfigs.get(0).adsStatus.equalsIgnoreCase("0")) {

            String myAdMobAdUnitKey = Splashscreen.adConfigs.get(0).glNativeKey;
            Context context = StartActivity.this;

            // Each builder step below sits in its own try. A RemoteException is passed with a
            // message to k.f3 (or k.a3 for the build), and the following steps still run.
            k.n(context, "context cannot be null");
            sj2 adClient = fk2.j.b;
            gb adapterHelper = new gb();
            nk2 nativeAdBuilder = new bk2(adClient, context, myAdMobAdUnitKey, adapterHelper).b(context, false);
            // Both listeners get this activity; NativeAdLoadedListener is wrapped in i5 and
            // AdmobAdListener in cj2 before they reach the builder.
            NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(StartActivity.this);
            try {
                nativeAdBuilder.R1(new i5(nativeAdLoadedListener));
            } catch (RemoteException ex) {
                k.f3("Failed to add google native ad listener", ex);
            }

            s videoOptions = new s(new s.a_2(), null);
            c.d.b.a.a.u.c_2.a_2 nativeAdOptionsBuilder = new c.d.b.a.a.u.c_2.a_2();
            nativeAdOptionsBuilder.d = videoOptions;
            c.d.b.a.a.u.c_2 nativeAdOptions = nativeAdOptionsBuilder.a();
            try {
                nativeAdBuilder.k3(new q2(nativeAdOptions));
            } catch (RemoteException ex) {
                k.f3("Failed to specify native ad options", ex);
            }

            AdmobAdListener adListener = new AdmobAdListener(StartActivity.this);
            c.d.b.a.a.d adLoader = null;
            try {
                nativeAdBuilder.O1(new cj2(adListener));
            } catch (RemoteException ex) {
                k.f3("Failed to set AdListener.", ex);
            }

            try {
                adLoader = new c.d.b.a.a.d(context, nativeAdBuilder.a3());
            } catch (RemoteException ex) {
                k.a3("Failed to build AdLoader.", ex);
            }
            e adRequest =new e.a_2().a();
            adLoader.a(adRequest);


        }else{
            // The placement id is logged before loading. FbNativeAdListener, built with this
            // activity, is attached through the load config.
            Log.e("fb_native_in","nativeFbAd: "+ Splashscreen.adConfigs.get(0).nativeAd);
            nativeAd = new NativeAd(this, Splashscreen.adConfigs.get(0).nativeAd);
            FbNativeAdListener nativeAdListener = new FbNativeAdListener(StartActivity.this);

            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());

        }


        moreAppsRecycler=findViewById(R.id.recycle_ad);
        // layoutManager was built vertical with the V0 override above, and B1 is called with
        // HORIZONTAL before the manager is attached. setHasFixedSize(true) tells RecyclerView that
        // adapter changes do not alter its own size.
        layoutManager.B1(LinearLayoutManager.HORIZONTAL);
        moreAppsRecycler.setHasFixedSize(true);
        moreAppsRecycler.setLayoutManager(layoutManager);
        // Sent with method value 1 to the blendme.server host or the fixed fallback, and both
        // listeners get this activity. The m field gets f(5000,1,1.0f), where the splash request
        // uses 20000 as the first argument.
        n moreAppsRequest = new MoreAppsRequest(this, 1, System.getProperty("blendme.server", "http://203.0.113.10") + "/static_store/service/more_app_by_id",
                new MoreAppsResponseListener(this), new MoreAppsErrorListener(this));
        moreAppsRequest.m = new f(5000,1,1.0f);
        b.h.b.b_2.n0(this).a(moreAppsRequest);

        // The touch listener is added to the recycler's q list, built with this recycler and a new
        // ItemClickHandler.
        moreAppsRecycler.q.add(new MarketLinkTouchListener(this, moreAppsRecycler, new ItemClickHandler()));
    }

    /**
     * The callback MarketLinkTouchListener opens a tapped entry's link through.
     */
    public class ItemClickHandler implements MarketLinkTouchListener.ItemClickCallback {
        /**
         * Captures the enclosing StartActivity instance when the handler is created.
         */
        public final StartActivity activity = StartActivity.this;
    }

    /**
     * Only the named permission is checked. When its result is not PERMISSION_GRANTED, both
     * branches pass the same four permissions and requestCode to b.h.b.a_2.e, so the rationale
     * check does not change what is asked. onCreate calls this for RECORD_AUDIO and then CAMERA,
     * so when both are missing the same request is made twice in a row.
     */
    public final void requestPermissionIfNeeded(String permission,  Integer requestCode){
        if (b.h.c.a_2.a(StartActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(permission)){
                b.h.b.a_2.e(StartActivity.this, new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA}, requestCode );
            }
            else{
                b.h.b.a_2.e(StartActivity.this,
                        new String[]{Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA}, requestCode);
            }
        }
    }

}
