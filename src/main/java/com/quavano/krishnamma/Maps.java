/*
 * Reads the chosen location's id, name and coordinates from the default SharedPreferences and
 * opens the local database. The amenity places of that location are loaded once into a map keyed
 * by Integer. Picking a type title in the spinner asks the database for that title's key and lists
 * the matching places; tapping one opens it in the map app. The places field is shared by both
 * listeners, so a tapped position indexes the list last shown. Parking stores a landmark and the
 * last known position in preferences.
 */
package com.quavano.krishnamma;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Home screen: the selected location with a button to show it on the map, the places of the chosen
 * amenity type at that location (each opens the map app), and "Park my car here", which stores a
 * landmark with the last known position for GetMyCar.
 */
public class Maps extends Fragment {

	SharedPreferences preferences;
	ArrayList<LocationAmenityListModel> places = new ArrayList<LocationAmenityListModel>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_maps, container, false);
		TextView locationName = (TextView) rootView.findViewById(R.id.mapLocation);
		Button showLocation = (Button) rootView.findViewById(R.id.mapShow);
		Spinner types = (Spinner) rootView.findViewById(R.id.amenityTypes);
		final ListView placesList = (ListView) rootView.findViewById(R.id.amenityList);
		Button parkCar = (Button) rootView.findViewById(R.id.parkCar);

		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		final DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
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

		// An empty string when no location has been chosen; the same text is the label used on the
		// map.
		final String name = preferences.getString("locationName", "");
		locationName.setText(name);
		showLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "0.0" is used when no coordinates are stored, which opens the map at latitude 0,
				// longitude 0.
				showOnMap(getActivity(), preferences.getString("selectedLatitude", "0.0"),
						preferences.getString("selectedLongitude", "0.0"), name);
			}
		});

		// Loaded once per view; spinner changes only look up lists in this map and never reload
		// the places.
		final HashMap<Integer, ArrayList<LocationAmenityListModel>> amenities =
				myDbHelper.getLocationAminities(preferences.getInt("locationId", 0));
		// Spinner positions follow the order of getAmenitiesFromDb, so titles.get(position) is the
		// title the user picked.
		final ArrayList<String> titles = new ArrayList<String>();
		for (AmenitiesListModel amenity : myDbHelper.getAmenitiesFromDb()) {
			titles.add(amenity.getTitle());
		}
		ArrayAdapter<String> typesAdapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, titles);
		typesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		types.setAdapter(typesAdapter);
		// The Spinner reports its first item as selected once the adapter is set, so the list is
		// filled without a tap.
		types.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The title is turned back into a key with another database query; a key with no
				// entry in the map gives null.
				places = amenities.get(myDbHelper.getIdFromAmenities(titles.get(position)));
				// Null becomes an empty list, so both the list and a later tap see no places
				// instead of failing.
				if (places == null) {
					places = new ArrayList<LocationAmenityListModel>();
				}
				ArrayList<String> names = new ArrayList<String>();
				for (LocationAmenityListModel place : places) {
					names.add(place.getTitle());
				}
				placesList.setAdapter(new ArrayAdapter<String>(getActivity(),
						android.R.layout.simple_list_item_1, names));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		placesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the field that onItemSelected replaces on each type change, so the
				// position matches the rows last shown.
				LocationAmenityListModel place = places.get(position);
				showOnMap(getActivity(), place.getLatitude(), place.getLongitude(), place.getTitle());
			}
		});

		parkCar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				parkMyCar();
			}
		});
		return rootView;
	}

	/**
	 * Asks a landmark, then stores it with the last known GPS (else network) position under the
	 * keys GetMyCar reads.
	 */
	private void parkMyCar() {
		// Inflated with a null parent because the dialog supplies its own; the park_car layout's
		// root must be an EditText for this cast.
		final EditText landmark = (EditText) LayoutInflater.from(getActivity()).inflate(R.layout.park_car, null);
		new AlertDialog.Builder(getActivity())
				.setTitle("Park my car here")
				.setMessage("Enter a landmark near your car")
				.setView(landmark)
				.setNegativeButton("Cancel", null)
				.setPositiveButton("Save", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
						// GPS is tried first and the network provider second; either can return
						// null when the device has no recent position.
						Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
						if (location == null) {
							location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						}
						// Nothing is written when neither provider has a position, so a previously
						// stored spot stays.
						if (location == null) {
							ApplicationData.ShowAlert(getActivity(), "Krishnamma App",
									"Your position is not known yet. Please turn on location and try again.");
							return;
						}
						SharedPreferences.Editor editor = preferences.edit();
						// The keys are spelled exactly as written, with a capital L only on
						// "Longitude"; renaming one here means the reader of that value no longer
						// finds it.
						editor.putString("landMark", landmark.getText().toString());
						editor.putString("latitude", String.valueOf(location.getLatitude()));
						editor.putString("Longitude", String.valueOf(location.getLongitude()));
						// commit writes the three values together before returning.
						editor.commit();
					}
				})
				.show();
	}

	/**
	 * Opens the map app at the position with the label; without a map app, the web map.
	 */
	static void showOnMap(Activity activity, String latitude, String longitude, String label) {
		try {
			// Example: latitude "16.5", longitude "80.6" and label "Ghat" give
			// geo:16.5,80.6?q=16.5,80.6(Ghat), with the label inserted as it is.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude + "," + longitude
					+ "?q=" + latitude + "," + longitude + "(" + label + ")")));
		} catch (ActivityNotFoundException ex) {
			// Reached only when no app handles the geo: URI; an ActivityNotFoundException from
			// this second call is not caught here.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=loc:"
					+ latitude + "," + longitude + " (" + label + ")")));
		}
	}
}
