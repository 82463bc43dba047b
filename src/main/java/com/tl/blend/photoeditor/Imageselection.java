/*
 * An Android screen that blends two pictures. The picture passed in under "image_Uri" is scaled to
 * the screen, faded through the fade_2 mask and shown as the top layer, which touches can zoom,
 * turn and move over a bottom layer. The bottom layer comes from bundled drawables, from twelve
 * overlays fetched over HTTP and cached on external storage, or from a camera or gallery picture
 * trimmed in the crop panel. The top layer's geometry lives in the shared fields zoomScale,
 * rotationAngle, centerX and centerY, and onTouch rebuilds imageMatrix from them on every event.
 * Saving waits for an interstitial ad to close, then SaveImageTask snapshots the rootRelative
 * layout, writes a PNG, adds it to MediaStore and opens StickerAndTextViewActivity with its URI.
 * Downloads run one at a time, guarded by isDownloading and keyed by downloadIndex, and each one
 * ends in resetDownloadUi.
 */
package com.tl.blend.photoeditor;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import b.b.c.h;

import c.d.b.a.a.e;
import c.d.b.a.a.f;

import app.overlay.DownloadFailureTask;
import app.overlay.DownloadSuccessTask;
import app.overlay.FlipListener;
import app.overlay.InterstitialAdManager;
import app.overlay.InterstitialAdManager2;
import app.overlay.MoveGestureHandler;
import app.overlay.ProgressUpdater;
import app.overlay.RotationGestureDetector;

import com.edmodo.cropper.CropImageView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Acts as its own click listener, whose onClick handles the bundled imgButton ids, and as the
 * touch listener that onCreate sets on topImage.
 */
public class Imageselection extends h implements View.OnClickListener, View.OnTouchListener {
    //Variable Declaration
    public int screenWidth;
    /**
     * imageUrl1 to imageUrl12 pair with downloadButton1 to downloadButton12 and with downloadIndex
     * 1 to 12. Button N fetches imageUrlN into downloadedFileN.png and keeps it as
     * downloadedImageN.png.
     */
    public String imageUrl1 = "http://www.overlay-assets.example/overlays/image_1.png";
    public int screenHeight;
    /**
     * True from the moment a download starts until resetDownloadUi runs. While it is set, a tap on
     * an uncached overlay only shows a wait toast, so one ImageDownloadTask runs at a time.
     */
    public boolean isDownloading = false;
    /**
     * Shared by downloads, which build it in initLoadingAnimation, and by saves, which build it in
     * saveImage. resetDownloadUi and SaveImageTask.onPostExecute cancel whichever instance is
     * current, so it must be assigned before either of them runs.
     */
    public TranslateAnimation loadingAnimation;
    public TextView downloadPercentage;
    public RelativeLayout downloadingLayout;
    public ImageView downloadImage, bottomImage, topImage;
    public ImageButton selectSuitButton, shareImageButton, flipViewButton, opacityButton, cameraButton, galleryButton, downloadButton1, downloadButton2, downloadButton3, downloadButton4, downloadButton5, downloadButton6, downloadButton7, downloadButton8, downloadButton9, downloadButton10, downloadButton11, downloadButton12;
    public SeekBar opacitySeekBar;
    public HorizontalScrollView imagesScrollView;
    /**
     * Set by SaveImageTask.doInBackground to the written file's URI, or to null when writing
     * fails. onPostExecute reads it to choose between opening the next screen and showing a toast.
     */
    public Uri savedImageUri;
    /**
     * Snapshot of the layout, made on the UI thread in SaveImageTask.onPreExecute and read on the
     * background thread in doInBackground.
     */
    public Bitmap savedBitmap;
    /**
     * Size of the top picture after scaleBitmap. onCreate uses it for the mask size and the start
     * position, and onTouch uses it for the pivot.
     */
    public int imageWidth, imageHeight;
    public ProgressDialog progressDialog;
    /**
     * scaleDetector and scaleMatrix drive ImageScaleListener, which scales bottomImage from the
     * touches that reach onTouchEvent.
     */
    public ScaleGestureDetector scaleDetector;
    public Matrix scaleMatrix;
    public String imageUrl2 = "http://www.overlay-assets.example/overlays/image_2.png";
    public String imageUrl3 = "http://www.overlay-assets.example/overlays/image_3.png";
    public String imageUrl4 = "http://www.overlay-assets.example/overlays/image_4.png";
    public String imageUrl5 = "http://www.overlay-assets.example/overlays/image_5.png";
    public String imageUrl6 = "http://www.overlay-assets.example/overlays/image_6.png";
    public String imageUrl7 = "http://www.overlay-assets.example/overlays/image_7.png";
    public String imageUrl8 = "http://www.overlay-assets.example/overlays/image_8.png";
    public String imageUrl9 = "http://www.overlay-assets.example/overlays/image_9.png";
    public String imageUrl10 = "http://www.overlay-assets.example/overlays/image_10.png";
    public String imageUrl11 = "http://www.overlay-assets.example/overlays/image_11.png";
    public String imageUrl12 = "http://www.overlay-assets.example/overlays/image_12.png";
    /**
     * Overlay number, 1 to 12, of the running download. It is set before ImageDownloadTask starts
     * and read by the task for both file names, so it must not change while isDownloading is true;
     * DownloadImages only sets it when no download is running.
     */
    public int downloadIndex;
    /**
     * Path of the temporary downloadedFileN.png, or null after a failed download. onPostExecute
     * re-encodes the image only when this is non-null.
     */
    public String downloadedPath = null;
    /**
     * The BlendMe folder on external storage. DownloadImages sets it before any task starts, and
     * ImageDownloadTask writes its temporary file there.
     */
    public File blendDirectory = null;
    public Boolean unflipped = true;
    public boolean adShown = false;
    /**
     * Top picture after decoding and scaling; a null value ends onCreate early.
     */
    public Bitmap originalBitmap = null;
    public Uri imageUri = null;
    public RelativeLayout cropLayout;
    public CropImageView cropImageView;
    /**
     * Read once at creation. It picks the camera path and decides whether runtime storage
     * permissions are requested.
     */
    public int sdkVersion = Build.VERSION.SDK_INT;
    public final Context activityContext = this;
    public String deviceManufacturer;
    public SeekBar.OnSeekBarChangeListener opacityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Reads the bar instead of using the progress argument; during this callback both hold
            // the same value. The value is kept in opacityAlpha so that onTouch can apply it again
            // after each gesture.
            int alphaProgress = opacitySeekBar.getProgress();
            opacityAlpha = alphaProgress;
            topImage.setImageAlpha(alphaProgress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    /**
     * Alpha of the top layer. It starts fully opaque at 255 and then follows the opacity bar.
     */
    public int opacityAlpha = 255;
    /**
     * centerX and centerY are the point where onTouch places the middle of the scaled top picture.
     * onCreate replaces these starting values before any touch arrives.
     */
    public float centerX = 0.5f;
    public float centerY = 0.5f;
    /**
     * Rebuilt from zoomScale, rotationAngle, centerX and centerY on every touch; onCreate gives it
     * a first scale and offset.
     */
    public Matrix imageMatrix = new Matrix();
    public ScaleGestureDetector zoomDetector;
    /**
     * Latest camera or gallery picture. It is replaced by the cropped result when Done is pressed.
     */
    public Bitmap cropBitmap;
    public MoveGestureHandler moveDetector;
    /**
     * Listens for the "AdLoadedNotification" broadcast set up in onCreate and calls markAdShown
     * once the adLoaded extra is true.
     */
    public BroadcastReceiver adLoadedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Extract data included in the Intent
            Bundle extras = intent.getExtras();
            // A missing adLoaded extra reads as false, so nothing happens.
            boolean adLoaded = extras.getBoolean("adLoaded");
            System.out.println("Ad loaded  !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
            if (adLoaded) {
                // markAdShown runs only while adShown is still false.
                if (!adShown)
                    markAdShown();
            }
        }
    };
    public RotationGestureDetector rotationDetector;
    /**
     * Angle in degrees by which onTouch turns the top picture, around the middle of its scaled
     * size.
     */
    public float rotationAngle = 0.0f;
    /**
     * Starting zoom of the top picture. ZoomScaleListener multiplies it and keeps it between 0.1
     * and 10.
     */
    public float zoomScale = 0.6f;
    /**
     * File URI the camera writes to on newer systems. openCamera sets it, onActivityResult reads
     * it, and it is kept across recreation under "picUri".
     */
    public Uri cameraImageUri = null;

