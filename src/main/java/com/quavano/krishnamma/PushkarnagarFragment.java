/*
 * Shows the Pushkar Nagar places for the saved location as swipeable pages with an indicator, or
 * an empty layout if there are none. The database is prepared and opened, then queried by the
 * locationId preference, and the rows go to PushkarNagarPalcesAdapter. Both back buttons replace
 * the fragment in frame_container with Maps.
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

import java.io.IOException;
import java.util.ArrayList;

public class PushkarnagarFragment extends Fragment {
	

	Button gob;
	SharedPreferences pref;
    private ArrayList<PushkarnagarListModel>pushkarnagardata=new ArrayList<PushkarnagarListModel>();
    PageIndicator mIndicator;
    Button goBtnInEmpty;
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_tourist_places, container, false);
		// Inflated alongside the main layout, since which one is returned depends on the query
		// result.
		View emptyView = inflater.inflate(R.layout.emptylayout, container, false);
		goBtnInEmpty = (Button)emptyView.findViewById(R.id.goBackInEmpty);
		gob = (Button) rootView.findViewById(R.id.goBackT);
		ViewPager myPager = (ViewPager) rootView.findViewById(R.id.panelpager);
		mIndicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
		
        try {
        	// createDataBase must succeed before openDataBase; an IOException becomes an Error and
        	// aborts view creation.
        	myDbHelper.createDataBase();    	
		} catch (IOException ioe) {
 
			throw new Error("Unable to create database");
		}
 
		try {
			myDbHelper.openDataBase();
		}catch(SQLException sqle){
			throw sqle;
		}
        
		// Uses locationId 0 when no location is stored.
		pushkarnagardata=myDbHelper.getPushkarnagarDetails(pref.getInt("locationId",0));	
		System.out.println("data............count..and id"+pushkarnagardata.size()+"....."+pref.getInt("locationId",0));
		
		//GO Back button
		gob.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				 Maps frg=new Maps();
					
				    FragmentTransaction ft = getFragmentManager().beginTransaction();
				    ft.replace(R.id.frame_container, frg);
				    ft.commit();
			}
		});
		// Does the same as gob, but for the button on the empty layout, which is the only one
		// shown when no rows were found.
		goBtnInEmpty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 Maps frg=new Maps();				 	
				    FragmentTransaction ft = getFragmentManager().beginTransaction();
				    ft.replace(R.id.frame_container, frg);
				    ft.commit();				
			}
		});
		
		//PUSHKAR NAGAR PLACES ADAPTER
        final PushkarNagarPalcesAdapter adapter = new PushkarNagarPalcesAdapter(getActivity(), pushkarnagardata);
        myPager.setAdapter(adapter);
        myPager.setCurrentItem(0);
        // Binds the indicator to the pager after the pager's adapter is set, and then both start
        // on the first page.
        mIndicator.setViewPager(myPager);
        mIndicator.setCurrentItem(0);
        return pushkarnagardata.size()==0?emptyView:rootView;
	}     
}
