/*
 * Lists the private buses for the saved location, travel type 1 in getTravelDetails, with a search
 * box that narrows the list as the user types. ListViewAdapter holds the shown list and a full
 * copy; on each text change the lowercased text goes to filter, which rebuilds the shown list from
 * the copy. Tapping a row logs an analytics event tagged with the stored user id and opens
 * SingleItemView with the entry's fields in a Bundle. The back buttons and the surrounding layouts
 * of both the main and the empty view return to TravelNamesFragment.
 */
package com.quavano.krishnamma;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TravelsPrivateBusFragment extends Fragment {
	// Declare Variables
	Button back,goBackInEmpty;
	ListView busList;
	ArrayList<TravelsListModel> privateBusList;
	ListViewAdapter adapter;
	EditText searchText;
	SharedPreferences preferences;
	RelativeLayout layoutinmain,layotuinempty;
	/**
	 * Read from the user_id preference, 0 when unset. Its only use is to tag analytics events.
	 */
	int userid;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout=inflater.inflate(R.layout.privatebus_layout, container, false);
		View emptylayout=inflater.inflate(R.layout.emptylayout, container, false);
		goBackInEmpty=(Button)emptylayout.findViewById(R.id.goBackInEmpty);
		layoutinmain = (RelativeLayout) layout.findViewById(R.id.backlaymain);
		layotuinempty=(RelativeLayout)emptylayout.findViewById(R.id.backlay);
		searchText=(EditText)layout.findViewById(R.id.searchText);
		busList=(ListView)layout.findViewById(R.id.privateBusesListView);
		back=(Button)layout.findViewById(R.id.goBack);
		preferences=PreferenceManager.getDefaultSharedPreferences(getActivity());
		userid=preferences.getInt("user_id", 0);
		privateBusList=new ArrayList<TravelsListModel>();
		goBackInEmpty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				TravelNamesFragment frg=new TravelNamesFragment();
		    	FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.frame_container, frg);
				ft.commit();
			}
		});
		
		// The whole empty-state container also acts as a back target, not just its button.
		layotuinempty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				TravelNamesFragment frg=new TravelNamesFragment();
		    	FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.frame_container, frg);
				ft.commit();
			}
		});
		
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		 try {
			myDbHelper.openDataBase();
		}catch(SQLException sqle){
		 		throw sqle;}
		// The travel type is fixed at 1. The location comes from the locationId preference, 0 when
		// unset.
		privateBusList = myDbHelper.getTravelDetails(preferences.getInt("locationId", 0), 1);
		 System.out.println("busSize........"+privateBusList.size());
		 // Pass results to ListViewAdapter Class
		 adapter = new ListViewAdapter(getActivity(),
		 privateBusList);
		 // Binds the Adapter to the ListView
		 busList.setAdapter(adapter);

		 back.setOnClickListener(new View.OnClickListener() {

		  public void onClick(View view) {
			  TravelNamesFragment vie=new TravelNamesFragment();
			  FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.frame_container, vie);
				ft.commit();
		  }
		 });

		 // Taps on the main layout's container go back as well, alongside the back button.
		 layoutinmain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TravelNamesFragment vie=new TravelNamesFragment();
				  FragmentTransaction ft = getFragmentManager().beginTransaction();
					ft.replace(R.id.frame_container, vie);
					ft.commit();
			}
		});
		 View main;
		 // When the query returns nothing, the empty layout is returned; the search box and list
		 // are still wired but never shown.
		 if(privateBusList.size()==0){
			main =emptylayout;
		 }else{
			main=layout;
		 }
		 searchText.addTextChangedListener(new TextWatcher() {
	            @Override
	            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
	            }
	            @Override
	            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
	                                          int arg3) {
	            }

	            @Override
	            public void afterTextChanged(Editable arg0) {
	                // Reads the full current text, not arg0, and lowercases it with the default
	                // locale so that name matching ignores case. An empty box restores the full
	                // list.
	                String text = searchText.getText().toString()
	                        .toLowerCase(Locale.getDefault());
	                adapter.filter(text);
	            }
	        });
		return main;
	}

	/**
	 * filteredList is what is shown and filter rewrites it; arraylist is the full copy that
	 * filter restores from.
	 */
	class ListViewAdapter extends BaseAdapter {

		 // Declare Variables
		 Context mContext;
		 LayoutInflater inflater;
		 private List<TravelsListModel> filteredList = null;
		 private ArrayList<TravelsListModel> arraylist;

		 /**
		  * filteredList is kept by reference, so filter also changes the caller's list, here
		  * privateBusList. arraylist is a separate snapshot taken now, so later changes to the
		  * caller's list never reach it.
		  */
		 public ListViewAdapter(Context context,
		 List<TravelsListModel> filteredList) {
		  mContext = context;
		  this.filteredList = filteredList;
		  inflater = LayoutInflater.from(mContext);
		  this.arraylist = new ArrayList<TravelsListModel>();
		  this.arraylist.addAll(filteredList);
		 }

		 /**
		  * Cached in each row's tag so that recycled rows skip findViewById.
		  */
		 public class ViewHolder {
			 TextView rank;
			 TextView contactnums;
			 TextView contactnum;
			 TextView discription;
		 }

		 @Override
		 public int getCount() {
		  return filteredList.size();
		 }

		 @Override
		 public TravelsListModel getItem(int position) {
		  return filteredList.get(position);
		 }

		 @Override
		 public long getItemId(int position) {
		  return position;
		 }

		 @Override
		 public View getView(final int position, View view, ViewGroup parent) {
		  final ViewHolder holder;
		  if (view == null) {
			   holder = new ViewHolder();		  
		   view = inflater.inflate(R.layout.listview_item, null);
		   // Locate the TextViews in listview_item.xml
		   holder.rank = (TextView) view.findViewById(R.id.rank);
		   holder.contactnums = (TextView) view.findViewById(R.id.contactnums);
		   holder.contactnum = (TextView) view.findViewById(R.id.contactnum);
		   view.setTag(holder);
		  } else {
		   holder = (ViewHolder) view.getTag();
		  }
		  // Set the results into TextViews
		  holder.rank.setText(filteredList.get(position).getTravels_name());
		  holder.contactnum.setText(filteredList.get(position).getTravels_contactNo());
		  // contactnums is hidden on every bind, so a recycled row stays hidden whatever state it
		  // had before.
		  holder.contactnums.setVisibility(View.GONE);
		  view.setOnClickListener(new View.OnClickListener() {

		   @Override
		   public void onClick(View v) {
			   // Sends one event per tap. Example: entry Bus A and user 7 give the category Travel
			   // selection - Bus A - 7 and the label Travel selected - 7.
			   Tracker t = ((ApplicationData) getActivity().getApplication()).getTracker(ApplicationData.TrackerName.APP_TRACKER);
			   t.send(new HitBuilders.EventBuilder()
	             .setCategory("Travel selection - " + filteredList.get(position).getTravels_name()+" - "+userid)
	                 .setAction("Travels Selected")
		             .setLabel("Travel selected - " +userid)
		         
		               .build());
			   
			   System.out.println("imageurl............"+filteredList.get(position).getThumb_image());
		    SingleItemView vie=new SingleItemView();
		    Bundle b=new Bundle();
		    b.putString("isFrom", "travels");
		    b.putString("title", filteredList.get(position).getTravels_name());
		    b.putString("description", filteredList.get(position).getTravels_desc());
		    b.putString("imageUrl", filteredList.get(position).getThumb_image());
		    b.putString("website", filteredList.get(position).getTravels_website());
		    b.putString("lat", filteredList.get(position).getLatitude());
		    b.putString("longi", filteredList.get(position).getLongitude());
		    // The two numbers are joined with a comma, so 111 and 222 give 111,222. String
		    // concatenation writes a null number as the text null.
		    b.putString("phno", filteredList.get(position).getTravels_contactNo()+","+filteredList.get(position).getTravels_contactno2());
		    b.putString("mail", filteredList.get(position).getTravels_email());
		    vie.setArguments(b);
		    FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.replace(R.id.frame_container, vie);
			ft.commit();
		   }
		  });

		  return view;
		 }

		 // Keeps only the entries whose name or contact number contains the text
		public void filter(String charText) {
		  // Lowercasing here as well means callers may pass text in any case. Names are lowercased
		  // before matching, but contact numbers are compared as stored.
		  charText = charText.toLowerCase(Locale.getDefault());
		  // Clearing and then rebuilding from arraylist makes every call start from the full set,
		  // so deleting characters widens the result again. Example: with Bus A (98480) and Bus B
		  // (12345), text 98 keeps only Bus A and text bus keeps both.
		  filteredList.clear();
		  if (charText.length() == 0) {
			   filteredList.addAll(arraylist);

		  } else {
		   for (TravelsListModel wp : arraylist) {
		    if (wp.getTravels_name().toLowerCase(Locale.getDefault()).contains(charText)||wp.getTravels_contactNo().contains(charText)) {
		    		 filteredList.add(wp);
		    }
		   }
		  }
		  // Makes the ListView query getCount and getView again for the new contents.
		  notifyDataSetChanged();
		 }

		}
}
