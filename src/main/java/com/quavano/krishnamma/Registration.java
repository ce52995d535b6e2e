/*
 * Validates the two fields on the UI thread, then hands them to RegisterService, an AsyncTask that
 * posts them off the main thread and parses the JSON reply back on it. The task shares the
 * activity's dialog field: it creates and shows it in onPreExecute and dismisses it first thing in
 * onPostExecute. Any request failure becomes an empty string, and parsing that fails into the
 * network-message alert, so each failure path ends in an alert and leaves the user on this screen.
 */
package com.quavano.krishnamma;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the user's name and mobile number with the server; the user id it answers is saved
 * with "isLoggedIn", then the location is chosen in SelectLocation.
 */
public class Registration extends Activity {

	EditText name, mobile;
	Button register;
	ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.registration);
		name = (EditText) findViewById(R.id.regName);
		mobile = (EditText) findViewById(R.id.regMobile);
		register = (Button) findViewById(R.id.register);

		register.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both values are trimmed before the check, so a field holding only spaces counts
				// as empty and gets the alert.
				String userName = name.getText().toString().trim();
				String number = mobile.getText().toString().trim();
				if (userName.isEmpty() || number.isEmpty()) {
					ApplicationData.ShowAlert(Registration.this, "Krishnamma App", "Please enter your name and mobile number");
				} else if (!ApplicationData.isOnline()) {
					ApplicationData.ShowAlert(Registration.this, "Krishnamma App", ApplicationData.networkMessage);
				} else {
					// A fresh task per click, because an AsyncTask instance can be executed only
					// once.
					new RegisterService(userName, number).execute();
				}
			}
		});
	}

	/**
	 * Posts the name and number and handles the reply.
	 */
	public class RegisterService extends AsyncTask<Void, Void, String> {

		String userName, number;

		public RegisterService(String userName, String number) {
			this.userName = userName;
			this.number = number;
		}

		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(Registration.this);
			dialog.setTitle("Loading");
			dialog.setMessage("Please wait...");
			dialog.setCanceledOnTouchOutside(false);
			// Neither back nor an outside touch closes it, so it stays up until onPostExecute
			// dismisses it.
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, ApplicationData.connectionTo);
			HttpConnectionParams.setSoTimeout(httpParameters, ApplicationData.socketTo);
			HttpClient httpclient = new DefaultHttpClient(httpParameters);
			try {
				// Both values travel in the query string of a POST with no body; UTF-8 URL
				// encoding turns "a b" into "a+b" and escapes "&", so a typed value cannot add
				// parameters.
				HttpPost httppost = new HttpPost(ApplicationData.serverUrl + "registerUser?first_name="
						+ URLEncoder.encode(userName, "UTF-8") + "&mobilenumber=" + URLEncoder.encode(number, "UTF-8"));
				HttpResponse response = httpclient.execute(httppost);
				return inputStreamToString(response.getEntity().getContent()).toString();
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			try {
				// An empty or non-JSON reply throws here and goes to the network-message alert
				// below.
				JSONObject jobj = new JSONObject(result);
				if (jobj.getString("status").equalsIgnoreCase("Success")) {
					SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Registration.this).edit();
					editor.putBoolean("isLoggedIn", true);
					// If data or user_id is missing this throws before commit, so neither key is
					// saved and the network alert shows instead.
					editor.putInt("user_id", jobj.getJSONObject("data").getInt("user_id"));
					// commit writes synchronously, so SelectLocation, started next, already sees
					// both keys; finish keeps this screen off the back stack.
					editor.commit();
					startActivity(new Intent(Registration.this, SelectLocation.class));
					finish();
				} else {
					ApplicationData.ShowAlert(Registration.this, "Krishnamma App",
							jobj.optString("message", ApplicationData.networkMessage));
				}
			} catch (JSONException e) {
				ApplicationData.ShowAlert(Registration.this, "Krishnamma App", ApplicationData.networkMessage);
			}
		}
	}

	/**
	 * Joins the reply's lines with no separator; a read error returns what was read so far.
	 */
	private StringBuilder inputStreamToString(InputStream is) {
		String rLine;
		StringBuilder answer = new StringBuilder();
		// Bytes are decoded with the platform default charset.
		BufferedReader rd = new BufferedReader(new InputStreamReader(is));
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
}
