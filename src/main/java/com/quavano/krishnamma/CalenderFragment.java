/*
 * Shows a grid of twelve festival day cells. Tapping a cell looks up that day's events for the
 * stored location in the local database, renders the event HTML in a WebView and marks the cell as
 * selected. onCreateView binds the views and prepares and opens the database helper before wiring
 * the listeners, because every tap reads through it. showEventDetails reads the location id again
 * on each tap, so a location changed elsewhere takes effect on the next tap without rebuilding the
 * view. The helper is closed in onDestroyView.
 */
package com.quavano.krishnamma;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CalendarView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class CalenderFragment extends Fragment {

	/**
	 * One cell per festival day; each listener passes a fixed year-month-day string, and
	 * showEventDetails compares it with each row's event date.
	 */
	TextView discription, fourteen, fifteen, sixteen, seventeen, tweleve,
			thirtenn, eighteen, ninteen, twenty, twentyone, twentytwo,
			twentythree;

	WebView discr;
	/**
	 * The cell highlighted by the last tap; it is null until the first tap, when there is no
	 * earlier cell to restore.
	 */
	TextView previousSelectedView;
	/**
	 * Copied from the "locationId" preference on each tap; 0 when the key is missing.
	 */
	int locationId;
	SharedPreferences Preference;

	/**
	 * Replaced by the helper's result on each tap; it starts as an empty list, so it is never null
	 * before then.
	 */
	private ArrayList<EventsListModel> eventData = new ArrayList<EventsListModel>();
	boolean check = false;

	CalendarView cal;
	DataBaseHelper myDbHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView;
		rootView = inflater.inflate(R.layout.fragment_calender_table,
				container, false);

		discription = (TextView) rootView.findViewById(R.id.dis);
		tweleve = (TextView) rootView.findViewById(R.id.twelve);
		thirtenn = (TextView) rootView.findViewById(R.id.thirtenn);
		fourteen = (TextView) rootView.findViewById(R.id.fourteen);
		fifteen = (TextView) rootView.findViewById(R.id.fifteen);
		sixteen = (TextView) rootView.findViewById(R.id.sixteen);
		seventeen = (TextView) rootView.findViewById(R.id.seventeen);
		eighteen = (TextView) rootView.findViewById(R.id.eighteen);
		ninteen = (TextView) rootView.findViewById(R.id.ninteen);
		twenty = (TextView) rootView.findViewById(R.id.twenty);
		twentyone = (TextView) rootView.findViewById(R.id.twentyone);
		twentytwo = (TextView) rootView.findViewById(R.id.twentytwo);
		twentythree = (TextView) rootView.findViewById(R.id.twentythree);
		discr = (WebView) rootView.findViewById(R.id.disweb);

		// createDataBase is called before openDataBase, and a failure in either stops the view
		// from being built: an IOException is rethrown as an Error and an SQLException is rethrown
		// unchanged.
		myDbHelper = new DataBaseHelper(getActivity());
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


		
		// The listeners differ only in the day string and the cell they pass; the cell passed must
		// be the one clicked, or the highlight lands on the wrong day.
		tweleve.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				showEventDetails("2016-08-12",tweleve);

			}
		});


		thirtenn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showEventDetails("2016-08-13",thirtenn);

			}
		});

		fourteen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showEventDetails("2016-08-14",fourteen);

			}
		});

		fifteen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showEventDetails("2016-08-15",fifteen);

			}
		});

		sixteen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showEventDetails("2016-08-16",sixteen);

			}
		});

		seventeen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showEventDetails("2016-08-17",seventeen);

			}
		});

		eighteen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showEventDetails("2016-08-18",eighteen);

			}
		});

		ninteen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showEventDetails("2016-08-19",ninteen);

			}
		});

		twenty.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showEventDetails("2016-08-20",twenty);

			}
		});

		twentyone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showEventDetails("2016-08-21",twentyone);

			}
		});

		twentytwo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showEventDetails("2016-08-22",twentytwo);

			}
		});

		twentythree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showEventDetails("2016-08-23",twentythree);

			}
		});

		

		return rootView;
	}

	/**
	 * Loads one day's event HTML for the stored location and moves the highlight to the given
	 * cell. With zero rows, a fixed "No Event Available" page is loaded instead.
	 */
	private void showEventDetails(String date,TextView selectedView) {

		Preference = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		locationId = Preference.getInt("locationId", 0);

		// The loop below checks each row's date again, so a row with another date never reaches
		// the WebView. If rows come back but none of them match, nothing is loaded and the WebView
		// keeps its previous page.
		eventData = myDbHelper.getEventDetails(locationId, date);

		if (eventData.size() > 0) {

			// Rows whose date differs, ignoring case, are skipped. When several rows match, each
			// load replaces the last, so the final matching row is what shows.
			for (int i = 0; i < eventData.size(); i++) {

				if (eventData.get(i).getEventDate().equalsIgnoreCase(date)) {

					discr.loadDataWithBaseURL(null, eventData.get(i).getDiscription(),
							"text/html", "UTF-8", null);

				}

			}

		} else {

			String summary = "<html><body><h3>No Event Available</h3></body></html>";

			discr.loadDataWithBaseURL(null, summary, "text/html", "UTF-8", null);

		}


		// Restores the earlier cell to the unselected look, a solid fill with rounded corners and
		// a thin border, building a new drawable each time. This step is skipped on the first tap.
		if(previousSelectedView!=null)
        {
    	 GradientDrawable gd = new GradientDrawable();
    	 gd.setColor(Color.parseColor("#DE2127")); // Changes this drawbale to use a single color instead of a gradient
    	 gd.setCornerRadius(3);
    	 gd.setStroke(2, Color.parseColor("#ede4c7"));
    	 previousSelectedView.setBackgroundDrawable(gd);
         }

		// The tapped cell gets a flat colour with no corners or stroke. Tapping the same cell
		// twice restores it first and then recolours it, so it stays selected.
		selectedView.setBackgroundColor(Color.parseColor("#028E47"));
	
		// Kept so that the next tap can restore this cell.
		previousSelectedView=selectedView;

	}

	/**
	 * The next view opens its own helper, so this one is closed with its view.
	 */
	@Override
	public void onDestroyView() {
		myDbHelper.close();
		super.onDestroyView();
	}

}
