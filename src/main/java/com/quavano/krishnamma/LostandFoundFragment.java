/*
 * Shows the lost-and-found entries for the stored location as a list. onCreateView reads
 * locationId from the default preferences and starts NotificationService. When
 * ApplicationData.isOnline() is true, the task posts to the server and caches the body; otherwise
 * it reads the cached body for that location. parseResponse fills notificationList from the "data"
 * array, then on the UI thread it either sets a NotificationAddapter on the list or, when status
 * is not "Success", swaps in EmptyNotificationFragment. Tapping a row saves its subject and
 * message to preferences and opens LostandFoundImageView with the row's attachment path.
 */
package com.quavano.krishnamma;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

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
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LostandFoundFragment extends Fragment 
{
	

	/**
	 * Gets its adapter only after parsing has added at least one entry, so it stays blank until
	 * then.
	 */
	ListView notificationslistview;	
	/**
	 * Filled by parseResponse on the worker thread and read by the adapter on the UI thread; both
	 * use this one list, not a copy.
	 */
	ArrayList<NotificationListModel> notificationList;
	View emptyView;
	/**
	 * 0 when no location has been stored. It goes into both the request query and the cache key,
	 * so 3 gives the key "LOSTANDFOUND3".
	 */
	int locationId; 
	/**
	 * Created in onPreExecute and dismissed in onPostExecute of the same task.
	 */
	ProgressDialog dialog;
	ExpandableListView expListView;
	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them.
	 */
	public LostandFoundFragment() 
	{
		 
	}
	
	/**
	 * Runs each time the view is built, so each visit starts with an empty list and a new fetch.
	 * It returns before the fetch ends.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{ 
		View rootView = inflater.inflate(R.layout.fragment_notifications, container, false);  
		notificationslistview = (ListView) rootView.findViewById(R.id.notificationslistview);
		emptyView=inflater.inflate(R.layout.emptylayout, container, false);
		expListView = (ExpandableListView) rootView.findViewById(R.id.expandlistview);	 

 		locationId= PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("locationId", 0);
		
		// Must exist before the task starts, because parseResponse appends to it from the worker
		// thread.
		notificationList=new ArrayList<NotificationListModel>(); 
  		
		// The task keeps the activity, not the fragment, for its dialogs and preferences.
		NotificationService ser=new NotificationService(getActivity());
		ser.execute();
		
		return rootView;
	}
	/**
	 * Joins lines without separators, so line breaks in the body are dropped, and closes the
	 * stream. On a read error it returns whatever was read so far.
	 */
	private StringBuilder inputStreamToString(InputStream is) 
	{
		String rLine = "";
		StringBuilder answer = new StringBuilder();
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader rd = new BufferedReader(isr);
		try 
		{
			while ((rLine = rd.readLine()) != null) 
			{
				answer.append(rLine);
			}
			rd.close();
		} 
		catch (IOException e) 
		{
 			e.printStackTrace();
		}
		return answer;
	}
	
	/**
	 * Reads notificationList directly, so the count is the list size at the moment the list view
	 * asks.
	 */
	public class NotificationAddapter extends BaseAdapter 
	{
		@Override
		public int getCount() 
		{
			return notificationList.size();
		}

		@Override
		public Object getItem(int position) 
		{
			// Returns the position itself, not the model at that position.
			return position;
		}

		@Override
		public long getItemId(int position) 
		{
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{
			// A recycled row is reused as it is. Both texts, the date and the click listener are
			// set again below on every call, so a reused row shows its new position.
			if (convertView == null) 
			{
				convertView=((LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.notificationlistview, null);
			}

			TextView title=(TextView)convertView.findViewById(R.id.title);
			TextView subject=(TextView)convertView.findViewById(R.id.type);
			TextView date=(TextView)convertView.findViewById(R.id.dateText);

			title.setText(notificationList.get(position).getSubject());
			subject.setText(notificationList.get(position).getMessage());

			// only the date part of the created timestamp is shown
			date.setText(notificationList.get(position).getCreatedDate().split(" ")[0]);
			
 			// The listener captures the final position, so each row opens its own entry.
 			convertView.setOnClickListener(new View.OnClickListener()	
			{
				@Override
				public void onClick(View v) 
				{
 					LostandFoundImageView view=new LostandFoundImageView(notificationList.get(position).getAttachment());

					SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(getActivity());
					SharedPreferences.Editor editor=preferences.edit();
 					editor.putString("title", notificationList.get(position).getSubject());
					editor.putString("message", notificationList.get(position).getMessage());
					// commit() writes synchronously, so the detail screen reads these values when
					// its view is created after the transaction.
					editor.commit(); 
					FragmentTransaction ft = getFragmentManager().beginTransaction();					
					ft.replace(R.id.frame_container, view);	
					// Back returns to this list.
					ft.addToBackStack(null);
					ft.commit();					
				}
			});
			return convertView;
		}
	}
	
	/**
	 * Fetches on a worker thread. parseResponse is called from doInBackground, so any view work
	 * inside it is posted to the UI thread. It uses the activity it was given, which stays when
	 * the user leaves the list before the answer comes.
	 */
	public class NotificationService extends AsyncTask<Void, Void, String>
	{	Activity context;
	
		/**
		 * The activity passed in is used for the progress dialog, the preferences and
		 * runOnUiThread.
		 */
		public NotificationService(Activity context)
		{
			this.context=context;
		}
		
		@Override
		protected void onPreExecute() 
		{
			dialog=new ProgressDialog(context);
			dialog.setTitle("Loading");
			dialog.setMessage("Please wait...");
			dialog.setCanceledOnTouchOutside(false);
			// Not cancelable, so the dialog stays until onPostExecute dismisses it.
			dialog.setCancelable(false);
			dialog.show();			
		}
		/**
		 * Returns the body that was read or cached. It is "" when the online request throws before
		 * assigning it, and null when offline with nothing cached.
		 */
		@Override
		protected String doInBackground(Void... params) {
			
			// Create Http client with Timeout
			HttpParams httpParameters = new BasicHttpParams();

			// Set the timeout in milliseconds until a connection is established.
			HttpConnectionParams.setConnectionTimeout(httpParameters, ApplicationData.connectionTo);

			// Set the default socket timeout (SO_TIMEOUT)  which is the timeout for waiting for data.
			HttpConnectionParams.setSoTimeout(httpParameters, ApplicationData.socketTo);

			// The client is shut down at the end whichever branch runs, because the online branch
			// catches every exception.
			HttpClient httpclient = new DefaultHttpClient(httpParameters);

			// Making HTTP request
			HttpResponse response = null;
			String jsonResult = "";
			SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context);

			if(ApplicationData.isOnline())
			{
				// The location id and a fixed notification_type_id go in the query string, and the
				// post has no body.
				HttpPost httppost = new HttpPost(ApplicationData.serverUrl+"getLostAndFoundData?location_id="+locationId+"&notification_type_id=2");

				try 
				{
					// A thrown exception skips both the cache write and the parse, so the earlier
					// cached copy stays.
					response = httpclient.execute(httppost);

					jsonResult = inputStreamToString(response.getEntity().getContent()).toString();

					// cache the response for offline use
					SharedPreferences.Editor editor=preferences.edit();
					// Cached before parsing, so a body that fails to parse still replaces the
					// earlier copy.
					editor.putString("LOSTANDFOUND"+locationId, jsonResult);
					editor.commit();
					parseResponse(jsonResult);
				} 
				catch (UnsupportedEncodingException e1)
				{
					e1.printStackTrace();
				} 
				catch (SocketException e1)
				{
					e1.printStackTrace();
				} 
				catch(ConnectTimeoutException e1)
				{
					e1.printStackTrace();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				// null when no earlier online fetch succeeded for this location, and then nothing
				// is parsed.
				jsonResult=preferences.getString("LOSTANDFOUND"+locationId,null);
				System.out.println("NOTIFICATIONS -- jsonResult::"+jsonResult);
				if(jsonResult != null)
				{
					parseResponse(jsonResult);
				}
			}
			// Releases the connections of this client.
			httpclient.getConnectionManager().shutdown();
			return jsonResult;
		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			// Runs on the UI thread after doInBackground, in both branches.
			dialog.dismiss();
			
		}
		
		/**
		 * Any missing key throws JSONException, which is caught at the end. Entries added before
		 * the failing one stay in the list, and no UI step is posted.
		 */
		@SuppressLint("NewApi")
		private void parseResponse(String jsonResult) 
		{
			 try {
				 JSONObject jobj = new JSONObject(jsonResult);

				 System.out.println("json result...."+jsonResult);

				 // The check ignores case, so "success" matches too.
				 if(jobj.getString("status").equalsIgnoreCase("Success"))
				 {
					 JSONArray dataArray=jobj.getJSONArray("data");

					 // Each entry needs all five keys, and "id" must be an integer.
					 for(int i=0;i<dataArray.length();i++)
					 {
						 JSONObject obj=dataArray.getJSONObject(i);

						 NotificationListModel model=new NotificationListModel();

						 model.setId(obj.getInt("id"));
						 model.setSubject(obj.getString("subject"));
						 model.setMessage(obj.getString("message"));
						 model.setAttachment(obj.getString("attachment_path"));
						 model.setCreatedDate(obj.getString("created_date"));
						 notificationList.add(model);
					 }
					
					 // parseResponse runs on the worker thread, so view changes are posted here.
					 context.runOnUiThread(new Runnable() 
					 {
						 @SuppressLint("NewApi")
						 public void run() 
						 {
							
							 AlertDialog alertDialog = new AlertDialog.Builder(context).create();


							 alertDialog.setTitle("Krishnamma App");
							 try 
							 {
								 alertDialog.setMessage(jobj.getString("message"));
							 } 
							 catch (JSONException e) 
							 {									
								 e.printStackTrace();
							 }

							 // With zero entries no adapter is set, so the list stays empty.
							 if(notificationList.size()>0)
							 {

								 NotificationAddapter adap=new NotificationAddapter();

								 notificationslistview.setAdapter(adap);
							 }
						 }

					 });
						
				 }
				 else
				 {
					 // Any status other than "Success" replaces the whole screen instead of
					 // showing an empty list.
					 context.runOnUiThread(new Runnable() 
					 {		
						 public void run() 
						 {
							 // A list the user has left is not replaced.
							 if(!isAdded())
								 return;
							 EmptyNotificationFragment frg= new EmptyNotificationFragment();

							 FragmentTransaction ft = getFragmentManager().beginTransaction();
							 ft.replace(R.id.frame_container, frg);
							 // Unlike the row tap, this replace is not added to the back stack.
							 ft.commit();

						 }
					 });
				 }
			 }
			 catch (JSONException e) 
			 {
				 e.printStackTrace();
			 }
		}		
	}
	
	
	

}
