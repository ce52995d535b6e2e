/*
 * Reads the places and locations tables of a local SQLite file into lists of model objects. The
 * constructor opens or creates the file through ApplicationData's cached context, so
 * ApplicationData.onCreate must already have run. Each query method selects the whole table,
 * copies every row into a new model and closes its cursor before returning. An empty table gives
 * an empty list, not null.
 */
package com.quavano.krishnamma;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DBOperations {
	SQLiteDatabase database = null;
	Context context;
	public DBOperations(Context ctx)
	{
		// Opens privately through the application context and creates the file if it is absent
		// (the world-writeable mode 2 throws on Android 15, which runs every app at target 24 or
		// higher). The ctx argument is not used.
		database = ApplicationData.applicationContext.openOrCreateDatabase(
				"bhr.db",
				Context.MODE_PRIVATE, null);
	}

	/**
	 * Despite its name, this method only reads. Columns are looked up by name, so their order in
	 * the table does not matter, but each named column must exist; getColumnIndex returns -1 for a
	 * missing name, and reading index -1 fails.
	 */
	public List<PlacesModel> insertData(){
		List<PlacesModel> placeDetails = new ArrayList<PlacesModel>();

		Cursor cursor = database.rawQuery("Select * from places", null);
		// The row count and moveToFirst both guard the do-while, which would otherwise read a row
		// before checking that one exists.
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				do {
					PlacesModel placesModel = new PlacesModel();
					placesModel.setId(cursor.getInt(cursor
							.getColumnIndex("ID")));
					placesModel.setMap_icon(cursor.getString(cursor
							.getColumnIndex("map_icon")));
					placesModel.setThumb_image(cursor.getString(cursor
							.getColumnIndex("thumb_image")));
					placesModel.setDescription(cursor.getString(cursor
							.getColumnIndex("description")));
					placesModel.setTitle(cursor.getString(cursor
							.getColumnIndex("title")));
					placesModel.setCreated_date(cursor.getString(cursor
							.getColumnIndex("created_date")));
					placesModel.setModified_date(cursor.getString(cursor
							.getColumnIndex("modified_date")));
					placeDetails.add(placesModel);

				} while (cursor.moveToNext());

			}
		}

		cursor.close();
		return placeDetails;
	}
	

	public List<LocationListModel> getLocationsFromDatabase()
	{
		    List<LocationListModel> locationlist = new ArrayList<LocationListModel>();
			Cursor cursor = database.rawQuery(
					"select * from locations", null);
			if (cursor.getCount() > 0) 
		    {
				if(cursor.moveToFirst())
				{
					do
					{
						LocationListModel listModel = new LocationListModel();
						// Columns are read by position: column 0 is not read, and columns 1 to 6
						// map in order to the six setters, so reordering the table's columns
						// shifts values into the wrong fields.
						listModel.setPushkerId(cursor.getInt(1));
						listModel.setLocationName(cursor.getString(2));
						listModel.setStateName(cursor.getString(3));
						listModel.setAddress(cursor.getString(4));
						listModel.setCreatedDate(cursor.getString(5));
						listModel.setModifiedDate(cursor.getString(6));
						locationlist.add(listModel);	
					}while (cursor.moveToNext());

				}
			}
			cursor.close();
			return locationlist;
	}
}
