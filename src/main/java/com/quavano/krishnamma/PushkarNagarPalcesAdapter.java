/*
 * Pager adapter that builds one page per PushkarnagarListModel, showing its name, an HTML
 * description in a WebView and a thumbnail, with a button that opens the place in a map app. Each
 * page is inflated in instantiateItem, added to the pager and returned as its own key, which
 * isViewFromObject and destroyItem rely on.
 */
package com.quavano.krishnamma;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class PushkarNagarPalcesAdapter extends PagerAdapter {

    Context context;
	ImageLoader loadImage;
    ArrayList<PushkarnagarListModel> list = null;
    Button imgbtn;
    SharedPreferences preferences;
    int userid;

    public PushkarNagarPalcesAdapter(Context act, ArrayList<PushkarnagarListModel> pushkarplacesdata) {
        context = act;
        // The list is kept as given, and getCount and each page read from it by position.
        list = pushkarplacesdata;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup collection, final int position) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.viewpageritem, collection, false);
        // Preferences, user id, image loader and imgbtn are reassigned for every page, so these
        // fields hold the values of the most recently built page.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);	
        userid=this.preferences.getInt("user_id",0);
	     
		loadImage=new ImageLoader(context.getApplicationContext());  
        TextView toptitle = (TextView)itemView.findViewById(R.id.titleTemple);
        WebView discription = (WebView) itemView.findViewById(R.id.textview);
		TextView title = (TextView)itemView.findViewById(R.id.name);
		imgbtn=(Button) itemView.findViewById(R.id.showonmap); 
		ImageView image=(ImageView)itemView.findViewById(R.id.images);
		toptitle.setText(list.get(position).getPushkarName());
		// The description is embedded as raw HTML inside a body styled with justified black text
		// on a yellow background.
		String st = "<html><body style='text-align:justify;color:black;background-color:#FEDD02 '>"+list.get(position).getPushkarDiscrption()+"</body></html>";
		discription.loadDataWithBaseURL(null, st, "text/html", "UTF-8", null);
		title.setText(list.get(position).getPushkarName());
		loadImage.DisplayImage((list.get(position).getThumbImage()),image); 
        ((ViewPager) collection).addView(itemView);

        imgbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Reads the position captured when the page was built, so each button opens its
				// own page's place.
				String latitude=list.get(position).getLatitude();
				String longitude=list.get(position).getLongitude();
				String labelName=list.get(position).getPushkarName();
				String strUri;
				try {
				// With latitude 16.5, longitude 80.6 and name X, this gives
				// geo:16.5,80.6?q=16.5,80.6(X). If no activity handles it, a maps web URL is
				// tried, and if that also fails the Maps store page is opened.
				strUri = "geo:"+latitude+","+longitude+"?q="+latitude+","+longitude+"("+labelName+")";
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));
				((Activity)v.getContext()).startActivity(intent);
				}catch (ActivityNotFoundException anfe) {
					try{
					strUri = "http://maps.google.com/maps?q=loc:"+latitude+","+longitude+" ("+labelName+")";
					Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));
					((Activity)v.getContext()).startActivity(intent);
					}catch (ActivityNotFoundException innerAnfe) {
						context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
					}
				}
			}
		});        
        return itemView;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == ((View) object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state across recreation.
        return null;
    }

}
