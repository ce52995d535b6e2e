/*
 * Lists the tourism places for the saved location in a ViewPager with a circle indicator, paged by
 * TouristPlacesAdapter. The database is created if needed and opened before getTourismPlaces reads
 * rows for the "locationId" preference. When the query returns nothing, the separately inflated
 * empty layout is returned in place of the pager layout. Each back control in both layouts leads
 * to the Maps fragment.
 */
package com.quavano.krishnamma;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.ArrayList;

public class TourismPlacesFragment extends Fragment {
	
	private ArrayList<TourismPlacesModel> touristplacesdata = new ArrayList<TourismPlacesModel>();
	RelativeLayout layoutinmain;
	SharedPreferences pref;
	RelativeLayout layoutinempty;
	PageIndicator mIndicator;
	Button gob;
	Button goBtnInEmpty;	

	  @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // Get the view from fragment_tourist_places.xml
	    View rootView = inflater.inflate(R.layout.fragment_tourist_places, container, false);
	    View emptyview = inflater.inflate(R.layout.emptylayout, container, false);
	    goBtnInEmpty=(Button)emptyview.findViewById(R.id.goBackInEmpty);
	    // The back button in this layout has the id goBackT, not the goBack used by the temples
	    // layout.
	    gob=(Button)rootView.findViewById(R.id.goBackT);
	    layoutinmain=(RelativeLayout)rootView.findViewById(R.id.backlaymain);
	    layoutinempty=(RelativeLayout)emptyview.findViewById(R.id.backlay);
	    ViewPager myPager = (ViewPager) rootView.findViewById(R.id.panelpager);
	    mIndicator = (CirclePageIndicator)rootView.findViewById(R.id.indicator);
	    
	    DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
	    
	    pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
	    
	    try {
			// createDataBase runs before openDataBase; an IOException becomes an Error and stops
			// the app.
			myDbHelper.createDataBase();

		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {
			throw sqle;

		}
		
		// Rows are read before the listeners and adapter are set up; a missing "locationId" gives
		// 0.
		touristplacesdata = myDbHelper.getTourismPlaces(pref.getInt("locationId", 0));
		TouristPlacesAdapter adapter;
		
		gob.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goBackMap();	
			}
		});
		
		goBtnInEmpty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goBackMap();	
			}
		});
		layoutinmain.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goBackMap();	
			}
		});
		layoutinempty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goBackMap();	
			}
		});
		adapter = new TouristPlacesAdapter(getActivity(), touristplacesdata);
		myPager.setAdapter(adapter);
		myPager.setCurrentItem(0);
		  mIndicator.setViewPager(myPager);
		  mIndicator.setCurrentItem(0);
		  View returnView ;
			// Only the returned view depends on emptiness; the pager and indicator are bound
			// either way.
			if(touristplacesdata.size()==0){
				returnView = emptyview;
			}else{
				returnView = rootView;
			}	
	    	return returnView;
	    
	   }
	  /**
	   * Replaces frame_container with a new Maps fragment; the replaced fragment is not kept on
	   * the back stack.
	   */
	  private void goBackMap() {
		  Maps frg = new Maps();
	      FragmentTransaction ft =  getFragmentManager().beginTransaction();
	      ft.replace(R.id.frame_container, frg);
	      ft.commit();
	}
}
