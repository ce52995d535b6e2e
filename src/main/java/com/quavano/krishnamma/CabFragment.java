/*
 * Shows one image view from the cab_item layout, with the map marker drawable set as its
 * background rather than as its image source.
 */
package com.quavano.krishnamma;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CabFragment extends Fragment {
	ImageView imageview;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.cab_item, container, false);
		imageview=(ImageView) rootView.findViewById(R.id.cabdetails);
		imageview.setBackgroundResource(R.drawable.map_marker);
		return rootView;
	}

}
