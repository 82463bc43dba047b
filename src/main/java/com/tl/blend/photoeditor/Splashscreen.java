/*
 * Launch screen for the ad configuration that other screens depend on. onCreate sets up push
 * notifications from manifest meta-data. If a network is connected, it shows a blocking progress
 * dialog and queues a request to the ads endpoint, whose response and error listeners get this
 * activity and that dialog. With no network it shows a message whose Ok button finishes the
 * screen. The static adConfigs list is the shared state, and restartWithoutConfig sends other
 * activities back here when that list is null or empty.
 */
package com.tl.blend.photoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AlertController;

import b.b.c.g;
import b.b.c.h;

import c.a.b.f;
import c.a.b.n;
import c.a.b.o;
import c.e.h2;
import app.overlay.AdConfig;
import app.overlay.AdsConfigErrorListener;
import app.overlay.AdsConfigResponseListener;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import java.util.ArrayList;

public class Splashscreen extends h {
    /**
     * Other screens read this as adConfigs.get(0), so it must hold at least one entry before they
     * run. Nothing in this class assigns it.
     */
    public static ArrayList<AdConfig> adConfigs;

    /**
     * The config lives as long as the process. A screen that Android brings back in a new process
     * has none, so the app starts again from here; true when it does.
     */
    public static boolean restartWithoutConfig(Activity activity) {
        if (adConfigs != null && !adConfigs.isEmpty()) {
            return false;
        }
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so the splash
        // screen becomes its only entry. The caller is finished too and must return at once when
        // this yields true.
        activity.startActivity(new Intent(activity, Splashscreen.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashscreen);

        // OneSignal init, configured from the manifest meta-data
        h2.g builder = new h2.g(this, null);
        builder.e = h2.n.Notification;
        builder.d = true;
        h2.H = builder;
        // builder.a is moved into a local and cleared on the builder; the meta-data lookup below
        // then runs on that local Context.
        Context initContext = builder.a;
        builder.a = null;
        // Catching Throwable means a manifest with no meta-data (metaData is then null) or any
        // other failure here is only printed, and the splash flow goes on.
        try {
            Bundle metaData = initContext.getPackageManager()
                    .getApplicationInfo(initContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A value longer than four characters loses its first four, so a 16-character project
            // number becomes its last 12. Values that are null or four characters or fewer pass
            // unchanged.
            String projectNumber = metaData.getString("onesignal_google_project_number");
            String senderId = projectNumber != null && projectNumber.length() > 4
                    ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            h2.g currentBuilder = h2.H;
            h2.t(initContext, senderId, appId, currentBuilder.b, currentBuilder.c_4);
        } catch (Throwable t) {
            t.printStackTrace();
        }




        boolean connection= false;
        try{
            ConnectivityManager cm = (ConnectivityManager)getApplicationContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // connection becomes true only for an active network that is both available and
            // connected. Any exception in the lookup is logged and counts as offline.
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                connection=true;
            }
        }
        catch(Exception e){Log.e("Connectivity Exception", e.getMessage());}
        if(connection){
            final ProgressDialog pDialog = new ProgressDialog(this);
            pDialog.setMessage("Please Wait..");
            // Not cancelable, so Back cannot close it; it is passed to both request listeners
            // below.
            pDialog.setCancelable(false);
            pDialog.show();
            // The host comes from the blendme.server system property and falls back to the fixed
            // address when that is unset.
            n stringRequest = new c.a.b.v.h(
                    0,
                    System.getProperty("blendme.server", "http://203.0.113.10") + "/game_store/service/ads/769",
                    new AdsConfigResponseListener(this,pDialog),new AdsConfigErrorListener(this,pDialog));
            o requestQueue = b.h.b.b_2.n0(this);
            stringRequest.m = new f(20000,1,1.0f);
            requestQueue.a(stringRequest);
        }else{
            g.a_2 dialogBuilder = new g.a_2(this);
            AlertController.b_2 params = dialogBuilder.a;
            params.f = "No internet is available";
            params.i = false;
            DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // Finishing the splash screen here keeps the app from going further without a
                    // network.
                    finish();
                }
            };
            params.g = "Ok";
            params.h = okListener;
            dialogBuilder.a().show();
        }







        // Runs on both branches, after the request is queued or the dialog shown, and registers
        // the fixed ID as a test device.
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("c9f6db80-6966-4879-8a16-892ac9a2d9e2");

    }
}
