/*
 * A placeholder screen: onCreateView only inflates the empty layout into the container and adds no
 * behavior.
 */
package com.quavano.krishnamma;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class EmptyNotificationFragment extends Fragment {

	Button goBackInEmpty;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View emptylayout = inflater.inflate(R.layout.empty, container, false);

		return emptylayout;
	}

}
