/*
 * Robolectric tests of the hotel pager and of the ghat-to-pandit lists, each seeding tables
 * through TestSupport's localDb and driving the screens of a signed-in MainActivity. After typing
 * into the hotel search box the test runs idle() so posted main-looper work finishes before the
 * adapter count is read.
 */
package com.quavano.krishnamma;

import static com.quavano.krishnamma.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotelsAndPanditsTest {

	@Test
	public void hotelPagesSearchAndEmpty() throws Exception {
		MainActivity main = signedInMain();
		// With no hotel rows the screen shows its empty state, whose back button returns to Maps.
		open(main, R.id.menu_hotels).getView().findViewById(R.id.goBackInEmpty).performClick();
		assertTrue(current(main) instanceof Maps);
		SQLiteDatabase db = localDb();
		// The third value is the phone number and the ninth a location value; rows 1 to 3 use 1
		// and row 4 uses 2.
		String sql = "insert into hotels values (?,?,'',?,'','','','h.png',?,'16.5','80.6',null,null,'')";
		db.execSQL(sql, new Object[] { 1, "Hotel Krishna", "111", 1 });
		db.execSQL(sql, new Object[] { 2, "River Inn", "222", 1 });
		db.execSQL(sql, new Object[] { 3, "Hotel Ganga", "333", 1 });
		db.execSQL(sql, new Object[] { 4, "Amara Inn", "444", 2 });
		View v = open(main, R.id.menu_hotels).getView();
		ViewPager pager = v.findViewById(R.id.hotelPager);
		// Only the three rows with location value 1 become pages.
		assertEquals(3, pager.getAdapter().getCount());
		((EditText) v.findViewById(R.id.hotelSearch)).setText("INN");
		idle();
		// "INN" matches regardless of case; Amara Inn also matches but has location value 2, so
		// only River Inn remains.
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals("River Inn", text(pager.getChildAt(0), R.id.title));
		pager.getChildAt(0).findViewById(R.id.call).performClick();
		assertEquals("tel:222", shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void ghatListsItsAvailablePandits() throws Exception {
		SQLiteDatabase db = localDb();
		String ghat = "insert into ghats values (?,?,'','','16.5','80.6',100,0,'g.png',1,null,null,'')";
		db.execSQL(ghat, new Object[] { 1, "Krishnaveni Ghat" });
		db.execSQL(ghat, new Object[] { 2, "Durga Ghat" });
		String user = "insert into users values (?,?,?,?,'80.61',null,null)";
		db.execSQL(user, new Object[] { 10, "Ramana", "9000000001", "16.51" });
		db.execSQL(user, new Object[] { 11, "Sastry", "9000000002", "16.52" });
		db.execSQL(user, new Object[] { 12, "Murthy", "9000000003", "16.53" });
		String map = "insert into pujari_ghat_maps values (?,?,?,?,null,null)";
		// Map rows pair a ghat, a user and a flag: ghat 2 has users 10 (flag 1) and 11 (flag 0),
		// ghat 1 has user 12.
		db.execSQL(map, new Object[] { 1, 2, 10, 1 });
		db.execSQL(map, new Object[] { 2, 2, 11, 0 });
		db.execSQL(map, new Object[] { 3, 1, 12, 1 });
		MainActivity main = signedInMain();
		View list = open(main, R.id.menu_pandits).getView();
		ListView ghats = list.findViewById(R.id.listview);
		((EditText) list.findViewById(R.id.search)).setText("durga");
		assertEquals(1, ghats.getAdapter().getCount());
		View row = ghats.getAdapter().getView(0, null, ghats);
		assertEquals("Durga Ghat", text(row, R.id.rank));
		row.performClick();
		View v = current(main).getView();
		ListView pandits = v.findViewById(R.id.panditsList);
		// Only Ramana is listed: Sastry's flag is 0 and Murthy belongs to the other ghat.
		assertEquals(1, pandits.getCount());
		row = pandits.getAdapter().getView(0, null, pandits);
		assertEquals("Ramana", text(row, android.R.id.text1));
		assertEquals("9000000001", text(row, android.R.id.text2));
		pandits.performItemClick(row, 0, 0);
		// The item click builds a geo URI from the user's stored latitude and longitude, with the
		// name as label.
		assertEquals("geo:16.51,80.61?q=16.51,80.61(Ramana)", shadowOf(main).getNextStartedActivity().getDataString());
		v.findViewById(R.id.panditsBack).performClick();
		assertTrue(current(main) instanceof PanditsFragment);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