    //OnCreate() Method from Activity Life Cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // When the splash check returns true, the rest of the setup is skipped, and none of the
        // view fields below are set.
        if (Splashscreen.restartWithoutConfig(this)) {
            return;
        }
        v().c();
        setContentView(R.layout.imageselection);

        // adShown is already true before the receiver is passed in below.
        markAdShown();
        // Banner container. Which banner is added depends on the first ad config entry.
        RelativeLayout adViewLayout = findViewById(R.id.GadView);
        // adConfigs must have at least one entry. adsStatus "0" takes the first banner branch, and
        // any other value loads the Facebook banner.
        if (Splashscreen.adConfigs.get(0).adsStatus.equalsIgnoreCase("0")) {
            // Uses the first config's banner id. The request built below is passed to the view
            // before the view is added to the layout.
            c.d.b.a.a.h mAdView = new c.d.b.a.a.h(this);
            mAdView.setAdSize(f.f);
            mAdView.setAdUnitId(Splashscreen.adConfigs.get(0).banner);
            e adRequest = new e.a_2().a();
            mAdView.a(adRequest);
            adViewLayout.addView(mAdView);
        } else {
            // The Facebook banner uses the first config's fbBanner id and a 50-high size, and
            // starts loading once it is in the layout.
            AdView adView = new AdView(this, Splashscreen.adConfigs.get(0).fbBanner, AdSize.BANNER_HEIGHT_50);
            adViewLayout.addView(adView);
            adView.loadAd();
        }

