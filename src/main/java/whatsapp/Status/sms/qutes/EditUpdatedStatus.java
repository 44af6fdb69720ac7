/*
 * Lets the user edit a status they posted earlier, send the edit to the server, and see ads along
 * the way. onCreate requests an AdMob interstitial and a native express ad. If the express ad
 * fails, a StartApp native ad is shown in the free-app image and text instead. It then fills the
 * name, status and language fields from the UpdatedStatus passed in the intent. The send button
 * checks the fields and starts SendStatusTask, which uploads on a background thread and, on
 * success, picks an ad using the shared AdCounter tallies. Leaving by the home arrow or the back
 * key also shows an interstitial or a StartApp ad.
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
import android.graphics.drawable.Drawable;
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
import com.startapp.android.publish.adsCommon.StartAppAd.AdMode;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class EditUpdatedStatus extends Activity implements View.OnClickListener
{
	/**
	 * languageInput is the free-text language box; it is shown only while the spinner is on its
	 * last entry, position 9.
	 */
	CustomEditTextNormal nameInput,quoteInput,languageInput;
	Button sendButton;
	Spinner languageSpinner;
	/**
	 * Holds the language sent with the update. The spinner listener sets it, and for position 9
	 * onClick replaces it with the typed text.
	 */
	String selectedLanguage="";
	PreferenceStore deviceInfo;
	/**
	 * The status being edited, read from the intent in onCreate; its statusId tells the server
	 * which record to update.
	 */
	UpdatedStatus packageData;
	InterstitialAd interstitialAd;
	private ActionBar actionBar;
	Context context=EditUpdatedStatus.this;
	
	/**
	 * onPostExecute compares AdCounter values against interstitialEvery and startAppEvery. For
	 * example, once regular StartApp ads have raised the StartApp count to 6, the next successful
	 * send loads a rewarded video instead.
	 */
	int interstitialEvery=3,startAppEvery=6,adInterval=3;
	/**
	 * The home, back and post-success paths all use this one instance for non-rewarded StartApp
	 * ads.
	 */
	StartAppAd startAppAd=new StartAppAd(this); 
	StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
	/**
	 * Null until nativeAdListener receives an ad; freeAppClick reports a click only after this is
	 * set.
	 */
	private NativeAdDetails nativeAd = null;
	private ImageView freeAppImage = null;
	private TextView freeAppText = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		// The StartApp SDK is set up before any StartApp ad below is loaded.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_editupdatedstatus);
		
		StartAppAd.disableSplash();  /// Show no Splash
		
		// The interstitial is requested now so it can be ready when the user leaves or sends;
		// exceptions during setup are swallowed.
		try
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd = new InterstitialAd(this);

			interstitialAd.setAdUnitId(getResources().getString(R.string.inter));
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new AdListener()
			{
					@Override
					public void onAdFailedToLoad(int error)
					{
					}
					@Override
					public void onAdLoaded() 
					{
					}
			});
		}
		catch(Exception ie){}
		
		// The express ad view and the fallback container are toggled so that only one shows: the
		// express ad on load, the StartApp container on failure.
		final NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
		final LinearLayout adContainer = (LinearLayout) findViewById(R.id.mm2);
		
		freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);	
		freeAppText = (TextView) findViewById(R.id.txtFreeApp);
		// Placeholder text stays until nativeAdListener fills in a title or an error message.
		if(freeAppText!=null)
			freeAppText.setText("Loading Native Ad...");
			
				
		  AdRequest adRequest=new AdRequest.Builder().build();
	      
	        // Load the NativeExpressAdView.
	        adView.loadAd(adRequest);
	        
	     			adView.setAdListener(new AdListener() 
					{
					  @Override
			            public void onAdFailedToLoad(int errorCode) {
							super.onAdFailedToLoad(errorCode);
							adView.setVisibility(View.GONE);
							adContainer.setVisibility(View.VISIBLE);
							// Asks StartApp for a single native ad with its bitmap downloaded
							// automatically, so onReceiveAd can set the image directly.
							startAppNativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(6), nativeAdListener);
							// The native count goes up on each express failure and back to 0 on
							// each load, so it counts failures in a row.
							AdCounter.setNativeCount(context,((AdCounter.getNativeCount(context))+1));
						}
						
						 @Override
						 public void onAdLeftApplication() {
						 	super.onAdLeftApplication();
						 }

						@Override
						public void onAdLoaded()
						{
							super.onAdLoaded();
							adView.setVisibility(View.VISIBLE);
							adContainer.setVisibility(View.GONE);
							AdCounter.setNativeCount(context,0);
						}
						
					});
		
		actionBar = getActionBar();
		
		/* Action bar back button icon color change*/
    	int backId = getResources().getIdentifier("up", "id", "android");
    	// getIdentifier returns 0 when the platform has no "up" id, and an action bar without that
    	// view finds null, so the tint is applied only when that view exists.
    	if(backId>0 && findViewById(backId) != null)
    	{
    		ImageView back = (ImageView) findViewById(backId);
    		Drawable backIcon = back.getDrawable();
    		backIcon.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
    	}
		
        // setDisplayOptions below replaces every flag with DISPLAY_SHOW_CUSTOM, which hides the
        // standard title; this view takes its place, and the two later calls turn the up arrow and
        // home back on.
        TextView titleText = new TextView(getApplicationContext());
		titleText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		titleText.setText("Update Status");
		titleText.setTextColor(Color.parseColor("#FFFFFF"));
		titleText.setGravity(Gravity.CENTER);
		
		Typeface typeface = Typeface.createFromAsset(getAssets(),"font.ttf");		
		titleText.setTypeface(typeface);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		titleText.setShadowLayer(4, 2, 2, Color.parseColor("#000000"));
		
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(titleText);
       
    	actionBar.setDisplayHomeAsUpEnabled(true);
    	actionBar.setDisplayShowHomeEnabled(true);	
    	   	
    	deviceInfo=new PreferenceStore(getBaseContext());
    	
    	nameInput=(CustomEditTextNormal)findViewById(R.id.edtEditName);
    	quoteInput=(CustomEditTextNormal)findViewById(R.id.edtEditQuotes);
    	languageInput=(CustomEditTextNormal)findViewById(R.id.edtEditNewLanguage);
    	languageSpinner=(Spinner)findViewById(R.id.spEditType);
    	sendButton=(Button)findViewById(R.id.btnEditSend);
    	sendButton.setOnClickListener(this);
    	
		TextView label=(TextView)findViewById(R.id.tvEditLabel);
		label.setTypeface(typeface);
		sendButton.setTypeface(typeface);
		nameInput.setTypeface(typeface);
		quoteInput.setTypeface(typeface);
		languageInput.setTypeface(typeface);
		
    	// The order of type_array must match both the setSelection chain below (positions 0–8) and
    	// the switch in onItemSelected; position 9 is the free-text choice.
    	ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,R.array.type_array,R.layout.spinner_textview);
    	adapter.setDropDownViewResource(R.layout.spinner_textview);
    	languageSpinner.setAdapter(adapter);
    	
    	// The extra and its userName, message, languages and statusId fields must be non-null,
    	// because each is dereferenced.
    	packageData=(UpdatedStatus)getIntent().getSerializableExtra("myUpdatedStatusPackage");
    	
    	nameInput.setText(packageData.userName.toString().trim());
       	quoteInput.setText(packageData.message.toString().trim());
    	
       	// Matches the stored language to a spinner position ignoring case and spaces. For example,
       	// " hindi " becomes position 1; any other value, including empty, selects 9 and copies the
       	// text into the visible free-text box.
       	if(packageData.languages.toString().trim().equalsIgnoreCase("English"))
       	{
       		languageSpinner.setSelection(0);
       	}
       	else if(packageData.languages.toString().trim().equalsIgnoreCase("Hindi"))
       	{
       		languageSpinner.setSelection(1);
       	}
       	else if(packageData.languages.toString().trim().equalsIgnoreCase("Marathi"))
       	{
       		languageSpinner.setSelection(2);
       	}
       	else if(packageData.languages.toString().trim().equalsIgnoreCase("Punjabi"))
       	{
       		languageSpinner.setSelection(3);
       	}
       	else if(packageData.languages.toString().trim().equalsIgnoreCase("Gujarati"))
       	{
       		languageSpinner.setSelection(4);
       	}
       	else if(packageData.languages.toString().trim().equalsIgnoreCase("Tamil"))
       	{
       		languageSpinner.setSelection(5);
       	}
       	else if(packageData.languages.toString().trim().equalsIgnoreCase("Telugu"))
       	{
       		languageSpinner.setSelection(6);
       	}
       	else if(packageData.languages.toString().trim().equalsIgnoreCase("Kannad"))
       	{
       		languageSpinner.setSelection(7);
       	}
       	else if(packageData.languages.toString().trim().equalsIgnoreCase("Bangali"))
       	{
       		languageSpinner.setSelection(8);
       	}
       	else
       	{
       		languageSpinner.setSelection(9);
       		languageInput.setVisibility(View.VISIBLE);
       		languageInput.setText(packageData.languages.toString().trim());
       	}
       	
       	//** Spinner Click Event Handler ** //
    	languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
    	{
    		public void onItemSelected(AdapterView<?> arg0,View arg1,int position,long arg3)
    		{
    			// Every selection hides the free-text box first, so it stays visible only while
    			// position 9 is chosen.
    			if(languageInput.getVisibility()==View.VISIBLE)
    				languageInput.setVisibility(View.GONE);
    			
                switch (position)
                {
                    case 0:
                    	selectedLanguage="English";
                    	break;
     
                    case 1:
                    	selectedLanguage="Hindi";
                    	break;
                    	
                    case 2:
                    	selectedLanguage="Marathi";
                    	break;
                    	
                    case 3:
                    	selectedLanguage="Punjabi";
                    	break;
                    	
                    case 4:
                    	selectedLanguage="Gujarati";
                    	break;
                    	
                    case 5:
                    	selectedLanguage="Tamil";
                    	break;
                    	
                    case 6:
                    	selectedLanguage="Telugu";
                    	break;
                    	
                    case 7:
                    	selectedLanguage="Kannad";
                    	break;
                    	
                    case 8:
                    	selectedLanguage="Bangali";
                    	break;
                   
                    case 9:
                    	languageInput.setVisibility(View.VISIBLE);
                    	// Clearing the language here forces onClick to take it from languageInput
                    	// instead.
                    	selectedLanguage="";
                    	break;
                    	
                    default:
                       break;
                }
    		}
     
    		public void onNothingSelected(AdapterView<?> arg0){}
    	});
    
	}
	
	/**
	 * StartApp callback used by the express-ad failure path; it fills the free-app views from the
	 * first native ad received.
	 */
	AdEventListener nativeAdListener = new AdEventListener()
	{
		@Override
		public void onReceiveAd(Ad arg0) 
		{
			ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds(); // get NativeAds list
	        // Only one ad was requested, so only the first entry is used.
	        if(ads.size() > 0) {
	            nativeAd = ads.get(0);
	        }
	        
	        if (nativeAd != null) {
	            // Notify that the native ad was shown (impression).
	        	nativeAd.sendImpression(EditUpdatedStatus.this);
	        	// Both views must exist in the layout before they are enabled and filled.
	        	if ((freeAppImage != null) && (freeAppText != null)) {
	                // Enable the click event for the app image and name.
	        		freeAppImage.setEnabled(true);
	        		freeAppText.setEnabled(true);
	 
	                freeAppImage.setImageBitmap(nativeAd.getImageBitmap());
	                freeAppText.setText(nativeAd.getTitle());
	                
	            }
	        }
		}

		@Override
		public void onFailedToReceiveAd(Ad arg0) 
		{
			if(freeAppText!=null)
			freeAppText.setText("Error while loading Native Ad");
		}
	};
	
	   @Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
	    // Uses the shared term_condition menu with the action_my_status item hidden on this
	    // screen.
	    final MenuInflater inflater = new MenuInflater(this);
	    inflater.inflate(R.menu.term_condition, menu);
		MenuItem miShare=menu.findItem(R.id.action_my_status);
    	miShare.setVisible(false);

	    return super.onCreateOptionsMenu(menu);
	}
	   
	   @Override
	   public boolean onOptionsItemSelected(MenuItem item) 
	   {
	       // Returns true for every item, including ones not handled here.
	       switch (item.getItemId())
		   {
		       case R.id.action_term_condition:
		    	    startActivity(new Intent(this, TermCondition.class));
		       		break;
		    	    
		       case android.R.id.home:
		       	// The home arrow finishes the activity, then shows the interstitial if it is
		       	// ready, otherwise asks StartApp for an ad.
		       	finish();        	
		       	if(interstitialAd.isLoaded())
				{   
					interstitialAd.show();	 
				}
				else
				{
					startAppAd.loadAd(new AdEventListener()
						{
							@Override
							public void onReceiveAd(Ad arg0) 
							{
								startAppAd.showAd();
								AdCounter.setStartAppCount(context,(AdCounter.getStartAppCount(context)+1));
								AdCounter.setNativeCount(context,(AdCounter.getNativeCount(context)+1));
							}
							
							@Override
							public void onFailedToReceiveAd(Ad arg0){	}
						});	
					}
		    	
		       	break;
		       		
		       	default:	       	
	    }
	        return true;
	    }

	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.btnEditSend:
					
					String userName=nameInput.getText().toString().trim();	
					String userStatus=quoteInput.getText().toString().trim();
					boolean selectionError=false;
					
					// Both checks run, so an empty name and an empty status show their errors
					// together.
					if(userName.isEmpty())
					{
						selectionError=true;
						nameInput.setError("Please Enter Your Name");
					}
					
					if(userStatus.isEmpty())
					{
						selectionError=true;
						quoteInput.setError("Please Enter Your Status");
					}
				
					if(selectionError==false)
					{
						// The free-text box is visible only for position 9. An empty box sets an
						// error and breaks out of the switch without sending.
						if(languageInput.getVisibility()==View.VISIBLE)
						{
							if(languageInput.getText().toString().trim().isEmpty())
							{
								languageInput.setError("Please Enter Your Languages");
								break;
							}
							else
							{
								selectedLanguage=languageInput.getText().toString().trim();
							}
						}
						
						// Length is measured after trimming: a 14-character status gets the
						// warning, while 15 characters are accepted.
						if(userStatus.length()<15)
						{
							String msgNotValid="Status Not Valid.Please Write Status More than 15 Character.";
							ConnectionChecker.showAlert(EditUpdatedStatus.this,"Warning...!!!", msgNotValid, false);
						}
						
						else if(ConnectionChecker.isConnected(EditUpdatedStatus.this))
						{	
							// The value from deviceInfo.getPhone is sent as the device id with the
							// request.
							String deviceId=deviceInfo.getPhone().toString().trim();
							String statusId=packageData.statusId.toString().trim();
							// The "" argument is ignored, because the task already holds its five
							// values from the constructor.
							new SendStatusTask(statusId,deviceId,selectedLanguage,userName,userStatus).execute("");
						}
						else
						{
							String msgError="Unable to access server. Please check your Internet Connection.";
							ConnectionChecker.showAlert(EditUpdatedStatus.this,"Error...!!!", msgError, false);
						}
					}
				
				break;
		}
	}
	
	/**
	 * Shows a progress dialog, builds and fetches the update request off the UI thread, then
	 * parses the reply and reports it on the UI thread.
	 */
	public final class SendStatusTask extends AsyncTask<Object, Void,Object>
	{
		ProgressDialog progressDialog;
		private String deviceId,statusId,language,userName,status;
		
		public SendStatusTask(String statusId,String deviceId,String language,String userName,String status)
		{
			this.statusId=statusId;
			this.deviceId=deviceId;
			this.language=language;
			this.userName=userName;
			this.status=status;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// ProgressDialog.show already displays the dialog; every result branch of
			// onPostExecute dismisses it.
			progressDialog = ProgressDialog.show(EditUpdatedStatus.this, "","Please wait...");
			progressDialog.show();
		}
		
		@Override
		protected String doInBackground(Object... values)
		{
			return fetchResponse();	
		}
		
		protected void onPostExecute(Object passedResult)
		{
			String responseMssg = (String)passedResult;
			super.onPostExecute(responseMssg);
			
			// "-1" is what fetchResponse returns on an I/O failure; blank replies are treated the
			// same way.
			if(responseMssg.equals("-1") || responseMssg=="" || responseMssg.trim().length()<=0)
			{
				progressDialog.dismiss();
				String msgError="Bad response form server. Please try again.";
				ConnectionChecker.showAlert(EditUpdatedStatus.this,"Info....!!!", msgError, true);	
				return;
			}
			
			DebugLogger.log("@ Response onPostExecute :: "+responseMssg);
			
			// A null parse result counts as a bad reply.
			AddDataResponse addResponse=ResponseParser.parseAddDataBaseResponse(responseMssg);
			if(addResponse==null)
			{
				progressDialog.dismiss();
				String msgError="Bad response form server. Please try again.";
				ConnectionChecker.showAlert(EditUpdatedStatus.this,"Info....!!!", msgError, false);	
				return;
			}
			else
			{
					progressDialog.dismiss();
					// Status "0" means the server refused the edit: its message is shown and no ad
					// is tried.
					if(addResponse.status.equals("0"))
					{
						ConnectionChecker.showAlert(EditUpdatedStatus.this,"Info....!!!", addResponse.message , false);					
					}
					else
					{
						// Show the interstitial if it is loaded; otherwise show a rewarded StartApp video every startAppEvery times, or a regular StartApp ad
							if(interstitialAd.isLoaded())
							{   
								// Both branches show the interstitial; only the counters differ.
								// Starting from 0, successes raise the count to 1, 2 and 3, and
								// the fourth, seeing 3, resets it to 0.
								if(AdCounter.getInterstitialCount(context)==interstitialEvery)
								{
									interstitialAd.show();	
									AdCounter.setInterstitialCount(context,0);
								}
								else
								{
									interstitialAd.show();
									AdCounter.setNativeCount(context,0);
									AdCounter.setInterstitialCount(context,(AdCounter.getInterstitialCount(context)+1));	
								}
							}
							else
							{
								if(AdCounter.getStartAppCount(context)==startAppEvery)
								{
									// A fresh rewarded-video ad is built each time. The count is
									// reset only when the video arrives, so a failed load leaves
									// it at startAppEvery and the next success tries again.
									final StartAppAd rewardedAd=new StartAppAd(EditUpdatedStatus.this);
									rewardedAd.setVideoListener(new VideoListener()
									{
									    @Override
									    public void onVideoCompleted()
									    {
									    }
									});
		 
									rewardedAd.loadAd(AdMode.REWARDED_VIDEO, new AdEventListener()
									{
									    @Override
									    public void onReceiveAd(Ad arg0) 
									    {
									        rewardedAd.showAd();
									        AdCounter.setStartAppCount(context,0);
									    }
									    @Override
									    public void onFailedToReceiveAd(Ad arg0){	}
									});
								}
								else 
								{
									// Both the StartApp and native counts go up only when an ad is
									// actually received.
									startAppAd.loadAd(new AdEventListener()
										{
											@Override
											public void onReceiveAd(Ad arg0) 
											{
												startAppAd.showAd();
												AdCounter.setStartAppCount(context,(AdCounter.getStartAppCount(context)+1));
												AdCounter.setNativeCount(context,(AdCounter.getNativeCount(context)+1));
											}
											
											@Override
											public void onFailedToReceiveAd(Ad arg0){	}
										});	
								}
								
							}
							// The success alert is shown right away and does not wait for the ad
							// callbacks.
							String sucessMssg=addResponse.message;
							ConnectionChecker.showAlert(EditUpdatedStatus.this,"Success...!!!", sucessMssg, false);
					}
			}	
		}
		
		/**
		 * Builds the request string with RequestBuilder and fetches it through HttpRequester. It
		 * returns "-1" if an IOException occurs, and also if the fetch is never reached.
		 */
		private String fetchResponse()
		{
			String response="-1";
			String requestString=RequestBuilder.buildUpdateDataRequest(statusId, deviceId, language, userName, status);
			
			try
			{
				// The request is URL-encoded as UTF-8 into the str parameter, so spaces or "&" in
				// a status cannot split the query.
				String url="https://statusapp.example/statusDatabase/NewUpdateDatabase.php?str="+URLEncoder.encode(requestString, "utf-8");
				response=HttpRequester.fetchUrl(url, 2);
			}catch(IOException e)
			{
				e.printStackTrace();
				response = "-1";
			}
			DebugLogger.log("@ Response SendStuff :: "+response);
			return response;
		}
	}	
	
	@Override
	public void onBackPressed() 
	{
	    // super.onBackPressed runs first, so the activity is already finishing when the ad is
	    // shown or requested.
	    super.onBackPressed();
	    
		if(interstitialAd.isLoaded())
		{   
			interstitialAd.show();	 
		}
		else
		{
			startAppAd.loadAd(new AdEventListener()
				{
					@Override
					public void onReceiveAd(Ad arg0) 
					{
						startAppAd.showAd();
						AdCounter.setStartAppCount(context,(AdCounter.getStartAppCount(context)+1));
						AdCounter.setNativeCount(context,(AdCounter.getNativeCount(context)+1));
					}
					
					@Override
					public void onFailedToReceiveAd(Ad arg0){	}
				});	
			}
	}
	
	/**
	 * Reports a click on the StartApp native ad; before nativeAdListener has stored one, it does
	 * nothing.
	 */
	public void freeAppClick(View view) {
	    if (nativeAd != null) {
	        nativeAd.sendClick(EditUpdatedStatus.this);
	    }
	}
	
}
