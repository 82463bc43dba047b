/*
 * Application subclass whose only member is a static StickerAndTextViewActivity field shared
 * process-wide.
 */
package app.overlay;

import android.app.Application;

import com.tl.blend.photoeditor.StickerAndTextViewActivity;

public class EditorApplication extends Application {
    public static StickerAndTextViewActivity activity;
}
