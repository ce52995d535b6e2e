/*
 * Opens the local database and loads the hotels for the location id saved under "locationId" in
 * the default SharedPreferences. It binds them to a ViewPager through HotelAdapter, with
 * CirclePageIndicator dots. Each edit of the search box filters the adapter, reattaches it and
 * returns to page 0. Both the back button and the one in the empty layout replace the screen with
 * Maps.
 */
package com.quavano.krishnamma;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Pages through the hotels of the selected location with a search box by name. An empty layout is
 * shown when there are none.
 */
public class HotelListFragment extends Fragment {

	ArrayList<HotelsPlacesListModel> hotels = new ArrayList<HotelsPlacesListModel>();
	SharedPreferences preferences;
	HotelAdapter adapter;
	PageIndicator mIndicator;
	EditText editsearch;
	Button gob, goBtnInEmpty;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.hotel_list, container, false);
		// Inflated up front so its back button gets the same listener; it is returned instead of
		// rootView when the location has no hotels.
		View emptyview = inflater.inflate(R.layout.emptylayout, container, false);
		goBtnInEmpty = (Button) emptyview.findViewById(R.id.goBackInEmpty);
		gob = (Button) rootView.findViewById(R.id.hotelsBack);
		editsearch = (EditText) rootView.findViewById(R.id.hotelSearch);
		final ViewPager myPager = (ViewPager) rootView.findViewById(R.id.hotelPager);
		mIndicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);

		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			// An IOException is turned into an Error, which is not caught here and ends the app
			// instead of showing an empty screen.
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		View.OnClickListener back = new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Maps frg = new Maps();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.frame_container, frg);
				ft.commit();
			}
		};
		gob.setOnClickListener(back);
		goBtnInEmpty.setOnClickListener(back);

		// 0 is used when no location has been saved yet.
		hotels = myDbHelper.getHotelsDetails(preferences.getInt("locationId", 0));
		// Returning here leaves the pager without an adapter and the search box without a watcher,
		// so nothing below runs for a location without hotels.
		if (hotels.size() == 0) {
			return emptyview;
		}
		adapter = new HotelAdapter(getActivity(), hotels);
		myPager.setAdapter(adapter);
		mIndicator.setViewPager(myPager);

		editsearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
				// The text is lowercased with the device's default locale before it reaches
				// HotelAdapter.filter.
				adapter.filter(editsearch.getText().toString().toLowerCase(Locale.getDefault()));
				// HotelAdapter keeps pages it already made, so the pager is set again to rebuild
				// them from the filtered list, starting at the first page.
				myPager.setAdapter(adapter);
				// The watcher is added only after setViewPager, so the bound-pager check in
				// setCurrentItem passes and the pager and the dots both move to the first page.
				mIndicator.setCurrentItem(0);
				mIndicator.notifyDataSetChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
		});
		return rootView;
	}
}
