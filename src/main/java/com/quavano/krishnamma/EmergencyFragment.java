/*
 * Shows the emergency contacts stored for the current location and lets the user search them and
 * call one. onCreateView prepares the database through DataBaseHelper, creating it and then
 * opening it in that order, and loads the rows for the saved "locationId" into emergencyData. It
 * hands that list to EmergencyAdapter. Text typed in the search box is lower-cased and passed to
 * the adapter's filter, which narrows the list the rows are drawn from. Tapping a row asks for
 * confirmation before placing a call, and the back button swaps the Maps fragment into
 * frame_container.
 */
package com.quavano.krishnamma;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.net.Uri;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class EmergencyFragment extends Fragment {

	EmergencyAdapter adapter;
	ListView emergencylistview;
	EditText editsearch;
	Button back;
	SharedPreferences preferences;
	/**
	 * After onCreateView this is the same list object the adapter shows, so a search also empties
	 * and refills it and it then holds only the matching entries.
	 */
	private ArrayList<EmergencyCallModel> emergencyData = new ArrayList<EmergencyCallModel>();
	ArrayList<String> emegencylist;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_emrgency, container,
				false);
		emergencylistview = (ListView) layout.findViewById(R.id.emergencycalllistview);
		editsearch = (EditText) layout.findViewById(R.id.search);
		back = (Button) layout.findViewById(R.id.goBack);
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

		// The helper is local to this method and is used only to prepare the database and read the
		// rows once.
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
	
		// ---copy the database to local folder---
		try {
			// createDataBase must run before openDataBase. An IOException here becomes an Error,
			// so the fragment is not built at all rather than showing an empty list.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			// ---open the database---
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			// A failed open reaches the caller unchanged, and the list is never loaded.
			throw sqle;
		}
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
Maps frg=new Maps();
				
				// The Maps fragment replaces this one without addToBackStack, so the back key does
				// not return to this list afterwards.
				FragmentTransaction ft = getFragmentManager()
								.beginTransaction();
						ft.replace(R.id.frame_container, frg);
						ft.commit();
			}
		});
		// If no "locationId" has been saved, the query runs for id 0.
		emergencyData = myDbHelper.getEmergencyDetails(preferences.getInt("locationId", 0));

		// Pass results to EmergencyAdapter Class
		adapter = new EmergencyAdapter(getActivity(), emergencyData);
		emergencylistview.setAdapter(adapter);
		
		editsearch.addTextChangedListener(new TextWatcher() {
			 
	        @Override
	        public void afterTextChanged(Editable s) {
	 
	            // Abstract Method of TextWatcher Interface.
	            String text = editsearch.getText().toString()
	                    .toLowerCase(Locale.getDefault());
	            adapter.filter(text);
	        }
	 
	        @Override
	        public void beforeTextChanged(CharSequence s, int start, int count,
	                int after) {
	            // Abstract Method of TextWatcher Interface.
	        }
	 
	        @Override
	        public void onTextChanged(CharSequence s, int start, int before,
	                int count) {
	            // Abstract Method of TextWatcher Interface.
	        }
	    });

		return layout;
	}

	/**
	 * Inner class so that getView can use getActivity() and startActivity() from the enclosing
	 * fragment.
	 */
	public class EmergencyAdapter extends BaseAdapter
	{
		public EmergencyAdapter(ArrayList<String> elist) {
			
		}

		/**
		 * Rows currently on screen. filter clears and refills this list in place.
		 */
		private ArrayList<EmergencyCallModel> listContactFrom = null;
		/**
		 * Copy of the full list taken at construction. Each filter pass selects from it, so
		 * entries removed by an earlier search come back.
		 */
		private ArrayList<EmergencyCallModel> arraylist1;

		public EmergencyAdapter(Context context,
				ArrayList<EmergencyCallModel> contacts) {
			listContactFrom = contacts;
			this.arraylist1 = new ArrayList<EmergencyCallModel>();
			this.arraylist1.addAll(listContactFrom);
		}

		@Override
		public int getCount() {

			return listContactFrom.size();
		}

		@Override
		public EmergencyCallModel getItem(int position) {
			return listContactFrom.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions in the filtered list, so the same entry can have a different id
			// after a search.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			Holder holder = null;

			// A recycled row keeps its Holder in the view tag, so findViewById runs only when a
			// row is first inflated.
			if (convertView == null) {
				holder = new Holder();
				LayoutInflater inflater = (LayoutInflater) getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				convertView = inflater.inflate(
						R.layout.emergency_listview, null);

				holder.image = (ImageView) convertView
						.findViewById(R.id.serviceimage);
				holder.name = (TextView) convertView.findViewById(R.id.servicename);
				holder.contactno = (TextView) convertView
						.findViewById(R.id.contactno);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.name.setText(listContactFrom.get(position).getName());
			holder.contactno
					.setText(listContactFrom.get(position).getPhoneNumber());

			// A new listener is set on every bind so that the captured position matches the row
			// the view now shows, because recycled views move between positions.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
							getActivity());
					// The dialog is created before its content view is set. The OK and Cancel
					// listeners close this same instance.
					final AlertDialog dialog = alertBuilder.create();
					LayoutInflater inflater = (LayoutInflater) ApplicationData.applicationContext
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View view = inflater.inflate(R.layout.regconformlayout,
							null);
					TextView alertTitle = (TextView) view
							.findViewById(R.id.vaccine_title);
					alertTitle.setText("Krishnamma App");
					TextView alertDesc = (TextView) view
							.findViewById(R.id.vaccine_desc);
					alertDesc.setText("Are you sure, do you want to make a call?");
					Button mAlertOk = (Button) view.findViewById(R.id.ok);
					Button mAlertCancel = (Button) view
							.findViewById(R.id.cancel);
					mAlertCancel.setText("Cancel");
					dialog.setView(view);
					// With both flags off, the dialog can be closed only with the OK or Cancel
					// button.
					dialog.setCancelable(false);
					dialog.setCanceledOnTouchOutside(false);
					mAlertOk.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// ACTION_CALL places the call without opening the dialer, so it needs
							// the CALL_PHONE permission. The number is read from the list at tap
							// time.
							Intent callIntent = new Intent(Intent.ACTION_CALL);
							callIntent.setData(Uri
									.parse("tel:"
											+ listContactFrom.get(position)
													.getPhoneNumber()));
							startActivity(callIntent);
							dialog.cancel();

						}
					});

					mAlertCancel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show();
				}
			});

			return convertView;
		}

		// Filter by name or phone number
		public void filter(String charText) {
			// Lower-cases again so that callers other than the search box need not. Names are
			// compared lower-cased and phone numbers as stored: "pol" matches "Police", and "100"
			// matches any number containing 100. An empty string restores every entry.
			charText = charText.toLowerCase(Locale.getDefault());
			listContactFrom.clear();
			if (charText.length() == 0) {
				listContactFrom.addAll(arraylist1);
			} else {
				for (EmergencyCallModel wp : arraylist1) {
					if (wp.getName().toLowerCase(Locale.getDefault())
							.contains(charText)
							|| wp.getPhoneNumber().contains(charText)) {
						listContactFrom.add(wp);
					}
				}
			}
			// Tells the ListView to rebuild its rows from the refilled list.
			notifyDataSetChanged();
		}
	}

	/**
	 * Caches a row's views. image is declared but getView never assigns it.
	 */
	class Holder {
		TextView name, contactno;
		ImageView image;
	}
}
