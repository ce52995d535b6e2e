package com.quavano.krishnamma;

import android.app.Fragment;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows a fixed Do's and Don'ts page, reusing the about-pushkara layout with its content in the
 * WebView.
 */
public class DonotFragment extends Fragment {

	TextView title, discription;
	WebView about;

	/**
	 * This inflates the view and get views ids and returns the root view
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_about_pushkara, container, false);
		title = (TextView) rootView.findViewById(R.id.aboutpushkaratitle);
		discription = (TextView) rootView.findViewById(R.id.aboutpushkaraview);
		about = (WebView) rootView.findViewById(R.id.about);
		// Scrolling is set on discription although this fragment puts no text in it.
		discription.setMovementMethod(new ScrollingMovementMethod());
		String summary = "<html><body  style='text-align:justify;color:black;background-color:#FEDD02 '><h2>Do's</h2><ul><li>Keep the ghat premises clean and tidy</li><li>Contact the registered Purohits only</li><li>Drink fresh and clean water only</li><li>Utilise the services of lifesavers in emergency</li><li>Leave the ghat as soon as possible after holy dip</li><li>Take holy dip in notified ghats only</li><li>Follow the queue system</li><li>Contact information centres in need </li></ul><h2>Don'ts</h2> <ul><li>Don't throw waste materials in the river</li><li>Don't use soap or shampoo during bath</li><li>Don't eat at contaminated areas</li><li>Don't go indepth of waters</li><li>Don't wear huge ornaments</li></ul></body></html>";
		// The HTML is built in place, not read from resources; given with a base URL, its '#' is
		// not read as the start of a URL fragment.
		about.loadDataWithBaseURL(null, summary, "text/html", "UTF-8", null);
		return rootView;
	}
}
