package com.quavano.krishnamma;

import android.content.Context;

import java.util.ArrayList;

/**
 * One pager page per temple, laid out and wired as PushkarNagarPalcesAdapter does for nagars:
 * name, HTML description, image and a button that opens the temple on a map. The String array
 * given to the constructor is not used.
 */
public class ViewPagerAdapter extends PushkarNagarPalcesAdapter {

	public ViewPagerAdapter(Context act, ArrayList<TempleDatailsModel> templeData, String[] strArray) {
		super(act, asPages(templeData));
	}

	private static ArrayList<PushkarnagarListModel> asPages(ArrayList<TempleDatailsModel> templeData) {
		ArrayList<PushkarnagarListModel> pages = new ArrayList<PushkarnagarListModel>();
		for (TempleDatailsModel temple : templeData) {
			PushkarnagarListModel page = new PushkarnagarListModel();
			page.setPushkarName(temple.getTempleName());
			page.setPushkarDiscrption(temple.getTempleDiscrption());
			page.setThumbImage(temple.getThumbImage());
			page.setLatitude(temple.getLatitude());
			page.setLongitude(temple.getLongitude());
			pages.add(page);
		}
		return pages;
	}
}
