/*
 * Shows the statuses the user has already submitted, looked up by the phone number kept in
 * PreferenceStore. onCreate sets a custom white title in the action bar, loads an interstitial
 * that shows itself as soon as it is ready, and finds the list view. Each onResume checks
 * connectivity and starts a StatusLoader. The StatusLoader fetches the server response off the UI
 * thread, then shows an alert, shows the parser's message as a single row, or binds a
 * MyUpdatedStatusAdapter with a search box that filters it.
 */
package whatsapp.Status.sms.qutes;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

public class MyUpdatedStatus extends Activity {
	
	private ActionBar actionBar;
	
	InterstitialAd interstitialAd;
	PreferenceStore prefs;
	ListView statusList;

	private ArrayList<UpdatedStatus> items = new ArrayList<UpdatedStatus>();
	MyUpdatedStatusAdapter adapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myupdatedstatus);
		
		 actionBar = getActionBar();
		    //Get ImageView object from android.R package
		    int imageViewId = getResources().getIdentifier("up", "id", "android");
		    // getIdentifier returns 0 when the platform has no "up" id, so this check covers both
		    // a missing resource and a view that is not in the hierarchy.
		    if(imageViewId >0 && findViewById(imageViewId) != null)
		    {
		        ImageView iconView = (ImageView)findViewById(imageViewId);
		        //Tint the up indicator white
		        iconView.getDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
		    }
		        
		    TextView tv = new TextView(getApplicationContext());
	        // Create a LayoutParams for TextView
	        android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT, // Width of TextView
	        RelativeLayout.LayoutParams.WRAP_CONTENT); // Height of TextView

	        tv.setLayoutParams(lp); // Apply the layout parameters to TextView

	        tv.setText("My Status"); // Set text to display in TextView
	        tv.setTextColor(Color.parseColor("#FFFFFF"));
	        tv.setGravity(Gravity.CENTER);
	        Typeface typeface=Typeface.createFromAsset(getAssets(),"font.ttf");           
	        tv.setTypeface(typeface);
	        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
	        tv.setShadowLayer(4, 2, 2, Color.parseColor("#000000"));
		    
		    // Passing only DISPLAY_SHOW_CUSTOM replaces all display flags, so the TextView becomes
		    // the title; the two calls below turn the home and up indicators back on.
		    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		    actionBar.setCustomView(tv);
			
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			
			// prefs must be created here because onResume reads the phone from it.
			prefs = new PreferenceStore(getBaseContext());
		    
		    // Any exception during ad setup is swallowed so that the screen still opens without an
		    // ad.
		    try {
				AdRequest adRequest = new AdRequest.Builder().build();
		      
		        // Prepare the Interstitial Ad
		        interstitialAd = new InterstitialAd(MyUpdatedStatus.this);
		        // Insert the Ad Unit ID
		        interstitialAd.setAdUnitId(AdsApplication.interstitialAdUnitId);
	        
		        interstitialAd.loadAd(adRequest);
		      // Prepare an Interstitial Ad Listener
		        interstitialAd.setAdListener(new AdListener() {
	            @Override
	            public void onAdLoaded() {
	                if (interstitialAd.isLoaded()) {
	                    interstitialAd.show();
	                }	                
	            }

	            @Override
	            public void onAdFailedToLoad(int errorCode) {
	            }
	            
	           });
		    	}catch (Exception e) { }
			
			
			statusList =(ListView)findViewById(R.id.lvMyUpdatedStatus);
	
	}
	
	@Override
	protected void onResume() {
		
		// This runs on every resume, so coming back from another screen reloads the list, builds a
		// new adapter and adds another search listener.
		if (ConnectionChecker.isConnected(this)) {
			String userId=prefs.getPhone();
			StatusLoader sl = new StatusLoader(userId);
			sl.execute("");
		} else
			ConnectionChecker.showAlert(this, "Error...!!!", "Unable to access server. Please check your Internet Connection.", true);

		super.onResume();
	}
	
	
	/**
	 * The result is the raw response string, or "-1" on failure; onPreExecute and onPostExecute
	 * run on the UI thread and doInBackground does not.
	 */
	public final class StatusLoader extends AsyncTask<Object, Void, Object> {
		ProgressDialog progressDialog;
		private String userId;

		public StatusLoader(String userId) {
			this.userId = userId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// ProgressDialog.show already displays the dialog; every branch of onPostExecute
			// dismisses it.
			progressDialog = ProgressDialog.show(MyUpdatedStatus.this, "", "Please wait...");

			progressDialog.show();

		}

		@Override
		protected Object doInBackground(Object... params) {
			return fetchStatuses();
		}

		@Override
		protected void onPostExecute(Object result) {
			String response = (String) result;
			super.onPostExecute(response);

			// "-1" is the value fetchStatuses returns when the request throws; blank responses are
			// handled the same way.
			if (response.equals("-1") || response == "" || response.trim().length() < 1) {
				progressDialog.dismiss();
				ConnectionChecker.showAlert(MyUpdatedStatus.this, "Info....!!!", "Bad response form server. Please try again.", true);
			}

			else {
				// The parser also reports its result through the static fields
				// ResponseParser.status and ResponseParser.message, which are read right after
				// this call.
				items = ResponseParser.parseMyUpdatedStatuses(response);
				if (items == null) {
					progressDialog.dismiss();
					ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(MyUpdatedStatus.this, android.R.layout.simple_list_item_1,
							new String[]{ResponseParser.message.toString().trim()});
					statusList.setAdapter(arrayAdapter);
					statusList.setOnItemClickListener(null);
					
				} else {
					progressDialog.dismiss();
					// A status of "0" means the server returned no list, so its message is shown
					// as the only row.
					if (ResponseParser.status.equals("0")) {
						ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(MyUpdatedStatus.this,
								android.R.layout.simple_list_item_1, new String[]{ResponseParser.message.toString().trim()});
						statusList.setAdapter(arrayAdapter);
						statusList.setOnItemClickListener(null);
					} else {
						adapter = new MyUpdatedStatusAdapter(MyUpdatedStatus.this,  items,"font.ttf");
						statusList.setAdapter(adapter);
						statusList.setOnItemClickListener(null);
						
						final CustomEditTextNormal normal = (CustomEditTextNormal) findViewById(R.id.inputSearch);
		
						/**
						 * Enabling Search Filter
						 */
						normal.addTextChangedListener(new TextWatcher() {
		
							@Override
							public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
							}
		
							@Override
							public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
							}
		
							// Example: if originalItems holds "Good Morning" and "Night", typing
							// "GOOD" becomes "good" and keeps only the first item; clearing the
							// box restores both.
							@Override
							public void afterTextChanged(Editable arg0) {
								// Filter the list by the search text
								String text = normal.getText().toString().toLowerCase(Locale.getDefault());
								// Each keystroke rebuilds the list from originalItems rather than
								// from the current results, so deleting characters widens the
								// match again.
								adapter.items.clear();
								if (text.length() == 0) {
									adapter.items.addAll(adapter.originalItems);
								} else {
									for (UpdatedStatus item : adapter.originalItems) {
										if (item.message.toLowerCase(Locale.getDefault()).contains(text)) {
											adapter.items.add(item);
										}
									}
								}
								adapter.notifyDataSetChanged();
							}
						});
		
					}
				}
			}
		}

		/**
		 * Runs on the background thread. It URL-encodes the built request as UTF-8 into the str
		 * query parameter and returns "-1" if the request throws IOException.
		 */
		private String fetchStatuses() {
			String response = "-1";

			String str = RequestBuilder.buildMyUpdatedStatusRequest(userId);
			try {
				response = HttpRequester.fetchUrl("https://app-server.example/appDatabase/NewGetMyUpdatedStatus.php?str=" + URLEncoder.encode(str, "utf-8"), 2);
			} catch (IOException e) {
				e.printStackTrace();
				response = "-1";
			}
			DebugLogger.log("@ Response MyUpdatedStatus :: " + response);
			return response;
		}

	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
	      // The up arrow closes this screen. True is returned for every item, so no item is passed
	      // on as unhandled.
	      switch(item.getItemId())
	      {
	      case android.R.id.home:
	    	  finish();
	    	  break;
	      default:
	    	  break;
	     }
	    return true;
	}
	

}
