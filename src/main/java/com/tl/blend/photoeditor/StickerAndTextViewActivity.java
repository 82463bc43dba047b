/*
 * Lets the user place text and sticker overlays on an image given by URI, style the selected text,
 * and save the composed canvas as a PNG before opening a share screen with it. onCreate decodes
 * the image, sizes the canvas, adds a banner ad and wires the toolbar buttons and seek bars. The
 * public methods taking a View (applycolor, applyShadowColor, setNewSticker, saveImage) switch on
 * the clicked view's id. Every styling step acts on the fields selectedText and selectedSticker,
 * which the add paths and each overlay's touch listener reassign, so the overlay touched last
 * receives the edit. Saving runs only after an interstitial ad is dismissed: SaveImageTask
 * captures canvasLayout on the UI thread in onPreExecute, then writes the file and hands its URI
 * to onPostExecute through fields.
 */
package com.tl.blend.photoeditor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import b.b.c.h;
import b.l.a.j;
import b.l.a.k;

import c.d.b.a.a.e;
import c.d.b.a.a.f;

import com.bumptech.glide.Glide;
import app.overlay.EditorApplication;
import app.overlay.ImageOverlay;
import app.overlay.InterstitialAdManager;
import app.overlay.InterstitialAdManager2;
import app.overlay.OverlayView;
import com.editor.app.common.TextDialogFragment;
import app.overlay.TextOverlay;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StickerAndTextViewActivity extends h {
    /**
     * Registered in onCreate for "AdLoadedNotification_share" and unregistered in onDestroy with
     * this same object. It only reads the "adLoaded" extra and logs a line; no field of the
     * activity changes either way.
     */
    public BroadcastReceiver adLoadedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean adLoaded = intent.getExtras().getBoolean("adLoaded");
            System.out.println("Ad loaded ***********************");
            if (adLoaded) {
                // nothing is done here once the ad has loaded
            }
        }
    };

    /**
     * Displays baseBitmap; it is set once in onCreate and not changed afterwards.
     */
    public ImageView backgroundImage;
    /**
     * Capture of canvasLayout made by SaveImageTask.onPreExecute and read by doInBackground. It
     * carries the pixels from the UI thread to the worker thread, because execute() is called
     * without parameters.
     */
    public Bitmap savedBitmap;
    /**
     * Decoded at full resolution from the "imageToShare-uri" extra. A null result ends the
     * activity in onCreate, so once onCreate has returned normally it is non-null.
     */
    public Bitmap baseBitmap;
    /**
     * The layout rootRelative1. Every overlay is added here, the selection loops walk its children
     * from index 1, and SaveImageTask draws it into the saved bitmap.
     */
    public RelativeLayout canvasLayout;
    /**
     * Target of every text edit: the size and shadow bars, alignment, bold, underline, colors,
     * shadow colors, fonts and the edit dialog. It is null until the first text overlay is added
     * or touched; only applycolor checks for null, so the other paths expect a text overlay to
     * exist first.
     */
    public TextOverlay selectedText;
    public ImageButton addTextButton;
    public ImageButton alignButton;
    public ImageButton changeColorButton;
    public ImageButton fontButton;
    public ImageButton textSizeButton;
    public ImageButton shadowButton;
    public ProgressDialog progressDialog;
    public LinearLayout formatAlignLayout;
    public ImageButton rightAlignButton;
    public ImageButton leftAlignButton;
    public ImageButton centerAlignButton;
    public ImageButton boldButton;
    public ImageButton underlineButton;
    public HorizontalScrollView colorScroll;
    public HorizontalScrollView fontScroll;
    public SeekBar textSizeSeek;
    public SeekBar shadowWidthSeek;
    /**
     * Last value from textSizeSeek, passed unchanged to TextOverlay.setTextSize and written back
     * to the bar when a drag ends.
     */
    public int textSize = 10;
    public HorizontalScrollView shadowColorScroll;
    public LinearLayout modifyTextLayout;
    /**
     * shadowColor and shadowWidth are shared across all text overlays rather than read from
     * selectedText. The width bar sends the stored color and applyShadowColor sends the stored
     * width, so each change keeps the other half: after choosing BLUE and dragging the bar to 8,
     * the overlay gets setShadow(BLUE, 8).
     */
    public int shadowColor;
    public int shadowWidth=5;
    public HorizontalScrollView stickerScroll;
    public ImageButton stickersButton;
    /**
     * Target of sticker picks in setNewSticker and of the drag code; reassigned by the stickers
     * button, by newSticker0 and by every sticker touch.
     */
    public ImageOverlay selectedSticker;
    /**
     * touchDownX and touchDownY hold the view-relative point of the last ACTION_DOWN on any
     * overlay and anchor every ACTION_MOVE. They are boxed Floats, null until the first press, and
     * shared by all overlay listeners.
     */
    public Float touchDownX;
    public Float touchDownY;
    /**
     * Result handed from doInBackground to onPostExecute: a file URI after a successful write,
     * null after a failed one. It is not reset when a new save starts.
     */
    public Uri savedImageUri=null;

    /**
     * hasTextSelected and hasStickerSelected become true the first time a selection path sets
     * selectedText or selectedSticker, and are never cleared. saveImage reads them to decide
     * whether those fields can be used to hide controls.
     */
    public boolean hasTextSelected=false;
    public boolean hasStickerSelected=false;

    /**
     * Sets up the screen in a fixed order: config check, layout, ad banner, receiver, view
     * lookups, canvas size, image decode, then listeners. The listeners use the fields found by
     * the lookups, so the lookups must stay before them.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this returns true, onCreate stops before setContentView and no view field is
        // assigned. The code below also needs Splashscreen.adConfigs to hold an entry 0.
        if (Splashscreen.restartWithoutConfig(this)) {
            return;
        }

        v().c();
        setContentView(R.layout.activity_sticker_and_text_view);
        // Container for the banner; whichever banner is built below is added to it as a child.
        RelativeLayout adViewLayout = findViewById(R.id.GadView);
        // adConfigs entry 0 picks the banner source. An adsStatus of "0" (case-insensitive
        // compare) uses the h banner with banner. Any other value uses the Facebook
        // Audience Network banner with fbBanner.
        if (Splashscreen.adConfigs.get(0).adsStatus.equalsIgnoreCase("0")) {
            c.d.b.a.a.h mAdView = new c.d.b.a.a.h(this);
            mAdView.setAdSize(f.f);
            mAdView.setAdUnitId(Splashscreen.adConfigs.get(0).banner);
            mAdView.a(new e.a_2().a());
            adViewLayout.addView(mAdView);
        } else {
            // The Facebook banner takes its placement id from fbBanner of the same config entry;
            // it is attached to the container first and then asked to load.
            AdView fbAdView = new AdView(this, Splashscreen.adConfigs.get(0).fbBanner, AdSize.BANNER_HEIGHT_50);
            adViewLayout.addView(fbAdView);
            fbAdView.loadAd();
        }

        // Hides the status bar for this window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registers adLoadedReceiver for "AdLoadedNotification_share". onDestroy unregisters the
        // same instance, so this field must not be replaced.
        b.q.a.a_2.a(this).b(adLoadedReceiver, new IntentFilter("AdLoadedNotification_share"));


        // These lookups need setContentView to have run; each id names a view in
        // activity_sticker_and_text_view.
        backgroundImage = findViewById(R.id.bottom);
        addTextButton = findViewById(R.id.add_On_text);
        stickersButton=findViewById(R.id.stickers);
        modifyTextLayout=findViewById(R.id.linear_mainButton);
        alignButton = findViewById(R.id.font_alligment);
        changeColorButton = findViewById(R.id.changeColor);
        fontButton = findViewById(R.id.font_changing);
        textSizeButton = findViewById(R.id.Text_size);
        shadowButton = findViewById(R.id.shadow_btnID);

        formatAlignLayout = findViewById(R.id.format_allignment);
        rightAlignButton = findViewById(R.id.right_align);
        leftAlignButton = findViewById(R.id.leftAlign);
        centerAlignButton = findViewById(R.id.center_align);
        boldButton = findViewById(R.id.bold);
        underlineButton = findViewById(R.id.underline);

        colorScroll =findViewById(R.id.color_test);


        fontScroll =findViewById(R.id.font_test);
        textSizeSeek= findViewById(R.id.textOpacoty_seek);
        shadowColorScroll = findViewById(R.id.shadow_color_test);
        shadowWidthSeek = findViewById(R.id.seek_shadowColor);


        RelativeLayout rootLayout= findViewById(R.id.rootRelative);
        // This second lookup replaces the one above, so all later code that shows or hides
        // modifyTextLayout works on linear_modifytextButton, not on linear_mainButton.
        modifyTextLayout= findViewById(R.id.linear_modifytextButton);
        stickerScroll=findViewById(R.id.sticker_scrollView);

        // Publishes this activity through a static field of EditorApplication, where other classes
        // can reach it.
        EditorApplication.activity = this;

        // The canvas is sized from the screen in pixels: on a 1080 x 2340 screen, canvasLayout
        // becomes 1080 x 2280. The params object is changed in place without setLayoutParams, so
        // the new size comes into effect in the layout pass that follows onCreate.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        canvasLayout = findViewById(R.id.rootRelative1);
        ViewGroup.LayoutParams canvasLayoutParams = canvasLayout.getLayoutParams();
        canvasLayoutParams.width = widthPixels;
        canvasLayoutParams.height = heightPixels-60;

        InputStream imageStream=null;
        // The image arrives as a URI string under "imageToShare-uri", the same key onPostExecute
        // uses to pass the saved file to ShareImage. A failed open is only logged and leaves
        // imageStream null, so the decode below yields no bitmap and the activity closes.
        String imagePath=getIntent().getStringExtra("imageToShare-uri");
        try {
            imageStream=getContentResolver().openInputStream(Uri.parse(imagePath));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Decodes at full size with no sampling. A null result covers both a failed open above and
        // data that cannot be decoded as an image.
        baseBitmap = BitmapFactory.decodeStream(imageStream);
        if (baseBitmap == null) {
            Toast.makeText(this, "Unable to open the image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Width and height are only logged. The bitmap is shown as it is, and the canvas size
        // comes from the screen, not from the image.
        int width=baseBitmap.getWidth();
        int height=baseBitmap.getHeight();
        System.out.println(" width :---------- "+width+" height :---- "+height);
        backgroundImage.setImageBitmap(baseBitmap);
        // Each press adds a new text overlay with fixed defaults, makes it the only overlay
        // showing controls, and gives it its own touch listener. Existing overlays are kept, so
        // repeated presses stack new overlays on the canvas.
        addTextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows the text tool row and hides the sticker list, since the new overlay is a
                // text.
                modifyTextLayout.setVisibility(View.VISIBLE);
                stickerScroll.setVisibility(View.INVISIBLE);

                TextOverlay textOverlayView = new TextOverlay(getApplicationContext());
                // The placeholder text points to the double tap that opens the edit dialog. The
                // size 24 set here is separate from the textSize field, which only the bar
                // changes.
                textOverlayView.setText("Double tap to Edit");
                textOverlayView.setTextColor(Color.BLACK);
                // Starts the shadow at width 0 in white; the two lines below read these values
                // back into the shared fields.
                textOverlayView.setShadow(Color.WHITE,0);
                textOverlayView.setTextSize(24);
                // Reading the values back from the overlay, instead of reusing the constants,
                // keeps shadowColor and shadowWidth equal to whatever TextOverlay actually stored.
                shadowColor=textOverlayView.getShadowColor();
                shadowWidth=textOverlayView.getShadowWidth();
                // Selected first, so the bar's listener applies the width to this overlay.
                selectedText = textOverlayView;
                shadowWidthSeek.setProgress(shadowWidth);
                // addView appends at the end of the child list, so the new overlay draws above all
                // earlier ones.
                canvasLayout.addView(textOverlayView);

                RelativeLayout layout=findViewById(R.id.rootRelative1);
                int count = layout.getChildCount();
                // Hides controls on every overlay from index 1, the one just added included; the
                // call after the loop then shows controls on the new overlay only. Children that
                // are neither TextOverlay nor ImageOverlay are left alone.
                for (int i = 1; i < count; i++)
                {
                    View child=layout.getChildAt(i);

                    if (child instanceof TextOverlay )
                    {

                        ((TextOverlay)layout.getChildAt(i)).setControlItemsHidden(true);

                    } else if (child instanceof ImageOverlay)
                    {

                        ((ImageOverlay)layout.getChildAt(i)).setControlItemsHidden(true);
                    }

                }
                selectedText.setControlItemsHidden(false);
                hasTextSelected=true;

                // Every event on this overlay reselects it, shows the text tools and hides all
                // other controls; drags move it by changing its margins. It always returns true,
                // so the overlay keeps receiving the rest of each gesture.
                textOverlayView.setOnTouchListener(new View.OnTouchListener() {
                    // One detector per overlay, used only for double taps. Each keeps its own tap
                    // state, so taps on two different overlays never combine into a double tap.
                    public GestureDetector gestureDetector = new GestureDetector(StickerAndTextViewActivity.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {

                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            System.out.println("onDoubleTap");

                            // A double tap shows the text tools and opens the edit dialog for
                            // selectedText. The first tap already ran onTouch and set selectedText
                            // to this overlay, so the dialog edits the overlay that was tapped.
                            modifyTextLayout.setVisibility(View.VISIBLE);
                            showTextDialog();
                            return super.onDoubleTap(e);

                        }
                    });

                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        Log.d("TEST", "Raw event: " + event.getAction() + ", (" + event.getRawX() + ", " + event.getRawY() + ")");

                        // The detector sees the event before selectedText is updated. That still
                        // works for a double tap, because it completes on the second press, and
                        // the first press already selected this view.
                        gestureDetector.onTouchEvent(event);

                        // The cast holds because this listener is attached only to the TextOverlay
                        // created in the add-text handler.
                        selectedText = (TextOverlay)v;

                        stickerScroll.setVisibility(View.INVISIBLE);
                        if (modifyTextLayout.getVisibility()==View.INVISIBLE)
                        {
                            modifyTextLayout.setVisibility(View.VISIBLE);
                        }
                        RelativeLayout layout=findViewById(R.id.rootRelative1);
                        int count = layout.getChildCount();
                        for (int i = 1; i < count; i++)
                        {
                            View child=layout.getChildAt(i);

                            if (child instanceof TextOverlay )
                            {

                                ((TextOverlay)layout.getChildAt(i)).setControlItemsHidden(true);
                            } else if (child instanceof ImageOverlay)
                            {

                                ((ImageOverlay)layout.getChildAt(i)).setControlItemsHidden(true);
                            }

                        }
                        selectedText.setControlItemsHidden(false);
                        hasTextSelected=true;


                        // Actions other than ACTION_MOVE and ACTION_DOWN, ACTION_UP among them, only
                        // update the selection above. The action is not masked, so pointer-down and
                        // pointer-up events of a second finger also fall through.
                        switch (event.getAction())
                        {
                            // Moves by the finger's offset from the press point, both in the
                            // view's own coordinates. Example: pressed at (40, 20), now at (55,
                            // 18), so leftMargin grows by 15 and topMargin shrinks by 2. After the
                            // relayout the finger sits near (40, 20) in the view again, so the
                            // anchor stays valid for the next move. The cast truncates toward
                            // zero: 100 + 2.7 becomes 102.
                            case MotionEvent.ACTION_MOVE:
                                float x = event.getX();
                                float y = event.getY();
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)v.getLayoutParams();
                                layoutParams.leftMargin = (int)(layoutParams.leftMargin + (x - touchDownX));
                                layoutParams.topMargin = (int)(layoutParams.topMargin + (y - touchDownY));
                                v.setLayoutParams(layoutParams);
                                break;
                            // Records the anchor for the moves that follow and plays the short
                            // grab animation on the overlay.
                            case MotionEvent.ACTION_DOWN:
                                touchDownX = event.getX();
                                touchDownY = event.getY();
                                scaleView(selectedText, 1.2F, 1.0F);
                                break;
                        }
                        // Returning true consumes every event, so this view receives the moves and
                        // the release of the gesture it started.
                        return true;
                    }
                });

            }
        });


        // Each press hides every text tool, toggles the sticker list, and always adds a new
        // sticker overlay showing the "hey" drawable, even when the press closes the list.
        stickersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Text tools and every text sub-panel are hidden, since a sticker is about to be
                // selected.
                modifyTextLayout.setVisibility(View.INVISIBLE);
                colorScroll.setVisibility(View.INVISIBLE);
                fontScroll.setVisibility(View.INVISIBLE);
                shadowColorScroll.setVisibility(View.INVISIBLE);
                formatAlignLayout.setVisibility(View.INVISIBLE);
                textSizeSeek.setVisibility(View.INVISIBLE);
                shadowWidthSeek.setVisibility(View.INVISIBLE);

                if (stickerScroll.getVisibility()==View.INVISIBLE)
                {
                    stickerScroll.setVisibility(View.VISIBLE);
                }
                else
                {
                    stickerScroll.setVisibility(View.INVISIBLE);
                }

                ImageOverlay stickerView = new ImageOverlay(getApplicationContext());
                stickerView.setText("PICK STICKER");
                stickerView.setTextSize(24);
                stickerView.setTextColor(Color.RED);
                canvasLayout.addView(stickerView);

                // Glide loads the drawable asynchronously, so the image appears after the view has
                // already been added and selected.
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.hey,stickerView);

                // Made the target for setNewSticker, so a sticker picked from the list lands on
                // this new overlay.
                selectedSticker = stickerView;
                RelativeLayout layout=findViewById(R.id.rootRelative1);
                // The un-hide call sits inside the loop and runs once per child from index 1. The
                // new sticker is the last child, so it ends with its controls shown. If the layout
                // has a single child, the loop body never runs, and neither the un-hide nor
                // hasStickerSelected happens here.
                int count = canvasLayout.getChildCount();
                for (int i = 1; i < count; i++)
                {

                    View v =layout.getChildAt(i);

                    if (v instanceof ImageOverlay)
                    {
                        ((ImageOverlay)layout.getChildAt(i)).setControlItemsHidden(true);
                    }
                    else if (v instanceof TextOverlay)
                    {
                        ((TextOverlay)layout.getChildAt(i)).setControlItemsHidden(true);
                    }
                    selectedSticker.setControlItemsHidden(false);
                    hasStickerSelected=true;


                }

                // Same selection and drag steps as the text listener, with three differences:
                // there is no double-tap dialog, the sticker list is opened but never closed, and
                // the touched sticker is brought to the front.
                stickerView.setOnTouchListener(new View.OnTouchListener() {

                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {


                        modifyTextLayout.setVisibility(View.INVISIBLE);
                        colorScroll.setVisibility(View.INVISIBLE);
                        fontScroll.setVisibility(View.INVISIBLE);
                        shadowColorScroll.setVisibility(View.INVISIBLE);
                        formatAlignLayout.setVisibility(View.INVISIBLE);
                        textSizeSeek.setVisibility(View.INVISIBLE);
                        shadowWidthSeek.setVisibility(View.INVISIBLE);
                        modifyTextLayout.setVisibility(View.INVISIBLE);

                        if (stickerScroll.getVisibility()==View.INVISIBLE)
                        {
                            stickerScroll.setVisibility(View.VISIBLE);
                        }

                        selectedSticker= ((ImageOverlay) view);
                        RelativeLayout layout=findViewById(R.id.rootRelative1);
                        int count = canvasLayout.getChildCount();
                        for (int i = 1; i < count; i++)
                        {

                            View v =layout.getChildAt(i);

                            if (v instanceof ImageOverlay)
                            {
                                ((ImageOverlay)layout.getChildAt(i)).setControlItemsHidden(true);
                            }
                            else if (v instanceof TextOverlay)
                            {
                                ((TextOverlay)layout.getChildAt(i)).setControlItemsHidden(true);
                            }


                        }
                        selectedSticker.setControlItemsHidden(false);
                        hasStickerSelected=true;
                        // bringToFront moves the view to the end of canvasLayout's child list, so
                        // it draws on top; this also reorders the indices that the selection loops
                        // walk.
                        selectedSticker.bringToFront();


                        // Same drag as for text: the finger's offset from the press point becomes
                        // a margin change.
                        switch (event.getAction())
                        {
                            case MotionEvent.ACTION_MOVE:
                                float x = event.getX();
                                float y = event.getY();
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
                                layoutParams.leftMargin = (int)(layoutParams.leftMargin + (x - touchDownX));
                                layoutParams.topMargin = (int)(layoutParams.topMargin + (y - touchDownY));
                                view.setLayoutParams(layoutParams);
                                break;
                            case MotionEvent.ACTION_DOWN:
                                touchDownX = event.getX();
                                touchDownY = event.getY();
                                scaleView(selectedSticker, 1.2F, 1.0F);
                                break;
                        }
                        return true;
                    }
                });

            }

        });



        // The color, align, shadow and size buttons act as exclusive tabs. The pressed one gets
        // the highlight color, the others turn transparent, the other panels are hidden and the
        // pressed one's panel toggles. The font button is only cleared here, because its own
        // handler opens a separate screen instead of a panel.
        changeColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeColorButton.setBackgroundColor(Color.parseColor("#414a4c"));
                alignButton.setBackgroundColor(Color.TRANSPARENT);
                fontButton.setBackgroundColor(Color.TRANSPARENT);
                shadowButton.setBackgroundColor(Color.TRANSPARENT);
                textSizeButton.setBackgroundColor(Color.TRANSPARENT);
                textSizeSeek.setBackgroundColor(Color.TRANSPARENT);

                textSizeSeek.setVisibility(View.INVISIBLE);
                shadowColorScroll.setVisibility(View.INVISIBLE);
                fontScroll.setVisibility(View.INVISIBLE);
                formatAlignLayout.setVisibility(View.INVISIBLE);
                shadowWidthSeek.setVisibility(View.INVISIBLE);
                // Only INVISIBLE opens the panel; any other state, VISIBLE or GONE, leads to the
                // else branch and ends INVISIBLE.
                if (colorScroll.getVisibility()==View.INVISIBLE)
                {
                    colorScroll.setVisibility(View.VISIBLE);
                }
                else
                {
                    colorScroll.setVisibility(View.INVISIBLE);
                }
            }
        });

        alignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                changeColorButton.setBackgroundColor(Color.TRANSPARENT);
                alignButton.setBackgroundColor(Color.parseColor("#414a4c"));
                fontButton.setBackgroundColor(Color.TRANSPARENT);
                shadowButton.setBackgroundColor(Color.TRANSPARENT);
                textSizeButton.setBackgroundColor(Color.TRANSPARENT);
                textSizeSeek.setBackgroundColor(Color.TRANSPARENT);

                textSizeSeek.setVisibility(View.INVISIBLE);
                shadowColorScroll.setVisibility(View.INVISIBLE);
                fontScroll.setVisibility(View.INVISIBLE);
                colorScroll.setVisibility(View.INVISIBLE);
                shadowWidthSeek.setVisibility(View.INVISIBLE);
                if (formatAlignLayout.getVisibility()==View.INVISIBLE)
                {
                    formatAlignLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    formatAlignLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the font list with request code 102. onActivityResult applies the pick to
                // selectedText only when the result code is 101.
                startActivityForResult(new Intent(getApplicationContext(),FontCategory_withText.class),102);
            }
        });
        shadowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeColorButton.setBackgroundColor(Color.TRANSPARENT);
                alignButton.setBackgroundColor(Color.TRANSPARENT);
                fontButton.setBackgroundColor(Color.TRANSPARENT);
                shadowButton.setBackgroundColor(Color.parseColor("#414a4c"));
                textSizeButton.setBackgroundColor(Color.TRANSPARENT);
                textSizeSeek.setBackgroundColor(Color.TRANSPARENT);
                textSizeSeek.setVisibility(View.INVISIBLE);
                fontScroll.setVisibility(View.INVISIBLE);
                colorScroll.setVisibility(View.INVISIBLE);
                formatAlignLayout.setVisibility(View.INVISIBLE);
                // The shadow color list and width bar open and close together; they open only when
                // both are invisible, otherwise both are hidden.
                if (shadowColorScroll.getVisibility()==View.INVISIBLE&&shadowWidthSeek.getVisibility()==View.INVISIBLE)
                {
                    shadowColorScroll.setVisibility(View.VISIBLE);
                    shadowWidthSeek.setVisibility(View.VISIBLE);
                }
                else
                {
                    shadowColorScroll.setVisibility(View.INVISIBLE);
                    shadowWidthSeek.setVisibility(View.INVISIBLE);
                }
            }
        });

        textSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                changeColorButton.setBackgroundColor(Color.TRANSPARENT);
                alignButton.setBackgroundColor(Color.TRANSPARENT);
                fontButton.setBackgroundColor(Color.TRANSPARENT);
                shadowButton.setBackgroundColor(Color.TRANSPARENT);
                textSizeButton.setBackgroundColor(Color.parseColor("#414a4c"));
                textSizeSeek.setBackgroundColor(Color.TRANSPARENT);

                shadowColorScroll.setVisibility(View.INVISIBLE);
                fontScroll.setVisibility(View.INVISIBLE);
                colorScroll.setVisibility(View.INVISIBLE);
                formatAlignLayout.setVisibility(View.INVISIBLE);
                shadowWidthSeek.setVisibility(View.INVISIBLE);

                if (textSizeSeek.getVisibility()==View.INVISIBLE)
                {
                    textSizeSeek.setVisibility(View.VISIBLE);
                }
                else
                {
                    textSizeSeek.setVisibility(View.INVISIBLE);
                }
            }
        });

        // This bar sets the text size of selectedText. A text overlay must have been selected
        // before the bar is moved.
        textSizeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The raw progress is the size, so progress 0 sets size 0; the unit is whatever
                // TextOverlay.setTextSize applies.
                textSize=progress;
                selectedText.setTextSize(textSize);}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Writes the stored size back to the bar once the drag ends, keeping bar and field
                // equal.
                seekBar.setProgress(textSize);

            }
        });
        // Applies the dragged width together with the stored shadowColor to selectedText. Like the
        // size bar, it needs a text overlay to be selected.
        shadowWidthSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                shadowWidth=progress;
                selectedText.setShadow(shadowColor,shadowWidth);}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        // Each format button applies its change through apply_format and then takes the highlight
        // from the other four. The highlight marks the button pressed last, not whether bold or
        // underline is currently on.
        rightAlignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                apply_format(v);
                rightAlignButton.setBackgroundColor(Color.parseColor("#414a4c"));
                leftAlignButton.setBackgroundColor(Color.TRANSPARENT);
                centerAlignButton.setBackgroundColor(Color.TRANSPARENT);
                boldButton.setBackgroundColor(Color.TRANSPARENT);
                underlineButton.setBackgroundColor(Color.TRANSPARENT);

            }
        });

        leftAlignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                apply_format(v);

                rightAlignButton.setBackgroundColor(Color.TRANSPARENT);
                leftAlignButton.setBackgroundColor(Color.parseColor("#414a4c"));
                centerAlignButton.setBackgroundColor(Color.TRANSPARENT);
                boldButton.setBackgroundColor(Color.TRANSPARENT);
                underlineButton.setBackgroundColor(Color.TRANSPARENT);

            }
        });

        centerAlignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                apply_format(v);
                rightAlignButton.setBackgroundColor(Color.TRANSPARENT);
                leftAlignButton.setBackgroundColor(Color.TRANSPARENT);
                centerAlignButton.setBackgroundColor(Color.parseColor("#414a4c"));
                boldButton.setBackgroundColor(Color.TRANSPARENT);
                underlineButton.setBackgroundColor(Color.TRANSPARENT);

            }
        });

        // Bold toggles in apply_format, but the highlight is set on every press, including the
        // press that turns bold off.
        boldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                apply_format(v);
                rightAlignButton.setBackgroundColor(Color.TRANSPARENT);
                leftAlignButton.setBackgroundColor(Color.TRANSPARENT);
                centerAlignButton.setBackgroundColor(Color.TRANSPARENT);
                boldButton.setBackgroundColor(Color.parseColor("#414a4c"));
                underlineButton.setBackgroundColor(Color.TRANSPARENT);

            }
        });

        underlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                apply_format(v);
                rightAlignButton.setBackgroundColor(Color.TRANSPARENT);
                leftAlignButton.setBackgroundColor(Color.TRANSPARENT);
                centerAlignButton.setBackgroundColor(Color.TRANSPARENT);
                boldButton.setBackgroundColor(Color.TRANSPARENT);
                underlineButton.setBackgroundColor(Color.parseColor("#414a4c"));

            }
        });



    }

    /**
     * Loads a drawable resource into the overlay through Glide, which decodes off the UI thread
     * and sets the image when it is ready. All sticker picks except newSticker0 go through here.
     */
    private void setImageCharacter(Context context,int drawable,ImageOverlay view) {
        Glide.with(context)
                .load(drawable)
                .into(view);
    }

    /**
     * Starts a save. The interstitial manager that matches the banner choice in onCreate shows its
     * ad, and only its dismiss callback hides the selection controls, shows the progress dialog
     * and starts SaveImageTask; nothing is saved until that callback runs.
     */
    public void saveImage(View view) {

        if (Splashscreen.adConfigs.get(0).adsStatus.equalsIgnoreCase("0")) {
            InterstitialAdManager2.getInstance().show(new InterstitialAdManager2.AdCloseCallback() {
                @Override
                public void onDismissed() {
                    // Controls are hidden before the task starts, because onPreExecute draws
                    // canvasLayout as it looks at that moment. Only selectedText and
                    // selectedSticker are touched, and only when the flags show they were set.
                    if (hasTextSelected)
                    {
                        selectedText.setControlItemsHidden(true);

                    }

                    if (hasStickerSelected)
                    {
                        selectedSticker.setControlItemsHidden(true);

                    }


                    SaveImageTask saveImageTask = new SaveImageTask();
                    // The dialog must exist before execute(), since onPostExecute dismisses it.
                    progressDialog = ProgressDialog.show(StickerAndTextViewActivity.this, "Please Wait", "Image is saving");

                    saveImageTask.execute();
                }
            });
        } else {
            // Same steps as the other branch, through the other ad manager's listener type.
            InterstitialAdManager.getInstance().showAd(new InterstitialAdManager.AdDismissListener() {
                @Override
                public void onDismissed() {
                    if (hasTextSelected)
                    {
                        selectedText.setControlItemsHidden(true);

                    }

                    if (hasStickerSelected)
                    {
                        selectedSticker.setControlItemsHidden(true);

                    }
                    SaveImageTask saveImageTask = new SaveImageTask();
                    progressDialog = ProgressDialog.show(StickerAndTextViewActivity.this, "Please Wait", "Image is saving");

                    saveImageTask.execute();
                }
            });
        }
    }


    /**
     * Captures rootRelative1 into an ARGB_8888 bitmap of the same size on the UI thread. In the
     * background it writes that bitmap as a PNG under external storage in "Blend Me" and records it
     * in MediaStore, then opens ShareImage with the file URI, or says that the image is not saved.
     */
    public class SaveImageTask extends AsyncTask {

        public SaveImageTask() {
        }

        /**
         * Runs on the UI thread, where a view may be drawn; doInBackground sees the result only
         * through savedBitmap.
         */
        @Override
        public void onPreExecute() {
            Bitmap bitmap;

            View canvasView =  findViewById(R.id.rootRelative1);
            canvasView.setDrawingCacheEnabled(true);

            // The drawing cache is copied before it is disabled, because disabling it releases the
            // cache bitmap. The copy only supplies the width and height. The saved pixels come
            // from canvasView.draw into returnedBitmap.
            bitmap = Bitmap.createBitmap(canvasView.getDrawingCache());
            canvasView.setDrawingCacheEnabled(false);
            // ARGB_8888 uses 4 bytes per pixel: a 1080 x 2280 canvas takes 1080 x 2280 x 4 =
            // 9,849,600 bytes, about 9.4 MiB.
            Bitmap returnedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            // draw() renders the view and its children, overlays included, onto the new bitmap in
            // their current state.
            canvasView.draw(canvas);
            savedBitmap = returnedBitmap;
        }

        /**
         * Runs on a worker thread. If savedBitmap is missing or recycled, nothing is written and
         * savedImageUri keeps the value it already had, which onPostExecute then reports on.
         */
        @SuppressLint("DefaultLocale")
        @Override
        public Object doInBackground(Object[] objects) {
            File imageFile;

            if (savedBitmap != null && !savedBitmap.isRecycled()) {
                // The folder sits at the root of external storage and is created, with any missing
                // parents, on the first save.
                File myDir = new File(Environment.getExternalStorageDirectory() + "/Blend Me");
                if (!myDir.exists()) {
                    myDir.mkdirs();
                }

                // n is the time in milliseconds, so a save does not replace an earlier one.
                // Example: n=1781234567890 gives "Blend Me_1781234567890.png".
                long n = System.currentTimeMillis();
                String fileName = String.format("%s_%d.png", "Blend Me", n);
                imageFile = new File(myDir, fileName);
                // Happens only if a file with this millisecond name already exists; it is deleted
                // and recreated empty, and the stream below writes over it in any case.
                if (imageFile.exists()) {
                    boolean delete = imageFile.delete();
                    if (delete) {
                        try {
                            imageFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                try {
                    FileOutputStream stream = new FileOutputStream(imageFile);
                    // compress returns false when encoding fails; that is turned into an
                    // IOException so the catch below handles both failures the same way. PNG is
                    // lossless, so the quality value 100 has no effect.
                    if (!savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                        throw new IOException("The PNG was not written");
                    }
                    stream.close();
                } catch (Exception e) {
                    // Nothing usable was written: no MediaStore row, and no image is passed on.
                    e.printStackTrace();
                    savedImageUri = null;
                    return null;
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }

                // Three columns are recorded, title, MIME type and the absolute path in DATA; the
                // capacity 3 matches them.
                ContentValues values = new ContentValues(3);
                values.put(MediaStore.Images.Media.TITLE, "Blend Me");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.ImageColumns.DATA, imageFile.getAbsolutePath());
                // ShareImage receives this file URI, not the content URI that insert returns.
                savedImageUri = Uri.fromFile(imageFile.getAbsoluteFile());
                StickerAndTextViewActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            }
            System.out.println("savedImageUri"+savedImageUri);
            // The task returns no value; its outcome travels through savedImageUri.
            return null;
        }

        @Override
        public void onProgressUpdate(Object[] objects) {
        }

        /**
         * Runs on the UI thread after doInBackground. The dialog is dismissed on both outcomes,
         * and a null URI means no share screen is opened.
         */
        @Override
        public void onPostExecute(Object o) {
            progressDialog.dismiss();
            if (savedImageUri == null) {
                Toast.makeText(StickerAndTextViewActivity.this, "Image is not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(StickerAndTextViewActivity.this, "Image is Saved ", Toast.LENGTH_SHORT).show();

            Intent shareIntent=new Intent(StickerAndTextViewActivity.this,ShareImage.class);
            // The saved file is passed under "imageToShare-uri", the same key onCreate reads.
            // Request code 2 has no branch in onActivityResult, which handles only 102.
            shareIntent.putExtra("imageToShare-uri",savedImageUri.toString());
            startActivityForResult(shareIntent,2);

        }
    }

    /**
     * Opens TextDialogFragment on selectedText and adds it under the tag "My alert". The fragment
     * holds the overlay reference taken at this moment, so selecting another overlay later does
     * not retarget an open dialog.
     */
    public void showTextDialog()
    {
        TextDialogFragment textDialogFragment = new TextDialogFragment();
        textDialogFragment.textOverlay = selectedText;
        j fragmentManager = this.q();
        textDialogFragment.e0 = false;
        textDialogFragment.f0 = true;
        k fragmentManagerImpl = (k) fragmentManager;
        b.l.a.a_2 transaction = new b.l.a.a_2(fragmentManagerImpl);
        transaction.b(textDialogFragment,"My alert");
        transaction.f(false);

    }

    /**
     * Called by TextSelectListener once selectedText holds the chosen overlay: shows the text
     * panel and only that overlay's controls, as a touch on the overlay does.
     */
    public void onTextSelected() {
        stickerScroll.setVisibility(View.INVISIBLE);
        modifyTextLayout.setVisibility(View.VISIBLE);
        // Tests for OverlayView, unlike the other loops, which test TextOverlay and ImageOverlay
        // separately; getChildCount is read again on every pass.
        for (int i = 1; i < canvasLayout.getChildCount(); i++) {
            View child = canvasLayout.getChildAt(i);
            if (child instanceof OverlayView) {
                ((OverlayView) child).setControlItemsHidden(true);
            }
        }
        selectedText.setControlItemsHidden(false);
        hasTextSelected = true;
    }
    /**
     * Changes the alignment, bold or underline of selectedText according to the pressed button's
     * id; any other id does nothing. selectedText must already be set.
     */
    public void apply_format(View view)
    {
        switch (view.getId())
        {

            case R.id.leftAlign:
                // Gravity constants are passed to TextOverlay.setText_Allignment, which decides
                // how they are applied.
                selectedText.setText_Allignment(Gravity.LEFT);
                break;

            case R.id.right_align:
                selectedText.setText_Allignment(Gravity.RIGHT);
                break;

            case R.id.center_align:
                selectedText.setText_Allignment(Gravity.CENTER);
                break;
            case R.id.bold:
                // Bold is detected by identity with Typeface.DEFAULT_BOLD. A font loaded in
                // onActivityResult is a different object, so pressing bold on it replaces it with
                // DEFAULT_BOLD, and a second press gives DEFAULT, not the loaded font.
                if (selectedText.getFontType() == Typeface.DEFAULT_BOLD)
                {
                    selectedText.setFontType(Typeface.DEFAULT);
                }
                else
                {
                    selectedText.setFontType(Typeface.DEFAULT_BOLD);
                }

                break;
            case R.id.underline:
                // The underline state lives in the paint flags of the overlay's inner textView;
                // when that view is null the press changes nothing.
                TextView textview = selectedText.textView;
                if (textview != null) {
                    int paintFlags = textview.getPaintFlags();
                    // The whole flag word is compared and replaced, not just the underline bit.
                    // Underline plus anti-alias is not equal to UNDERLINE_TEXT_FLAG, so it becomes
                    // underline alone; underline alone becomes 0.
                    selectedText.textView.setPaintFlags(paintFlags == Paint.UNDERLINE_TEXT_FLAG ? 0 : Paint.UNDERLINE_TEXT_FLAG);
                    break;
                }

        }
    }
    /**
     * Sets the text color of selectedText from the pressed swatch's id. Nothing changes when no
     * text is selected or when the id has no case.
     */
    public void applycolor(View view)
    {
        if (selectedText != null)
        {
            switch (view.getId())
            {
                case R.id.color1_indian_black:
                    selectedText.setTextColor(Color.parseColor("#000000"));
                    break;

                case R.id.color1_indian_white:
                    selectedText.setTextColor(Color.parseColor("#ffffff"));
                    break;

                case R.id.color1_indian_red:
                    // Colors come either from hex strings or from Color.argb with full alpha 255;
                    // both yield the same packed int form.
                    selectedText.setTextColor(Color.argb(255,176,23,31));
                    break;
                case R.id.color2:
                    //yellow
                    selectedText.setTextColor(Color.argb(255,255,255,0));
                    break;
                case R.id.color3:
                      selectedText.setTextColor(Color.argb(255,255,0,0));
                    break;
                case R.id.color4:
                    selectedText.setTextColor(Color.argb(255,0,255,255));
                    break;
                case R.id.color5:
                   selectedText.setTextColor(Color.argb(255,0,0,255));
                    break;
                case R.id.color6:
                    selectedText.setTextColor(Color.argb(255,255,0,255));
                    break;
                case R.id.color7:
                    selectedText.setTextColor(Color.argb(255,142,56,142));
                    break;
                case R.id.color8:
                    selectedText.setTextColor(Color.argb(255,113,113,198));
                    break;
                case R.id.color9:
                    selectedText.setTextColor(Color.argb(255,142,142,56));
                    break;
                case R.id.color10:
                    selectedText.setTextColor(Color.argb(255,198,113,113));
                    break;
                case R.id.color11:
                    selectedText.setTextColor(Color.argb(255,255,165,0));
                    break;
                case R.id.color12:
                    selectedText.setTextColor(Color.parseColor("#2e9f83"));
                    break;
                case R.id.color13:
                    selectedText.setTextColor(Color.parseColor("#666633"));
                    break;

                case R.id.color14:
                    selectedText.setTextColor(Color.parseColor("#ffcc66"));
                    break;

                case R.id.color15:
                    selectedText.setTextColor(Color.parseColor("#006699"));
                    break;

                case R.id.color17:
                    selectedText.setTextColor(Color.parseColor("#f58996"));
                    break;
                case R.id.color18:
                    selectedText.setTextColor(Color.parseColor("#900c3e"));
                    break;

            }

        }
    }

    /**
     * Stores the chosen color in shadowColor, so later width changes keep it, and applies it with
     * the stored shadowWidth. That width is the shared field, not read from selectedText: after
     * touching an older overlay, its shadow takes the width last set by the bar or read back from
     * the newest added overlay.
     */
    public void applyShadowColor(View view)
    {
        switch (view.getId())
        {
            case R.id.shadow_color1:

                shadowColor=Color.GREEN;
                selectedText.setShadow(shadowColor,shadowWidth);
                break;
            case R.id.shadow_color2:
                shadowColor=Color.BLUE;
                selectedText.setShadow(shadowColor,shadowWidth);
                break;

            case R.id.shadow_color3:

                shadowColor=Color.CYAN;
                selectedText.setShadow(shadowColor,shadowWidth);
                break;
            case R.id.shadow_color4:

                shadowColor=Color.BLACK;
                selectedText.setShadow(shadowColor,shadowWidth);
                break;
            case R.id.shadow_color5:

                shadowColor= Color.YELLOW;
                selectedText.setShadow(shadowColor,shadowWidth);
                break;

            case R.id.shadow_color6:

                shadowColor = Color.DKGRAY;
                selectedText.setShadow(shadowColor,shadowWidth);
                break;
            case R.id.shadow_color7:

                shadowColor=Color.GRAY;
                selectedText.setShadow(shadowColor,shadowWidth);
                break;
            case R.id.shadow_color8:

                shadowColor=Color.LTGRAY;
                selectedText.setShadow(shadowColor,shadowWidth);
                break;

            case R.id.shadow_color9:

                shadowColor=Color.MAGENTA;
                selectedText.setShadow(shadowColor,shadowWidth);
                break;
            case R.id.shadow_color10:
                shadowColor= Color.RED;
                selectedText.setShadow(shadowColor,shadowWidth);
                break;
        }


    }
    /**
     * Handles only the font screen's result, request code 102 with result code 101. The position
     * picks a font file from the app's assets and sets it on selectedText; a missing extra counts
     * as position 0, and a position outside 0 to 38 leaves the font unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 102)
        {
            if (resultCode == 101)
            {
                // A new Typeface is created from assets on each pick; nothing is cached between
                // picks.
                Typeface face = null;
                int pos = data.getIntExtra("positionValue", 0);
                switch (pos)
                {
                    case 0:
                        face = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 1:
                        face = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
                        selectedText.setFontType(face);
                        break;
                    case 2:
                        face = Typeface.createFromAsset(getAssets(), "fonts/remachinescript_personal_use.ttf");
                        selectedText.setFontType(face);
                        break;
                    case 3:
                        face = Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf");
                        selectedText.setFontType(face);
                        break;
                    case 4:
                        face = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 5:
                        face = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 6:
                        face = Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 7:
                        face = Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 8:
                        face = Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf");
                        selectedText.setFontType(face);
                        break;
                    case 9:
                        face = Typeface.createFromAsset(getAssets(), "fonts/forte.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 10:
                        face = Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 11:
                        face = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 12:
                        face = Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 13:
                        face = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 14:
                        face = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                        selectedText.setFontType(face);
                        break;

                    case 15:
                        face = Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 16:
                        face = Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 17:
                        face = Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 18:
                        face = Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 19:


                        face = Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 20:
                        face = Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF");
                        selectedText.setFontType(face);
                        break;

                    case 21:
                        face = Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 22:
                        face = Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF");
                        selectedText.setFontType(face);
                        break;

                    case 23:
                        face = Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 24:
                        face = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 25:
                        face = Typeface.createFromAsset(getAssets(), "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf");
                        selectedText.setFontType(face);
                        break;

                    case 26:
                        face = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 27:
                        face = Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
                        selectedText.setFontType(face);
                        break;
                    case 28:
                        face = Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf");
                        selectedText.setFontType(face);
                        break;
                    case 29:
                        face = Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF");
                        selectedText.setFontType(face);

                        break;

                    case 30:
                        face = Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf");
                        selectedText.setFontType(face);
                        break;

                    case 31:
                        face = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
                        selectedText.setFontType(face);
                        break;

                    case 32:
                        face = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 33:
                        face = Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF");
                        selectedText.setFontType(face);
                        break;

                    case 34:
                        face = Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf");
                        selectedText.setFontType(face);
                        break;
                    case 35:
                        face = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
                        selectedText.setFontType(face);
                        break;
                    case 36:
                        face = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
                        selectedText.setFontType(face);

                        break;

                    case 37:
                        face = Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF");
                        selectedText.setFontType(face);
                        break;
                    case 38:
                        face = Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF");
                        selectedText.setFontType(face);
                        break;


                }
            }
        }
    }

    /**
     * Unregisters the receiver before the base class tears down, pairing the registration in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        b.q.a.a_2.a(this).d(adLoadedReceiver);
        super.onDestroy();
    }


    /**
     * Handles a pick from the sticker list. newSticker0 adds a new sticker; every other id swaps
     * the image of selectedSticker in place through Glide, so such a pick changes the sticker last
     * added or touched instead of adding one.
     */
    public void setNewSticker(View v)
    {

        // If no sticker exists yet, this creates one with the activity context but never adds it
        // to canvasLayout, so a pick made before any sticker was added loads into a view that is
        // not on screen.
        if (selectedSticker == null)
        {
            selectedSticker = new ImageOverlay(this);
        }
        switch (v.getId())
        {

            // Like the stickers button, this path hides the other overlays' controls when adding,
            // so only the new sticker shows its own.
            case R.id.newSticker0:
                for (int i = 1; i < canvasLayout.getChildCount(); i++) {
                    if (canvasLayout.getChildAt(i) instanceof OverlayView) {
                        ((OverlayView) canvasLayout.getChildAt(i)).setControlItemsHidden(true);
                    }
                }
                ImageOverlay stickerView = new ImageOverlay(getApplicationContext());
                stickerView.setText("PICK STICKER");
                stickerView.setTextSize(24);
                stickerView.setTextColor(Color.RED);
                canvasLayout.addView(stickerView);

                // Sets the drawable directly and synchronously, unlike the Glide path used by the
                // stickers button and the other picks.
                stickerView.setImageDrawable(getResources().getDrawable(R.drawable.hey));
                // The new sticker becomes the pick target, but this path neither un-hides its
                // controls nor sets hasStickerSelected; both happen on its first touch.
                selectedSticker = stickerView;

                // Same listener as the one the stickers button attaches, with the same selection,
                // bring-to-front and drag steps.
                stickerView.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {

                        modifyTextLayout.setVisibility(View.INVISIBLE);
                        colorScroll.setVisibility(View.INVISIBLE);
                        fontScroll.setVisibility(View.INVISIBLE);
                        shadowColorScroll.setVisibility(View.INVISIBLE);
                        formatAlignLayout.setVisibility(View.INVISIBLE);
                        textSizeSeek.setVisibility(View.INVISIBLE);
                        shadowWidthSeek.setVisibility(View.INVISIBLE);
                        modifyTextLayout.setVisibility(View.INVISIBLE);

                        if (stickerScroll.getVisibility()==View.INVISIBLE)
                        {
                            stickerScroll.setVisibility(View.VISIBLE);
                        }

                        selectedSticker= ((ImageOverlay) view);
                        RelativeLayout layout=findViewById(R.id.rootRelative1);
                        int count = canvasLayout.getChildCount();
                        for (int i = 1; i < count; i++)
                        {

                            View v =layout.getChildAt(i);

                            if (v instanceof ImageOverlay)
                            {
                                ((ImageOverlay)layout.getChildAt(i)).setControlItemsHidden(true);
                            }
                            else if (v instanceof TextOverlay)
                            {
                                ((TextOverlay)layout.getChildAt(i)).setControlItemsHidden(true);
                            }


                        }
                        selectedSticker.setControlItemsHidden(false);
                        hasStickerSelected=true;
                        selectedSticker.bringToFront();

                        switch (event.getAction())
                        {
                            case MotionEvent.ACTION_MOVE:
                                float x = event.getX();
                                float y = event.getY();
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
                                layoutParams.leftMargin = (int)(layoutParams.leftMargin + (x - touchDownX));
                                layoutParams.topMargin = (int)(layoutParams.topMargin + (y - touchDownY));
                                view.setLayoutParams(layoutParams);
                                break;
                            case MotionEvent.ACTION_DOWN:
                                touchDownX = event.getX();
                                touchDownY = event.getY();
                                scaleView(selectedSticker, 1.2F, 1.0F);
                                break;
                        }
                        return true;
                    }
                });

                break ;
            case R.id.newSticker1:

                // Ids newSticker1 to newSticker28 each map to one drawable; newSticker1 gives the
                // same "hey" image a new sticker starts with.
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.hey,selectedSticker);
                break ;
            case R.id.newSticker2:

                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.hi,selectedSticker);
                break ;
            case R.id.newSticker3:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.lol,selectedSticker);
                break ;
            case R.id.newSticker4:

                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.love_3,selectedSticker);
                break ;
            case R.id.newSticker5:

                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.love_4,selectedSticker);
                break ;
            case R.id.newSticker6:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.love_5,selectedSticker);
                break ;
            case R.id.newSticker7:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.love_6,selectedSticker);
                break ;

            case R.id.newSticker8:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.smile_1,selectedSticker);
                break ;
            case R.id.newSticker9:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.smile_2,selectedSticker);
                break ;

            case R.id.newSticker10:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.smile_3,selectedSticker);
                break ;
            case R.id.newSticker11:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.smile_4,selectedSticker);
                break ;

            case R.id.newSticker12:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.smile_5,selectedSticker);
                break ;
            case R.id.newSticker13:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.smile_6,selectedSticker);
                break ;

            case R.id.newSticker14:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.omg,selectedSticker);
                break ;
            case R.id.newSticker15:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.wow,selectedSticker);
                break ;

            case R.id.newSticker16:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.bam,selectedSticker);
                break ;
            case R.id.newSticker17:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.bang,selectedSticker);
                break ;
            case R.id.newSticker18:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.boom,selectedSticker);
                break ;
            case R.id.newSticker19:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.crack,selectedSticker);
                break ;

            case R.id.newSticker20:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.crush,selectedSticker);
                break ;
            case R.id.newSticker21:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.ka_pow,selectedSticker);
                break ;
            case R.id.newSticker22:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.oops,selectedSticker);
                break ;
            case R.id.newSticker23:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.poof,selectedSticker);
                break ;
            case R.id.newSticker24:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.pow,selectedSticker);
                break ;
            case R.id.newSticker25:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.smash,selectedSticker);
                break ;
            case R.id.newSticker26:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.snap,selectedSticker);
                break ;
            case R.id.newSticker27:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.wham,selectedSticker);
                break ;
            case R.id.newSticker28:
                setImageCharacter(StickerAndTextViewActivity.this,R.drawable.yeash,selectedSticker);
                break ;
        }
    }



    /**
     * Plays a one-off scale animation from fromScale to toScale on both axes.
     */
    public void scaleView(View view, float fromScale, float toScale) {
        // Short pop as the overlay is grabbed. It goes from 120% down to 100% in 50 ms. The pivot
        // (0.0, 1.0) relative to the view itself is its bottom-left corner. setFillAfter keeps the final 100% scale. A view animation changes only drawing,
        // not the layout bounds used for touch or margins.
        ScaleAnimation scaleAnimation = new ScaleAnimation(fromScale, toScale, fromScale, toScale, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(50L);
        // startAnimation replaces any animation still running on the view, so rapid presses
        // restart the pop.
        view.startAnimation(scaleAnimation);
    }

}
