/*
 * Shows the temples for the saved location as swipeable pages, with a circle indicator bound to
 * the pager. It makes sure the database exists and is open, reads the temple rows for the
 * "locationId" preference, and hands them to ViewPagerAdapter. Two layouts are inflated up front,
 * and the empty layout is returned instead of the pager layout when no rows come back. Every back
 * button and back area in either layout replaces the content with the Maps fragment.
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

public class TemplesFragment  extends Fragment{


	private ArrayList<TempleDatailsModel> templeData = new ArrayList<TempleDatailsModel>();
	/**
	 * Eight fixed strings passed to ViewPagerAdapter alongside the temple rows.
	 */
	private String[] strArra = {"Antartica1","Antartica2","Antartica3",
			"Antartica4","Antartica5","Antartica6","Antartica7","Antartica8"};
	
	SharedPreferences preferences = null;
	Button gob,goBtnInEmpty;
	RelativeLayout realayoutmain;
	RelativeLayout relative;
	  PageIndicator mIndicator;
	  
	  
	  @Override
	  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // Get the view from fragment_temples.xml
	    View rootView = inflater.inflate(R.layout.fragment_temples, container, false); 
	    // Both layouts are inflated with attachToRoot false, so neither is attached yet; only the
	    // one returned is placed in the container.
	    View emptyview = inflater.inflate(R.layout.emptylayout, container, false); 
		goBtnInEmpty=(Button)emptyview.findViewById(R.id.goBackInEmpty);
	    relative=(RelativeLayout)emptyview.findViewById(R.id.backlay);
	    realayoutmain=(RelativeLayout)rootView.findViewById(R.id.backlaymain) ;
	    gob=(Button)rootView.findViewById(R.id.goBack);
	    ViewPager myPager = (ViewPager) rootView.findViewById(R.id.myfivepanelpager);
	    mIndicator = (CirclePageIndicator)rootView.findViewById(R.id.indicator);
	    
		ViewPagerAdapter adapter;
		
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());

		try {
			// createDataBase runs before openDataBase; an IOException here becomes an Error, which
			// stops the app instead of showing an empty list.
			myDbHelper.createDataBase();

		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {
			throw sqle;

		}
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
		relative.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goBackMap();	
			}
		});
		
		realayoutmain.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				goBackMap();	
			}
		});
		  // With no saved location the query runs for id 0.
		  templeData = myDbHelper.getTempleDetails(preferences.getInt("locationId", 0));
		
			adapter = new ViewPagerAdapter(getActivity(), templeData,strArra);
			myPager.setAdapter(adapter);
			myPager.setCurrentItem(0);
			  mIndicator.setViewPager(myPager);
			  mIndicator.setCurrentItem(0);
			 View returnView ;
				// The adapter and indicator are set up even when the list is empty; only the view
				// handed back changes.
				if(templeData.size()==0){
					returnView = emptyview;
				}else{
					returnView = rootView;
				}	
	    	return returnView;
	   
	   }
	  
	  /**
	   * Replaces whatever is in frame_container with a new Maps fragment, without adding the
	   * change to the back stack.
	   */
	  private void goBackMap() {
		  Maps frg = new Maps();
	      FragmentTransaction ft = getFragmentManager().beginTransaction();
	      ft.replace(R.id.frame_container, frg);
	      ft.commit();
	}
}
