/*
 * The caller must set arguments with an int under "ghatid"; a missing key reads as 0. Opens the
 * database, loads that ghat's pandits and turns each into a name and mobile row for a two-line
 * SimpleAdapter. It then returns either the list layout or the empty layout. Both back buttons
 * replace the screen with PanditsFragment.
 */
package com.quavano.krishnamma;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.database.SQLException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the available pandits of the ghat given as the "ghatid" argument with their mobile
 * numbers; tapping one shows where the pandit is on the map. An empty layout is shown when there
 * are none.
 */
public class PanditsMapView extends Fragment {

	ArrayList<PanditsGhatListModel> pandits = new ArrayList<PanditsGhatListModel>();
	ListView list;
	Button gob, goBtnInEmpty;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.pandits_map_view, container, false);
		// Inflated before the query so its back button is wired too; which view is returned is
		// decided only at the end.
		View emptyview = inflater.inflate(R.layout.emptylayout, container, false);
		goBtnInEmpty = (Button) emptyview.findViewById(R.id.goBackInEmpty);
		gob = (Button) rootView.findViewById(R.id.panditsBack);
		list = (ListView) rootView.findViewById(R.id.panditsList);

		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			// An IOException is turned into an Error, which is not caught here and ends the app.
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
				PanditsFragment frg = new PanditsFragment();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.frame_container, frg);
				ft.commit();
			}
		};
		gob.setOnClickListener(back);
		goBtnInEmpty.setOnClickListener(back);

		pandits = myDbHelper.getPanditsGhats(getArguments().getInt("ghatid"));
		// The keys "name" and "mobile" must match the from-array given to the SimpleAdapter below,
		// so the two change together.
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		for (PanditsGhatListModel pandit : pandits) {
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("name", pandit.getUserName());
			row.put("mobile", pandit.getMobileNumber());
			rows.add(row);
		}
		// Rows keep the order of pandits, so a clicked position indexes pandits directly.
		list.setAdapter(new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2,
				new String[] { "name", "mobile" }, new int[] { android.R.id.text1, android.R.id.text2 }));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Example: with three pandits, tapping the second row opens the map at
				// pandits.get(1)'s coordinates, labelled with that pandit's name.
				PanditsGhatListModel pandit = pandits.get(position);
				Maps.showOnMap(getActivity(), pandit.getLatitude(), pandit.getLongitude(), pandit.getUserName());
			}
		});
		// The list is filled even when empty, but with zero pandits only emptyview is returned, so
		// its back button is the one the user sees.
		return pandits.size() == 0 ? emptyview : rootView;
	}
}
