/*
 * Form screen for sending a new status (name, text and language) to the server, together with the
 * ad logic around it. onCreate initialises the StartApp SDK, loads an interstitial, and loads a
 * native express ad that falls back to a StartApp native ad if it fails. It also styles the action
 * bar, saves the device phone number if none is stored, and maps spinner positions to a language.
 * onClick validates the form and starts StatusSender. On success, StatusSender picks an ad using
 * the counters kept by AdCounter and then shows a success alert. Leaving by up or back shows the
 * interstitial if it is loaded, and otherwise a StartApp ad.
 */
package whatsapp.Status.sms.qutes;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class SendStatus extends Activity implements View.OnClickListener {
	
	private ActionBar actionBar;
	
	CustomEditTextNormal nameInput;
	CustomEditTextNormal statusInput;
	CustomEditTextNormal languageInput;
	
	InterstitialAd interstitialAd;
	
	PreferenceStore prefs;
	
	/**
	 * Set by the spinner listener. It is empty while the custom-language option is chosen, until
	 * onClick copies in the typed text.
	 */
	String language = "";
	
	
	/**
	 * Assigned to the activity at construction; the anonymous ad listeners use it for AdCounter
	 * calls.
	 */
	Context context = this;							
	/**
	 * interstitialEvery and rewardedEvery are compared for equality with the stored AdCounter
	 * counts after a successful send.
	 */
	int interstitialEvery = 3;
	int rewardedEvery = 6;
	int adCountLimit = 3;
	
	
	
	StartAppAd startAppAd = new StartAppAd(this);
	StartAppNativeAd nativeAd = new StartAppNativeAd(this);	

	// variables of the Native Ad
	private NativeAdDetails nativeAdDetails = null;
	private ImageView adImage = null;
	private TextView adTitle = null;
		
	/**
	 * Runs only after the express-ad failure path calls nativeAd.loadAd. It keeps the first native
	 * ad so that freeAppClick can later report clicks on it.
	 */
	AdEventListener nativeAdListener = new AdEventListener() {

		@Override
		public void onReceiveAd(Ad arg0) {
			ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();
			// If no ads come back, nativeAdDetails keeps its earlier value (null at first), so
			// nothing is shown.
			if (ads.size() > 0) {
					nativeAdDetails = ads.get(0);
			}
			if (nativeAdDetails != null) {
				//first Thing - send Impression (for statistics)
				nativeAdDetails.sendImpression(SendStatus.this);
				// The image and title views are filled only if the layout supplied both.
				if (adImage != null && adTitle != null) {
					// enables the Ad views
					adImage.setEnabled(true);
					adTitle.setEnabled(true);
					// shows the Image from Ad
					adImage.setImageBitmap(nativeAdDetails.getImageBitmap());
					// shows the title of Ad
					adTitle.setText(nativeAdDetails.getTitle());
				}
			}			

		}
		
		@Override
		public void onFailedToReceiveAd(Ad arg0) {
			if (adTitle != null) {
				// shows the Error 
				adTitle.setText("Error while loading Native Ad");	
			}
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialised before the layout is inflated and before any StartApp ad object
		// loads.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_sendstatus);
		StartAppAd.disableSplash();
		
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
	      
	        // Prepare the Interstitial Ad
	        interstitialAd = new InterstitialAd(SendStatus.this);
	        // Insert the Ad Unit ID
	        interstitialAd.setAdUnitId(getResources().getString(R.string.inter));
        
	        interstitialAd.loadAd(adRequest);
	      // Prepare an Interstitial Ad Listener
	        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
            }
           });
	    	}catch (Exception e) { }
		
		NativeExpressAdView adView = (NativeExpressAdView) this.findViewById(R.id.adView);
		final LinearLayout startApp = (LinearLayout)findViewById(R.id.mm2);
		// obtain the Ad views
		adImage = (ImageView) findViewById(R.id.imgFreeApp);
		adTitle = (TextView) findViewById(R.id.txtFreeApp);					
		
		// shows the "Loading..." before the Ads will load 
		if (adTitle != null) {
			adTitle.setText("Loading Native Ad...");	
		}
		
		AdRequest adReque = new AdRequest.Builder().build();
		adView.loadAd(adReque);
		adView.setAdListener(new AdListener() {
			
			// When the express ad fails, it is hidden and the StartApp container shown in its
			// place. One native ad is requested with its bitmap downloaded, and the native counter
			// goes up by one.
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				adView.setVisibility(View.GONE);
				startApp.setVisibility(View.VISIBLE);
				nativeAd.loadAd(new NativeAdPreferences()
						.setAdsNumber(1)                // Load 1 Native Ad
		                .setAutoBitmapDownload(true)    // Retrieve image bitmaps
		                .setPrimaryImageSize(6),
		                 nativeAdListener);
				AdCounter.setNativeCount(context,AdCounter.getNativeCount(context)+ 1);
				
			}
			
			@Override
			public void onAdLeftApplication() {
				super.onAdLeftApplication();			
				
			}

			// A loaded express ad hides the StartApp fallback and resets the native counter to 0.
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adView.setVisibility(View.VISIBLE);
				startApp.setVisibility(View.GONE);
				AdCounter.setNativeCount(context,0);
			}
		
		});
	
				
		
		actionBar = getActionBar();
	    //Get ImageView object from android.R package
	    int imageViewId = getResources().getIdentifier("up", "id", "android");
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

        tv.setText("Send Status"); // Set text to display in TextView
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setGravity(Gravity.CENTER);
        Typeface typeface=Typeface.createFromAsset(getAssets(),"font.ttf");           
        tv.setTypeface(typeface);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setShadowLayer(4, 2, 2, Color.parseColor("#000000"));
	    
	    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	    actionBar.setCustomView(tv);
		
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		
		Button sendStatus = (Button) findViewById(R.id.btnSend);

		sendStatus.setOnClickListener(this);
		
		prefs = new PreferenceStore(getBaseContext());
		// The device phone is saved only when none is stored yet. commit writes it synchronously,
		// so StatusSender reads the saved value later.
		if (prefs.getPhone().equals("")) {
			// Store the device phone when none is saved yet
			String devicePhone = ConnectionChecker.getDevicePhone(getBaseContext());
			prefs.preferences.edit().putString(prefs.phoneKey, devicePhone).commit();
		}
	
	    TextView tvLabel = (TextView) findViewById(R.id.tvLabel);
	    
		tvLabel.setTypeface(typeface);
		sendStatus.setTypeface(typeface);
		
		nameInput = (CustomEditTextNormal) findViewById(R.id.edtName);
		statusInput = (CustomEditTextNormal) findViewById(R.id.edtQuotes);
		languageInput = (CustomEditTextNormal) findViewById(R.id.edtNewLanguage);
		
		
		
		nameInput.setTypeface(typeface);
		statusInput.setTypeface(typeface);
		languageInput.setTypeface(typeface);
		
		
		//Getting the instance of Spinner and applying OnItemSelectedListener on it
        Spinner spin = (Spinner) findViewById(R.id.spType);
        
        
       // Spinner entries come from R.array.type_array; the switch below relies on their order.
       ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.type_array, R.layout.spinner_textview);
        adapter.setDropDownViewResource(R.layout.spinner_textview);
        spin.setAdapter(adapter);
        
        
	
     // add OnItemSelectedListener
		spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id)
			{
				// The custom field is hidden on every selection, so it stays visible only while
				// position 9 is selected.
				if(languageInput.getVisibility()==View.VISIBLE)
				{
					languageInput.setVisibility(View.GONE);					
				}
				// Positions 0 to 8 map to fixed language names sent as they are. Position 9 clears
				// language so that onClick takes it from languageInput, and any other position
				// keeps the previous value.
				switch (position) {
				
				case 0:
					 language = "English";
					break;
					
				case 1:
					language = "Hindi";
					break;
				
				case 2:
					language = "Marathi";
					break;
					
				case 3:
					language = "Punjabi";
					break;
					
				case 4:
					language = "Gujarati";
					break;
					
				case 5:
					language = "Tamil";
					break;
					
				case 6:
					language = "Telugu";
					break;
					
				case 7:
					language = "Kannad";
					break;
				case 8:
					language = "Bangali";
					break;
					
				case 9:
					languageInput.setVisibility(View.VISIBLE);
					language = "";
					break;
					
				default:					
					break;
				}				
				
			}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
		});
		
	}	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater menuInflater = new MenuInflater(this);
		menuInflater.inflate(R.menu.term_condition, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Respond to the action bar's Up/Home button
		switch (item.getItemId()) {
		    // The activity is finished first and the ad is then shown as it closes. If no
		    // interstitial is ready, a StartApp ad is loaded, and once received it is shown and
		    // the rewarded and native counters each go up by one.
		    case android.R.id.home:
		    	finish();
				
				if (interstitialAd.isLoaded()) {
						interstitialAd.show();	
		           }
				else
				{
					startAppAd.loadAd(new AdEventListener() {								
					@Override
					public void onReceiveAd(Ad arg0) {
					startAppAd.showAd();
					AdCounter.setRewardedCount(context,AdCounter.getRewardedCount(context)+ 1);
					AdCounter.setNativeCount(context,AdCounter.getNativeCount(context)+ 1);
					}
				
					@Override
					public void onFailedToReceiveAd(Ad arg0) {
					}
				});  
				}
				
				return true;
			
			case R.id.action_term_condition: {
				Intent i = new Intent(this, TermCondition.class);
				startActivity(i);
				return true;
			}
			
			case R.id.action_my_status: {
				Intent i = new Intent(this, MyUpdatedStatus.class);
				startActivity(i);
				return true;
			}
		}

		return true;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSend:

			// Both fields are checked before returning, so empty name and empty status errors can
			// show together.
			String name = nameInput.getText().toString().trim();
			String status = statusInput.getText().toString().trim();
			

			boolean error = false;

			if (name.isEmpty()) {
				nameInput.setError("Please Enter Your Name");
				error = true;
			}
			if (status.isEmpty()) {
				statusInput.setError("Please Enter Your Status");
				error = true;
			}
			
			

			if (!error) {

				if (languageInput.getVisibility() == View.VISIBLE) {
					if (languageInput.getText().toString().trim().isEmpty()) {
						languageInput.setError("Please Enter Your Languages");
						// This break leaves the switch without sending when the custom-language
						// field is visible but empty.
						break;
					} else
						language = languageInput.getText().toString().trim();
				}

				// The length is measured after trimming. For example, "Hello world!!" has 13
				// characters and gets the warning, while a 15-character status is accepted.
				if (status.length() < 15)
					ConnectionChecker.showAlert(this, "Warning...!!!", "Status Not Valid."
							+ "Please Write Status More than 15 Character.", false);
				else {
					if (ConnectionChecker.isConnected(this)) {
						String phone = prefs.getPhone().toString().trim();
						// The task receives copies of the current values, so edits made while it
						// runs do not change the request.
						StatusSender ss = new StatusSender(phone, language, name, status);
						ss.execute("");
					} else
						ConnectionChecker.showAlert(this, "Error...!!!",
								"Unable to access server. Please check your Internet Connection.", false);
				}
			}

			break;		

		default:
			break;
		}

	}
	
	public final class StatusSender extends AsyncTask<Object, Void, Object> {

		ProgressDialog progressDialog;

		private String phone, language, name, status;

		public StatusSender(String phone, String language, String name, String status) {

			this.phone = phone;
			this.language = language;
			this.name = name;
			this.status = status;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = ProgressDialog.show(SendStatus.this, "", "Please wait...");

			progressDialog.show();

		}

		@Override
		protected Object doInBackground(Object... params) {
			return submitStatus();
		}

		@Override
		protected void onPostExecute(Object result) {
			String response = (String) result;
			super.onPostExecute(response);

			// Same check as in the status list screen: "-1" or a blank body counts as a failed
			// request.
			if (response.equals("-1") || response == "" || response.trim().length() < 1) {
				progressDialog.dismiss();
				ConnectionChecker.showAlert(SendStatus.this, "Info....!!!", "Bad response form server. Please try again.", true);
			}

			else {
				DebugLogger.log("@ Response onPostExecute :: " + response);
				// The parser gives back a status and a message; null means the body could not be
				// parsed.
				AddDataResponse adbResponse = ResponseParser.parseAddDataBaseResponse(response);
				if (adbResponse == null) {
					progressDialog.dismiss();
					ConnectionChecker.showAlert(SendStatus.this, "Info....!!!", "Bad response form server. Please try again.", false);
				} else {
					progressDialog.dismiss();
					if (adbResponse.status.equals("0")) {
						ConnectionChecker.showAlert(SendStatus.this, "Info....!!!", adbResponse.message, false);						
					} else {
						
						// Show an interstitial, a rewarded video or a StartApp ad depending on the counters
						if (interstitialAd.isLoaded()) {
							 if(AdCounter.getInterstitialCount(context) == interstitialEvery)
							 {
								interstitialAd.show();
								AdCounter.setInterstitialCount(context,0);		
							 }
							 else
							 {
								 interstitialAd.show();	
								 AdCounter.setNativeCount(context,0);
								 AdCounter.setInterstitialCount(context,AdCounter.getInterstitialCount(context)+ 1);
							 }
						}
						else
						{
							// With no interstitial ready, a rewarded video is loaded when the
							// rewarded count equals 6 and the count resets when it arrives.
							// Otherwise a plain StartApp ad is loaded, and the rewarded and native
							// counts go up only if it is received, as they also do on up and back.
							if(AdCounter.getRewardedCount(context) == rewardedEvery)
							{
								 final StartAppAd rewardedAd = new StartAppAd(SendStatus.this);
								 	rewardedAd.setVideoListener(new VideoListener() {		
										@Override
										public void onVideoCompleted() {					
										}
									});
								 // Load a rewarded video ad 
								 rewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {								
									@Override
									public void onReceiveAd(Ad arg0) {
										rewardedAd.showAd();	
										AdCounter.setRewardedCount(context,0);
									}						
									@Override
									public void onFailedToReceiveAd(Ad arg0) {
									}
								}); 
							}
							else
							{
								startAppAd.loadAd(new AdEventListener() {								
									@Override
									public void onReceiveAd(Ad arg0) {
										startAppAd.showAd();	
										AdCounter.setRewardedCount(context,AdCounter.getRewardedCount(context)+ 1);
										AdCounter.setNativeCount(context,AdCounter.getNativeCount(context)+ 1);
									}						
									@Override
									public void onFailedToReceiveAd(Ad arg0) {
									}
								}); 
							}
							
						}
						// Ads load asynchronously, so this alert appears right away without
						// waiting for any ad.
						ConnectionChecker.showAlert(SendStatus.this, "Success...!!!", adbResponse.message, false);
					}
				}
			}
		}

		/**
		 * Runs on the background thread. It builds the request from the four values, URL-encodes
		 * it as UTF-8 into the str parameter, and returns "-1" if the request throws IOException.
		 */
		private String submitStatus() {
			String response = "-1";

			String str = RequestBuilder.buildAddDataRequest(phone, language, name, status);
			try {
				response = HttpRequester.fetchUrl("https://app-server.example/appDatabase/NewAddDatabase.php?str=" + URLEncoder.encode(str, "utf-8"), 2);
			} catch (IOException e) {
				e.printStackTrace();
				response = "-1";
			}
			DebugLogger.log("@ Response SendStuff :: " + response);
			return response;
		}
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity first; the ad is then shown as it closes, with
		// the same fallback and counter updates as the up button.
		super.onBackPressed();
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();	
           }
		else
		{
			startAppAd.loadAd(new AdEventListener() {								
			@Override
			public void onReceiveAd(Ad arg0) {
			startAppAd.showAd();
			AdCounter.setRewardedCount(context,AdCounter.getRewardedCount(context)+ 1);
			AdCounter.setNativeCount(context,AdCounter.getNativeCount(context)+ 1);
			}
		
			@Override
			public void onFailedToReceiveAd(Ad arg0) {
			}
		});  
		}
	}
	
	/**
	 * A click is reported only after a native ad has been received; before that it does nothing.
	 */
	public void freeAppClick(View view) {
		// Report the click on the native ad
		if (nativeAdDetails != null) {
			nativeAdDetails.sendClick(this);
		}
	}
}
