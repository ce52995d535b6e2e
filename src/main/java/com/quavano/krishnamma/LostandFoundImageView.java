/*
 * Shows one lost-and-found entry: the subject as plain text, the message wrapped in an HTML page
 * inside a WebView, and the attachment image loaded through ImageLoader from the URL stored in the
 * arguments. The back button and the surrounding back layout do the same thing: each pushes a
 * fresh LostandFoundFragment onto the back stack, which runs a new fetch.
 */
package com.quavano.krishnamma;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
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

import com.androidquery.AQuery;

/**
 * Detail screen for one lost-and-found entry. Subject and message come from the "title" and
 * "message" preferences written by the list; the image URL comes from the constructor, through the
 * arguments.
 */
public class LostandFoundImageView extends Fragment 
{
	/**
	 * Read back from the arguments in onCreateView.
	 */
	String imageUrl;
	ImageLoader imgloader;
	ImageView iv;
	WebView message;
	TextView title;
	Button back;
	String tit;
	String mess;
	AQuery aq;
	RelativeLayout backlayout;
	
	/**
	 * onCreateView needs arguments holding "imageUrl", so this constructor serves framework
	 * recreation after the other one has set them.
	 */
	public LostandFoundImageView() 
	{
	}
	
	/**
	 * The URL is kept in the arguments, so the screen gets it back when it is recreated.
	 */
	public LostandFoundImageView(String imageUrl) 
	{
		Bundle args=new Bundle();
		args.putString("imageUrl", imageUrl);
		setArguments(args);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// Requires the arguments set by the one-argument constructor.
		imageUrl=getArguments().getString("imageUrl");
		imgloader = new ImageLoader(getActivity());

		View layout=inflater.inflate(R.layout.notificationitemview, container, false);

		iv=(ImageView)layout.findViewById(R.id.notificationImageView);
		title=(TextView)layout.findViewById(R.id.title);
		message=(WebView)layout.findViewById(R.id.message);
		back=(Button)layout.findViewById(R.id.backToList);
		backlayout=(RelativeLayout)layout.findViewById(R.id.backlaymain);
		aq = new AQuery(getActivity());
		
		SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(getActivity());
		// Each is null when the list has not written it.
		tit= preferences.getString("title", null);
		mess= preferences.getString("message", null);
		title.setText(tit);
		// The message is inserted as it is, so HTML in it renders as markup, and a null message
		// becomes the text "null" through string concatenation.
		String st="<html><body style='text-align:justify;color:black;background-color:#FEDD02 '>"+mess+"</body></html>";
		// There is no base URL, and the page is read as UTF-8.
		message.loadDataWithBaseURL(null, st, "text/html", "UTF-8", null);
		imgloader.DisplayImage(imageUrl, iv);
		
		// Pushes a new list instead of popping, so each press adds a back-stack entry.
		back.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				LostandFoundFragment view=new LostandFoundFragment();
				
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.frame_container, view);
				ft.addToBackStack(null);
				ft.commit();
				
			}
		});
		// The same action as the back button, so a tap on the surrounding layout also returns to
		// the list.
		backlayout.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				LostandFoundFragment view=new LostandFoundFragment();
				
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.frame_container, view);
				ft.addToBackStack(null);
				ft.commit();
				
			}
		});
		
		
		return layout;
	}

}
