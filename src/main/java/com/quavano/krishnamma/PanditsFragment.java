/*
 * Shows the ghats stored for the saved location as a searchable list, and opens a pandit map for
 * the tapped ghat. onCreateView reads ids from default preferences, prepares and opens the
 * database through DataBaseHelper, loads the ghat rows and hands them to ListViewAdapter. The
 * search box's TextWatcher passes each edit to the adapter's filter. If the query returns no rows,
 * an empty layout is returned instead, and its button swaps in the Maps fragment.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PanditsFragment extends Fragment {
	
	/** GHAT LIST DECLARATION */
	ArrayList<GhatListModel> arraylist= new ArrayList<GhatListModel>();
	
	/** LISTVEW DECLARATION*/
    ListView list;
    
    /**LISTVIEW ADAPTER DECLARATION*/
    ListViewAdapter adapter;
    
    /**EDITTEXTDECLARATION*/
    EditText editsearch;
    
    /**IMAGELOADER DECLARATION(LOADS IMAGES INTO IMAGEVIEWS) */
	ImageLoader imgloader;

	/**DECLARING USERID*/
	int userid;
	
	/**DECLRING SOME PREFERENCES*/
	SharedPreferences preferences;
	
	Button goBtnInEmpty;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		/**ASSIGNING LOADIMAGE CONTEXT*/
		 imgloader=new ImageLoader(getActivity()); 
		 
		 /** CREATING TWO VIEW FIRST ONE FOR LISTVIEW DETAILS UI AND SECOND ONE FOR EMPTY VIEW*/
		View rootView = inflater.inflate(R.layout.listview_main, container, false);
		// Both layouts are inflated up front because the choice between them is made only after
		// the query, at the return statement.
		View emptyView = inflater.inflate(R.layout.emptylayout, container, false);
	    
		/**ASSIGNING DEFAULT PREFERANCES */
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		
		/**ASSIGNING THE USERID FROM PREFERANCES */
		userid=this.preferences.getInt("user_id",0);
		
		/**ASSIGNING GO BUTTON IN EMPTY UI */
		goBtnInEmpty = (Button)emptyView.findViewById(R.id.goBackInEmpty);
		
		/** ASSIGNING LISTVIEW*/
        list = (ListView) rootView.findViewById(R.id.listview);
       
        /**INIT ARRAY LIST*/
        arraylist = new ArrayList<GhatListModel>();
        
        /**INITIALISING DB HELPER CLASS*/
        DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
        
        /**CREATING DB*/
        try {
        	// Must run before openDataBase; an IOException here becomes an Error, which stops
        	// creation of the view entirely.
        	myDbHelper.createDataBase();
 
        	
		} catch (IOException ioe) {
 
			throw new Error("Unable to create database");
		}
 
		/**OPEN DB*/
		try {
			// A failed open is rethrown unchanged, so the query below runs only on an open
			// database.
			myDbHelper.openDataBase();
		}catch(SQLException sqle){
			throw sqle;
		}
		
		/**GO BUTTON IN EMPTY VIEW EVENT LISTNER*/
		goBtnInEmpty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 Maps frg=new Maps();
					
				    FragmentTransaction ft = getFragmentManager().beginTransaction();
				    ft.replace(R.id.frame_container, frg);
				    ft.commit();
				
			}
		});
        
        /**GETTING VALUES FROM DB based on location Id*/
        arraylist=myDbHelper.getGhatDetails(preferences.getInt("locationId",0));		
		
        /**INITILAISING LISTVIEW ADAPTER (CONTEXT,ARRAYLIST)*/
		adapter = new ListViewAdapter(getActivity(),arraylist);

		/**SETTING LISTVIEW */
        list.setAdapter(adapter);		
        
        /**SERCH EDITTEXT INITIALISING*/
        editsearch = (EditText) rootView.findViewById(R.id.search);
        
        /**INSERT EVENT LISTNER FOR SEARCH EDITTEXT */
        editsearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
				// Lower-casing here and again in filter leaves the text unchanged, so matching is
				// case-insensitive under the device locale.
				String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
				adapter.filter(text);
				
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}
      });
		
		// Chosen once, from the unfiltered result, so a later search that matches nothing shows
		// the list view with no rows, not the empty layout.
		return arraylist.size()==0?emptyView:rootView;		
	}	
	/**
	 * Backs the ListView with filteredList and keeps a private copy of the full result in
	 * arraylist, so filter can rebuild the visible rows.
	 */
	class ListViewAdapter extends BaseAdapter {
		
		/**
        * Wraps all of the necessary UI elements for each of our list rows.
        *
        */
		
		public class ViewHolder {
            TextView rank;
            ImageView ghatimage;
            ImageView goimage;
        }

		Context mContext;
		
		/**
		 * Holds the caller's list itself, not a copy, so clearing it also clears the fragment's
		 * arraylist.
		 */
		private List<GhatListModel> filteredList = null;

		private ArrayList<GhatListModel> arraylist;

		public ListViewAdapter(Context context,
				List<GhatListModel> filteredList) {
			mContext = context;
			this.filteredList = filteredList;
			inflater = LayoutInflater.from(mContext);
			this.arraylist = new ArrayList<GhatListModel>();
			// Copy taken before any filtering, so later searches can always restore the full set.
			this.arraylist.addAll(filteredList);
		}

		LayoutInflater inflater;

		@Override
		public int getCount() {
			return filteredList.size();
		}

		@Override
		public GhatListModel getItem(int position) {
			return filteredList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids shift whenever the filtered list changes.
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			ViewHolder holder;
            // A null view means no recycled row is available, so new rows look up their child
            // views once and cache them in the tag.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.fragment_panditsghats, null);
                 /** Locate the TextView in fragment_panditsghats.xml */
                holder.rank = (TextView) view.findViewById(R.id.rank);
                 /** Locate the ImageViews in fragment_panditsghats.xml */
                holder.goimage = (ImageView) view.findViewById(R.id.imv);
                holder.ghatimage = (ImageView) view.findViewById(R.id.ghatview);
                view.setTag(holder);
    
            } else {
                holder = (ViewHolder) view.getTag();
            }
 
            holder.rank.setText(filteredList.get(position).getGhatName());
            System.out.println("holder.ghatimage..........."+holder.ghatimage+"............"+holder.goimage);
            imgloader.DisplayImage((filteredList.get(position).getThumb_Image()),holder.ghatimage); 
           
			// Listen for ListView Item Click
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {					
					 PanditsMapView vie=new PanditsMapView();
                        
				        Bundle b=new Bundle();
				        // The chosen ghat id is passed as a fragment argument and is also stored
				        // below in preferences with its coordinates, committed synchronously
				        // before the transaction runs.
				        b.putInt("ghatid", filteredList.get(position).getId());
		            	vie.setArguments(b);
					
					 SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
					 SharedPreferences.Editor editor=preferences.edit();
					 editor.putInt("ghat_id", filteredList.get(position).getId());
					 editor.putString("ghat_latitude", filteredList.get(position).getGhat_latitude());
					 editor.putString("ghat_longitude", filteredList.get(position).getGhat_longitude());
					 editor.commit();
					 
					    FragmentTransaction ft = getFragmentManager().beginTransaction();
					    ft.replace(R.id.frame_container, vie);
					    ft.commit();
					    
					    //GOOGLE ANALYTIC METHOD			 
						Tracker t = ((ApplicationData)getActivity().getApplication()).getTracker(ApplicationData.TrackerName.APP_TRACKER);
						// The category joins the ghat name and the user id; for example, ghat X
						// and user 7 give "Pandits details selected in - X - 7".
						t.send(new HitBuilders.EventBuilder()
						    .setCategory("Pandits details selected in - "+filteredList.get(position).getGhatName()+" - "+userid)
						    .setAction("Pandits Selected")
						    .setLabel("Ghat selected in pandits - "+userid)
						    .build());
				}
			});	
			
			return view;
		}	

		// Filter by ghat name
		public void filter(String charText) {
			charText = charText.toLowerCase(Locale.getDefault());
			// Clears the shared list and refills it from the full copy. An empty query restores
			// every row; otherwise the rows whose lower-cased name contains the query are kept, in
			// their original order.
			filteredList.clear();
			if (charText.length() == 0) {
				filteredList.addAll(arraylist);
			} else {
				for (GhatListModel wp : arraylist) {
					if (wp.getGhatName().toLowerCase(Locale.getDefault()).contains(charText)) {
						filteredList.add(wp);
					}
				}
			}
			// Tells the ListView to re-read the count and rows from the refilled list.
			notifyDataSetChanged();
		}

	}
}
