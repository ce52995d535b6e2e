/*
 * Shows a list of services read from the local database, each with a star rating bar, plus a
 * suggestions box, and sends the ratings and suggestions to the server. The submit click turns the
 * shared model list into a JSON object and, if suggestions are present, starts RatingService. That
 * task adds the comments, posts the JSON in the background and hands the reply to parseResponse.
 * parseResponse shows the server's message on the UI thread and, on Success or Failed, stores a
 * flag in default preferences that this screen reads on its next creation.
 */
package com.quavano.krishnamma;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RatingFragment extends Fragment{

	ListView ratingListView;
	Button submit;
	EditText sugggetions;
	ProgressDialog dialog;
	DataBaseHelper myDbHelper;
	
	/**
	 * The same list object is shown by the adapter, written by its rating listeners and read by
	 * the submit click, so each row's bar and its entry in the JSON share one index.
	 */
	ArrayList<RatingModel> model;
	RatingAdapter adapter;
	SharedPreferences pref;
	/**
	 * Both default to 0 when the preference keys are missing, and both go into the request query
	 * and the analytics event text.
	 */
	int userID,locationId;
	boolean isRatingsubmitted = false;
	/**
	 * The submit click builds this with the ratings on the UI thread before it starts the task,
	 * and the task then adds the comments, so the click must always build it first.
	 */
	JSONObject finalObj;

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		final View rootView = inflater.inflate(R.layout.rating_news, container, false);

		pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
		userID =  pref.getInt("user_id", 0);
		locationId = pref.getInt("locationId", 0);
		isRatingsubmitted =  pref.getBoolean("isSubmittedRating", false);

		sugggetions = (EditText)rootView.findViewById(R.id.suggetions);
		submit = (Button)rootView.findViewById(R.id.submit);
		ratingListView = (ListView)rootView.findViewById(R.id.ratinglistview);
		model = new ArrayList<RatingModel>();

		// The database is created if needed and then opened; getData needs it open, and
		// onDestroyView closes this helper.
		myDbHelper = new DataBaseHelper(getActivity());
		try
		{
			myDbHelper.createDataBase();
		}
		catch (IOException ioe)
		{
			// A failure to create the database becomes an Error, which stops view creation rather
			// than showing an empty list.
			throw new Error("Unable to create database");
		}
		try
		{
			myDbHelper.openDataBase();
		}
		catch (SQLException sqle)
		{
			throw sqle;

		}
		getData();

		// Without the stored submission flag the button is made visible; with it, only the
		// button's key listener is cleared.
		if(isRatingsubmitted)
		{
			submit.setKeyListener(null);
		}
		else
			submit.setVisibility(View.VISIBLE);

		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				JSONArray jArray = new JSONArray();

				
				// Each service becomes an object with service_id and rating, so two services give
				// service_ratings with two entries before the comments are added.
				for(int i=0;i<model.size();i++){

					JSONObject o = new JSONObject();
					try {
						o.put("service_id", model.get(i).getId());
						o.put("rating", model.get(i).getRateValue());
					} catch (JSONException e) {
						e.printStackTrace();
					}

					jArray.put(o);
					System.out.println("in model obj rate values........."+model.get(i).getRateValue());
				}

				finalObj = new JSONObject();
				try {
					finalObj.put("service_ratings", jArray);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Text made only of spaces is not empty here, so it passes and is sent as an empty
				// comment after the task trims it.
				if(!sugggetions.getText().toString().isEmpty()){
					
					RatingService ser = new RatingService(getActivity());
					ser.execute();
				}
				else
					ApplicationData.ShowAlert(getActivity(), "Krishnamma App", "Please enter your suggestions");
			}
		});

		return rootView;
	}

	/**
	 * The next view opens its own helper, so this one is closed with its view.
	 */
	@Override
	public void onDestroyView() {
		myDbHelper.close();
		super.onDestroyView();
	}


	private void getData(){

		// Replaces the empty list made in onCreateView, so the adapter and the click handler both
		// see the rows loaded from the database.
		model = myDbHelper.getRatingNames();
		adapter = new RatingAdapter(getActivity(),model);
		ratingListView.setAdapter(adapter);
		setListViewHeightBasedOnChildren(ratingListView);
	}

	/**
	 * Sets the list's height to the sum of its measured rows plus one divider per row, so every
	 * row is laid out at once; for example, four rows of 100 px with a 2 px divider give 400 + 8 =
	 * 408 px.
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter(); 
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		// The list's current width is passed with an UNSPECIFIED mode, so rows are measured
		// without a width limit.
		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
		int totalHeight = 0;
		View view = null;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			view = listAdapter.getView(i, view, listView);
			// Only the first row gets layout params, since getView inflates a new row each time.
			if (i == 0) {
				view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.MATCH_PARENT));
			}
			view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
			totalHeight += view.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// The divider is counted once per row, which includes one more than the gaps between rows.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount()));
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	/**
	 * Posts the ratings JSON off the UI thread and leaves the reply to parseResponse; its String
	 * result stays empty.
	 */
	public class RatingService extends AsyncTask<Void, Void, String>{

		Activity context;

		public RatingService(Activity activity) {
			context = activity;
		}

		@Override
		protected void onPreExecute() {
			// Stored in the fragment's dialog field so onPostExecute can dismiss it after the
			// request ends, whatever the outcome.
			dialog = new ProgressDialog(context);

			dialog.setTitle("Loading");
			dialog.setMessage("Please wait...");
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {

			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,ApplicationData.connectionTo);
			HttpConnectionParams.setSoTimeout(httpParameters,ApplicationData.socketTo);

			HttpClient httpclient = new DefaultHttpClient(httpParameters);
			StringEntity se = null;
			String suggetion  = sugggetions.getText().toString().trim();
			System.out.println("suggetioins......"+suggetion);

			try {
				// If this put or the entity build fails, the exception is only printed and se may
				// stay null when it is set on the request.
				finalObj.put("comments", suggetion);
				System.out.println("array values........."+finalObj.toString());
				se = new StringEntity(finalObj.toString(), "text/plain", "UTF-8");

			} catch (UnsupportedEncodingException | JSONException e) {
				e.printStackTrace();
			}
			// The user and location go in the query string while the ratings and comments go in
			// the body as UTF-8 text/plain.
			HttpPost httppost = new HttpPost(ApplicationData.serverUrl+"sendServiceRatings?user_id="+userID+"&location_id="+locationId);
			System.out.println(ApplicationData.serverUrl+"sendServiceRatings?user_id="+userID+"&location_id="+locationId);
			httppost.setEntity(se);
			String jsonResult = "";
			try{
				HttpResponse response = httpclient.execute(httppost);
				// The reply body is parsed here, inside the task, so the value returned to
				// onPostExecute never holds it.
				String responseBody = inputStreamToString(response.getEntity().getContent()).toString();
				
				parseResponse(responseBody);
			}
			catch (UnsupportedEncodingException e){
				e.printStackTrace();
			}
			catch(SocketException e){
				System.out.println("Socket..........");
				e.printStackTrace();
			}
			catch(ConnectTimeoutException e){
				System.out.println("Socket..........ConnectTimeoutException");
				e.printStackTrace();
			}
			catch(Exception e){
				e.printStackTrace();
			}

			// Runs after every caught failure as well, because each catch only prints the error.
			httpclient.getConnectionManager().shutdown();
			return jsonResult;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
		}


		/**
		 * Chooses by the case-insensitive status field: Success and Failed both store the
		 * submission flag and send an analytics event, and any other status only shows the
		 * server's message.
		 */
		private void parseResponse(String jsonResult) {

			JSONObject jobj;
			
			try {
				jobj = new JSONObject(jsonResult);
				System.out.println("json result...."+jsonResult);
				if(jobj.getString("status").equalsIgnoreCase("Success")){

					// The flag is committed before the dialog is posted, so it is stored even if
					// the dialog never shows.
					SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putBoolean("isSubmittedRating", true);
					editor.commit();

					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Tracker t = ((ApplicationData) getActivity().getApplication()).getTracker(ApplicationData.TrackerName.APP_TRACKER);
							t.send(new HitBuilders.EventBuilder().setCategory("Rating submitted in - "+locationId+" - "+userID).setAction("Submitted rating").setLabel("Rating submitted - "+ userID).build());

							AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
							// This local dialog hides the fragment's progress dialog field, which
							// onPostExecute dismisses on its own.
							AlertDialog dialog = builder.create();
							LayoutInflater inflater = (LayoutInflater) ApplicationData.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

							View view = inflater.inflate(R.layout.ratinglayout, null);

							TextView title = (TextView)view.findViewById(R.id.vaccine_title);
							title.setText("Krishnamma App");

							TextView description = (TextView)view.findViewById(R.id.vaccine_desc);
							String des="Thank You for Submittng your feedback";
							try {
								// The server's message replaces the default thank-you text; only a
								// missing message key leaves the default.
								des = jobj.getString("message");
							} catch (JSONException e) {
								e.printStackTrace();
							}

							description.setText(des);

							Button ok = (Button)view.findViewById(R.id.ok);


							dialog.setView(view);
							dialog.setCancelable(false);
							dialog.setCanceledOnTouchOutside(false);

							ok.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									
									// OK opens MainActivity from the task's activity.
									startActivity(new Intent(context,MainActivity.class));
								}
							});


							dialog.show();
						}
					});


				}
				else if(jobj.getString("status").equalsIgnoreCase("Failed")){
					// A Failed reply also stores the submission flag, after the alert with the
					// server's message is shown.
					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Tracker t = ((ApplicationData) getActivity().getApplication()).getTracker(ApplicationData.TrackerName.APP_TRACKER);
							t.send(new HitBuilders.EventBuilder().setCategory("Rating submitted in - "+locationId+" - "+userID).setAction("Rating submission failed").setLabel("Rating submitted - "+ userID).build());
							try {
								ApplicationData.ShowAlert(context, "Krishnamma App", jobj.getString("message"));

								SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
								SharedPreferences.Editor edito = preference.edit();
								edito.putBoolean("isSubmittedRating", true);
								edito.commit();

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
				}
				else{

					// Any other status shows the message but stores no flag, so the screen keeps
					// offering submission next time.
					context.runOnUiThread(new Runnable() {

						@Override
						public void run() {

							try {

								ApplicationData.ShowAlert(context, "Krishnamma App", jobj.getString("message"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});					
				}
			} catch (JSONException e1) {
				// A body that is not JSON, or that has no status key, ends here with no alert for
				// the user.
				e1.printStackTrace();
			}
		}
	}

	/**
	 * Joins lines with no separator, decoding with the platform default charset, and closes the
	 * stream; a read error returns what was read so far.
	 */
	private StringBuilder inputStreamToString(InputStream is) {
		String rLine = "";
		StringBuilder answer = new StringBuilder();
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader rd = new BufferedReader(isr);
		try {
			while ((rLine = rd.readLine()) != null) {
				answer.append(rLine);
			}
			rd.close();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return answer;
	}


	/**
	 * Rows come from rateList, while the count and the rating writes use the fragment's model;
	 * after getData both name the same list.
	 */
	public class RatingAdapter extends BaseAdapter{

		ArrayList<RatingModel> rateList = new ArrayList<RatingModel>();
		Context context;

		public RatingAdapter(Context ctx,
				ArrayList<RatingModel> rList) {

			rateList = rList;
			context = ctx;
		}

		@Override
		public int getCount() {
			return model.size();
		}

		@Override
		public Object getItem(int arg0) {
			// Always null, so rows are reached only by position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {

			// Every call inflates a new row, ignoring convertView, and sets its bar to 3 before
			// showing the service name.
			View view = null;

			if(view == null){
				final LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view=layoutInflater.inflate(R.layout.fragment_newrating, null);

				TextView ratingTitle = (TextView)view.findViewById(R.id.ratingName);
				final RatingBar ratingbarForItem= (RatingBar) view.findViewById(R.id.ratingItemBar);
				ratingbarForItem.setRating(3);
				ratingTitle.setText(rateList.get(position).getServiceName());
				System.out.println("rating........rateValue............."+rateList.get(position).getServiceName()+"........"+ratingbarForItem.getRating());


				ratingbarForItem.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					@Override
					public void onRatingChanged(RatingBar ratingBar, float rating,
							boolean fromUser) {
						
						// A change writes the new rating into the shared model at this row's
						// position, which is what the submit click later reads.
						model.get(position).setRateValue(rating);
						
						System.out.println("rating........."+rating);
					}
				});  
			}

			return view;
		}
	}
}
