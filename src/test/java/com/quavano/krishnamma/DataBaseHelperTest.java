/*
 * Checks the database readers directly, with no screen, after @Before has prepared the test
 * database and opened a DataBaseHelper on it; model fields without getters are read by reflection.
 */
package com.quavano.krishnamma;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

	private DataBaseHelper helper;

	@Before
	public void openDatabase() throws Exception {
		// Called before the helper is built; its returned handle is not used here.
		TestSupport.localDb();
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
	public void unknownAmenityTitleHasIdZero() {
		// A title with no matching row yields 0 rather than an exception.
		assertEquals(0, helper.getIdFromAmenities("Ferris wheel"));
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
		// The list must come back in exactly this order, not just with these names.
		assertEquals(List.of("Vijayawada", "Amaravati", "Srisailam", "Nagarjuna Sagar"), names);
	}
}
