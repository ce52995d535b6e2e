/*
 * Opens a prebuilt SQLite database shipped in the app's assets and turns its rows into lists of
 * model objects for the screens. createDataBase copies the asset into the app's databases
 * directory once. openDataBase then opens that file read-write into myDataBase, and every query
 * and update method uses that handle, so callers must run those two steps in that order first.
 * Each getter runs a raw query, maps columns by position onto a model's setters, and closes its
 * cursor before returning. updateSyncDate and updateGhatTraffic write back into the same copied
 * file.
 */
package com.quavano.krishnamma;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Suppresses the lint warning raised by the hard-coded "/data/data/" path built in the
 * constructor.
 */
@SuppressLint("SdCardPath")
public class DataBaseHelper extends SQLiteOpenHelper {

	// The Android's default system path of your application database.
	private static String DB_PATH;
	/**
	 * One name serves three roles: the asset file to copy, the file name under DB_PATH, and the
	 * name given to SQLiteOpenHelper.
	 */
	private static String DB_NAME = "bhr.db";
	/**
	 * Stays null until openDataBase finds the copied file; every query and update method
	 * dereferences it without checking.
	 */
	private SQLiteDatabase myDataBase;
	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DataBaseHelper(Context context) {

		// Version 1 is passed, and onCreate and onUpgrade are empty, so the schema comes only from
		// the copied asset and never from this helper.
		super(context, DB_NAME, null, 1);
		// SDK_INT is an int widened to double for this comparison, so the branch is taken for API
		// level 5 and above; levels 1 to 4 fall through to the fixed
		// "/data/data/<package>/databases/" path.
		if (android.os.Build.VERSION.SDK_INT >= 4.2) {
			DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
			System.out.println("dbpath...in 4.2 below" + DB_PATH);
			System.out.println();
		} else {
			DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
			System.out.println("dbpath...above" + DB_PATH);

		}
		this.myContext = context;
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 */
	public void createDataBase() throws IOException {

		// Being able to open the file is the only test of existence; the file's contents and
		// version are not compared with the asset.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();

			// getReadableDatabase just above has already made the databases directory and an empty
			// file at DB_PATH + DB_NAME, so the FileOutputStream in copyDataBase can open that
			// path and overwrite it.
			try {

				copyDataBase();

			} catch (IOException e) {

				// The IOException is wrapped in an unchecked Error, so a failed copy escapes past
				// callers that only catch IOException.
				throw new Error("Error copying database");

			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		// Stays null if the open fails, and the null is what marks the database as absent.
		SQLiteDatabase checkDB = null;

		try {
			String myPath = DB_PATH + DB_NAME;
			// Any SQLiteException counts as "not there", including a file that exists but cannot
			// be opened, and in that case createDataBase copies the asset over it.
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

		} catch (SQLiteException e) {

			// database does't exist yet.

		}

		if (checkDB != null) {

			// Closed at once because this handle exists only for the existence check; openDataBase
			// opens the one that is kept.
			checkDB.close();

		}

		return checkDB != null ? true : false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		// Bytes go across in 1024-byte chunks; a 2500-byte asset is written as 1024, 1024 and then
		// 452 bytes.
		int length;
		// read returns -1 at end of stream, so the loop stops there; it would also stop on a read
		// of 0 bytes.
		while ((length = myInput.read(buffer)) > 0) {

			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/**
	 * Precondition: createDataBase has already run.
	 */
	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		File file = new File(myPath);
		// Opens only when a regular file is there. Otherwise myDataBase keeps whatever it held
		// before, which is null on first use.
		if (file.exists() && !file.isDirectory())
			myDataBase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READWRITE);

	}

	/**
	 * Both handles are closed: this class's own myDataBase, then whatever the parent helper holds,
	 * such as the one from the getReadableDatabase call in createDataBase.
	 */
	@Override
	public synchronized void close() {

		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Runs any SQL string as given. Calling getCount makes the cursor execute the query before the
	 * log line. The caller owns the returned cursor and must close it.
	 */
	public Cursor query(String string) {

		System.out.println(string);
		Cursor dbc = myDataBase.rawQuery(string, null);

		System.out.println("after insert ......." + dbc.getCount());

		return dbc;
	}

	/**
	 * Rows come back sorted by location name, Z to A. Columns 0 to 8 are read by position, so the
	 * table's column order must match these setters.
	 */
	public ArrayList<LocationListModel> getLocationsFromDatabase() {

		ArrayList<LocationListModel> resultList = new ArrayList<LocationListModel>();
		Cursor c = myDataBase.rawQuery("select * from locations order by location_name DESC", null);
		System.out.println("locations count.........." + c.getCount());
		// With no rows the list comes back empty; the cursor is closed on both paths before
		// returning.
		if (c != null && c.getCount() > 0) {
			if (c.moveToFirst()) {
				do {
					LocationListModel model = new LocationListModel();
					model.setId(c.getInt(0));
					model.setPushkerId(c.getInt(1));
					model.setLocationName(c.getString(2));
					model.setStateName(c.getString(3));
					model.setAddress(c.getString(4));
					model.setCreatedDate(c.getString(5));
					model.setModifiedDate(c.getString(6));
					model.setLatitude(c.getString(7));
					model.setLongitude(c.getString(8));
					resultList.add(model);
				} while (c.moveToNext());
			}
		}
		c.close();
		return resultList;
	}

	/**
	 * Joins ghat assignments to users and keeps only assignments with available=1. The select
	 * names its columns, so positions 0 to 7 follow that list rather than table order.
	 */
	public ArrayList<PanditsGhatListModel> getPanditsGhats(int ghatid) {
		ArrayList<PanditsGhatListModel> resultList = new ArrayList<PanditsGhatListModel>();
		Cursor c = myDataBase
				.rawQuery(
						"select pgm.id,pgm.ghat_id,pgm.user_id,pgm.available,usrs.first_name,usrs.mobilenumber,usrs.latitude,usrs.longitude from pujari_ghat_maps pgm, users usrs where pgm.user_id = usrs.id and pgm.ghat_id="
								+ ghatid + " and pgm.available=1", null);
		System.out.println("locations count.........." + c.getCount());
		if (c != null && c.getCount() > 0) {
			if (c.moveToFirst()) {
				do {
					PanditsGhatListModel model = new PanditsGhatListModel();
					model.setId(c.getInt(0));
					model.setGhatId(c.getInt(1));
					model.setUserId(c.getInt(2));
					model.setAvailable(c.getInt(3));
					model.setUserName(c.getString(4));
					model.setMobileNumber(c.getString(5));
					model.setLatitude(c.getString(6));
					model.setLongitude(c.getString(7));
					resultList.add(model);
				} while (c.moveToNext());
			}
		}
		c.close();
		return resultList;
	}

	/**
	 * Rows are filtered by location id, which is concatenated into the SQL as a number.
	 */
	public ArrayList<PushkarnagarListModel> getPushkarnagarDetails(int locationId) {
		ArrayList<PushkarnagarListModel> resultList = new ArrayList<PushkarnagarListModel>();
		Cursor c = myDataBase.rawQuery("select * from pushkar_nagars where location_id=" + locationId, null);
		if (c != null && c.getCount() > 0 && c.moveToFirst()) {
			do {
				PushkarnagarListModel model = new PushkarnagarListModel();
				model.setId(c.getInt(0));
				model.setPushkarName(c.getString(1));
				model.setPushkarDiscrption(c.getString(2));
				// The image column is stored as a relative name and prefixed with
				// ApplicationData.ImageUrl, so "a.jpg" becomes ImageUrl + "a.jpg". A null column
				// yields the prefix followed by the text "null".
				model.setThumbImage(ApplicationData.ImageUrl + c.getString(3));
				model.setLocationId(c.getInt(4));
				model.setLatitude(c.getString(5));
				model.setLongitude(c.getString(6));
				model.setCreatedDate(c.getString(7));
				model.setModifiedDate(c.getString(8));
				resultList.add(model);
			} while (c.moveToNext());
		}
		c.close();
		return resultList;
	}

	/**
	 * Uses the same column layout and image-prefix rule as getPushkarnagarDetails, applied to the
	 * temples table.
	 */
	public ArrayList<TempleDatailsModel> getTempleDetails(int locationId) {
		ArrayList<TempleDatailsModel> resultList = new ArrayList<TempleDatailsModel>();
		Cursor c = myDataBase.rawQuery("select * from temples where location_id=" + locationId, null);
		if (c != null && c.getCount() > 0 && c.moveToFirst()) {
			do {
				TempleDatailsModel model = new TempleDatailsModel();
				model.setId(c.getInt(0));
				model.setTempleName(c.getString(1));
				model.setTempleDiscrption(c.getString(2));
				model.setThumbImage(ApplicationData.ImageUrl + c.getString(3));
				model.setLocationId(c.getInt(4));
				model.setLatitude(c.getString(5));
				model.setLongitude(c.getString(6));
				model.setCreatedDate(c.getString(7));
				model.setModifiedDate(c.getString(8));
				resultList.add(model);
			} while (c.moveToNext());
		}
		c.close();
		return resultList;
	}

	/**
	 * The date is bound as a parameter and must match the stored text exactly. String.valueOf
	 * turns a null date into the string "null".
	 */
	public ArrayList<EventsListModel> getEventDetails(int locationId, String todayDate) {
		ArrayList<EventsListModel> resultList = new ArrayList<EventsListModel>();
		Cursor c = myDataBase.rawQuery(
				"select * from events where location_id=" + locationId + " and date = ?",
				new String[] { String.valueOf(todayDate) });
		if (c != null && c.getCount() > 0 && c.moveToFirst()) {
			do {
				EventsListModel model = new EventsListModel();
				model.setId(c.getInt(0));
				model.setEventDate(c.getString(1));
				model.setPushkerId(c.getInt(2));
				model.setLocationId(c.getInt(3));
				model.setDiscription(c.getString(4));
				model.setActive(c.getInt(5));
				model.setCreatedDate(c.getString(6));
				model.setModifiedDate(c.getString(7));
				resultList.add(model);
			} while (c.moveToNext());
		}
		c.close();
		return resultList;
	}

	/**
	 * Emergency rows carry no image or coordinates; columns 0 to 5 are read in table order.
	 */
	public ArrayList<EmergencyCallModel> getEmergencyDetails(int locationId) {
		ArrayList<EmergencyCallModel> resultList = new ArrayList<EmergencyCallModel>();
		Cursor c = myDataBase.rawQuery("select * from emergency_calls where location_id=" + locationId, null);
		if (c != null && c.getCount() > 0 && c.moveToFirst()) {
			do {
				EmergencyCallModel model = new EmergencyCallModel();
				model.setId(c.getInt(0));
				model.setLocationId(c.getInt(1));
				model.setName(c.getString(2));
				model.setPhoneNumber(c.getString(3));
				model.setCreatedDate(c.getString(4));
				model.setModifiedDate(c.getString(5));
				resultList.add(model);
			} while (c.moveToNext());
		}
		c.close();
		return resultList;
	}

	/**
	 * In this table location_id is column 1 and the image name is column 2, unlike temples, where
	 * the image comes before the location.
	 */
	public ArrayList<TourismPlacesModel> getTourismPlaces(int locationId) {
		ArrayList<TourismPlacesModel> resultList = new ArrayList<TourismPlacesModel>();
		Cursor c = myDataBase.rawQuery("select * from tourist_places where location_id=" + locationId, null);
		if (c != null && c.getCount() > 0 && c.moveToFirst()) {
			do {
				TourismPlacesModel model = new TourismPlacesModel();
				model.setId(c.getInt(0));
				model.setLocationId(c.getInt(1));
				model.setThumbImage(ApplicationData.ImageUrl + c.getString(2));
				model.setTitle(c.getString(3));
				model.setDiscrption(c.getString(4));
				model.setLatitude(c.getString(5));
				model.setLongitude(c.getString(6));
				model.setCreatedDate(c.getString(7));
				model.setModifiedDate(c.getString(8));
				resultList.add(model);
			} while (c.moveToNext());
		}
		c.close();
		return resultList;
	}

	/**
	 * Only location_id rows that already exist are changed; with no row for locId the UPDATE
	 * matches nothing and no row is inserted.
	 */
	public void updateSyncDate(String syncDate, int locId) {
		myDataBase.execSQL("update location_sync_dates set sync_date = ? where location_id=" + locId,
				new Object[] { String.valueOf(syncDate) });

	}

	/**
	 * Issues one UPDATE per ghat, in list order; an empty list writes nothing. The crowd value is
	 * written as a quoted literal.
	 */
	public void updateGhatTraffic(ArrayList<GhatListModel> ghatList) {
		for (GhatListModel ghatListModel : ghatList) {
			System.out.println("query..........update ghats set ghat_crowd_value='" + ghatListModel.getGhatCrowdValue()
					+ "' where id=" + ghatListModel.getId());
			myDataBase.execSQL("update ghats set ghat_crowd_value='" + ghatListModel.getGhatCrowdValue() + "' where id="
					+ ghatListModel.getId());
		}

	}

	/**
	 * Column 11 is skipped and the description is read from column 12, so the ghats table must
	 * have at least 13 columns.
	 */
	public ArrayList<GhatListModel> getGhatDetails(int locationId) {

		ArrayList<GhatListModel> ghatList = new ArrayList<GhatListModel>();

		Cursor c = myDataBase.rawQuery("select * from ghats where location_id=" + locationId, null);

		if (c != null && c.getCount() > 0 && c.moveToFirst()) {
			do {
				GhatListModel m = new GhatListModel();

				m.setId(c.getInt(0));
				m.setGhatName(c.getString(1));
				m.setGhat_addr1(c.getString(2));
				m.setGhat_addr2(c.getString(3));
				m.setGhat_latitude(c.getString(4));
				m.setGhat_longitude(c.getString(5));
				m.setGhatCapacity(c.getInt(6));
				m.setGhatCrowdValue(c.getInt(7));
				m.setThumb_Image(ApplicationData.ImageUrl + c.getString(8));
				m.setLocationId(c.getInt(9));
				m.setCreatedDate(c.getString(10));
				m.setDescription(c.getString(12));

				ghatList.add(m);
			} while (c.moveToNext());
		}
		c.close();
		return ghatList;

	}

	/**
	 * Unlike the other getters, the image and map icon are stored as read, with no ImageUrl
	 * prefix.
	 */
	public ArrayList<AmenitiesListModel> getAmenitiesFromDb() {
		ArrayList<AmenitiesListModel> amList = new ArrayList<AmenitiesListModel>();
		Cursor c = myDataBase.rawQuery("select * from amenities", null);

		if (c.getCount() > 0 && c.moveToFirst()) {
			do {
				AmenitiesListModel am = new AmenitiesListModel();
				am.setId(c.getInt(0));
				am.setThumb_image(c.getString(1));
				am.setMap_icon(c.getString(2));
				am.setTitle(c.getString(3));
				am.setDescription(c.getString(4));
				am.setCreated_date(c.getString(5));
				am.setModifiedDate(c.getString(6));
				amList.add(am);
			} while (c.moveToNext());

		}
		c.close();
		return amList;

	}

	/**
	 * Returns location amenities grouped by amenity id. For rows with amenity ids 2, 2, 5 the map
	 * holds {2: [row1, row2], 5: [row3]}, with rows in cursor order within each list. Key order is
	 * HashMap order, not id order.
	 */
	public HashMap<Integer, ArrayList<LocationAmenityListModel>> getLocationAminities(int locationId) {
		HashMap<Integer, ArrayList<LocationAmenityListModel>> amenityListLocation = new HashMap<Integer, ArrayList<LocationAmenityListModel>>();
		// la.* supplies columns 0 to 8 and the joined amenity title comes last at 9, so adding a
		// column to location_amenities shifts that position.
		Cursor c = myDataBase.rawQuery(
				"SELECT la.*,a.title amenity_title FROM location_amenities la,amenities a where la.amenity_id = a.id and la.location_id='"
						+ locationId + "'",
				null);
		if (c.getCount() > 0 && c.moveToFirst()) {
			do {
				LocationAmenityListModel model = new LocationAmenityListModel();
				model.setId(c.getInt(0));
				model.setLocation_id(c.getInt(1));
				model.setAmenity_id(c.getInt(2));
				model.setLatitude(c.getString(3));
				model.setLongitude(c.getString(4));
				model.setCreateddDate(c.getString(5));
				model.setModifiedDate(c.getString(6));
				model.setTitle(c.getString(7));
				model.setDescription(c.getString(8));
				model.setAmenityTitle(c.getString(9));

				// The first row for an amenity id starts a new list; later rows for that id are
				// appended to it.
				if (amenityListLocation.containsKey(model.getAmenity_id())) {
					ArrayList<LocationAmenityListModel> ll = amenityListLocation.get(model.getAmenity_id());
					ll.add(model);

				} else {
					ArrayList<LocationAmenityListModel> ll = new ArrayList<LocationAmenityListModel>();
					ll.add(model);
					amenityListLocation.put(model.getAmenity_id(), ll);
				}

			} while (c.moveToNext());

		}
		c.close();

		return amenityListLocation;
	}

	/**
	 * Returns null when the location has no sync row; if several rows match, only the first is
	 * used.
	 */
	public String getSyncDateFromDb(int locId) {
		String syncDate = null;
		Cursor c = myDataBase.rawQuery("select sync_date from location_sync_dates where location_id = " + locId, null);

		if (c.getCount() > 0 && c.moveToFirst()) {
			System.out.println("sync date in dbhelper...." + c.getString(0));
			syncDate = c.getString(0);

		}

		c.close();
		return syncDate;

	}

	public ArrayList<HotelsPlacesListModel> getHotelsDetails(int locationId) {
		ArrayList<HotelsPlacesListModel> resultList = new ArrayList<HotelsPlacesListModel>();
		Cursor c = myDataBase.rawQuery("select * from hotels where location_id=" + locationId , null);
		
		// The if has no braces and controls only the do-while, so the close below runs whether or
		// not any rows were found.
		if (c.getCount() > 0 && c.moveToFirst())
			do {
				HotelsPlacesListModel m = new HotelsPlacesListModel();

				m.setId(c.getInt(0));
				m.setHotel_name(c.getString(1));
				m.setHotel_desc(c.getString(2));
				m.setHotel_contactNo(c.getString(3));
				m.setHotel_contactNo2(c.getString(4));
				m.setHotel_email(c.getString(5));
				m.setHotel_website(c.getString(6));
				m.setThumbimge(ApplicationData.ImageUrl+c.getString(7));
				m.setLocationId(c.getInt(8));
				m.setLatitude(c.getString(9));
				m.setLongitude(c.getString(10));
				m.setCreatedDate(c.getString(11));
				m.setModifiedDate(c.getString(12));
				m.setHotel_add(c.getString(13));	
				resultList.add(m);
			} while (c.moveToNext());
			 c.close();
		return resultList;
	}

	/**
	 * Both ids must match. Columns 0 to 13 mirror the hotels layout, with the address last.
	 */
	public ArrayList<TravelsListModel> getTravelDetails(int locationId, int travelTypeId) {
		ArrayList<TravelsListModel> resultList = new ArrayList<TravelsListModel>();
		Cursor c = myDataBase.rawQuery(
				"select * from travels where location_id=" + locationId + " and travel_type_id =" + travelTypeId,
				null);

		if (c.getCount() > 0 && c.moveToFirst())
			do {
				TravelsListModel m = new TravelsListModel();

				m.setId(c.getInt(0));
				m.setTravels_name(c.getString(1));
				m.setTravels_desc(c.getString(2));
				m.setTravels_contactNo(c.getString(3));
				m.setTravels_contactno2(c.getString(4));
				m.setTravels_email(c.getString(5));
				m.setTravels_website(c.getString(6));
				m.setThumb_image(ApplicationData.ImageUrl + c.getString(7));
				m.setLocationId(c.getInt(8));
				m.setLatitude(c.getString(9));
				m.setLongitude(c.getString(10));
				m.setCreatedDate(c.getString(11));
				m.setModifieedDate(c.getString(12));
				m.setTarvels_address(c.getString(13));

				resultList.add(m);

			} while (c.moveToNext());
		c.close();
		return resultList;
	}

	/**
	 * Returns 0 when no amenity has this title, and the first match's id when several do; the
	 * title is bound as a parameter.
	 */
	public int getIdFromAmenities(String title) {
		int id = 0;
		Cursor c = myDataBase.rawQuery("select id from amenities where title= ?",
				new String[] { String.valueOf(title) });
		if (c.getCount() > 0 && c.moveToFirst()) {
			id = c.getInt(0);
		}
		System.out.println("selected item id is........" + id);
		c.close();
		return id;
	}

	/**
	 * Every travel type is returned as an id and name pair, in table order.
	 */
	public ArrayList<TravelNamesListModel> getTravelNames() {
		ArrayList<TravelNamesListModel> list = new ArrayList<TravelNamesListModel>();
		Cursor c = myDataBase.rawQuery("select * from travel_types ", null);
		if (c.getCount() > 0 && c.moveToFirst()) {
			do {
				TravelNamesListModel names = new TravelNamesListModel();
				names.setId(c.getInt(0));
				names.setTravel_type(c.getString(1));
				list.add(names);
			} while (c.moveToNext());
		}
		c.close();
		return list;
	}

	public ArrayList<RatingModel> getRatingNames() {
		ArrayList<RatingModel> model = new ArrayList<RatingModel>();
		Cursor c = myDataBase.rawQuery("select * from services", null);
		if (c.getCount() > 0 && c.moveToFirst()) {
			do {
				RatingModel m = new RatingModel();
				m.setId(c.getInt(0));
				m.setServiceName(c.getString(1));
				// The rating is not read from the table; every service starts at a fixed 3.0.
				m.setRateValue(3.0);

				model.add(m);
			} while (c.moveToNext());
		}
		c.close();
		return model;
	}
}
