/*
 * Shows locations from the local SQLite database in a searchable list; tapping one saves it as the
 * selected location and, when online, fetches server changes for it before opening MainActivity.
 * onCreate must create and open the database helper before getData reads the locations, and the
 * search box drives the adapter's filter. The row click handler sets syncDateFromDB and
 * ApplicationData.selectLocationId before starting SyncService, whose URL is built from both.
 * SyncService parses the reply, and a nested task applies the returned inserts and updates to
 * local tables, saves the new sync date and opens MainActivity. A logout dialog clears preferences
 * and returns to Login.
 */
package com.quavano.krishnamma;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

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

@SuppressLint("ViewHolder") public class SelectLocation extends Activity{
	DataBaseHelper myDbHelper;
	ArrayList<LocationListModel> list;
	ArrayList<GhatsCountListModel> model;
	LocationAdapter adapter;
	EditText editsearch;
	ListView locationsList;
	/**
	 * Progress dialog owned by CapacityService; created in its onPreExecute and dismissed in its
	 * onPostExecute.
	 */
	ProgressDialog dailog;
	/**
	 * Progress dialog owned by SyncService, shown while the sync request runs.
	 */
	ProgressDialog dialog1 = null;
	Button logout;
	SQLiteDatabase database = null;
	/**
	 * Holds the nested table-update task started by SyncService while it runs; reset to null when
	 * that task finishes.
	 */
	AsyncTask<Void, Void, Void> updateTables=null;
	int locationid;
	/**
	 * Last sync date read for the tapped location; SyncService puts it into its request URL, so it
	 * must be set before that task executes.
	 */
	String syncDateFromDB;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.select_location);
		LinearLayout layout = (LinearLayout) findViewById(R.id.selectlocation);
		layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg1));
		locationsList = (ListView) findViewById(R.id.locationsList);
		list = new ArrayList<LocationListModel>();
		logout = (Button) findViewById(R.id.logout);
		
		 logout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SelectLocation.this);
					final android.app.AlertDialog dialog = builder.create();
					LayoutInflater dialog_inflater = (LayoutInflater) ApplicationData.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View dialoglayout = dialog_inflater.inflate(R.layout.regconformlayout, null);
					TextView title=(TextView)dialoglayout.findViewById(R.id.vaccine_title);
					title.setText("Krishnamma App");
					TextView message=(TextView)dialoglayout.findViewById(R.id.vaccine_desc);
					message.setText("Are you sure, do you want to logout ?");
					Button ok=(Button)dialoglayout.findViewById(R.id.ok);
					Button edit=(Button)dialoglayout.findViewById(R.id.cancel);
					edit.setText("Cancel");
					dialog.setView(dialoglayout);
					dialog.setCancelable(false);
				    dialog.setCanceledOnTouchOutside(false);
					// Confirming logout clears every stored preference, including the saved
					// location, then writes both login flags as false so later reads find explicit
					// values.
					ok.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							SharedPreferences sharedPref = PreferenceManager
									.getDefaultSharedPreferences(SelectLocation.this);
							SharedPreferences.Editor editor = sharedPref.edit();
							editor.clear();
							editor.putBoolean("isOficerLogged", false);
							editor.putBoolean("isVoluenteerLogged", false);
							editor.commit();
							dialog.dismiss();
							Intent i = new Intent(SelectLocation.this,Login.class);
							startActivity(i);
							dialog.cancel();
						}
					});
					
					
					edit.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
						
							dialog.dismiss();
							
						}
					});
						
					dialog.show();
				}
				

			});
		      
		myDbHelper = new DataBaseHelper(this);
		System.out.println("is calleeeddd");
		// A failed database copy becomes an Error, so the activity cannot start without a usable
		// database.
		try {
			System.out.println("is calleeeddd createDB");
			myDbHelper.createDataBase();
		} catch (IOException ioe) {

			throw new Error("Unable to create database ");
		}

		try {
			System.out.println("is calleeeddd");
			myDbHelper.openDataBase();
		}

		catch (SQLException sqle) {

			throw sqle;
		}
		// Runs only after openDataBase succeeds, because getData reads the locations through the
		// same helper.
		getData();
		
		editsearch = (EditText) findViewById(R.id.search);
		editsearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
				// Lowercases the query with the default locale; filter lowercases it again, so
				// either call alone gives the same result.
				String text = editsearch.getText().toString()
						.toLowerCase(Locale.getDefault());
				adapter.filter(text);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}
		});
	}
	
	
	/**
	 * Replaces the list with the database rows and builds a new adapter each call, so any active
	 * filter text is not reapplied.
	 */
	private void getData() {
		list = myDbHelper.getLocationsFromDatabase();
		System.out.println("listSizw...." + list.size());
		adapter = new LocationAdapter(list);
		locationsList.setAdapter(adapter);
	}

	// Back navigation is disabled on this screen.
	@Override
	public void onBackPressed() {
	}
	
	
	/**
	 * filteredList is the very list passed in, which is also the activity's list, so filtering
	 * changes that list in place; arraylist is a separate copy that keeps the full set for
	 * rebuilding.
	 */
	public class LocationAdapter extends BaseAdapter {
		ArrayList<LocationListModel> mlist = new ArrayList<LocationListModel>();
		private List<LocationListModel> filteredList = null;
		private ArrayList<LocationListModel> arraylist;

		public LocationAdapter(ArrayList<LocationListModel> slist) {
			mlist = slist;
			this.filteredList = slist;
			arraylist = new ArrayList<LocationListModel>();
			arraylist.addAll(filteredList);
		}

		@Override
		public int getCount() {
			return filteredList.size();
		}

		@Override
		public LocationListModel getItem(int position) {
			return filteredList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so the same location can get a different id after filtering.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			Holder holder;
			// A recycled row already carries its Holder in the tag, which avoids repeated view
			// lookups.
			if (convertView == null) {
				holder = new Holder();
				System.out.println("getView is called...");
				LayoutInflater layoutInflaterAndroid = (LayoutInflater) SelectLocation.this
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = layoutInflaterAndroid.inflate(
						R.layout.row_item_location, null);

				holder.locationName = (TextView) convertView
						.findViewById(R.id.locationName);
				holder.go = (ImageView) convertView.findViewById(R.id.goBtn);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.locationName.setText(filteredList.get(position).getLocationName());
			
			// A new listener is set on every bind; it reads filteredList at click time, so it acts
			// on whichever location then sits at this position.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Reads the stored sync date before SyncService starts, because the request
					// URL is built from it.
					syncDateFromDB=myDbHelper.getSyncDateFromDb(filteredList.get(position).getId());
					ApplicationData.selectLocationId = filteredList.get(position).getId();
					
					// Persists the chosen location's id, name and coordinates and marks a location
					// as selected.
					SharedPreferences sharedPref = PreferenceManager
							.getDefaultSharedPreferences(SelectLocation.this);
					SharedPreferences.Editor editor = sharedPref.edit();
					editor.putInt("locationId", filteredList.get(position).getId());
					editor.putString("locationName", filteredList.get(position).getLocationName());
					editor.putString("selectedLatitude", filteredList.get(position).getLatitude());
					editor.putString("selectedLongitude", filteredList.get(position).getLongitude());
					editor.putBoolean("isSelectedLocation",true);
					editor.commit();
					
					locationid = filteredList.get(position).getId();
					
					
					
					// Sends an analytics event that uses the location name as both category and
					// label.
					Tracker t = ((ApplicationData) getApplication()).getTracker(ApplicationData.TrackerName.APP_TRACKER);
					
					t.send(new HitBuilders.EventBuilder()
			        .setCategory(filteredList.get(position).getLocationName())
			        .setAction("location selected")
			        .setLabel(filteredList.get(position).getLocationName())
			        .build());
					
				
					
					 // Online devices sync first; offline devices get a dialog whose Connect
					 // button opens Wi-Fi settings and whose Cancel button opens MainActivity
					 // without syncing.
					 if (ApplicationData.isOnline()) {
						 SyncService service=new SyncService(SelectLocation.this);
						
						 service.execute();
					 }else {

							AlertDialog.Builder builder = new AlertDialog.Builder(SelectLocation.this);
							final android.app.AlertDialog dialog = builder.create();
							LayoutInflater dialog_inflater = (LayoutInflater) ApplicationData.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							View dialoglayout = dialog_inflater.inflate(R.layout.regconformlayout, null);
							TextView title=(TextView)dialoglayout.findViewById(R.id.vaccine_title);
							title.setText("Krishnamma App");
							TextView message=(TextView)dialoglayout.findViewById(R.id.vaccine_desc);
							message.setText(ApplicationData.networkMessage);
							Button ok=(Button)dialoglayout.findViewById(R.id.ok);
							Button edit=(Button)dialoglayout.findViewById(R.id.cancel);
							edit.setText("Cancel");
							ok.setText("Connect");
							dialog.setView(dialoglayout);
							dialog.setCancelable(false);
						    dialog.setCanceledOnTouchOutside(false);
							ok.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									dialog.dismiss();
									startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
								}
							});
							
							
							edit.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									
									Intent i = new Intent(SelectLocation.this,MainActivity.class);
									startActivity(i);
									
									dialog.cancel();
								}
							});
								
							dialog.show();
							
						   
						}
					
				    
				
				}
			});
			
			return convertView;
		}

		// Filter Class
		public void filter(String charText) {
			// Example: typing "Ghat" becomes "ghat" and keeps every name containing it in any
			// case; empty text restores all entries from arraylist.
			charText = charText.toLowerCase(Locale.getDefault());
			// The filtered list is cleared first so each call rebuilds it from the full copy
			// rather than narrowing the previous result.
			filteredList.clear();
			if (charText.length() == 0) {
				filteredList.addAll(arraylist);
			} else {
				for (LocationListModel wp : arraylist) {
					if (wp.getLocationName()
							.toLowerCase(Locale.getDefault()).contains(charText)) {
						filteredList.add(wp);
					}
				}
			}
			// Tells the list view that the count and rows changed.
			notifyDataSetChanged();
		}

	}

	
	
	 class Holder {
			TextView locationName;
			ImageView go;
		}

	 /**
	  * Posts to getGhatTraffic for the selected location with a blocking progress dialog, and
	  * shows an "uploaded" toast when the status is "Sucess" in any case.
	  */
	 class CapacityService extends AsyncTask<String, Void, String> {
			ProgressDialog dialog = null;

			Activity context;

			public CapacityService(Activity activity) {
				this.context = activity;
			}

			@Override
			protected void onPreExecute() {
				dailog = new ProgressDialog(context);
				dailog.setTitle("Krishnamma App................");
				dailog.setMessage("Please wait...");
				dailog.setCanceledOnTouchOutside(false);
				dailog.setCancelable(false);
				dailog.show();
			}

			@Override
			protected String doInBackground(String... params) {
				// This client is built without the connection and socket timeouts that SyncService
				// sets.
				HttpClient httpclient = new DefaultHttpClient();
				String url = ApplicationData.serverUrl
						+ "getGhatTraffic?location_id=" + ApplicationData.selectLocationId;
				HttpPost httppost = new HttpPost(url);
				System.out.println("getGhatTraffic............" + httppost);
				String jsonResult = "";
				try {

					// HttpResponse to execute POST operation :-
					HttpResponse response = httpclient.execute(httppost);

					// Receive response as inputStream
					jsonResult = inputStreamToString(response
							.getEntity().getContent()).toString();

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Any exception leaves the result empty; parsing "" in onPostExecute throws
				// JSONException, which is caught, so the dialog is still dismissed.
				return jsonResult;
			}

			@Override
			protected void onPostExecute(String result) {
				try {
					System.out.println("result........." + result);
					JSONObject jdata = new JSONObject(result);
					String status = jdata.getString("status");

					if (status.equalsIgnoreCase("Sucess")) {
						Toast.makeText(context, "uploaded", Toast.LENGTH_LONG)
								.show();

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

				dailog.dismiss();
			}
		}

		

		// convert inputStream to String
		private StringBuilder inputStreamToString(InputStream is) {
			// Joins the lines without separators; for example, a body split as {"a": and 1}
			// becomes {"a":1}. On IOException it returns whatever was read before the error.
			String rLine = "";
			StringBuilder answer = new StringBuilder();
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader rd = new BufferedReader(isr);
			try {
				while ((rLine = rd.readLine()) != null) {
					answer.append(rLine);
				}
				rd.close();
			} catch (IOException e) {

				e.printStackTrace();
			}
			return answer;

		}
	
		

		/**
		 * Requests changes since the last sync for the selected location and hands the returned
		 * table data to a second background task.
		 */
		public class SyncService extends AsyncTask<Void, Void, String> {
			Activity context;

			public SyncService(Activity activity) {
				this.context = activity;
			}

			@Override
			protected void onPreExecute() {
				dialog1 = new ProgressDialog(context);
				dialog1.setTitle("Getting data in Locations...");
				dialog1.setMessage("Please wait...");
				dialog1.setCanceledOnTouchOutside(false);
				dialog1.setCancelable(false);
				dialog1.show();
				
			}

			@Override
			protected String doInBackground(Void... params) {
				// Connection and read timeouts come from ApplicationData, so a stalled server ends
				// in a caught exception instead of an endless wait.
				HttpParams httpParameters = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(httpParameters, ApplicationData.connectionTo);
				HttpConnectionParams.setSoTimeout(httpParameters, ApplicationData.socketTo);

				HttpClient httpclient = new DefaultHttpClient(httpParameters);
				String url = ApplicationData.serverUrl + "getUpdatedDataForLocation?location_id="+ApplicationData.selectLocationId+"&sync_date="+syncDateFromDB;
				System.out.println("getUpdatedDataForLocation........."+url);
				// Spaces are encoded before the request, so a URL part such as "a b" is sent as
				// "a%20b".
				HttpPost httppost = new HttpPost(url.replace(" ", "%20"));

				String jsonResult = "";
				
				try {

					// HttpResponse to execute POST operation :-
					HttpResponse response = httpclient.execute(httppost);

					// Receive response as inputStream
					jsonResult = inputStreamToString(response
							.getEntity().getContent()).toString();
					parseResponse(jsonResult);
					
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				catch (SocketException e) {
					System.out.println("Socket..........");
					e.printStackTrace();

				}
				catch (ConnectTimeoutException e) {
					System.out.println("Socket..........ConnectTimeoutException");
					e.printStackTrace();

				}


				catch (Exception e) {
					e.printStackTrace();
				}
				// The connection manager is shut down whether the request succeeded or failed.
				httpclient.getConnectionManager().shutdown();
				return jsonResult;
			}

			@Override
			protected void onPostExecute(String result) {
				try {
					System.out.println("result........." + result);

					JSONObject jdata = new JSONObject(result);
					String status = jdata.getString("status");
					// Any other status, or a JSONException, means no tables are changed, no sync
					// date is saved and no navigation happens; the progress dialog is closed in
					// every case.
					if (status.equalsIgnoreCase("Sucess"))
					{
						// The date is saved once the rows are in, so rows that failed come again next time.
						final String syncDate =jdata.getJSONObject("data").getString("syncdate");
						
						if(!jdata.getJSONObject("data").isNull("syncdata")){
							final JSONObject syncData = jdata.getJSONObject("data").getJSONObject("syncdata");
							System.out.println("result........."+"data"+syncData);
							// The table writes run on a background thread; its onPostExecute runs
							// on the UI thread and opens MainActivity.
							updateTables=new AsyncTask<Void, Void, Void>()
							{

								@Override
								protected Void doInBackground(Void... arg0) {
									try {
										// A JSONException from updateTables skips updateSyncDate,
										// yet onPostExecute still opens MainActivity.
										updateTables(syncData);
										myDbHelper.updateSyncDate(syncDate,ApplicationData.selectLocationId);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									return null;
								}

								@Override
								protected void onPostExecute(Void result) {
									updateTables=null;
									
									
									Intent i = new Intent(SelectLocation.this,MainActivity.class);
									startActivity(i);
									
									
								}
								  
							};
							updateTables.execute(null, null, null);	
							
						}else{
							// With no syncdata, only the new sync date is stored before moving on.
							myDbHelper.updateSyncDate(syncDate,ApplicationData.selectLocationId);
							Intent i = new Intent(SelectLocation.this,MainActivity.class);
							startActivity(i);
							
							
						}
					} 
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Runs right after the nested task is started, so the dialog closes before the
				// table writes finish.
				dialog1.dismiss();
				dialog1.cancel();
			
			}
			/**
			 * Wraps a name in double quotes and doubles any quote inside it; for example, my"col
			 * becomes "my""col".
			 */
			private String quoteIdentifier(String name) {
				return "\"" + name.replace("\"", "\"\"") + "\"";
			}
			private void parseResponse(String string) {
				
			}
			/**
			 * syncData maps each table name to an object whose "newrecords" array becomes INSERT
			 * statements and whose "updaterecords" array becomes UPDATE statements.
			 */
			private void updateTables(JSONObject syncData) throws JSONException {
				
				// Lifts StrictMode limits for the thread that runs this method.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
				// Null or empty sync data changes nothing.
				if (syncData == null || syncData.length() == 0) {
					return;
				} else {
					Iterator<?> keys = syncData.keys();
					System.out.println("keys::"+syncData.keys());
					while (keys.hasNext()) {
						String currentDynamicKey = (String) keys.next();
						System.out.println("TableName......."+currentDynamicKey);
						// Copies the table's object through its JSON text before iterating its
						// keys.
						JSONObject tableRecords = new JSONObject(syncData.getJSONObject(currentDynamicKey).toString());
						Iterator<?> tablekeys = tableRecords.keys();
						while (tablekeys.hasNext()) {
							String curtablekey = (String) tablekeys.next();
							// Each row becomes one INSERT; for example, with keys id and name, the
							// row {"id":5,"name":"O'Neil"} gives insert into "tbl"("id","name")
							// values('5','O''Neil').
							if(curtablekey.equals("newrecords")){
								 JSONArray currentDynamicValue = tableRecords.getJSONArray(curtablekey);
								 System.out.println("length......."+currentDynamicValue.length());
								if(currentDynamicValue != null && currentDynamicValue.length()>0 )
								{
									String tableName = currentDynamicKey;
									for(int i = 0; i < currentDynamicValue.length(); i++)
									{
									 // column names are taken from the first row
									 Iterator<?> Columnskeys = (currentDynamicValue.getJSONObject(0)).keys();
									 JSONObject rowData = currentDynamicValue.getJSONObject(i);
									
									String insertQuery = "insert into "+quoteIdentifier(tableName)+"(";
									String columnName = "";
									String columns = "";
									String values = "";
									if(rowData != null && rowData.length()>0 )
									{
										while (Columnskeys.hasNext())
										{
											columnName =  (String) Columnskeys.next();
											// The last key gets no trailing comma, which closes
											// both the column list and the value list.
											if(!Columnskeys.hasNext())
											{
												columns+=quoteIdentifier(columnName);
												// getString returns the text "null" for a JSON null,
												// so such values, and the literal string "null", are
												// stored as empty strings.
												if(rowData.getString(columnName).equals("null"))
													values+="\'\'";
												else
													values+="\'"+rowData.getString(columnName).replace("\'", "\'\'")+"\'";
											}
											else
											{
												columns+=quoteIdentifier(columnName) + ",";
												if(rowData.getString(columnName).equals("null"))
													values+="\'\',";
												else
												values+="\'"+rowData.getString(columnName).replace("\'", "\'\'")+"\',";
											}
											
										}
										if(tableRecords.equals("amenities"))
											System.out.println(tableName+"......."+insertQuery);
										insertQuery+=columns+") values("+values+")";
										try
										{
											// Only constraint violations, such as a duplicate key,
											// are caught and skipped; other exceptions leave this
											// method.
											myDbHelper.query(insertQuery);
										}
										catch(SQLiteConstraintException sce)
										{
											System.out.println("error executing insert query");
										}
										
										
									}
									
								  }
						    	 }
						    	
							
							// Moves on to this table's next key once all new rows have been
							// handled.
							continue;
							}
							else if(curtablekey.equals("updaterecords")){
								 JSONArray currentDynamicValue = tableRecords.getJSONArray(curtablekey);
								 if(currentDynamicValue != null && currentDynamicValue.length()>0 )
								 {
									 String tableName = currentDynamicKey;
								    for(int i = 0; i < currentDynamicValue.length(); i++)
									{
									 	// column names are taken from the first row
									 	Iterator<?> Columnskeys = (currentDynamicValue.getJSONObject(0)).keys();
									 	JSONObject rowData = currentDynamicValue.getJSONObject(i);
									 	
										String updateQuery = "UPDATE "+quoteIdentifier(tableName)+" SET ";
										String pk_id_value = "";
										String columnName = "";
										String values = "";
										String pk_id_name = "id";
										if(rowData != null && rowData.length()>0 )
										{
											while (Columnskeys.hasNext())
											{
												columnName =  (String) Columnskeys.next();
												if(!Columnskeys.hasNext())
												{
													if(rowData.getString(columnName).equals("null"))
														values = "\'\'";
													else
														values = "\'"+rowData.getString(columnName).replace("\'", "\'\'")+"\'";
													// Keeps the quoted id value for the WHERE clause
													// appended after the loop.
													if(columnName.equals(pk_id_name))
													{
														pk_id_value = values;
													}
													updateQuery+=quoteIdentifier(columnName)+" = "+values;
												}
												else
												{
													if(rowData.getString(columnName).equals("null"))
														values = "\'\'";
													else
													values = "\'"+rowData.getString(columnName).replace("\'", "\'\'")+"\'";
													if(columnName.equals(pk_id_name))
													{
														pk_id_value = values;
													}
													updateQuery+=quoteIdentifier(columnName)+" = "+values+", ";
												}
												
											}
											updateQuery+=" WHERE "+quoteIdentifier(pk_id_name)+" = "+pk_id_value;
											try
											{
												System.out.println("Sync update Query ::: " + updateQuery);
												// Update statements go through the same helper call
												// as inserts; constraint failures are printed and
												// the next row is tried.
												myDbHelper.query(updateQuery);
											}
											catch(SQLiteConstraintException sce)
											{
												System.out.println("error executing update query");
											}
											
											
										}
										
									  }
									 
					    	      }	
							}
							
						}
						
					}
				}
			}
				
		
					
		}
		
}
