/*
 * Shows a list of ItemData rows as RecyclerView cards: each card shows the item title, loads its
 * imageUrl into the icon, and opens its link on tap. onCreateViewHolder inflates history_item into
 * a HistoryViewHolder, and onBindViewHolder fills it from items at the same position. The list is
 * kept by reference, so any change to items must be followed by adapter notifications.
 */
package app.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tl.blend.photoeditor.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ItemData> items;

    public HistoryAdapter(Context context, List<ItemData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The id equals the position, so an item's id changes whenever rows before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView pools holders per
     * position and never rebinds one row's holder for another; onCreateViewHolder ignores viewType
     * anyway.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The cast always holds because onCreateViewHolder creates only HistoryViewHolder instances;
     * each bind attaches a new OpenLinkOnClickListener that captures the item at this position.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // cast to the view holder

        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

        //gets the item at position

        ItemData item = items.get(position);

        // write the item title to the text view

        viewHolder.nameView.setText(item.title);
        Log.e("TAG====", "onBindViewHolder: " + item.imageUrl);

        c.b.a.h glideClient = c.b.a.b_2.d(context);
        String imageUrl = item.imageUrl;

        // Passes Drawable.class, stores the item's imageUrl in H and sets K; p then applies the
        // c_4 strategy with a new i, the same pair the CENTER_CROP branch reapplies below.
        c.b.a.g requestBuilder = new c.b.a.g(glideClient.c_4, glideClient, Drawable.class, glideClient.d);
        requestBuilder.H = imageUrl;
        requestBuilder.K = true;
        c.b.a.l.w.c.l strategy = c.b.a.l.w.c.l.c_4;
        c.b.a.g croppedRequest = (c.b.a.g) requestBuilder.p(strategy, new c.b.a.l.w.c.i());

        ImageView imageView = viewHolder.iconView;

        // A null icon view ends the bind here with a NullPointerException, before the card's click
        // listener is attached.
        c.b.a.r.j.a();
        if (imageView == null) {
            throw new NullPointerException("Argument must not be null");
        }

        // choose the transformation from the scale type of the image view
        c.b.a.p.a_2 options = croppedRequest;
        // options are replaced only when the TRANSFORMATION bit of c_4 is clear, p is true and the
        // view reports a scale type. Other scale types keep croppedRequest.
        if (!c.b.a.p.a_2.f(croppedRequest.c_4, c.b.a.p.a_2.TRANSFORMATION) && croppedRequest.p && imageView.getScaleType() != null) {
            // Example: FIT_START falls into the FIT_CENTER group and gets l.a with a new q;
            // CENTER_INSIDE and FIT_XY share the l.b and j pair; every non-crop branch sets A to
            // true, while CENTER_CROP leaves A alone.
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    options = croppedRequest.c_5().g(strategy, new c.b.a.l.w.c.i());
                    break;
                case CENTER_INSIDE:
                    options = croppedRequest.c_5().g(c.b.a.l.w.c.l.b, new c.b.a.l.w.c.j());
                    options.A = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = croppedRequest.c_5().g(c.b.a.l.w.c.l.a, new c.b.a.l.w.c.q());
                    options.A = true;
                    break;
                case FIT_XY:
                    options = croppedRequest.c_5().g(c.b.a.l.w.c.l.b, new c.b.a.l.w.c.j());
                    options.A = true;
                    break;
                default:
                    break;
            }
        }

        // The target follows croppedRequest's E: Bitmap gets a b_2 target, any Drawable subtype
        // gets a d target, and any other class throws IllegalArgumentException before u runs.
        Class transcodeClass = croppedRequest.E;
        c.b.a.p.h.e target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new c.b.a.p.h.b_2(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new c.b.a.p.h.d(imageView);
        }
        // When no scale-type branch ran, options is croppedRequest itself.
        croppedRequest.u(target, null, options, c.b.a.r.e.a);
        // set the click listener to open the item link

        viewHolder.cardView.setOnClickListener(new OpenLinkOnClickListener(this, item));
    }

    //Class extending to view holder
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public CardView cardView;

        /**
         * setSelected(true) on the title lets a TextView with marquee ellipsizing scroll, if the
         * layout asks for it.
         */
        public HistoryViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            nameView.setSelected(true);
            iconView = itemView.findViewById(R.id.icon);
            cardView = itemView.findViewById(R.id.cardview);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while parent still supplies
        // layout params.
        return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.history_item, parent, false));
    }


}
