package com.quavano.krishnamma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

	private SQLiteDatabase db;
	private DataBaseHelper helper;

	@Before
	public void openDatabase() throws Exception {
		db = TestSupport.localDb();
		helper = new DataBaseHelper(TestSupport.app());
		helper.openDataBase();
	}

	/** Reads a field no screen shows (the models keep no getter for it). */
	private static Object field(Object model, String name) throws Exception {
		Field f = model.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(model);
	}

	@Test
	public void rowsAreReadByColumnPosition() throws Exception {
		db.execSQL("insert into hotels values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[] { 1, "Hotel Ilapuram",
				"Rooms", "111", "222", "h@i.in", "ilapuram.in", "h.png", 1, "16.5", "80.6", "d", "d", "Besant Road" });
		String travel = "insert into travels values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		db.execSQL(travel, new Object[] { 1, "Sri Travels", "Buses", "333", "444", "s@t.in", "sri.in", "s.png", 1,
				"16.5", "80.6", "d", "d", "Bus stand", 1 });
		db.execSQL(travel, new Object[] { 2, "City Cab", "Cabs", "555", "", "c@t.in", "cab.in", "c.png", 1,
				"16.5", "80.6", "d", "d", "Station", 3 });
		String amenity = "insert into location_amenities values (?,?,?,?,?,?,?,?,?)";
		db.execSQL(amenity, new Object[] { 1, 1, 1, "16.1", "80.1", "d", "d", "Tap A", "w" });
		db.execSQL(amenity, new Object[] { 2, 1, 4, "16.2", "80.2", "d", "d", "Lot B", "p" });
		db.execSQL(amenity, new Object[] { 3, 1, 1, "16.3", "80.3", "d", "d", "Tap C", "w" });
		db.execSQL(amenity, new Object[] { 4, 2, 1, "16.4", "80.4", "d", "d", "Tap D", "w" });

		HotelsPlacesListModel hotel = helper.getHotelsDetails(1).get(0);
		assertEquals("Hotel Ilapuram", hotel.getHotel_name());
		assertEquals("111", hotel.getHotel_contactNo());
		assertEquals("Besant Road", field(hotel, "hotel_add"));
		List<TravelsListModel> cabs = helper.getTravelDetails(1, 3);
		assertEquals(1, cabs.size());
		assertEquals("City Cab", cabs.get(0).getTravels_name());
		assertEquals("Bus stand", field(helper.getTravelDetails(1, 1).get(0), "tarvels_address"));

		HashMap<Integer, ArrayList<LocationAmenityListModel>> byType = helper.getLocationAminities(1);
		assertEquals(2, byType.size());
		assertEquals(2, byType.get(1).size());
		assertEquals("Tap A", byType.get(1).get(0).getTitle());
		assertEquals("Parking", field(byType.get(4).get(0), "amenityTitle"));
		assertEquals(4, helper.getIdFromAmenities("Parking"));
		assertEquals(0, helper.getIdFromAmenities("Ferris wheel"));
	}

	@Test
	public void syncDateIsNullUntilSaved() {
		assertNull(helper.getSyncDateFromDb(2));
		helper.updateSyncDate("2016-08-10 09:30:00", 2);
		assertEquals("2016-08-10 09:30:00", helper.getSyncDateFromDb(2));
		assertNull(helper.getSyncDateFromDb(3));
	}

	@Test
	public void dbOperationsReadThePlacesAndLocations() throws Exception {
		DBOperations ops = new DBOperations(TestSupport.app());
		List<PlacesModel> places = ops.insertData();
		assertEquals(2, places.size());
		assertEquals("Ghats", field(places.get(0), "title"));
		assertEquals("Temples near the river", field(places.get(1), "description"));
		List<String> names = new ArrayList<String>();
		for (LocationListModel l : ops.getLocationsFromDatabase()) {
			names.add(l.getLocationName());
		}
		assertEquals(List.of("Vijayawada", "Amaravati", "Srisailam", "Nagarjuna Sagar"), names);
	}
}
