/*
 * Shows the travel entries of one travel type for the saved location as swipeable pages with a dot
 * indicator. The type comes from the travelTypeId argument and the location from the locationId
 * preference, both 0 when absent. Both the pager layout and an empty-state layout are inflated,
 * and each one's back button returns to TravelNamesFragment. The empty layout is returned when the
 * query finds nothing.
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

public class TravelsFragment extends Fragment{
	ArrayList<TravelsListModel> list;
	SharedPreferences preferences;
	int travelTypeId;
	Button goButton,goBtnInEmpty;
	PageIndicator mIndicator;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Both layouts are inflated up front so the end of the method only has to pick one; the
		// other is discarded.
		View layout=inflater.inflate(R.layout.fragment_temples, container, false);
		View emptyView=inflater.inflate(R.layout.emptylayout, container, false);
		goBtnInEmpty=(Button)emptyView.findViewById(R.id.goBackInEmpty);
		ViewPager myPager = (ViewPager) layout.findViewById(R.id.myfivepanelpager);
        mIndicator = ((CirclePageIndicator)layout.findViewById(R.id.indicator));
        goButton=(Button)layout.findViewById(R.id.goBack);
        if(getArguments()!=null){
        	travelTypeId=getArguments().getInt("travelTypeId");
            System.out.println("travel type id..."+travelTypeId);
        }
        preferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
        list=new ArrayList<TravelsListModel>();
        DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		 // Runs after createDataBase has made sure the database exists. A SQLException is passed
		 // straight on to the caller.
		 try {
			myDbHelper.openDataBase();
		}catch(SQLException sqle){
		 		throw sqle;}
		 goButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				TravelNamesFragment frg=new TravelNamesFragment();
		    	FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.frame_container, frg);
				ft.commit();
			}
		});
		 
		 goBtnInEmpty.setOnClickListener(new View.OnClickListener() {
			 
			 @Override
			 public void onClick(View view) {
				 TravelNamesFragment frg=new TravelNamesFragment();
			    	FragmentTransaction ft = getFragmentManager().beginTransaction();
					ft.replace(R.id.frame_container, frg);
					ft.commit();
			 }
		 });
		// Example: locationId 3 saved and travelTypeId 2 passed give getTravelDetails(3, 2). With
		// no arguments, the type stays 0.
		list = myDbHelper.getTravelDetails(preferences.getInt("locationId", 0), travelTypeId);
		System.out.println("listCount in travels...."+list.size());
        TravelAdapter adapter=new TravelAdapter(getActivity(),list);
        // The pager and indicator are bound even when the list is empty and the empty layout is
        // the one returned.
        myPager.setAdapter(adapter);
        myPager.setCurrentItem(0);
        mIndicator.setViewPager(myPager);
        mIndicator.setCurrentItem(0);
        View main;
        if(list.size()==0){
        	main=emptyView;
        }else{
        	main=layout;
        }
		return main;
	}

}
