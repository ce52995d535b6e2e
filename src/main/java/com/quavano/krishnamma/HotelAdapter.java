/*
 * Pages through hotels in a ViewPager, with one page per entry of hotels. Each page shows the
 * hotel's name, website, description and image, plus buttons to open a map, call or email. filter
 * narrows hotels by name using allHotels as the source, then notifyDataSetChanged updates the page
 * count. instantiateItem returns the page view itself, so isViewFromObject compares that view by
 * identity and destroyItem removes it.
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

import com.quavano.krishnamma.TravelsPrivateBusFragment.ListViewAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class HotelAdapter extends PagerAdapter {
	public class ViewHolder {
		/**
		 * Declared here but not used by the methods below.
		 */
		TextView contactnum, contactnums, rank, discription;
	}
	/**
	 * hotels is the caller's list and is what the pages show. filter() clears and refills it in
	 * place.
	 */
	ArrayList<HotelsPlacesListModel> hotels = new ArrayList<HotelsPlacesListModel>();
	// unfiltered copy of the hotels, used by filter()
	private ArrayList<HotelsPlacesListModel> allHotels = new ArrayList<HotelsPlacesListModel>();
	Context context;
	ImageLoader imgloader;
	/**
	 * Assigned nowhere in this class.
	 */
	ListViewAdapter adapter;

	/**
	 * A null hotelData leaves allHotels empty. hotels then stays null, so getCount would throw.
	 */
	public HotelAdapter(Context act,
			ArrayList<HotelsPlacesListModel> hotelData) {
		hotels = hotelData;
		context = act;
		if (hotelData != null) {
			allHotels.addAll(hotelData);
		}
	}

	@Override
	public Object instantiateItem(ViewGroup collection, final int position) {
		// A new ImageLoader is created for every page built.
		imgloader = new ImageLoader(context.getApplicationContext());

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.hotels_list_item, collection,
				false);
		Button showOnMap = (Button) itemView.findViewById(R.id.showonmap);
		TextView title = (TextView) itemView.findViewById(R.id.title);
		TextView urladd = (TextView) itemView.findViewById(R.id.urladd);
		TextView discription = (TextView) itemView
				.findViewById(R.id.discription);
		ImageView img = (ImageView) itemView.findViewById(R.id.image);
		Button call = (Button) itemView.findViewById(R.id.call);
		Button mail = (Button) itemView.findViewById(R.id.mail);

		title.setText(hotels.get(position).getHotel_name());
		urladd.setText(hotels.get(position).getHotel_website());
		discription.setText(hotels.get(position).getHotel_desc());
		discription.setMovementMethod(new ScrollingMovementMethod());
		imgloader.DisplayImage(hotels.get(position).getThumbimge(), img);
		urladd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://" + hotels.get(position).getHotel_website());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);

			}
		});

		showOnMap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For latitude "16.5", longitude "80.6" and label "Sea View", this builds
				// "geo:16.5,80.6?q=16.5,80.6(Sea View)".
				String latitude = hotels.get(position).getLatitude();
				String longitude = hotels.get(position).getLongitude();
				String labelName = hotels.get(position).getHotel_name();
				String uriBegin = "geo:" + latitude + "," + longitude;
				String query = latitude + "," + longitude + "(" + labelName
						+ ")";
				String uriString = uriBegin + "?q=" + query;
				Uri uri;
				// Fallback chain: first the geo URI for any map app, then the Google Maps web page
				// if no app handles it, then the Play Store page of the Maps app if nothing
				// handles that either. The first two start through v.getContext(), which must be
				// an Activity for the cast to work.
				try {
					uri = Uri.parse(uriString);
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
					((Activity) v.getContext()).startActivity(intent);
				} catch (ActivityNotFoundException ex) {
					try {
						uriString = "http://maps.google.com/maps?q=loc:"
								+ latitude + "," + longitude + " (" + labelName
								+ ")";
						uri = Uri.parse(uriString);
						Intent intent = new Intent(
								android.content.Intent.ACTION_VIEW, uri);
						((Activity) v.getContext()).startActivity(intent);
					} catch (ActivityNotFoundException innerEx) {
						Intent intent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps"));
						context.startActivity(intent);
					}
				}
			}
		});

		call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null or empty number shows "Not Available" instead of starting a call.
				// ACTION_CALL dials directly and needs the CALL_PHONE permission.
				if (hotels.get(position).getHotel_contactNo() != null
						&& !hotels.get(position).getHotel_contactNo().isEmpty()) {
					Intent callIntent = new Intent(Intent.ACTION_CALL);
					callIntent.setData(Uri.parse("tel:"
							+ hotels.get(position).getHotel_contactNo()));
					context.startActivity(callIntent);
				} else {
					Toast.makeText(context, "Not Available", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		mail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// EXTRA_EMAIL takes an array, here with the single hotel address. The chooser lets
				// the user pick the mail app.
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				/* Fill it with Data */
				emailIntent.setType("text/plain");
				emailIntent.putExtra(
						android.content.Intent.EXTRA_EMAIL,
						new String[] { hotels.get(position).getHotel_email() });
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"From customer");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
				// The flag allows the send to start when context is not an Activity.
				emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				/* Send it off to the Activity-Chooser */
				context.startActivity(Intent.createChooser(emailIntent,
						"Email"));
			}
		});

		((ViewPager) collection).addView(itemView);

		return itemView;
	}

	@Override
	public int getCount() {
		return hotels.size();
	}

	/**
	 * Not a PagerAdapter override. It returns the position within the filtered list.
	 */
	public long getItemId(int position) {
		return position;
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
		// Returning null means the pager saves no adapter state across configuration changes.
		return null;
	}

	// filter for search
	public void filter(String charText) {
		// Matches names only, case-insensitively: "sea" matches "Sea View". An empty string
		// restores every hotel.
		charText = charText.toLowerCase(Locale.getDefault());
		hotels.clear();
		if (charText.length() == 0) {
			hotels.addAll(allHotels);
		} else {
			for (HotelsPlacesListModel wp : allHotels) {
				if (wp.getHotel_name().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					hotels.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}

}
