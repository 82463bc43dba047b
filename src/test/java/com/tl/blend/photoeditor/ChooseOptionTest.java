/*
 * Walks from StartActivity's start button to ChooseOption, then checks both routes into the blend
 * screen: a cancelled gallery pick starts nothing, an accepted one starts Imageselection with the
 * picked URI, and a camera shot starts it with the output URI the camera was given. It ends by
 * opening the blend screen on that never-written camera file.
 */
package com.tl.blend.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Start → ChooseOption → a gallery pick or a camera shot opens Imageselection with "image_Uri". */
@RunWith(RobolectricTestRunner.class)
public class ChooseOptionTest {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: a photo that isn't there decodes to nothing, as on a device
    public void galleryAndCameraOpenTheBlendScreen() throws Exception {
        // StartActivity is opened with the replacement server running and a config already in
        // place.
        AppRun.server();
        AppRun.config("1");
        StartActivity start = AppRun.open(StartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        start.findViewById(R.id.start).performClick();
        ChooseOption choose = AppRun.open(ChooseOption.class, AppRun.nextStarted(start));
        // Empties the queue of started intents, so each later nextStarted read returns one started
        // by this test's clicks.
        shadowOf(choose).clearNextStartedActivities();

        choose.findViewById(R.id.gallery).performClick();
        Intent pick = AppRun.nextStarted(choose);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(choose).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(AppRun.nextStarted(choose));
        Uri photo = BlendTest.photo("picked.png", 200, 300, Color.RED, Color.RED);
        shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent blend = AppRun.nextStarted(choose);
        assertEquals(Imageselection.class.getName(), blend.getComponent().getClassName());
        assertEquals(photo.toString(), blend.getStringExtra("image_Uri"));

        choose.findViewById(R.id.camera).performClick();
        Intent shot = AppRun.nextStarted(choose);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        // No data comes back from the camera here, so the URI must come from what ChooseOption
        // kept when it started the shot.
        shadowOf(choose).receiveResult(shot, Activity.RESULT_OK, null);
        blend = AppRun.nextStarted(choose);
        assertEquals(Imageselection.class.getName(), blend.getComponent().getClassName());
        assertEquals(output.toString(), blend.getStringExtra("image_Uri"));
        // the camera wrote nothing there: the blend screen says so and closes
        Imageselection blendScreen = AppRun.open(Imageselection.class, blend);
        assertTrue(blendScreen.isFinishing());
        assertEquals("Unable to open the image", ShadowToast.getTextOfLatestToast());
    }
}
