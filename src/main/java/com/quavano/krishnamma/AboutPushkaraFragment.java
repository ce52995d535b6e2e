/*
 * Builds the festival's about page by inflating the layout, binding a title, a description
 * TextView and a WebView, and loading one fixed HTML document with inline styles into the WebView.
 * The description view is given scrolling movement, although this code sets no text on it or on
 * the title. Like the other about screen, it finishes by showing the share prompt each time its
 * view is created.
 */
package com.quavano.krishnamma;

import android.app.Fragment;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

public class AboutPushkaraFragment extends Fragment {
	/**
	 * Only discription is configured and only about is given content; title is bound but left as
	 * the layout defines it.
	 */
	TextView title, discription;WebView about;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_about_pushkara,
				container, false);
		title = (TextView) rootView.findViewById(R.id.aboutpushkaratitle);
		discription = (TextView) rootView.findViewById(R.id.aboutpushkaraview);
		about=(WebView)rootView.findViewById(R.id.about);
		// ScrollingMovementMethod lets a TextView scroll its own text by touch when the text is
		// taller than the view, without wrapping it in a ScrollView.
		discription.setMovementMethod(new ScrollingMovementMethod());
		
		// The page is one concatenated literal: the body style justifies the text and sets the
		// text and background colours, followed by a heading and paragraphs of static copy.
		// Changing any of the wording means editing this string, and its quotes must stay single
		// so they do not end the Java literal.
		String summary = "<html><body  style='text-align:justify;color:black;background-color:#FEDD02 '><h2>" +"About Krishna Pushkaram"+"</h2>"+
				 " <p>Krishna Pushkaralu is most commonly stated as it is the festival of the river Krishna. The main significance of this Krishna Pushkaralu is that it occurs once in every 12 years in other words called as Pushakaram. The Krishna River is the fourth biggest river in terms of water inflows and river basin area in India which is approximately 1300 kms. Krishna Pushkaralu happens due to the time of entry of Jupiter into Virgo (Kanya rasi).Most of the Krishna River is connected with Vijayawada. One of the special attractions of Vijayawada is that it has Kanaka Durga Temple is a famous hindu Temple of Goddess Durga located in Vijayawada, Andhra Pradesh."
							+ " The temple is located on the Indrakeeladri hill, on the banks of Krishna River. The word Pushkara has a definite meaning in our Hindu Mythology. It means that nourishment of the one who performs it. It can also be called as Pushkaram, Pushkara or Pushkaralu. Krishna is also called as Krishnaveni. Government of Andhra Pradesh has made some special arrangements during the last Krishna Pushkaralu which took place in the year 2004. As this is a festival which occurs for once in 12 years. Government of Andhra Pradesh planning heavy preparations so as to reduce the rush of pilgrims. As this holy festival Krishna Pushkaralu occurs only once in 12 years around 4-5 cores of people are expected to visit this pushkaralu from all over the India. Everyone has a belief that whoever visits the Krishna Pushkaram must take a holy dip in the river Krishna which improves their Physical and mental abilities.</p><p>"
							+ " Krishna Pushkaralu will be held from 12th - 23rd of August month 2016. Generally the banks that come across the Krishna River are called as Pushkaralu Ghats. AP government have reportedly focussed on the arrangements of the same. Guntur, Krishna, Prakasham ,Kurnool, are the places which are likely to witness the festive look. Among all of those Vijayawada of Krishna district is the main place where celebrations are made."
			                + " Krishna Pushkaralu commences on 12th August 2016 in the morning.</p></body></html>";

		// Given with a base URL, the '#' of the colour is not read as the start of a URL fragment.
		about.loadDataWithBaseURL(null, summary, "text/html", "UTF-8", null);
		
		// The share prompt is created afresh on every onCreateView, so rotating the device or
		// coming back to this screen shows it again.
		ApplicationData.AppAlert(getActivity(),"Krishnamma App",
				"Please share this app to Near & Dear....Thank You!");
		return rootView;
		
	}

}
