/*
 * Opens the link of a tapped entry in the activity's moreAppsList. The GestureDetector built in
 * the constructor decides whether a touch is a tap, and a() maps the touched child to its adapter
 * position and then to a list entry for an ACTION_VIEW intent. The listener passed in must be a
 * StartActivity.ItemClickHandler, because a() casts it. Both returns in a() are false, so touches
 * pass on to the RecyclerView.
 */
package app.overlay;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tl.blend.photoeditor.StartActivity.ItemClickHandler;

public class MarketLinkTouchListener implements
		RecyclerView.o
{
	public ItemClickCallback listener;
	public GestureDetector gestureDetector;

	@Override
	public boolean a(final RecyclerView recyclerView, final MotionEvent motionEvent) {
		View childView = recyclerView.C(
				motionEvent.getX(),
				motionEvent.getY());
		// Because of short-circuiting, gestureDetector only sees events that land on a child while
		// a listener is set.
		if (childView != null && listener != null && gestureDetector.onTouchEvent(motionEvent)) {
			RecyclerView.z childViewHolder = RecyclerView.L(childView);
			
			// A missing holder is mapped to -1, so it takes the same early return as an
			// unpositioned one.
			int position = childViewHolder != null ? childViewHolder.e() : -1;
			// A holder that is being rebound has no position yet: the tap opens nothing.
			if (position == -1) {
				return false;
			}
			ItemClickHandler itemClickHandler = (ItemClickHandler)listener;
			// position indexes moreAppsList directly, so the adapter's item order must match that
			// list.
			Uri uri = Uri.parse(itemClickHandler.activity.moreAppsList.get(position).link);
		    Intent goToMarket = new Intent( Intent.ACTION_VIEW , uri);
		    try {
		         // Only ActivityNotFoundException is caught; it shows a long toast when no app can
		         // handle the link.
		         goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		         itemClickHandler.activity.startActivity(goToMarket);
		    } catch (ActivityNotFoundException e) {
		    	   Toast.makeText( itemClickHandler.activity," unable to find market app", Toast.LENGTH_LONG).show();
		    } 
		    
		}
		return false;
	}

	@Override
	public void b(final RecyclerView recyclerView, final MotionEvent motionEvent) {
	}

	@Override
	public void c(final boolean b) {
	}

	
	public interface ItemClickCallback {

	}

	
	
	
	/**
	 * recyclerView is captured only by the long-press callback, and context only feeds the
	 * GestureDetector.
	 */
	public MarketLinkTouchListener(final Context context, final RecyclerView recyclerView, final ItemClickCallback listener) {
		this.listener = listener;
		this.gestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					// onLongPress looks up the holder under the point but discards every result,
					// so a long press opens nothing.
					public void onLongPress(final MotionEvent motionEvent) {
						View childView = recyclerView.C(motionEvent.getX(), motionEvent.getY());
						if (childView != null && listener != null) {
							recyclerView.getClass();
							RecyclerView.z childViewHolder = RecyclerView.L(childView);
							
							if(childViewHolder != null)
							{	childViewHolder.e();	}
							((ItemClickHandler)listener).getClass();
						}
					}

					// Returning true makes onTouchEvent return true on the lift that ends a tap,
					// which is the signal a() waits for.
					public boolean onSingleTapUp(final MotionEvent motionEvent) {
						return true;
					}
				});
	}

}
