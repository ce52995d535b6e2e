/*
 * Builds a map query from three values kept in the default shared preferences and loads it in a
 * script-enabled WebView. Back replaces this fragment with GetMyCar in frame_container without
 * adding to the back stack.
 */
package com.quavano.krishnamma;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

/**
 * Shows the parked car's saved position and landmark on the web map; Back returns to GetMyCar.
 */
public class ShowCarOnMap extends Fragment {

	WebView map;
	Button gob;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.show_car_on_map, container, false);
		map = (WebView) rootView.findViewById(R.id.carMap);
		gob = (Button) rootView.findViewById(R.id.carBack);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

		map.getSettings().setJavaScriptEnabled(true);
		// Keeps the map's redirects inside this WebView instead of opening a browser.
		map.setWebViewClient(new WebViewClient());
		// Keys are case-sensitive and must match the writer's: "latitude" in lower case,
		// "Longitude" capitalised. Missing keys give 0.0,0.0 with an empty label; saved 16.5, 80.6
		// and "Near gate 3" give loc:16.5,80.6 (Near gate 3).
		map.loadUrl("http://maps.google.com/maps?q=loc:" + preferences.getString("latitude", "0.0") + ","
				+ preferences.getString("Longitude", "0.0") + " (" + preferences.getString("landMark", "") + ")");

		gob.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GetMyCar frg = new GetMyCar();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.frame_container, frg);
				ft.commit();
			}
		});
		return rootView;
	}
}
