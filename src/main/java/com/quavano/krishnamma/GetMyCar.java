/*
 * Shows the parked car's saved landmark and coordinates from the default SharedPreferences. The
 * "show on map" button replaces this fragment with ShowCarOnMap only when
 * ApplicationData.isOnline() is true; otherwise it shows the network alert. The fragment only
 * reads the "landMark", "latitude" and "Longitude" keys, and those names must match the code that
 * writes them exactly, including their case.
 */
package com.quavano.krishnamma;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class GetMyCar extends Fragment {

	TextView landmarkContent, locationContent;
	Button showonMap;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.get_my_car, container, false);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

		landmarkContent = (TextView) rootView.findViewById(R.id.smalltext1);
		locationContent = (TextView) rootView.findViewById(R.id.smalltext2);
		showonMap = (Button) rootView.findViewById(R.id.showonmap);
		
		// A missing key returns "NA", while a stored empty string takes this branch and also
		// displays "NA".
		if (preferences.getString("landMark", "NA").isEmpty()
				|| (preferences.getString("landMark", "NA")) == null) {
			landmarkContent.setText("NA");
			landmarkContent.setTextColor(Color.parseColor("#ffffff"));
		} else {
			landmarkContent.setText(preferences.getString("landMark", "NA"));
		}
		
		// With "16.5" and "80.6" saved this shows "16.5,80.6". With nothing saved it shows
		// "0.0,0.0".
		locationContent.setText(preferences.getString("latitude", "0.0")
				+ "," + preferences.getString("Longitude", "0.0"));
		locationContent.setTextColor(Color.parseColor("#ffffff"));
		showonMap.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if (ApplicationData.isOnline()) {
					ShowCarOnMap car = new ShowCarOnMap();
				
						FragmentTransaction ft = getFragmentManager()
								.beginTransaction();
						ft.replace(R.id.frame_container, car);
						// Added to the back stack, so the back key returns from the map to this
						// screen.
						ft.addToBackStack(null);
						ft.commit();
					

				} 
				else {
					ApplicationData.ShowAlert(getActivity(), "Krishnamma App",
							ApplicationData.networkMessage);
				}

				
				
			}
		});
		return rootView;
	}

}
