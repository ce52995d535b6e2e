/*
 * Shows the details of one listing from its argument Bundle: a title, an HTML description in a
 * WebView, an image fetched by ImageLoader, and buttons for its website, a map, a phone call and
 * email. Each of those four buttons first sends an analytics event naming the listing title and
 * the user id, then builds an Intent from the same Bundle. The back button and the back layout
 * both replace the content of frame_container with TravelsPrivateBusFragment or HotelListFragment,
 * chosen by the optional isFrom argument.
 */
package com.quavano.krishnamma;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Everything is read from getArguments() in onCreateView; callers set the keys title, description,
 * imageUrl, website, lat, longi, phno and mail, plus isFrom to choose where back leads.
 */
public class SingleItemView extends Fragment {
	// Declare Variables
	Bundle args;
	TextView toptitle;
	WebView discription;
	Button website,call,mail ;
	ImageView image;
	Button imgbtn;
	ImageLoader loadImage;
	 TextView longitude, latitude;
	 RelativeLayout layoutback;
	 Button goback;
	 SharedPreferences preferences;
	 /**
	  * User id from the "user_id" preference, 0 when unset; it is appended to the category and
	  * label of each analytics event this screen sends.
	  */
	 int userid;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Get the view from singleitem.xml
		View itemView = inflater.inflate(R.layout.singleitem, container, false);
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		userid = preferences.getInt("user_id", 0);
		args = getArguments();
		// View lookups, the description, the image and the website and map listeners are all set
		// up only when a Bundle was passed.
		if (args != null) {
		// Show all values
		toptitle = (TextView) itemView.findViewById(R.id.titleTemple);
		discription = (WebView) itemView.findViewById(R.id.textview);
		website = (Button) itemView.findViewById(R.id.name);
		image = (ImageView) itemView.findViewById(R.id.images);
		
		imgbtn=(Button)itemView.findViewById(R.id.showonmap);
		layoutback=(RelativeLayout)itemView.findViewById(R.id.backlaymain);
		goback=(Button)itemView.findViewById(R.id.goBack);

		toptitle.setText(args.getString("title"));
		call=(Button)itemView.findViewById(R.id.call);
		mail=(Button)itemView.findViewById(R.id.mail);
		
		// Wraps the stored description in a justified page with the same background as the tourist
		// pages, given with a base URL so that '#' and '%' stay text.
		String st = "<html><body style='text-align:justify;color:black;background-color:#FEDD02 '>"
                + args.getString("description") + "</body></html>";
		// The description is inserted unescaped, so any HTML it holds is rendered as markup rather
		// than shown as text.
		discription.loadDataWithBaseURL(null, st, "text/html", "UTF-8", null);
		
		// The loader gets the application context, and DisplayImage is asked to put the picture at
		// the imageUrl argument into the ImageView.
		loadImage = new ImageLoader(getActivity().getApplicationContext());
		loadImage.DisplayImage(args.getString("imageUrl"), image);
	
		website.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				/////Google analytics
				ApplicationData application = (ApplicationData) getActivity().getApplication();
				Tracker t = application.getTracker(ApplicationData.TrackerName.APP_TRACKER);

				    t.send(new HitBuilders.EventBuilder()
				    .setCategory("Website option selected in - "+args.getString("title")+" - "+userid)
				    .setAction("Website option selected")
				    .setLabel("Website option selected -"+userid).build());
				    
				    Uri uri = Uri.parse("http://"+args.getString("website"));
				    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				    startActivity(intent); 
			}

		});
		
		
		// Opens the listing's point in a map app: a geo: URI is tried first and the web maps URL
		// second. If neither has a handler, the tap ends silently after the analytics event.
		imgbtn.setOnClickListener(new View.OnClickListener()
		{
		 
		    public void onClick(View v)
		   {
		    	 /////Google analytics
				ApplicationData application = (ApplicationData) getActivity().getApplication();
				Tracker t = application.getTracker(ApplicationData.TrackerName.APP_TRACKER);

				    t.send(new HitBuilders.EventBuilder()
				    .setCategory("Showonmap option selected - "+args.getString("title")+" - "+userid)
				    .setAction("Showonmap selected ")
				    .setLabel("Showonmap option seleceted -"+userid).build());
		    	
		    String latitude = args.getString("lat");
	        String longitude =args.getString("longi");

	        String labelName = args.getString("title");

	        String uriString;

	        try {
	            // Example: lat "16.5", longi "80.6" and title "Temple" give
	            // geo:16.5,80.6?q=16.5,80.6(Temple); the q part repeats the point with the title
	            // in parentheses as its label.
	            uriString = "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + labelName + ")";
	            Uri uri = Uri.parse(uriString);
	            Intent intent = new Intent(Intent.ACTION_VIEW, uri );
	            Activity activity = (Activity)v.getContext();
	            activity.startActivity(intent);
	            } catch (ActivityNotFoundException e) {
			
	        	// No map app handles geo: URIs, fall back to the web map
	        	try {

	                // The web form uses a loc: query, here loc:16.5,80.6 (Temple) for the same
	                // example, with a space before the label.
	                uriString = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + " (" + labelName + ")";
	                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
	                Activity activity = (Activity)v.getContext();
	                activity.startActivity(intent);
	            } catch (ActivityNotFoundException innerEx) {
			
	            }
		    }
		   }
		});
		}
		// Back replaces the content of frame_container with TravelsPrivateBusFragment when isFrom
		// is "travels", otherwise with HotelListFragment; nothing is put on the back stack.
		goback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The null check comes first because equalsIgnoreCase is called on the stored
				// value; a missing key or any other value leads to the hotel list.
				if(args.getString("isFrom")!=null
						&&args.getString("isFrom").equalsIgnoreCase("travels")){
					TravelsPrivateBusFragment fragment = new TravelsPrivateBusFragment();
			        FragmentTransaction ft = getFragmentManager().beginTransaction();
	               ft.replace(R.id.frame_container, fragment);
	               ft.commit();
				}else{
					HotelListFragment fragment = new HotelListFragment();
			        FragmentTransaction ft = getFragmentManager().beginTransaction();
	               ft.replace(R.id.frame_container, fragment);
	               ft.commit();
				}
			}
		});
		
		// The back layout leads to the same two targets by the same isFrom rule as the back
		// button.
		layoutback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(args.getString("isFrom")!=null
						&&args.getString("isFrom").equalsIgnoreCase("travels")){
					TravelsPrivateBusFragment fragment = new TravelsPrivateBusFragment();
			        FragmentTransaction ft = getFragmentManager().beginTransaction();
	               ft.replace(R.id.frame_container, fragment);
	               ft.commit();
				}else{
					HotelListFragment fragment = new HotelListFragment();
			        FragmentTransaction ft = getFragmentManager().beginTransaction();
	               ft.replace(R.id.frame_container, fragment);
	               ft.commit();
				}
			}
		});
		
		call.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 /////Google analytics
				ApplicationData application = (ApplicationData) getActivity().getApplication();
				Tracker t = application.getTracker(ApplicationData.TrackerName.APP_TRACKER);

				    t.send(new HitBuilders.EventBuilder()
				    .setCategory("Call option selected - "+args.getString("title")+" - "+userid)
				    .setAction("Call  selected ")
				    .setLabel("Call option seleceted -"+userid).build());
				
				String phno = args.getString("phno");
				// Only the first comma-separated number is dialled, so "111,222" calls 111. An
				// empty value, or one starting with a comma such as ",222", splits to an empty
				// first part and shows "Not Available".
				if(phno!=null && phno.split(",")[0].length()>0){
				// ACTION_CALL dials at once without showing the dialer, and the platform requires
				// the CALL_PHONE permission for it.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:"+phno.split(",")[0]));
				getActivity().startActivity(callIntent);		
				}else{
					Toast.makeText(getActivity(), "Not Available", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		
	mail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 /////Google analytics
				ApplicationData application = (ApplicationData) getActivity().getApplication();
				Tracker t = application.getTracker(ApplicationData.TrackerName.APP_TRACKER);

				    t.send(new HitBuilders.EventBuilder()
				    .setCategory("Email option  selected in - "+args.getString("title")+" - "+userid)
				    .setAction("Email option selected")
				    .setLabel("Email option selected -"+userid).build());
				
				// Only a missing mail key shows "Not Available"; an empty address still opens the
				// chooser with an empty recipient.
				if(args.getString("mail")!=null){
				
				 Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				  // set the type to 'email'
				  emailIntent .setType("text/plain");
				  // the recipient
				  emailIntent .putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ args.getString("mail")});
				  // the subject
				  emailIntent .putExtra(android.content.Intent.EXTRA_SUBJECT, "From customer");
				  // the mail body
				  emailIntent .putExtra(android.content.Intent.EXTRA_TEXT, "");
				  emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				  getActivity().startActivity(Intent.createChooser(emailIntent , "Email"));		
				}
				else{
					Toast.makeText(getActivity(), "Not Available", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
	// The same inflated view is returned whether or not arguments were present.
	return itemView;
}
}
