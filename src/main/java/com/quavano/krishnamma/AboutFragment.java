/*
 * Shows an about screen with three images; tapping any of them sends an analytics event tagged
 * with the stored user id and then opens a web page through a view intent. onCreateView inflates
 * the layout, binds and fills the images, and reads the user id before wiring the listeners so
 * every event can carry it. It ends by showing the share prompt from ApplicationData.AppAlert, so
 * that dialog appears each time this view is built.
 */
package com.quavano.krishnamma;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AboutFragment extends Fragment {
	ImageView ntr, satya,party;
	Context context;
	SharedPreferences preferences;
	TextView urladd;
	/**
	 * Read from the "user_id" preference on each onCreateView; the listeners read this field when
	 * clicked, so they send the value from the latest view creation.
	 */
	int userid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_aboutus, container, false);

		ntr = (ImageView) rootView.findViewById(R.id.ntrimageview);
		satya = (ImageView) rootView.findViewById(R.id.satyaimage);
		party = (ImageView) rootView.findViewById(R.id.tdpparty);

		ntr.setImageResource(R.drawable.ntr1);
		satya.setImageResource(R.drawable.satya);
		party.setImageResource(R.drawable.ntr);
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// A missing key gives 0, so events then end in "- 0".
		userid=preferences.getInt("user_id", 0);
		satya.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Send an event.

				Tracker t = ((ApplicationData) getActivity().getApplication())
						.getTracker(ApplicationData.TrackerName.APP_TRACKER);
				// The cast needs the activity's Application to be an ApplicationData; getTracker
				// builds the tracker on first request and reuses it after that.
				t.send(new HitBuilders.EventBuilder()
						.setCategory("Vendor selected - "+userid)
						.setAction("Vendor  selected ")
						.setLabel(
								"Vendor option seleceted -"+userid)
						.build());

				Uri uri = Uri.parse("http://www.vendor.example/");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				getActivity().startActivity(intent);
			}
		});
		

		ntr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Tracker t = ((ApplicationData) getActivity().getApplication())
						.getTracker(ApplicationData.TrackerName.APP_TRACKER);
				t.send(new HitBuilders.EventBuilder()
						.setCategory("NTR trust selected - "+userid)
						.setAction("NTR trust   selected ")
						.setLabel(
								"NTR trust  option seleceted -"+userid)
						.build());
				
				Uri uri = Uri.parse("http://ntrtrust.org/");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				getActivity().startActivity(intent);
			}
		});

		party.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Send an event.

				Tracker t = ((ApplicationData) getActivity().getApplication())
						.getTracker(ApplicationData.TrackerName.APP_TRACKER);
				t.send(new HitBuilders.EventBuilder()
						.setCategory("Party selected - "+userid)
						.setAction("Party  selected ")
						.setLabel(
								"Party option seleceted -"+userid)
						.build());

				Uri uri = Uri.parse("http://www.telugudesam.org/");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				getActivity().startActivity(intent);
			}
		});
		// Called on every onCreateView, so returning to this screen or recreating it on rotation
		// shows the prompt again.
		ApplicationData.AppAlert(getActivity(),"Krishnamma App",
				"Please share this app to Near & Dear....Thank You!");
		return rootView;
	}
}
