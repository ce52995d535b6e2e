/*
 * Supplies ViewPager pages, one per TravelsListModel entry. Each page shows the entry's name,
 * website, scrollable description and thumbnail, plus buttons for map, call and mail.
 * instantiateItem inflates a page, binds it from the entry at that position, wires click handlers
 * that start outside activities, adds it to the pager and returns the view itself as the page key.
 * destroyItem removes that view, and isViewFromObject matches on identity. The list is held by
 * reference, so getCount follows whatever the caller's list holds.
 */
package com.quavano.krishnamma;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class TravelAdapter extends PagerAdapter {
	/**
	 * The constructor replaces this list with the caller's list, assigned by reference rather than
	 * copied.
	 */
	ArrayList<TravelsListModel> travels = new ArrayList<TravelsListModel>();
	Context context;
	/**
	 * Rebuilt from the application context on every instantiateItem call, so it always holds the
	 * instance made for the most recent page.
	 */
	ImageLoader imgloader;
	
	public TravelAdapter(Context act,ArrayList<TravelsListModel> travelData) {
		this.travels=travelData;
		this.context=act;
	}

	@Override
	public int getCount() {
		return travels.size();
	}

	@Override
	public Object instantiateItem(ViewGroup collection, final int position) {
		imgloader = new ImageLoader(this.context.getApplicationContext());
		System.out.println("Item is Called........."+travels.get(position).getTravels_name());
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.travels_list_item, collection, false);

		Button showOnMap = (Button) itemView.findViewById(R.id.showonmap);

		TextView title=(TextView)itemView.findViewById(R.id.title);
		TextView urladd=(TextView)itemView.findViewById(R.id.urladd);
		TextView discription=(TextView)itemView.findViewById(R.id.discription);
		
		ImageView img = (ImageView)itemView.findViewById(R.id.image);

		Button call=(Button)itemView.findViewById(R.id.callInTravells);
		Button mail=(Button)itemView.findViewById(R.id.mail);


		title.setText(travels.get(position).getTravels_name());
		urladd.setText(travels.get(position).getTravels_website());
		discription.setText(travels.get(position).getTravels_desc());
		// ScrollingMovementMethod lets the TextView scroll its text when the description is longer
		// than the view.
		discription.setMovementMethod(new ScrollingMovementMethod());
		imgloader.DisplayImage(travels.get(position).getThumb_image(), img);

		urladd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://"+travels.get(position).getTravels_website());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);
			}
		});

		showOnMap.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				String latitude = travels.get(position).getLatitude();
				String longitude = travels.get(position).getLongitude();
				String labelName = travels.get(position).getTravels_name();
				
				// Try a geo: intent first, then the maps web page, then the Play Store listing of Google Maps
				String uri;
				// Coordinates are used as stored strings. Example: latitude 17.5, longitude 78.4
				// and name Bus A give geo:17.5,78.4?q=17.5,78.4(Bus A), a labelled point for any
				// app that handles geo: URIs.
				try{
					uri = "geo:"+latitude+","+longitude+"?q="+latitude+","+longitude+"("+labelName+")";
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
			       ((Activity) v.getContext()).startActivity(intent);
				}catch(ActivityNotFoundException e){

				// Reached only when nothing handles the geo: URI. This second attempt opens the
				// same point as a web maps query, which a browser can handle.
				try {
					uri="http://maps.google.com/maps?q=loc:"+latitude+","+longitude+" ("+labelName+")";
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
					((Activity) v.getContext()).startActivity(intent);
				} catch (ActivityNotFoundException innerEc) {
					// Last fallback, used when neither URI has a handler: it opens the store page
					// of the maps app. Unlike the two tries above, it starts from the adapter's
					// context rather than the clicked view's.
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
				}
				}
			}
		});

		call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a null number counts as missing, so an empty string still reaches the tel:
				// URI. ACTION_CALL places the call directly instead of opening the dialer, which
				// the platform allows only with the call-phone permission.
				if(travels.get(position).getTravels_contactNo()!=null){
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:"+travels.get(position).getTravels_contactNo()));
					context.startActivity(callIntent);

				}else{
					Toast.makeText(context, "Not Available", Toast.LENGTH_SHORT).show();
				}



			}
		});

		mail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A text/plain ACTION_SEND with the address in EXTRA_EMAIL, which takes a String
				// array, can be handled by any sharing app. Wrapping it in a chooser titled Email
				// makes the user pick one each time.
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{travels.get(position).getTravels_email()});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"From customer");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
				emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) ;
				context.startActivity(Intent.createChooser(emailIntent,"Email"));

			}
		});

		((ViewPager) collection).addView(itemView);

		// Returning the view as the page key is what lets isViewFromObject compare by identity and
		// destroyItem cast the key back to a View.
		return itemView;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);

	}

	@Override
	public Parcelable saveState() {
		// Returning null tells the pager that this adapter has no state to save or restore.
		return null;
	}

}