        // Passes adLoadedReceiver with a filter for "AdLoadedNotification". markAdShown and
        // onDestroy pass the same receiver back to the same helper.
        b.q.a.a_2.a(this).b(adLoadedReceiver, new IntentFilter("AdLoadedNotification"));
        // Hides the status bar both through the system UI flag and through the window flag.
        getWindow().getDecorView().setSystemUiVisibility(//For Hiding Status Bar
                View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //Checking Permission for Write OR Read Data in External Memory
        if (sdkVersion >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 51);
        // Each missing storage permission is asked for separately, under request code 51 for write
        // and 1 for read. Only code 51 has a handler in onRequestPermissionsResult.
        if (sdkVersion >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        //Getting all Imageview,Imagebutton,Button etc. objects with use of Id

        bottomImage = findViewById(R.id.bottom);
        topImage = findViewById(R.id.top);
        selectSuitButton = findViewById(R.id.selectsuitbutton);
        shareImageButton = findViewById(R.id.shareimagebutton);
        opacitySeekBar = findViewById(R.id.opacity);
        opacityButton = findViewById(R.id.opacitybutton);
        flipViewButton = findViewById(R.id.flipview);
        cameraButton = findViewById(R.id.Camera_ImageSe);
        galleryButton = findViewById(R.id.Gallery_ImageSe);
        downloadButton1 = findViewById(R.id.imgButton19);
        downloadButton2 = findViewById(R.id.imgButton20);
        downloadButton3 = findViewById(R.id.imgButton21);
        downloadButton4 = findViewById(R.id.imgButton22);
        downloadButton5 = findViewById(R.id.imgButton23);
        downloadButton6 = findViewById(R.id.imgButton24);
        downloadButton7 = findViewById(R.id.imgButton25);
        downloadButton8 = findViewById(R.id.imgButton26);
        downloadButton9 = findViewById(R.id.imgButton27);
        downloadButton10 = findViewById(R.id.imgButton28);
        downloadButton11 = findViewById(R.id.imgButton29);
        downloadButton12 = findViewById(R.id.imgButton30);
        downloadImage = findViewById(R.id.downloadimage);
        downloadPercentage = findViewById(R.id.downloadpercentage);
        downloadingLayout = findViewById(R.id.downloading_show);
        // The download progress box starts hidden. A download's onPreExecute shows it, and
        // resetDownloadUi hides it and shrinks it to zero size.
        downloadingLayout.setVisibility(View.INVISIBLE);

        TextView textView = findViewById(R.id.appname);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
        textView.setTypeface(typeface);

        imagesScrollView = findViewById(R.id.scrollViewImages);//All Images Scrolling view
        topImage.setScrollBarFadeDuration(10);//Fade Duration
        int progress = opacitySeekBar.getProgress();//Getting Progress of SeekBar
        topImage.setImageAlpha(progress);//Setting Alpha Value to Top Image Progressively with SeekBar
        deviceManufacturer = Build.MANUFACTURER;//Getting Device Manufacturing Name
        System.out.println("manufacturer" + deviceManufacturer);//Printing Device Name on Console
        // Tints the bar's track and thumb white. SRC_IN keeps each drawable's shape and replaces
        // its colour.
        opacitySeekBar.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
        opacitySeekBar.getThumb().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);
        opacitySeekBar.setOnSeekBarChangeListener(opacityListener);//Setting Up to Progress Value of SeekBar
        // The bar stays hidden until the opacity button shows it.
        opacitySeekBar.setVisibility(View.INVISIBLE);

        //On Click Listener for Opacity Button
        opacityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between INVISIBLE and VISIBLE. A bar set to GONE would be left unchanged
                // by both branches.
                if (opacitySeekBar.getVisibility() == View.INVISIBLE) {
                    opacitySeekBar.setVisibility(View.VISIBLE);
                } else if (opacitySeekBar.getVisibility() == View.VISIBLE) {
                    opacitySeekBar.setVisibility(View.INVISIBLE);
                }
            }
        });

        //On CLick Listener for Camera Button
        cameraButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // KitKat and older use a plain capture intent and read the picture from the
                // returned data. Newer systems give the camera a file to write to.
                if (sdkVersion <= Build.VERSION_CODES.KITKAT) {
                    Camera(v);
                } else {
                    openCamera(v);
                }
            }
        });


        //On Click Listener for Gallery Button
        galleryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openGallery(v);
            }
        });
        // Getting Screen Width
        ///Getting the Device Metrics Information
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Full display size in pixels. It bounds the top picture and sets the fallback start
        // position.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        Intent intent = getIntent();//getting Intent Of Image_Selection Activity
        // The starting picture must arrive as a URI string under "image_Uri".
        imageUri = Uri.parse(intent.getStringExtra("image_Uri"));//Getting Selected Image Uri from Intent
        InputStream inputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(imageUri);//Getting inputstream from Seleted image path
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // A stream that could not be opened or decoded gives no bitmap: the screen says so and
        // closes.
        originalBitmap = BitmapFactory.decodeStream(inputStream);//Getting Original bitmap of Image File
        // Fits the picture inside the screen width and the screen height less 60 pixels, keeping
        // its shape; scaleBitmap shows how.
        originalBitmap = scaleBitmap(originalBitmap, screenWidth, screenHeight - 60);//Scalling the Image accroding to Screen Width
        if (originalBitmap == null) {
            Toast.makeText(this, "Unable to open the image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        imageWidth = originalBitmap.getWidth();//Getting Width of Image
        imageHeight = originalBitmap.getHeight();//Getting Height of Image
        topImage = findViewById(R.id.top);//Getting Top image (Image Selectd From Gallery for View Purpose)

        imageWidth = originalBitmap.getWidth();//Getting Width of an Image
        imageHeight = originalBitmap.getHeight();// Getting Height of an Image

        System.out.println("Imagewidth : " + imageWidth + "  Imageheight : " + imageHeight);//Printing Image Height and Wdith in Consolw

        Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.fade_2);//Getting Mask Drawable
        // The mask is stretched to the picture's exact size regardless of its own proportions, so
        // every pixel of the picture has a mask pixel.
        Bitmap scaledMask = Bitmap.createScaledBitmap(mask, imageWidth, imageHeight, true);//Creating New Bitmap for Overing on Selected Image

        int widthmask = mask.getWidth();//Getting Mask Width
        int heightmask = mask.getHeight();//Getting Mask Height

        System.out.println("widthmask : " + widthmask + "  heightmask : " + heightmask);//Printing Mask hEIGHT AND WIDTH
        //Initializing New Bitmap for with Eraser and New Bitmap for Top Part of Image

        Bitmap result = Bitmap.createBitmap(scaledMask.getWidth(), scaledMask.getHeight(), Bitmap.Config.ARGB_8888);//Getting New Result Bitmap
        Canvas canvas = new Canvas(result);//Passing Result Bitmap On Canvas
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//Painting
        // DST_IN keeps what is already on the canvas, the picture, and multiplies its alpha by the
        // mask's alpha. The picture therefore shows where the mask is opaque and fades where the
        // mask is clear.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));//Applying Paint Mode Over Destination Bitmap
        // The picture must be drawn first, because the masked draw below only affects pixels that
        // are already there.
        canvas.drawBitmap(originalBitmap, 0, 0, null);//Drawing Source Bitmap On Canvas
        canvas.drawBitmap(scaledMask, 0, 0, paint);//Drawing Bitmap on Canvas with Paint
        paint.setXfermode(null);//Setting Paint Mode to Default Value

        topImage.setImageBitmap(result);//setting the Result Bitmap Image

        // The flip button gets the masked bitmap, not the raw picture.
        flipViewButton.setOnClickListener(new FlipListener(this, result));//flip Listener Used For Flip The ImageView
        //Initial Position of Image
        centerX = imageWidth / 4.0f;
        centerY = imageHeight / 4.0f;
        System.out.println(" X " + centerX + " Y " + centerY);

        //Applying Gestures features Like (Move,Zoom,Rotate)
        topImage.setOnTouchListener(this);

        imageMatrix.postScale(zoomScale, zoomScale);
        // Top-left corner of the scaled picture when its middle sits at centerX, centerY. With
        // zoomScale 0.6, newX = W/4 - 0.3W = -0.05W, for example -54 when W is 1080. That is below
        // zero for any positive width, so the fallback below is taken.
        float newX = centerX - (imageWidth * zoomScale) / 2;
        float newY = centerY - (imageHeight * zoomScale) / 2;
        System.out.println(" newX " + newX + " newY " + newY);
        // Fallback start at a quarter of the screen size, used both as the corner and as the
        // center. For example, a 1080 by 2000 screen gives 270, 500.
        if (newX < 0 || newX > screenWidth) {
            newX = screenWidth / 4.0f;
            newY = screenHeight / 4.0f;
            centerX = newX;
            centerY = newY;
        }
        // The scale is applied before the translation, so the offset is in screen pixels, not
        // scaled ones.
        imageMatrix.postTranslate(newX, newY);
        topImage.setImageMatrix(imageMatrix);

        //Setting Up All Gesture Listenar on Imageview
        zoomDetector = new ScaleGestureDetector(getApplicationContext(), new ZoomScaleListener());
        rotationDetector = new RotationGestureDetector(getApplicationContext(), new RotationGestureListener());
        moveDetector = new MoveGestureHandler(getApplicationContext(), new MoveGestureListener());


        //Scale Gesture Set Up for Bottom Image
        scaleMatrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(this, new ImageScaleListener());
        // The overlay strip starts hidden, and the suit button toggles it.
        imagesScrollView.setVisibility(View.INVISIBLE);

        //On Click Listener for Suits Sction
        selectSuitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagesScrollView.getVisibility() == View.VISIBLE) {
                    imagesScrollView.setVisibility(View.INVISIBLE);
                } else {
                    imagesScrollView.setVisibility(View.VISIBLE);
                }
            }
        });


        //On Click Listener for Saving and Sharing the Image
        {
            shareImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Shows an interstitial ad first, and saveImage is called only from its
                    // dismiss callback. saveImage then asks for an interstitial of its own before
                    // the save task starts.
                    if (Splashscreen.adConfigs.get(0).adsStatus.equalsIgnoreCase("0")) {
                        InterstitialAdManager2.getInstance().show(new InterstitialAdManager2.AdCloseCallback() {
                            @Override
                            public void onDismissed() {
                                saveImage(view);
                            }
                        });
                    } else {
                        InterstitialAdManager.getInstance().showAd(new InterstitialAdManager.AdDismissListener() {
                            @Override
                            public void onDismissed() {
                                saveImage(view);
                            }
                        });
                    }

                }
            });
        }

        // The crop panel stays hidden until a camera or gallery picture arrives in
        // onActivityResult.
        cropLayout = findViewById(R.id.Crop_Activity);
        cropLayout.setVisibility(View.INVISIBLE);
        cropImageView = findViewById(R.id.CropImageView);

        // Free size starts highlighted in the light translucent colour. The two buttons swap
        // colours so that the chosen mode always has the light one.
        findViewById(R.id.free_size).setBackgroundColor(Color.parseColor("#60FFFFFF"));

        findViewById(R.id.free_size).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free size: the crop frame may take any shape.
                cropImageView.setFixedAspectRatio(false);
                findViewById(R.id.square).setBackgroundColor(Color.parseColor("#a103a4"));
                findViewById(R.id.free_size).setBackgroundColor(Color.parseColor("#60FFFFFF"));
            }
        });

        findViewById(R.id.square).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixes the crop frame's aspect ratio.
                cropImageView.setFixedAspectRatio(true);
                findViewById(R.id.square).setBackgroundColor(Color.parseColor("#60FFFFFF"));
                findViewById(R.id.free_size).setBackgroundColor(Color.parseColor("#a103a4"));
            }
        });

        findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 90 to the crop view, then logs the size of cropBitmap, which must already
                // hold a picture at this point.
                cropImageView.a(90);
                System.out.println("###################" + cropBitmap.getWidth() + " ### &&&&&&&&& " + cropBitmap.getHeight());
            }
        });

        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done takes the cropped area, shows it as the bottom layer and hides the panel.
                // cropBitmap then holds the cropped image, so a later rotate logs that image's
                // size.
                cropBitmap = cropImageView.getCroppedImage();
                bottomImage.setImageBitmap(cropBitmap);
                cropLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    //OnRequest Permission Result Method,Using For Checking the Permisssion Grant Or Not
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the write request, code 51, is handled. The read request, code 1, and any other
        // code fall to default.
        switch (requestCode) {
            case 51:
                // An empty result array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Environment.getExternalStorageDirectory().canWrite();
                } else {
                    // Shows an indefinite snackbar whose ENABLE action opens this app's details
                    // page in the system settings.
                    Snackbar snack = Snackbar.make(findViewById(android.R.id.content), "App Requires Storage Permissions Please Enable it", Snackbar.LENGTH_INDEFINITE);
                    snack.setAction("ENABLE", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            // NO_HISTORY drops the settings page once the user leaves it, and
                            // EXCLUDE_FROM_RECENTS keeps it off the recents list.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        }
                    });

                    snack.l(Color.RED);
                    View snackView = snack.c_4;
                    // The message view found by R.id.snackbar_text is given white text.
                    TextView textView = snackView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    snack.m();
                }
                break;
            default:
                break;
        }
    }

    //On Touch Event on ImageView It is Useful for Show Gestures                  Like (Move,Scale,Rotate)
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The zoom detector runs first, so a pinch updates zoomScale before the matrix is rebuilt
        // below in the same event.
        zoomDetector.onTouchEvent(event);
        //Passing the Touch Event to the Rotation Detector
        int rotationAction = event.getAction() & MotionEvent.ACTION_MASK;
        if (!rotationDetector.gestureInProgress) {
            rotationDetector.handleStartProgressEvent(rotationAction, event);
        } else {
            rotationDetector.handleInProgressEvent(rotationAction, event);
        }
        //Passing the Touch Event to the Move Detector
        int moveAction = event.getAction() & MotionEvent.ACTION_MASK;
        if (!moveDetector.gestureInProgress) {
            moveDetector.handleStartProgressEvent(moveAction, event);
        } else {
            moveDetector.handleInProgressEvent(moveAction, event);
        }
        //Get the Center of Image
        float pivotPointX = (imageWidth * zoomScale) / 2;
        float pivotPointY = (imageHeight * zoomScale) / 2;
        //Apply Gestures On IMageview
        imageMatrix.reset();//Reset The Gestures Values To Default
        imageMatrix.postScale(zoomScale, zoomScale);//Scale the Size of Image From Centre Point
        imageMatrix.postRotate(rotationAngle, pivotPointX, pivotPointY);//Rotate The Centre Axix of Image On CenterPoint
        imageMatrix.postTranslate(centerX - pivotPointX, centerY - pivotPointY);//For Move The Image On Setting a New Center Point
        ImageView imageView = (ImageView) v;
        imageView.setImageMatrix(imageMatrix);//Set the Modified Image Gestures featuteres
        // Applies opacityAlpha again to the touched view after each event.
        imageView.setAlpha(opacityAlpha);
        // Returning true keeps the rest of the gesture's events coming to this view, so they do
        // not reach the activity's onTouchEvent.
        return true;
    }

    //Save Image Method For Saving the Image Inside Internal Memory of Phone Like(Sd card of Phone)
    public void saveImage(View view) {

        // adsStatus "0" uses InterstitialAdManager2. Any other value uses InterstitialAdManager. The
        // save only starts after the ad is dismissed.
        if (Splashscreen.adConfigs.get(0).adsStatus.equalsIgnoreCase("0")) {
            InterstitialAdManager2.getInstance().show(new InterstitialAdManager2.AdCloseCallback() {
                @Override
                public void onDismissed() {
                    SaveImageTask saveImageTask = new SaveImageTask();
                    // The progress dialog and a repeating 100-pixel downward slide of the save
                    // button, 700 ms per pass, stay on until SaveImageTask.onPostExecute.
                    progressDialog = ProgressDialog.show(Imageselection.this, "Please Wait", "Image is saving");
                    loadingAnimation = new TranslateAnimation(0, 0, 0, 100);
                    loadingAnimation.setInterpolator(new LinearInterpolator());
                    loadingAnimation.setRepeatCount(Animation.INFINITE);
                    loadingAnimation.setDuration(700);
                    shareImageButton.startAnimation(loadingAnimation);
                    // The save button shows the download image while saving, and onPostExecute
                    // puts the save image back.
                    shareImageButton.setImageResource(R.drawable.downloadimage);
                    // Each save builds a new task, because an AsyncTask instance can run only
                    // once.
                    saveImageTask.execute();
                }
            });
        } else {
            InterstitialAdManager.getInstance().showAd(new InterstitialAdManager.AdDismissListener() {
                @Override
                public void onDismissed() {
                    // Same steps as the other branch, reached through the other ad manager.
                    SaveImageTask saveImageTask = new SaveImageTask();
                    progressDialog = ProgressDialog.show(Imageselection.this, "Please Wait", "Image is saving");
                    loadingAnimation = new TranslateAnimation(0, 0, 0, 100);
                    loadingAnimation.setInterpolator(new LinearInterpolator());
                    loadingAnimation.setRepeatCount(Animation.INFINITE);
                    loadingAnimation.setDuration(700);
                    shareImageButton.startAnimation(loadingAnimation);
                    shareImageButton.setImageResource(R.drawable.downloadimage);
                    saveImageTask.execute();
                }
            });
        }

    }

    /**
     * Marks the ad as shown. After this, adLoadedReceiver no longer calls this method, because
     * adShown is true.
     */
    public void markAdShown() {
        System.out.println("isadshowvalue" + adShown);
        adShown = true;
        b.q.a.a_2.a(this).d(adLoadedReceiver);
    }

    //OnActivity Result Method For Getting Image From Gallery
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 1888 comes from either camera method. The branch picks where the picture is: the
        // returned data on KitKat and older, cameraImageUri on newer systems.
        if (requestCode == 1888 && resultCode == RESULT_OK) {

            if (sdkVersion <= Build.VERSION_CODES.KITKAT) {

                InputStream stream = null;
                //Initializing Input Stream Steam Object
                try {
                    // The older camera path needs the returned intent's data URI.
                    stream = getContentResolver().openInputStream(intent.getData());//Getting Data From ContentResolver Using getData() method
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                cropBitmap = BitmapFactory.decodeStream(stream);//Initializing New Bitmap
                DisplayMetrics metrics = getResources().getDisplayMetrics();//Getting the Device Display Metrics
                // Fits the picture into the screen width and the screen height less 50 dp. For
                // example, a 1920-pixel height at density 3 becomes 1920 - 150 = 1770.
                cropBitmap = scaleBitmap(cropBitmap, metrics.widthPixels, metrics.heightPixels - (int) (50 * getResources().getDisplayMetrics().density));//Scaling Bitmap to Screen Width
                if (cropBitmap != null) {
                    // A null bitmap, from a failed open or decode, leaves the crop panel closed.
                    cropLayout.setVisibility(View.VISIBLE);//Setting Visiblity Layout
                    // The crop view is sized to the scaled picture so that the frame covers
                    // exactly the picture.
                    cropImageView.getLayoutParams().width = cropBitmap.getWidth();//Getting the width of An Image
                    cropImageView.getLayoutParams().height = cropBitmap.getHeight();//Getting the Height of An Image
                    System.out.println("###################" + cropBitmap.getWidth() + " ### " + cropBitmap.getHeight());
                    cropImageView.setImageBitmap(cropBitmap);//Setting Cropbitmap to Cropimage View
                    cropImageView.b(5, 5);
                }
            } else {
                // Newer systems read from cameraImageUri, which openCamera set. If the activity
                // was recreated in the meantime, the value comes back through
                // onRestoreInstanceState.
                if (sdkVersion >= Build.VERSION_CODES.KITKAT_WATCH) {
                    if (requestCode == 1888 && resultCode == RESULT_OK) {
                        InputStream stream = null;
                        // Initializing The Input stream Object
                        try {
                            stream = getContentResolver().openInputStream(cameraImageUri);//Getting Data From ContentResolver Using Camera Image Uri
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        cropBitmap = BitmapFactory.decodeStream(stream);//Initializing New Bitmap
                        DisplayMetrics metrics = getResources().getDisplayMetrics();//Getting the Device Display Metrics
                        cropBitmap = scaleBitmap(cropBitmap, metrics.widthPixels, metrics.heightPixels - (int) (50 * getResources().getDisplayMetrics().density));//Scaling Bitmap to Screen Width
                        if (cropBitmap != null) {
                            cropLayout.setVisibility(View.VISIBLE);//Setting Visiblity Layout
                            cropImageView.getLayoutParams().width = cropBitmap.getWidth();//Getting the width of An Image
                            cropImageView.getLayoutParams().height = cropBitmap.getHeight();//Getting the Height of An Image
                            System.out.println("###################" + cropBitmap.getWidth() + " ### " + cropBitmap.getHeight());
                            cropImageView.setImageBitmap(cropBitmap);//Setting Cropbitmap to Cropimage View
                            cropImageView.b(5, 5);
                        }
                    }
                }
            }
        }
        // Request 20 is the gallery pick from openGallery. Its picture goes through the same
        // scaling and crop panel as a camera picture.
        if (requestCode == 20 && resultCode == RESULT_OK) {//For Image Picked From Gallery
            InputStream stream = null;
            // Read Stream Bitmap
            try {
                stream = getContentResolver().openInputStream(intent.getData());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            cropBitmap = BitmapFactory.decodeStream(stream);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            cropBitmap = scaleBitmap(cropBitmap, metrics.widthPixels, metrics.heightPixels - (int) (50 * getResources().getDisplayMetrics().density));
            if (cropBitmap != null) {
                cropLayout.setVisibility(View.VISIBLE);
                cropImageView.getLayoutParams().width = cropBitmap.getWidth();
                cropImageView.getLayoutParams().height = cropBitmap.getHeight();
                System.out.println("###################" + cropBitmap.getWidth() + " ### " + cropBitmap.getHeight());
                cropImageView.setImageBitmap(cropBitmap);
                cropImageView.b(5, 5);
            }
        }
    }

    //On Click Listener for Suits Selection
    @Override
    public void onClick(View v) {
        // imgButton1 to imgButton18 each put the bundled drawable with the same number into
        // bottomImage; any other id does nothing.
        switch (v.getId()) {
            case R.id.imgButton1:
                bottomImage.setImageResource(R.drawable.img_1);
                break;
            case R.id.imgButton2:
                bottomImage.setImageResource(R.drawable.img_2);
                break;
            case R.id.imgButton3:
                bottomImage.setImageResource(R.drawable.img_3);
                break;
            case R.id.imgButton4:
                bottomImage.setImageResource(R.drawable.img_4);
                break;
            case R.id.imgButton5:
                bottomImage.setImageResource(R.drawable.img_5);
                break;

            case R.id.imgButton6:
                bottomImage.setImageResource(R.drawable.img_6);
                break;

            case R.id.imgButton7:
                bottomImage.setImageResource(R.drawable.img_7);
                break;

            case R.id.imgButton8:
                bottomImage.setImageResource(R.drawable.img_8);

                break;

            case R.id.imgButton9:
                bottomImage.setImageResource(R.drawable.img_9);
                break;

            case R.id.imgButton10:
                bottomImage.setImageResource(R.drawable.img_10);
                break;

            case R.id.imgButton11:
                bottomImage.setImageResource(R.drawable.img_11);
                break;

            case R.id.imgButton12:
                bottomImage.setImageResource(R.drawable.img_12);
                break;

            case R.id.imgButton13:
                bottomImage.setImageResource(R.drawable.img_13);

                break;

            case R.id.imgButton14:
                bottomImage.setImageResource(R.drawable.img_14);

                break;

            case R.id.imgButton15:
                bottomImage.setImageResource(R.drawable.img_15);

                break;

            case R.id.imgButton16:
                bottomImage.setImageResource(R.drawable.img_16);

                break;

            case R.id.imgButton17:
                bottomImage.setImageResource(R.drawable.img_17);

                break;

            case R.id.imgButton18:
                bottomImage.setImageResource(R.drawable.img_18);

                break;

        }
    }

    /**
     * Ends the download state after success or failure. It clears isDownloading, stops the loading
     * animation, empties and hides the progress box, and removes the dim from all twelve buttons.
     * loadingAnimation must already exist, as it does once any download has started.
     */
    public void resetDownloadUi() {
        isDownloading = false;
        loadingAnimation.cancel();
        downloadPercentage.setText(null);//Setting Download Percentage To null value
        downloadingLayout.setVisibility(View.INVISIBLE);//Layout where we showing the Loading Percentage is set INvisible
        // The box gets zero size as well as INVISIBLE so it takes up no room; onPreExecute sets it
        // back to 40 dp.
        downloadingLayout.getLayoutParams().width = 0;
        downloadingLayout.getLayoutParams().height = 0;
        // A fully transparent colour drawn over the button leaves it unchanged, which undoes the
        // #9f0f0f0f dim applied when a download starts.
        downloadButton1.setColorFilter(Color.parseColor("#00ffffff"), PorterDuff.Mode.SRC_OVER);
        downloadButton2.setColorFilter(Color.parseColor("#00ffffff"), PorterDuff.Mode.SRC_OVER);
        downloadButton3.setColorFilter(Color.parseColor("#00ffffff"), PorterDuff.Mode.SRC_OVER);
        downloadButton4.setColorFilter(Color.parseColor("#00ffffff"), PorterDuff.Mode.SRC_OVER);
        downloadButton5.setColorFilter(Color.parseColor("#00ffffff"), PorterDuff.Mode.SRC_OVER);
        downloadButton6.setColorFilter(Color.parseColor("#00ffffff"), PorterDuff.Mode.SRC_OVER);
        downloadButton7.setColorFilter(Color.parseColor("#00ffffff"), PorterDuff.Mode.SRC_OVER);
        downloadButton8.setColorFilter(Color.parseColor("#00ffffff"), PorterDuff.Mode.SRC_OVER);
        downloadButton9.setColorFilter(Color.parseColor("#00ffffff"), PorterDuff.Mode.SRC_OVER);
        downloadButton10.setColorFilter(Color.parseColor("#00ffffff"), PorterDuff.Mode.SRC_OVER);
        downloadButton11.setColorFilter(Color.parseColor("#00ffffff"), PorterDuff.Mode.SRC_OVER);
        downloadButton12.setColorFilter(Color.parseColor("#00ffffff"), PorterDuff.Mode.SRC_OVER);
    }


    /**
     * Builds a fresh endless slide of 100 pixels downward, one second per pass. Each download
     * start calls this before starting the animation, so an earlier, cancelled instance is never
     * reused.
     */
    public void initLoadingAnimation() {
        loadingAnimation = new TranslateAnimation(0, 0, 0, 100);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setDuration(1000);
    }

    /**
     * Asks for a capture without a target file, so under request 1888 the result is read from the
     * returned intent.
     */
    public void Camera(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 1888);
    }

    /**
     * Removes whichever of the temporary downloadedFile1 to downloadedFile12 PNGs exist in the
     * BlendMe folder; the kept downloadedImageN copies are left alone. It runs after every
     * finished download and from the default case of DownloadImages. downloadedPath is only logged
     * here, not used to pick files.
     */
    public void deleteDownloadedFiles() {
        System.out.println("failedpath:- " + downloadedPath);
        File downloadfile1 = new File(Environment.getExternalStorageDirectory() + "/BlendMe/downloadedFile1.png");
        if (downloadfile1.exists()) {
            System.out.println(")))))))))))))))))" + downloadedPath);
            downloadfile1.delete();
        }
        File downloadfile2 = new File(Environment.getExternalStorageDirectory() + "/BlendMe/downloadedFile2.png");
        if (downloadfile2.exists()) {
            System.out.println(")))))))))))))))))" + downloadedPath);
            downloadfile2.delete();
        }
        File downloadfile3 = new File(Environment.getExternalStorageDirectory() + "/BlendMe/downloadedFile3.png");
        if (downloadfile3.exists()) {
            System.out.println(")))))))))))))))))" + downloadedPath);
            downloadfile3.delete();
        }
        File downloadfile4 = new File(Environment.getExternalStorageDirectory() + "/BlendMe/downloadedFile4.png");
        if (downloadfile4.exists()) {
            System.out.println(")))))))))))))))))" + downloadedPath);
            downloadfile4.delete();
        }
        File downloadfile5 = new File(Environment.getExternalStorageDirectory() + "/BlendMe/downloadedFile5.png");
        if (downloadfile5.exists()) {
            System.out.println(")))))))))))))))))" + downloadedPath);
            downloadfile5.delete();
        }
        File downloadfile6 = new File(Environment.getExternalStorageDirectory() + "/BlendMe/downloadedFile6.png");
        if (downloadfile6.exists()) {
            System.out.println(")))))))))))))))))" + downloadedPath);
            downloadfile6.delete();
        }
        File downloadfile7 = new File(Environment.getExternalStorageDirectory() + "/BlendMe/downloadedFile7.png");
        if (downloadfile7.exists()) {
            System.out.println(")))))))))))))))))" + downloadedPath);
            downloadfile7.delete();
        }
        File downloadfile8 = new File(Environment.getExternalStorageDirectory() + "/BlendMe/downloadedFile8.png");
        if (downloadfile8.exists()) {
            System.out.println(")))))))))))))))))" + downloadedPath);
            downloadfile8.delete();
        }
        File downloadfile9 = new File(Environment.getExternalStorageDirectory() + "/BlendMe/downloadedFile9.png");
        if (downloadfile9.exists()) {
            System.out.println(")))))))))))))))))" + downloadedPath);
            downloadfile9.delete();
        }
        File downloadfile10 = new File(Environment.getExternalStorageDirectory() + "/BlendMe/downloadedFile10.png");
        if (downloadfile10.exists()) {
            System.out.println(")))))))))))))))))" + downloadedPath);
            downloadfile10.delete();
        }
        File downloadfile11 = new File(Environment.getExternalStorageDirectory() + "/BlendMe/downloadedFile11.png");
        if (downloadfile11.exists()) {
            System.out.println(")))))))))))))))))" + downloadedPath);
            downloadfile11.delete();
        }
        File downloadfile12 = new File(Environment.getExternalStorageDirectory() + "/BlendMe/downloadedFile12.png");
        if (downloadfile12.exists()) {
            System.out.println(")))))))))))))))))" + downloadedPath);
            downloadfile12.delete();
        }
        System.out.println("pathdeleted:- " + downloadedPath);
    }

    /**
     * Handles taps on the twelve overlay buttons, imgButton19 to imgButton30. For button N, a
     * cached downloadedImageN.png is shown at once. Otherwise, when no download is running and a
     * network is up, the button is dimmed, the loading animation starts on downloadImage, and an
     * ImageDownloadTask fetches imageUrlN with downloadIndex N. Any other id resets the download
     * state and removes the temporary files.
     */
    public void DownloadImages(View view) {
        // The folder is made before the switch, so blendDirectory is set before any task needs it.
        blendDirectory = new File(Environment.getExternalStorageDirectory() + "/BlendMe");
        if (!blendDirectory.exists()) {
            blendDirectory.mkdirs();
        }
        switch (view.getId()) {
            case R.id.imgButton19:
                String name1 = Environment.getExternalStorageDirectory() + "/BlendMe/downloadedImage1.png";
                System.out.print("imagename1_1 :- " + name1);
                File file1 = new File(name1);
                // A cached copy needs no network and is shown even while another download is
                // running.
                if (file1.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
                    bottomImage.setImageBitmap(bitmap);
                } else {
                    // Only one download runs at a time; a second tap only gets a toast.
                    if (isDownloading) {
                        Toast.makeText(Imageselection.this, "Please wait until  download finish", Toast.LENGTH_SHORT).show();
                    } else {
                        isNetworkConnected();
                        boolean net = isNetworkConnected();
                        if (!net) {

                            showErrorDialog();
                        } else {
                            // The flag is set before the task starts, so even a quick second tap
                            // sees it.
                            isDownloading = true;
                            downloadButton1.setColorFilter(Color.parseColor("#9f0f0f0f"), PorterDuff.Mode.SRC_OVER);
                            initLoadingAnimation();
                            downloadImage.startAnimation(loadingAnimation);
                            // downloadIndex must be set before the task runs, because it names
                            // both the temporary and the kept file.
                            downloadIndex = 1;
                            new ImageDownloadTask(imageUrl1).execute();
                        }
                    }

                }
                break;
            case R.id.imgButton20:
                // Same steps as imgButton19, for overlay 2; each later case does the same for its
                // own number.
                String name2 = Environment.getExternalStorageDirectory() + "/BlendMe/downloadedImage2.png";
                System.out.print("imagename1_2 :- " + name2);
                File file2 = new File(name2);
                if (file2.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file2.getAbsolutePath());
                    bottomImage.setImageBitmap(bitmap);
                } else {
                    if (isDownloading) {
                        Toast.makeText(Imageselection.this, "Please wait until  download finish", Toast.LENGTH_SHORT).show();
                    } else {
                        isNetworkConnected();
                        boolean net = isNetworkConnected();
                        if (!net) {

                            showErrorDialog();
                        } else {
                            isDownloading = true;
                            downloadButton2.setColorFilter(Color.parseColor("#9f0f0f0f"), PorterDuff.Mode.SRC_OVER);
                            initLoadingAnimation();
                            downloadImage.startAnimation(loadingAnimation);
                            downloadIndex = 2;
                            new ImageDownloadTask(imageUrl2).execute();
                        }
                    }
                }
                break;
            case R.id.imgButton21:
                String name3 = Environment.getExternalStorageDirectory() + "/BlendMe/downloadedImage3.png";
                System.out.print("imagename1_3 :- " + name3);
                File file3 = new File(name3);
                if (file3.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file3.getAbsolutePath());
                    bottomImage.setImageBitmap(bitmap);
                } else {
                    if (isDownloading) {
                        Toast.makeText(Imageselection.this, "Please wait until  download finish", Toast.LENGTH_SHORT).show();
                    } else {
                        isNetworkConnected();
                        boolean net = isNetworkConnected();
                        if (!net) {

                            showErrorDialog();
                        } else {
                            isDownloading = true;
                            downloadButton3.setColorFilter(Color.parseColor("#9f0f0f0f"), PorterDuff.Mode.SRC_OVER);
                            initLoadingAnimation();
                            downloadImage.startAnimation(loadingAnimation);
                            downloadIndex = 3;
                            new ImageDownloadTask(imageUrl3).execute();
                        }
                    }
                }

                break;
            case R.id.imgButton22:
                String name4 = Environment.getExternalStorageDirectory() + "/BlendMe/downloadedImage4.png";
                File file4 = new File(name4);
                if (file4.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file4.getAbsolutePath());
                    bottomImage.setImageBitmap(bitmap);
                } else {
                    if (isDownloading) {
                        Toast.makeText(Imageselection.this, "Please wait until  download finish", Toast.LENGTH_SHORT).show();
                    } else {
                        isNetworkConnected();
                        boolean net = isNetworkConnected();
                        if (!net) {

                            showErrorDialog();
                        } else {
                            isDownloading = true;
                            downloadButton4.setColorFilter(Color.parseColor("#9f0f0f0f"), PorterDuff.Mode.SRC_OVER);
                            initLoadingAnimation();
                            downloadImage.startAnimation(loadingAnimation);
                            downloadIndex = 4;
                            new ImageDownloadTask(imageUrl4).execute();
                        }
                    }
                }

                break;
            case R.id.imgButton23:
                String name5 = Environment.getExternalStorageDirectory() + "/BlendMe/downloadedImage5.png";
                File file5 = new File(name5);
                if (file5.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file5.getAbsolutePath());
                    bottomImage.setImageBitmap(bitmap);
                } else {
                    if (isDownloading) {
                        Toast.makeText(Imageselection.this, "Please wait until  download finish", Toast.LENGTH_SHORT).show();
                    } else {
                        isNetworkConnected();
                        boolean net = isNetworkConnected();
                        if (!net) {

                            showErrorDialog();
                        } else {
                            isDownloading = true;
                            downloadButton5.setColorFilter(Color.parseColor("#9f0f0f0f"), PorterDuff.Mode.SRC_OVER);
                            initLoadingAnimation();
                            downloadImage.startAnimation(loadingAnimation);
                            downloadIndex = 5;
                            new ImageDownloadTask(imageUrl5).execute();
                        }
                    }

                }

                break;
            case R.id.imgButton24:
                String name6 = Environment.getExternalStorageDirectory() + "/BlendMe/downloadedImage6.png";
                File file6 = new File(name6);
                if (file6.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file6.getAbsolutePath());
                    bottomImage.setImageBitmap(bitmap);
                } else {
                    if (isDownloading) {
                        Toast.makeText(Imageselection.this, "Please wait until  download finish", Toast.LENGTH_SHORT).show();
                    } else {
                        isNetworkConnected();
                        boolean net = isNetworkConnected();
                        if (!net) {

                            showErrorDialog();
                        } else {
                            isDownloading = true;
                            downloadButton6.setColorFilter(Color.parseColor("#9f0f0f0f"), PorterDuff.Mode.SRC_OVER);
                            initLoadingAnimation();
                            downloadImage.startAnimation(loadingAnimation);
                            downloadIndex = 6;
                            new ImageDownloadTask(imageUrl6).execute();
                        }
                    }
                }
                break;

            case R.id.imgButton25:
                String name7 = Environment.getExternalStorageDirectory() + "/BlendMe/downloadedImage7.png";
                File file7 = new File(name7);
                if (file7.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file7.getAbsolutePath());
                    bottomImage.setImageBitmap(bitmap);
                } else {
                    if (isDownloading) {
                        Toast.makeText(Imageselection.this, "Please wait until  download finish", Toast.LENGTH_SHORT).show();
                    } else {
                        isNetworkConnected();
                        boolean net = isNetworkConnected();
                        if (!net) {

                            showErrorDialog();
                        } else {
                            isDownloading = true;
                            downloadButton7.setColorFilter(Color.parseColor("#9f0f0f0f"), PorterDuff.Mode.SRC_OVER);
                            initLoadingAnimation();
                            downloadImage.startAnimation(loadingAnimation);
                            downloadIndex = 7;
                            new ImageDownloadTask(imageUrl7).execute();
                        }
                    }

                }
                break;

            case R.id.imgButton26:
                String name8 = Environment.getExternalStorageDirectory() + "/BlendMe/downloadedImage8.png";
                File file8 = new File(name8);
                if (file8.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file8.getAbsolutePath());
                    bottomImage.setImageBitmap(bitmap);
                } else {
                    if (isDownloading) {
                        Toast.makeText(Imageselection.this, "Please wait until  download finish", Toast.LENGTH_SHORT).show();
                    } else {
                        isNetworkConnected();
                        boolean net = isNetworkConnected();
                        if (!net) {

                            showErrorDialog();
                        } else {
                            isDownloading = true;
                            downloadButton8.setColorFilter(Color.parseColor("#9f0f0f0f"), PorterDuff.Mode.SRC_OVER);
                            initLoadingAnimation();
                            downloadImage.startAnimation(loadingAnimation);
                            downloadIndex = 8;
                            new ImageDownloadTask(imageUrl8).execute();
                        }
                    }

                }
                break;
            case R.id.imgButton27:
                String name9 = Environment.getExternalStorageDirectory() + "/BlendMe/downloadedImage9.png";
                File file9 = new File(name9);
                if (file9.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file9.getAbsolutePath());
                    bottomImage.setImageBitmap(bitmap);
                } else {
                    if (isDownloading) {
                        Toast.makeText(Imageselection.this, "Please wait until  download finish", Toast.LENGTH_SHORT).show();
                    } else {
                        isNetworkConnected();
                        boolean net = isNetworkConnected();
                        if (!net) {

                            showErrorDialog();
                        } else {
                            isDownloading = true;
                            downloadButton9.setColorFilter(Color.parseColor("#9f0f0f0f"), PorterDuff.Mode.SRC_OVER);
                            initLoadingAnimation();
                            downloadImage.startAnimation(loadingAnimation);
                            downloadIndex = 9;
                            new ImageDownloadTask(imageUrl9).execute();
                        }
                    }

                }
                break;
            case R.id.imgButton28:
                String name10 = Environment.getExternalStorageDirectory() + "/BlendMe/downloadedImage10.png";
                File file10 = new File(name10);
                if (file10.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file10.getAbsolutePath());
                    bottomImage.setImageBitmap(bitmap);
                } else {
                    if (isDownloading) {
                        Toast.makeText(Imageselection.this, "Please wait until  download finish", Toast.LENGTH_SHORT).show();
                    } else {
                        isNetworkConnected();
                        boolean net = isNetworkConnected();
                        if (!net) {

                            showErrorDialog();
                        } else {
                            isDownloading = true;
                            downloadButton10.setColorFilter(Color.parseColor("#9f0f0f0f"), PorterDuff.Mode.SRC_OVER);
                            initLoadingAnimation();
                            downloadImage.startAnimation(loadingAnimation);
                            downloadIndex = 10;
                            new ImageDownloadTask(imageUrl10).execute();
                        }
                    }

                }
                break;
            case R.id.imgButton29:
                String name11 = Environment.getExternalStorageDirectory() + "/BlendMe/downloadedImage11.png";
                File file11 = new File(name11);
                if (file11.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file11.getAbsolutePath());
                    bottomImage.setImageBitmap(bitmap);
                } else {
                    if (isDownloading) {
                        Toast.makeText(Imageselection.this, "Please wait until  download finish", Toast.LENGTH_SHORT).show();
                    } else {
                        isNetworkConnected();
                        boolean net = isNetworkConnected();
                        if (!net) {

                            showErrorDialog();
                        } else {
                            isDownloading = true;
                            downloadButton11.setColorFilter(Color.parseColor("#9f0f0f0f"), PorterDuff.Mode.SRC_OVER);
                            initLoadingAnimation();
                            downloadImage.startAnimation(loadingAnimation);
                            downloadIndex = 11;
                            new ImageDownloadTask(imageUrl11).execute();
                        }
                    }

                }
                break;
            case R.id.imgButton30:
                String name12 = Environment.getExternalStorageDirectory() + "/BlendMe/downloadedImage12.png";
                File file12 = new File(name12);
                if (file12.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file12.getAbsolutePath());
                    bottomImage.setImageBitmap(bitmap);
                } else {
                    if (isDownloading) {
                        Toast.makeText(Imageselection.this, "Please wait until  download finish", Toast.LENGTH_SHORT).show();
                    } else {
                        isNetworkConnected();
                        boolean net = isNetworkConnected();
                        if (!net) {

                            showErrorDialog();
                        } else {
                            isDownloading = true;
                            downloadButton12.setColorFilter(Color.parseColor("#9f0f0f0f"), PorterDuff.Mode.SRC_OVER);
                            initLoadingAnimation();
                            downloadImage.startAnimation(loadingAnimation);
                            downloadIndex = 12;
                            new ImageDownloadTask(imageUrl12).execute();
                        }
                    }

                }
                break;
            // Any other view id clears the download UI and the temporary files. resetDownloadUi
            // needs loadingAnimation to exist.
            default:
                resetDownloadUi();
                deleteDownloadedFiles();
        }
    }

    /**
     * True when any network reported as WIFI or MOBILE is connected. Other types are ignored, and
     * an empty list gives false.
     */
    public final boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                if (ni.isConnected())
                    haveConnectedWifi = true;
            if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                if (ni.isConnected())
                    haveConnectedMobile = true;
        }
        System.out.print(" haveConnectedWifi :- " + haveConnectedWifi);
        System.out.print(" haveConnectedMobile :- " + haveConnectedMobile);
        return haveConnectedWifi || haveConnectedMobile;
    }

    //Scalling the bitmap for Screen Resolutions
    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {

        // A picture that could not be decoded stays null, for the callers' null checks.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // When the size already matches, these hold the wanted size itself, and the resize below
        // keeps it.
        float xScale = wantedWidth;
        float yScale = wantedHeight;

        // Fits the bitmap inside the wanted box without changing its shape, using the smaller of
        // the two ratios for both sides. For example, 2000 by 1000 into 1000 by 1600 gives ratios
        // 0.5 and 1.6, so 0.5 is used and the result is 1000 by 500.
        if (height != wantedHeight || width != wantedWidth) {
            xScale = wantedWidth / (float) width;
            yScale = wantedHeight / (float) height;

            if (xScale < yScale) {
                yScale = xScale;
            } else {
                xScale = yScale;
            }

            yScale = yScale * height;
            xScale = xScale * width;
        }
        // Sizes are cut down to whole pixels, and the filter flag smooths the resize.
        return Bitmap.createScaledBitmap(bitmap, (int) xScale, (int) yScale, true);
    }

    //Used For Scaling The bitmap object
    public class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * Running scale of the bottom picture, starting at 1.
         */
        public float scaleFactor = 1.0f;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleFactor *= detector.getScaleFactor();
            // Like the top image's zoom, this scale is cumulative: each step multiplies it, and it
            // is held between 0.1 and 5.
            scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f));
            // setScale replaces the whole matrix, so the bottom picture is only scaled about its
            // top-left corner and never moved.
            scaleMatrix.setScale(scaleFactor, scaleFactor);
            bottomImage.setImageMatrix(scaleMatrix);
            return true;
        }
    }

    //To Stop the Activity
    @Override
    public void onStop() {
        super.onStop();
    }

    // Restores instance State ,On change of Screen Orientation
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restore state members from saved instance
        cameraImageUri = savedInstanceState.getParcelable("picUri");
    }

    //To Save Current Instance state, on Change is Change
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the camera image uri
        outState.putParcelable("picUri", cameraImageUri);
    }


    //OnPause call when Activity Move into Background
    @Override
    public void onPause() {
        super.onPause();
    }

    //On Destroy For Destroy the Activity
    @Override
    public void onDestroy() {

        b.q.a.a_2.a(this).d(adLoadedReceiver);
        super.onDestroy();
    }

    //Passing Activity Touch Events to the Scale Detector
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view consumes arrive here and only change the bottom picture's scale.
        // Returning true marks the event as used.
        scaleDetector.onTouchEvent(event);
        return true;
    }

    //This is Used for Show a Error Dialog
    public void showErrorDialog() {
        // Shown when an overlay needs downloading but no network is up. Its yes button only closes
        // it.
        final Dialog dialog = new Dialog(activityContext, R.drawable.right_alin);
        dialog.setContentView(R.layout.dialog_box);
        Button dialogButton = dialog.findViewById(R.id.dialogButtonyes);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Starts a capture that writes to a named file. The file's URI is kept so the result can be
     * read back from it.
     */
    public void openCamera(View view) {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentTimeStamp = sdf.format(new Date());
        File file;
        String fname;
        File sdCard;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = new File(Environment.getExternalStorageDirectory(), "photoeffect/Image/" + File.separator + currentTimeStamp + ".jpeg");
        } else {
            file = new File(getCacheDir(), "photoeffect/Image/" + File.separator + currentTimeStamp + ".jpeg");
        }
        // The camera writes to a file in the root of external storage, named by the current
        // millisecond count plus ".jpeg".
        fname = System.currentTimeMillis() + ".jpeg";
        sdCard = Environment.getExternalStorageDirectory();
        file = new File(sdCard, fname);
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        // Kept because onActivityResult reads the picture from this file, not from the returned
        // intent.
        cameraImageUri = Uri.fromFile(file);
        // Uses the same request code as Camera; onActivityResult tells the two apart by the system
        // version.
        startActivityForResult(imageCaptureIntent, 1888);

    }

    //Open Gallery
    public void openGallery(View view) {
        Intent imageBrowseIntent = new Intent(Intent.ACTION_PICK);
        // ACTION_PICK limited to images, with the public Pictures folder as its data. The pick
        // comes back under request 20.
        imageBrowseIntent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES).getPath()), "image/*");
        startActivityForResult(imageBrowseIntent, 20);
    }

    /**
     * Fetches one overlay over HTTP in the background into a temporary downloadedFileN.png and
     * reports percentages through ProgressUpdater. On the UI thread it then shows the overlay as
     * the bottom layer, keeps it as downloadedImageN.png, and clears the temporary files and the
     * download state. N is the activity's downloadIndex at the moment each file name is built.
     */
    public class ImageDownloadTask extends AsyncTask<String, Integer, String> {
        public String url;
        /**
         * Public reference to the enclosing activity, reachable from the task object that
         * ProgressUpdater and the two result tasks receive.
         */
        public final Imageselection imageSelection = Imageselection.this;

        public ImageDownloadTask(String url) {
            this.url = url;
        }

        @Override
        public String doInBackground(String... params) {
            try {
                URL imageUrl = new URL(url);
                URLConnection connection = imageUrl.openConnection();
                connection.connect();
                // Total size reported by the server. It is used for the percentages and to check
                // that the whole file arrived.
                int lenghtOfFile = connection.getContentLength();
                // Reads through a second stream on the same URL, with an 8 KB buffer.
                InputStream inputStream = new BufferedInputStream(imageUrl.openStream(), 8192);

                // Temporary name, for example downloadedFile3.png for overlay 3.
                String filename = "downloadedFile" + downloadIndex + ".png";
                Log.i("Local filename:", "" + filename);
                System.out.println("filename" + filename);
                File file = new File(blendDirectory, filename);
                if (file.createNewFile()) {
                    file.createNewFile();
                }
                FileOutputStream outputStream = new FileOutputStream(file);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    // Percent done: 40960 of 102400 bytes gives 40. Each 1 KB read posts one
                    // update to the UI thread.
                    final int progress = (int) (total * 100) / lenghtOfFile;
                    ProgressUpdater progressUpdater = new ProgressUpdater(this, progress);
                    runOnUiThread(progressUpdater);
                    outputStream.write(data, 0, count);
                    // The path is recorded on each chunk, so it is set as soon as any data has
                    // been written.
                    downloadedPath = file.getPath();
                    System.out.println("filepath:----" + downloadedPath);

                }

                // The streams are flushed and closed before the length check and before the
                // success task is posted.
                outputStream.flush();
                outputStream.close();
                inputStream.close();
                // Only a byte count equal to the reported length counts as a complete download; a
                // shorter file is deleted.
                if (total == lenghtOfFile) {
                    downloadedPath = file.getPath();
                    System.out.println("DownloadOver" + downloadedPath);
                    // The success task gets this task and runs on the UI thread, as does the
                    // failure task below.
                    runOnUiThread(new DownloadSuccessTask(this));
                } else {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                // Any error clears downloadedPath, so onPostExecute skips the image and only
                // cleans up. The failure task is posted to the UI thread.
                downloadedPath = null;
                runOnUiThread(new DownloadFailureTask(this));
                e.printStackTrace();
                Log.e("Error: ", e.getMessage());
            }
            Log.i("filepath:", " " + downloadedPath);
            // The return value is unused; onPostExecute works from the fields.
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null path means the download failed; the clean-up below still runs.
            if (downloadedPath != null) {
                System.out.println("filepath:______" + downloadedPath);
                File imageFile = new File(downloadedPath);
                String imageFileName = imageFile.getAbsolutePath();
                // Decoded before deleteDownloadedFiles runs at the end, because that call removes
                // this temporary file.
                Bitmap bitmap = BitmapFactory.decodeFile(imageFileName);
                bottomImage.setImageBitmap(bitmap);
                if (bitmap != null && !bitmap.isRecycled()) {
                    File dir = new File(Environment.getExternalStorageDirectory() + "/BlendMe");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // The kept copy, downloadedImageN.png, is the file DownloadImages checks for
                    // next time; an existing copy is replaced.
                    File file = new File(dir, "downloadedImage" + downloadIndex + ".png");
                    if (file.exists()) {
                        boolean deleted = file.delete();
                        if (deleted) {
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(file);
                        // Re-encodes the decoded image as PNG. The quality value of 100 has no
                        // effect on PNG output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.close();
                    } catch (Exception e) {
                        System.out.println("path" + file.getPath());
                    } catch (Throwable e2) {
                        e2.printStackTrace();
                    }
                    System.out.println("path" + file.getPath());
                }
            }
            // Temporary files are removed first, then the flag and UI are reset, after which a new
            // download may start.
            deleteDownloadedFiles();
            resetDownloadUi();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows the progress box as a 40 dp square, for example 120 pixels at density 3.
            float scale = getResources().getDisplayMetrics().density;
            downloadingLayout.setVisibility(View.VISIBLE);
            int size = (int) (40 * scale);
            downloadingLayout.getLayoutParams().width = size;
            downloadingLayout.getLayoutParams().height = size;
            downloadPercentage.setVisibility(View.VISIBLE);
        }
    }

    //On Rotation Gesture Listen
    public class RotationGestureListener extends RotationGestureDetector.DefaultRotateListener {
        /**
         * Declares nothing beyond this reference to the enclosing activity.
         */
        public final Imageselection imageselection = Imageselection.this;
    }

    //At Touch Moving Image From it Place To Moving to Another Juncture
    public class MoveGestureListener extends MoveGestureHandler.NoOpMoveListener {
        /**
         * Declares nothing beyond this reference to the enclosing activity.
         */
        public final Imageselection outer = Imageselection.this;
    }

    //On Zoom Gesture Listener Listens The Two Fingure Up and Down Moving and Decrease the 0.1 And Increase the 10 Times of Zoom
    public class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Multiplies rather than sets, so each pinch step builds on the last: 0.6 times a step
            // of 1.5 gives 0.9.
            zoomScale *= detector.getScaleFactor();//Increment the Zoome Scale to Factor on Down To UP object Moment
            zoomScale = Math.max(0.1f, Math.min(zoomScale, 10.0f));//Setting Minimum Zooome Scale ,b/w 0.1 to 10
            return true;
        }
    }

    /**
     * Captures the whole rootRelative layout as one bitmap on the UI thread, writes it as a PNG in
     * the background and registers it with MediaStore. It then hands the file URI to
     * StickerAndTextViewActivity, or says that the image is not saved.
     */
    public class SaveImageTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            // Runs on the UI thread, where views may be drawn, so the snapshot is ready before
            // doInBackground starts.
            View imageContainer = findViewById(R.id.rootRelative);//Getting the Root Layout For Taking Screen cache reference

            imageContainer.setDrawingCacheEnabled(true);//Enable The Drawing Cache
            // The cached copy only supplies the size. The layout is then drawn again into
            // bmOverlay, and that is what gets saved.
            Bitmap bitmap = Bitmap.createBitmap(imageContainer.getDrawingCache());//Passing the Drawing Cache to Bitmap for Capture the Screen
            /////getting all the staff of mat and view together to save

            imageContainer.setDrawingCacheEnabled(false);
            Bitmap bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);//Canvas
            Canvas canvasImage = new Canvas(bmOverlay);//put the canvas to draw the view and maat
            imageContainer.draw(canvasImage);//Draw the layout view

            savedBitmap = bmOverlay;
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Without a usable snapshot nothing is written, and savedImageUri is left as it was.
            if (savedBitmap != null && !savedBitmap.isRecycled()) {
                // Saved pictures go to a "Blend Me" folder, with a space, which is separate from
                // the BlendMe download folder.
                File dir = new File(Environment.getExternalStorageDirectory() + "/Blend Me");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String title = "Blend Me";
                // The name carries the time in milliseconds, so a save does not replace an earlier
                // one. Example: "Blend Me_1781234567890.png".
                String tempTitle = String.format("%s_%d.png", title, System.currentTimeMillis());
                File file = new File(dir, tempTitle);
                if (file.exists()) {
                    boolean deleted = file.delete();
                    if (deleted) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                FileOutputStream fOut = null;
                try {
                    try {
                        fOut = new FileOutputStream(file);
                        // A false result from compress is turned into an exception, so the catch
                        // below treats it like any other write error.
                        if (!savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
                            throw new IOException("The PNG was not written");
                        }
                        fOut.close();
                    } catch (Exception e) {
                        // Nothing usable was written: no MediaStore row, and no image is passed on.
                        e.printStackTrace();
                        savedImageUri = null;
                        return null;
                    }
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
                // Records the file's title, type and path in MediaStore. The URI passed on is the
                // plain file URI, not the inserted row.
                ContentValues values = new ContentValues(3);
                values.put(MediaStore.Images.ImageColumns.TITLE, "Blend Me");
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                savedImageUri = Uri.fromFile(file.getAbsoluteFile());
                getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            }
            System.out.println("savedImageUri" + savedImageUri);
            return null;
        }

        @Override
        public void onProgressUpdate(Object... values) {
        }

        @Override
        public void onPostExecute(Object result) {
            Intent i = new Intent(Imageselection.this, StickerAndTextViewActivity.class);
            // savedImageUri is the URI of the file just written, null when none was. It is passed
            // on under the key "imageToShare-uri".
            if (savedImageUri != null) {
                String name = savedImageUri.toString();

                i.putExtra("imageToShare-uri", name);
                // Opens the next screen under request code 2; onActivityResult in this class acts
                // only on codes 1888 and 20.
                startActivityForResult(i, 2);
            } else {
                Toast.makeText(Imageselection.this, "Image is not saved", Toast.LENGTH_SHORT).show();
            }
            // The dialog and animation from saveImage are closed only after the next activity has
            // been started, or the failure told.
            progressDialog.dismiss();
            shareImageButton.setImageResource(R.drawable.save);
            loadingAnimation.cancel();
        }
    }

}
