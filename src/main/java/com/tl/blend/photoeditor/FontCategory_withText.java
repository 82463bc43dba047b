/*
 * Shows a full-screen list of font names, each drawn in its own typeface, and returns the index
 * the user taps to the activity that started this one. FontAdapter fills its rows from the
 * fonts_style string array, and getView picks an asset font by row position, so the array order
 * and the position-to-file table must line up. Tapping a row puts that position under the
 * "positionValue" extra, sets result code 101 and finishes, so the caller reads the choice in its
 * result callback.
 */
package com.tl.blend.photoeditor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import b.b.c.h;

import java.util.ArrayList;

/**
 * Hosts the font list; the adapter and item types are inner classes so they can reach getAssets,
 * getLayoutInflater and the resources field of this activity.
 */
public class FontCategory_withText extends h {
    public ListView fontList;
    /**
     * Set by the FontAdapter constructor, not by onCreate, so it stays null until the adapter has
     * been built.
     */
    public Resources resources;
    public FontAdapter adapter;
    public TextView categoryText;

    /**
     * Result code sent back with the chosen position; the caller has to match this value to
     * recognise the reply.
     */
    public int resultCode = 101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.v().c();
        setContentView(R.layout.activity_font_category_with_text);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        fontList = findViewById(R.id.fontsListtext);
        // The adapter reads the fonts_style array in its constructor, so every row exists before
        // the click listener is attached.
        adapter = new FontAdapter(getApplicationContext());
        fontList.setAdapter(adapter);
        categoryText = findViewById(R.id.fontCategoryIDtext);
        // The header uses forte.TTF, the same file the list shows at position 9.
        categoryText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));
        fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This intent only carries the result back; it is never started here, so the class
                // named in it does not decide where the reply goes.
                Intent i = new Intent(getApplicationContext(), StickerAndTextViewActivity.class);
                // position is the zero-based row index, which matches both the fonts_style array
                // index and the typeface table in getView; e.g. tapping the tenth row returns 9.
                i.putExtra("positionValue", position);
                setResult(resultCode,i);
                // finish hands the result set just above to the caller's onActivityResult.
                finish();
            }
        });
    }

    /**
     * Adapter over FontItem rows built once from resources; the list does not change after
     * construction.
     */
    public class FontAdapter extends BaseAdapter {
        public ArrayList<FontItem> items = new ArrayList<FontItem>();

        public FontAdapter(Context applicationContext) {
            // Stores the resources in the enclosing activity's field as a side effect of building
            // the adapter.
            resources = applicationContext.getResources();
            // One FontItem per array entry, in array order; an empty array gives an empty list and
            // no rows.
            for (String text : resources.getStringArray(R.array.fonts_style)) {
                items.add(new FontItem(text));
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {

            return items.get(position);
        }

        @Override
        public long getItemId(int position) {

            // The row id is just the position, so the id passed to onItemClick equals the
            // position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call builds a new row from single_rowtext and sets its text and typeface, so
            // nothing from a recycled row has to be reset.
            LayoutInflater layoutInflater = getLayoutInflater();
            // Inflating with a null parent means the row root's layout parameters are not resolved
            // against the ListView.
            View view = layoutInflater.inflate(R.layout.single_rowtext, null);
            System.out.println(position+" = I value is");
            System.out.println(parent+"%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
            TextView textView = view.findViewById(R.id.fontTextappear);
            // items.get would throw for a position outside the list, but ListView only asks for
            // positions below getCount.
            textView.setText(items.get(position).text);

            // Positions 0 to 38 each map to one asset font, and a row at 39 or beyond keeps the
            // TextView's default typeface. createFromAsset loads the file again on every call,
            // e.g. scrolling row 3 back into view reloads arizonia_regular_0.ttf.
            if (position == 0) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));
            }
            if (position == 1) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));
            }
            if (position == 2) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/remachinescript_personal_use.ttf"));
            }
            if (position == 3) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));
            }
            if (position == 4) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));
            }
            // Positions 5 and 14 both load showg.TTF, so those two rows are drawn in the same
            // face.
            if (position == 5) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
            }
            if (position == 6) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));
            }
            if (position == 7) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));
            }
            if (position == 8) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));
            }
            if (position == 9) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));
            }
            if (position == 10) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));
            }
            if (position == 11) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));
            }
            if (position == 12) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));
            }
            if (position == 13) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));
            }
            if (position == 14) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));
            }
            if (position == 15) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF"));
            }
            if (position == 16) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF"));
            }
            if (position == 17) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF"));
            }
            if (position == 18) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF"));
            }
            if (position == 19) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF"));
            }
            if (position == 20) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF"));
            }
            if (position == 21) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF"));
            }
            if (position == 22) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF"));
            }
            if (position == 23) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF"));
            }
            if (position == 24) {
                // The same file is used for the title on the main screen.
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));
            }
            if (position == 25) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CalendaryHands_PERSONAL_USE_ONLY.ttf"));
            }
            if (position == 26) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF"));
            }
            if (position == 27) {
                // Asset paths are looked up exactly as written, spaces and '&' included; renaming
                // a file under assets/fonts needs the same change in this table.
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf"));
            }
            if (position == 28) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf"));
            }
            if (position == 29) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF"));
            }
            if (position == 30) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf"));
            }
            if (position == 31) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF"));
            }
            if (position == 32) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF"));
            }
            if (position == 33) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF"));
            }
            if (position == 34) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf"));
            }
            if (position == 35) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf"));
            }
            if (position == 36) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));
            }
            if (position == 37) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF"));
            }
            if (position == 38) {
                textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF"));
            }

            // The row is returned whether or not a typeface branch matched.
            return view;
        }
    }

    /**
     * Holds only the display text of one fonts_style entry.
     */
    public class FontItem {
        public String text;

        public FontItem(String text) {
            this.text = text;

        }
    }
}
