/*
 * Pages through tourism places, one page per TourismPlacesModel in the list. instantiateItem
 * inflates a page, fills the title, a justified HTML description and a thumbnail, adds the page to
 * the ViewPager and returns that view as its key; destroyItem removes the same view. The map
 * button on each page opens the place's coordinates in a map app, then the web map, then the Maps
 * listing in the Play Store. Preferences, the user id, the image loader and the map button are
 * kept in fields but rebuilt for every page.
 */
package com.quavano.krishnamma;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class TouristPlacesAdapter extends PagerAdapter {
	/**
	 * The caller's list reference is kept as given; getCount reads its size on each call.
	 */
	ArrayList<TourismPlacesModel> list = null;
	Context context;
	SharedPreferences preferences;
	/**
	 * Overwritten by each instantiateItem call; each listener uses its own captured position, not
	 * this field.
	 */
	Button imgbtn;
	 ImageLoader loadImage;
	 int userid;

	public TouristPlacesAdapter(Context act, ArrayList<TourismPlacesModel> touristplacesdata) {
		context = act;
		list=touristplacesdata;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by their own views, so the object returned from instantiateItem is
		// compared directly with the view.
		return view == (View) object;
	}
	
	/**
	 * position is final so the map listener can look up the place at that index when tapped.
	 */
	@Override
	public Object instantiateItem(ViewGroup collection, final int position) {
		System.out.println("Item is Calle d.........");
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.viewpageritem, collection,
				false);
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		userid = preferences.getInt("user_id", 0);
		// A new ImageLoader is created for every page built.
		loadImage = new ImageLoader(context.getApplicationContext());
		TextView toptitle = (TextView) itemView.findViewById(R.id.titleTemple);
		WebView discription = (WebView) itemView.findViewById(R.id.textview);
		TextView title = (TextView) itemView.findViewById(R.id.name);
		imgbtn=(Button)itemView.findViewById(R.id.showonmap);
		ImageView image = (ImageView) itemView.findViewById(R.id.images);
		
		toptitle.setText(list.get(position).getTitle());
		
		// The same justified page wrapper as the detail screen, given with a base URL so that '#'
		// and '%' stay text.
		String st = "<html><body style='text-align:justify;color:black;background-color:#FEDD02 '>"
                + list.get(position).getDiscrption() + "</body></html>";
		discription.loadDataWithBaseURL(null, st, "text/html", "UTF-8", null);
		
		title.setText(list.get(position).getTitle());
		
		
		System.out.println("image..........url........."+list.get(position).getThumbImage());
		
		loadImage.DisplayImage(list.get(position).getThumbImage(), image);
		
		
		((ViewPager) collection).addView(itemView);
		
		imgbtn.setOnClickListener(new View.OnClickListener()
		{
		 
		    public void onClick(View v)
		   {
		    // The place is fetched from the list by the captured position at tap time.
		    String latitude = list.get(position).getLatitude();
	        String longitude =list.get(position).getLongitude();

	        String labelName = list.get(position).getTitle();

	        String uriString;

	        try {
	            // For lat "16.5", longi "80.6" and title "Beach" this gives
	            // geo:16.5,80.6?q=16.5,80.6(Beach).
	            uriString = "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + labelName + ")";
	            Uri uri = Uri.parse(uriString);
	            Intent intent = new Intent(Intent.ACTION_VIEW, uri );
	            Activity activity = (Activity)v.getContext();
	            activity.startActivity(intent);
	            } catch (ActivityNotFoundException e) {
			
	            // No map app handles geo: URIs, fall back to the web map
	            try {

	                uriString = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + " (" + labelName + ")";
	                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
	                Activity activity = (Activity)v.getContext();
	                activity.startActivity(intent);
	            } catch (ActivityNotFoundException innerEx) {
			
	                // Offer the Maps app in the Play Store
	                context.startActivity(new Intent(Intent.ACTION_VIEW, 
	                        Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
	            }
		    }
		   }
		});

		return itemView;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Parcelable saveState() {
		return null;
	}
}
