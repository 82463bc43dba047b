/*
 * Robolectric tests for saving a blend from Imageselection and for the snackbar both
 * Imageselection and MainActivity show when storage permission is refused. The save test fills the
 * "Blend Me" folder with earlierSaves, saves once and checks the file, the MediaStore row and the
 * editor started next. It then uses blockFolder so the second save fails. EditorTest reuses both
 * static helpers for its own save test.
 */
package com.tl.blend.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowToast;

/** Saving the blend, and the storage permission refused on Imageselection and MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SaveBlendTest {
    @Test
    public void shareSavesTheBlendAndOpensTheEditor() throws Exception {
        Imageselection a = BlendTest.openBlend(Color.RED, Color.BLUE);
        // Clears what opening the blend started, so the next started activity is the one from the
        // share.
        shadowOf(a).clearNextStartedActivities();
        File dir = earlierSaves();
        a.findViewById(R.id.shareimagebutton).performClick();
        AppRun.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = AppRun.nextStarted(a);
        assertEquals(StickerAndTextViewActivity.class.getName(), next.getComponent().getClassName());
        File file = new File(Uri.parse(next.getStringExtra("imageToShare-uri")).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Blend Me"), file.getParentFile());
        assertTrue(file.getName().endsWith(".png"));
        // Decoding proves the file is a real image, not only a name.
        assertTrue(BitmapFactory.decodeFile(file.getPath()).getWidth() > 0);
        InsertStatement row = shadowOf(a.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        ContentValues values = row.getContentValues();
        assertEquals(file.getAbsolutePath(), values.getAsString(MediaStore.Images.ImageColumns.DATA));
        // 1000 earlier files plus the new one.
        assertEquals(1001, dir.list().length);

        // a second save where the folder can't be written: nothing is registered or passed on
        blockFolder(dir);
        a.findViewById(R.id.shareimagebutton).performClick();
        AppRun.waitFor(() -> !a.progressDialog.isShowing());
        assertNull(AppRun.nextStarted(a));
        // Still one insert: the failed save registered nothing.
        assertEquals(1, shadowOf(a.getContentResolver()).getInsertStatements().size());
        assertEquals("Image is not saved", ShadowToast.getTextOfLatestToast());
    }

    /** The "Blend Me" folder holding a thousand earlier saves, each name that a save could draw. */
    static File earlierSaves() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Blend Me");
        // createNewFile leaves an existing file alone, so this yields exactly the names Blend
        // Me_0.png to Blend Me_999.png.
        dir.mkdirs();
        for (int n = 0; n < 1000; n++) {
            new File(dir, "Blend Me_" + n + ".png").createNewFile();
        }
        return dir;
    }

    /** A file where the folder should be, so the next save can't be written. */
    static void blockFolder(File dir) throws Exception {
        // The files are removed first because File.delete cannot remove a folder that is not
        // empty.
        for (File file : dir.listFiles()) {
            file.delete();
        }
        dir.delete();
        // A plain file now holds the folder's path, so a save cannot create the folder or write
        // into it.
        dir.createNewFile();
    }

    @Test
    public void refusedStorageShowsSnackbarThatOpensSettings() throws Exception {
        Activity[] screens = {BlendTest.openBlend(Color.RED, Color.RED),
                AppRun.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class))};
        for (Activity screen : screens) {
            // the dialog dismissed: the results are empty, and the screen takes it as refused
            screen.onRequestPermissionsResult(51, new String[0], new int[0]);
            // A real denial shows the snackbar checked below.
            screen.onRequestPermissionsResult(51, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"},
                    new int[] {PackageManager.PERMISSION_DENIED});
            View root = screen.getWindow().getDecorView();
            TextView text = root.findViewById(R.id.snackbar_text);
            assertEquals("App Requires Storage Permissions Please Enable it", text.getText().toString());
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, "ENABLE", View.FIND_VIEWS_WITH_TEXT);
            // findViewsWithText matches case-insensitively, so the message "...Please Enable it"
            // matches too; keeping only Buttons leaves the snackbar's action.
            found.removeIf(view -> !(view instanceof Button));
            shadowOf(screen).clearNextStartedActivities();
            found.get(0).performClick();
            Intent settings = AppRun.nextStarted(screen);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            // The settings screen opens on this app's own package URI.
            assertEquals("package:com.tl.blend.photoeditor", settings.getDataString());
        }
    }
}
