/*
 * Shows the travel types read from the bundled database, each row with the type name and an icon
 * picked by row position. A tap routes by position: the first row opens the private bus list, and
 * the second and fifth open web pages in a browser. Every other row opens TravelsFragment with
 * that row's id as travelTypeId. Both the icons and the routes depend on the rows arriving in a
 * fixed order.
 */
package com.quavano.krishnamma;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class TravelNamesFragment extends Fragment {
	ListView travelsList;
	DataBaseHelper myDbHelper;
	ArrayList<TravelNamesListModel> namesList;
	/**
	 * Indexed by row position in getView, so the list may hold at most six rows, in the same order
	 * as these drawables.
	 */
	int[] travelImages={R.drawable.privatebussm,R.drawable.rtc_bussm,R.drawable.cabsm,R.drawable.boatsm,R.drawable.trainsm,R.drawable.flightsm};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout=inflater.inflate(R.layout.travels_list, container, false);
		travelsList=(ListView)layout.findViewById(R.id.travelsList);
		myDbHelper = new DataBaseHelper(getActivity());
		// createDataBase must run before openDataBase. An IOException here is turned into an
		// Error, which propagates out of onCreateView instead of leaving an empty list.
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		getData();
		return layout;
	}
	/**
	 * Any failure while reading or binding is printed and swallowed, which leaves the ListView
	 * with no adapter and therefore no rows.
	 */
	private void getData(){
		try {
			namesList = myDbHelper.getTravelNames();
			TravelsListAdapter adap=new TravelsListAdapter(namesList);
			travelsList.setAdapter(adap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public class TravelsListAdapter extends BaseAdapter{
		ArrayList<TravelNamesListModel> nList=new ArrayList<TravelNamesListModel>();
		 public TravelsListAdapter(ArrayList<TravelNamesListModel> ls) {
			 this.nList=ls;
		}

		@Override
		public int getCount() {
			return nList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertview, ViewGroup parent) {
			// The ListView recycles rows: only a null convertview is inflated. Every row, new or
			// reused, is rebound and given a fresh click listener below.
			if(convertview==null){
				LayoutInflater inflater;
				inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertview=inflater.inflate(R.layout.travelnames_list_item, null);
			}
			TextView travelName=(TextView)convertview.findViewById(R.id.TravelName);
			ImageView travelImage=(ImageView)convertview.findViewById(R.id.travelImgae);
			travelName.setText(nList.get(position).getTravel_type());
			travelImage.setImageResource(travelImages[position]);
			convertview.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(position==0){
						System.out.println("travelId..............."+nList.get(position).getId());
						TravelsPrivateBusFragment bus=new TravelsPrivateBusFragment();
						FragmentTransaction ft = getFragmentManager().beginTransaction();
						ft.replace(R.id.frame_container, bus);
						ft.commit();
					}else if(position==1){
						Uri uri = Uri.parse("http://www.apsrtconline.in/oprs-web/");
						Intent i = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(i);
					}else if(position==4){
						Uri uri = Uri.parse("https://www.irctc.co.in/eticketing/loginHome.jsf");
						Intent i = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(i);
					}else{
						// The third, fourth and sixth rows land here. They are routed by their
						// database id rather than by position.
						navigate(nList.get(position).getId());
					}
				}
			});
			return convertview;
		}
		/**
		 * Passes the id under travelTypeId, the key TravelsFragment reads. The new fragment
		 * replaces whatever is in frame_container, with no back-stack entry added.
		 */
		public void navigate(int travelId){
			TravelsFragment frg=new TravelsFragment();
			Bundle b=new Bundle();
			b.putInt("travelTypeId", travelId);
			frg.setArguments(b);
	    	FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.replace(R.id.frame_container, frg);
			ft.commit();
	    }
	}
}
