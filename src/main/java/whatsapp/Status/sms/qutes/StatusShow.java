/*
 * Shows a list of status texts, passed in through the launching intent, one per page in a
 * swipeable pager. Buttons step back and forth, jump to a random entry, copy, share and toggle a
 * favourite flag. The favourite flag lives in a bundled SQLite database: the table is tableNames
 * at the intent's list type, and the row id is the page index plus an offset from the intent, so
 * statusId is recomputed on each page change before any favourite query. Every tenth page change
 * tries an interstitial, AdMob when one is loaded and otherwise a StartApp interstitial or
 * rewarded video, with counts persisted through AdCounter. A banner area falls back to a StartApp
 * native ad when the AdMob view fails, and background music follows a shared preference.
 */
package whatsapp.Status.sms.qutes;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.ArrayList;
import java.util.Random;

/**
 * Registered as the click listener for all six buttons; onClick tells them apart by comparing the
 * view reference.
 */
public class StatusShow extends Activity implements OnClickListener {
	
	ViewPager pager;

	StatusPagerAdapter pagerAdapter;
	Button prevButton;
	Button nextButton;
	Button copyButton;
	Button randomButton;
    Button shareButton;
    Button favButton;
	TextView counterView;
	/**
	 * Index of the page on screen, kept in step by onPageSelected and by the prev/next handlers;
	 * it decides which arrow buttons are hidden.
	 */
	int currentPosition;
	boolean isMusicPlaying;
	AssetDatabaseHelper dbHelper;
	/**
	 * Database row id of the shown status, equal to favouriteOffset plus the page index; with an
	 * offset of 40 on page 2 it is 42.
	 */
	int statusId;
	/**
	 * Index into tableNames, taken from the intent extra "whichopen"; it picks the table every
	 * favourite query targets, so it must lie in 0..8.
	 */
	int listType;
	int favouriteOffset;
	
	private ArrayList<String> statuses = new ArrayList<String>();

	private ActionBar actionBar;
	
	/**
	 * Position matches listType; each table is queried by its status_id and favourite columns,
	 * with favourite holding '0' or '1'.
	 */
	private  String[] tableNames={
			"english_status","hindi_status","marathi_status","punjabi_status","gujarati_status","tamil_status","telugu_status","Kannad_status","bangla_status"
	
	};

	InterstitialAd interstitialAd;
	int screenWidth;
	int screenHeight;


	/**
	 * Thresholds compared with the persisted AdCounter counts inside onPageSelected, not with page
	 * changes directly.
	 */
	int interstitialEvery = 3, rewardedEvery = 6, nativeAdEvery = 3;
	Context context = this;
	/**
	 * Built during field initialization with this activity, before onCreate runs, and reused for
	 * every StartApp interstitial load.
	 */
	StartAppAd startAppInterstitial = new StartAppAd(this);

	StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		Intent intent = getIntent();
		// An extra "favouritemachw" of 0 picks the normal layout and any other value the favourite
		// layout; both are then read with the same view ids.
		if (intent.getExtras().getInt("favouritemachw")==0)
			setContentView(R.layout.status_show);
		else
			setContentView(R.layout.favourite_status_show);

		StartAppAd.disableSplash();

		// Requested early so an interstitial may be ready by the time a tenth page change, home
		// press or back press checks isLoaded.
		loadInterstitialAd();

		final NativeExpressAdView view = (NativeExpressAdView)this.findViewById(R.id.adView);
		final LinearLayout layout = (LinearLayout)this.findViewById(R.id.mm2);

		nativeAdImage = (ImageView) findViewById(R.id.imgFreeApp);
		nativeAdTitle = (TextView) findViewById(R.id.txtFreeApp);
		// Placeholder text until nativeAdListener fills in the StartApp ad or an error message.
		if (nativeAdTitle != null)
			nativeAdTitle.setText("Loading Native Ad...");

		AdRequest adRequest = new AdRequest.Builder()
				.build();
		view.loadAd(adRequest);


		// The AdMob view and the mm2 layout are shown one at a time: a failed load hides the AdMob
		// view, shows mm2, requests one StartApp native ad into it and raises the fallback count;
		// a successful load reverses the visibility and resets that count to 0.
		view.setAdListener(new AdListener()

		{
			public void onAdFailedToLoad(int n) {
				super.onAdFailedToLoad(n);
				view.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);

				startAppNativeAd.loadAd(new NativeAdPreferences()
						.setAdsNumber(1)                    // Load 1 Native Ad
						.setAutoBitmapDownload(true)
						.setPrimaryImageSize(6), nativeAdListener);

				AdCounter.setFallbackCount(context, AdCounter.getFallbackCount(context) + 1);


			}

			public void onAdLeftApplication() {
				super.onAdLeftApplication();
			}

			public void onAdLoaded() {
				super.onAdLoaded();
				view.setVisibility(View.VISIBLE);
				layout.setVisibility(View.GONE);

				AdCounter.setFallbackCount(context, 0);
			}
		}

		);
		
		
		// Kept only to position the share dialog in onClick.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		counterView = (TextView) findViewById(R.id.counter);
		prevButton = (Button) findViewById(R.id.prev);
		copyButton = (Button) findViewById(R.id.copy);
		nextButton = (Button) findViewById(R.id.next);
		randomButton = (Button) findViewById(R.id.button1);
		shareButton=(Button)findViewById(R.id.btnshare);
		favButton=(Button)findViewById(R.id.fav);
		
		actionBar = getActionBar();
		 actionBar.setDisplayHomeAsUpEnabled(true);
		 actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Latest Status 2017</font>"));
		 
		 if (MainActivity.isMusicEnabled(getApplicationContext())) {
				MusicPlayer.resume(getApplicationContext());
			}

		

		// Lets the volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		//Open database here
		dbHelper=new AssetDatabaseHelper(this);
		
		// An IOException here is only printed; openDatabase is still called afterwards.
		try {
        	
        	dbHelper.ensureDatabase();
        	
        } catch (IOException e) {

			e.printStackTrace();
        }
		
		// Opens the static database that every query in this class reaches through
		// AssetDatabaseHelper.database.
		AssetDatabaseHelper.openDatabase();
		
		listType = intent.getExtras().getInt("whichopen");
		
		statuses=intent.getExtras().getStringArrayList("WHOLELIST");
		
		int position = intent.getExtras().getInt("MSG POSITION");
		
		favouriteOffset=intent.getExtras().getInt("favouriteni matakute");
		
		pager = (ViewPager) findViewById(R.id.pager);
		pagerAdapter = new StatusPagerAdapter(this, statuses);
		pager.setPageTransformer(true, new DepthPageTransformer());
		pager.setAdapter(pagerAdapter);
		// The page listener is attached only at the end of onCreate, so this starting selection
		// does not count toward the ad counter; the counter, statusId and arrow buttons are set by
		// hand just below.
		pager.setCurrentItem(position);
		
		// The counter is one-based: page index 4 in a list of 20 shows 5/20.
		counterView.setText((position + 1) + "/" + statuses.size());
		statusId=favouriteOffset+position;
		
		prevButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
		randomButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
		
		currentPosition = position;
		// On the last page next is hidden; with a one-item list both arrows end up hidden.
		if (currentPosition >= statuses.size() - 1) {
			nextButton.setVisibility(View.INVISIBLE);
			
		}
		
		
		if (position <= 0) 
			prevButton.setVisibility(View.INVISIBLE);
		
		// A row with favourite '0' for this id means the status is not yet a favourite, so the
		// button shows the unfav image, otherwise fav; onPageSelected and the favourite click
		// repeat the same test.
		String onQuery="SELECT * FROM "+tableNames[listType]+" WHERE status_id='"+statusId+"' AND favourite='0'";
		Cursor onCursor=AssetDatabaseHelper.database.rawQuery(onQuery, null);
		
		if (onCursor.getCount()>0) 
        	favButton.setBackgroundResource(R.drawable.unfav);
		else
			favButton.setBackgroundResource(R.drawable.fav);
		onCursor.close();

		pager.setOnPageChangeListener(new OnPageChangeListener() {
			
			
			// Runs for swipes and for the setCurrentItem calls in the button handlers alike, so
			// arrow and random taps also count toward pageChangeCount.
			public void onPageSelected(int arg0) {
				pageChangeCount += 1;
				// pageChangeCount starts at 0 and resets here, so the 10th, 20th, 30th ... page
				// change of the session each try one ad.
				if (pageChangeCount == pageChangeLimit) {
					pageChangeCount = 0;
					if (interstitialAd.isLoaded()) {

						// At interstitialEvery the AdMob ad is shown and its count reset to 0;
						// below it the ad is shown, the count rises by one and the fallback count
						// resets. Either way a new interstitial is requested at once for the next
						// check.
						if (AdCounter.getAdMobCount(context) == interstitialEvery) {
							interstitialAd.show();
							loadInterstitialAd();
							AdCounter.setAdMobCount(context, 0);

						}
						else {
							interstitialAd.show();
							loadInterstitialAd();
							AdCounter.setFallbackCount(context, 0);
							AdCounter.setAdMobCount(context, AdCounter.getAdMobCount(context) + 1);

						}
					}
					else  {
						// With no AdMob ad loaded, the StartApp count chooses: once it equals
						// rewardedEvery a rewarded video is loaded, shown on arrival and the count
						// reset; otherwise an interstitial is loaded, and each one shown raises
						// both the StartApp and fallback counts.
						if (AdCounter.getStartAppCount(context) == rewardedEvery) { // REWARDED
							final StartAppAd rewardedVideo = new StartAppAd(StatusShow.this);
							rewardedVideo.setVideoListener(new VideoListener() {
								@Override
								public void onVideoCompleted() {

								}
							});
							rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
								@Override
								public void onReceiveAd(Ad ad) {
									rewardedVideo.showAd();
									AdCounter.setStartAppCount(context, 0);
								}

								@Override
								public void onFailedToReceiveAd(Ad ad) {

								}
							});
						}
						else {
							startAppInterstitial.loadAd(new AdEventListener() {
								@Override
								public void onReceiveAd(Ad ad) {
									startAppInterstitial.showAd();
									AdCounter.setStartAppCount(context, AdCounter.getStartAppCount(context) + 1);
									AdCounter.setFallbackCount(context, AdCounter.getFallbackCount(context) + 1);
								}

								@Override
								public void onFailedToReceiveAd(Ad ad) {

								}
							});

						}
					}
				}

				counterView.setText((arg0 + 1) + "/" + statuses.size());
				// Must be recomputed before the favourite query below, which reads statusId.
				statusId=favouriteOffset+arg0;
				currentPosition = arg0;
				if (currentPosition >= statuses.size() - 1)
				{
					nextButton.setVisibility(View.INVISIBLE);
				
				}
				else
				{
					nextButton.setVisibility(View.VISIBLE);
					
				}
				
				
				if (currentPosition <= 0)
				{
					pager.setCurrentItem(0);
					prevButton.setVisibility(View.INVISIBLE);
					
				}
				else
				{
					prevButton.setVisibility(View.VISIBLE);

				}
				
				// Refreshes the favourite image for the newly selected status.
				String favQuery="SELECT * FROM "+tableNames[listType]+" WHERE status_id='"+statusId+"' AND favourite='0'";
				Cursor favCursor=AssetDatabaseHelper.database.rawQuery(favQuery, null);
				
				if (favCursor.getCount()>0) 
		        	favButton.setBackgroundResource(R.drawable.unfav);
				else
					favButton.setBackgroundResource(R.drawable.fav);
				favCursor.close();
				
			}
			
			
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
		
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		
	}

	/**
	 * Instance fields, so they are set before any listener can fire; pageChangeLimit is the number
	 * of page selections between ad attempts, and clickCount counts button taps, wrapping to 0 on
	 * reaching clickLimit.
	 */
	int pageChangeCount = 0, pageChangeLimit = 10, clickCount = 0, clickLimit = 10;

	
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.actionbar_button, menu);
		
		return super.onCreateOptionsMenu(menu);
	}

	
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem actionMusic = menu.findItem(R.id.action_music);
		
		// A missing preference counts as music playing, matching the default used when toggling.
		isMusicPlaying = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("isMusicPlaying", true);
		if (isMusicPlaying)
			actionMusic.setIcon(R.drawable.music_on_lodo);
		else
			actionMusic.setIcon(R.drawable.music_off_lodo);

		return super.onPrepareOptionsMenu(menu);
	}

	
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// finish only schedules the end of the activity, so the ad code below still runs;
			// without a loaded AdMob interstitial a StartApp one is requested instead.
			finish();

			if (interstitialAd.isLoaded())
				interstitialAd.show();
			else {
				startAppInterstitial.loadAd(new AdEventListener() {
					@Override
					public void onReceiveAd(Ad ad) {
						startAppInterstitial.showAd();
						AdCounter.setStartAppCount(context, AdCounter.getStartAppCount(context) + 1);
						AdCounter.setFallbackCount(context, AdCounter.getFallbackCount(context) + 1);
					}

					@Override
					public void onFailedToReceiveAd(Ad ad) {

					}
				});

			}
			return true;
			
		case R.id.action_music:
			try {
				// The icon is set to the opposite of the stored state, because that state is
				// flipped and written just below.
				isMusicPlaying = PreferenceManager
						.getDefaultSharedPreferences(this).getBoolean(
								"isMusicPlaying", true);
				if (isMusicPlaying)
					item.setIcon(R.drawable.music_off_lodo);
				else
					item.setIcon(R.drawable.music_on_lodo);
				
				// The value stored here is the flipped preference, which the icon also shows.
				PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext())
				.edit().putBoolean("isMusicPlaying", !isMusicPlaying)
				.commit();

		// Starts or stops playback to follow the music setting after the write.
		if (MainActivity.isMusicEnabled(getApplicationContext())) {
			MusicPlayer.play(getApplicationContext());
		} else {
			MusicPlayer.stop();
		}
				
				item.setChecked(!item.isChecked());
			} catch (Exception e) {
				
			}
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		// Reached only from the music case, which breaks out of the switch.
		return true;
	}
	
	
	public void onClick(View view) {


		if (view == nextButton) {
			clickCount += 1;
			if (clickCount == clickLimit)
				clickCount = 0;

			prevButton.setVisibility(View.VISIBLE);

			// Already on the last page: stays there and hides next instead of moving past the end.
			if (currentPosition >= statuses.size() - 1) {
				pager.setCurrentItem(statuses.size() - 1);
				nextButton.setVisibility(View.INVISIBLE);
			} else {
				currentPosition++;
				// setCurrentItem also fires onPageSelected, which updates the counter, statusId,
				// favourite image and arrows again.
				pager.setCurrentItem(currentPosition);
				if (currentPosition >= statuses.size() - 1)
					nextButton.setVisibility(View.INVISIBLE);
			}
		}
		if (view == prevButton) {
			clickCount += 1;
			if (clickCount == clickLimit)
				clickCount = 0;

			nextButton.setVisibility(View.VISIBLE);

			// Already on page 0: stays there and hides prev instead of going below zero.
			if (currentPosition <= 0) {
				pager.setCurrentItem(0);
				prevButton.setVisibility(View.INVISIBLE);
			} else {
				currentPosition--;
				pager.setCurrentItem(currentPosition);
				if (currentPosition <= 0)
					prevButton.setVisibility(View.INVISIBLE);
			}
		}
		if (view == copyButton) {
			clickCount += 1;
			if (clickCount == clickLimit)
				clickCount = 0;
			
			ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
	        // Copies the trimmed text of the page the pager shows, read through getCurrentItem
	        // rather than currentPosition.
	        clipboard.setText(statuses.get(pager.getCurrentItem()).toString().trim());
	        
	        Toast.makeText(this, "Status Copied", Toast.LENGTH_SHORT).show();

		}
		
		if (view==favButton)
        {
        	// If a row with favourite '0' exists it is set to '1' and the fav image shown;
        	// otherwise any row with '1' is set back to '0' and the unfav image shown, so the
        	// image matches what the next check query will find.
        	String query="SELECT * FROM "+tableNames[listType]+" WHERE status_id='"+statusId+"' AND favourite='0'";
        	Cursor cursor=AssetDatabaseHelper.database.rawQuery(query, null);
        	
        	if (cursor.getCount()>0) {
        		favButton.setBackgroundResource(R.drawable.fav);

    			String q="UPDATE "+tableNames[listType]+" SET favourite='1' WHERE status_id='"+statusId+"' AND favourite='0'";
    			AssetDatabaseHelper.database.execSQL(q);
    			
    			Toast.makeText(this, "Added to favourite", Toast.LENGTH_SHORT).show();
    			
    		}
        	else
        	{
        		
    			favButton.setBackgroundResource(R.drawable.unfav);
        	   
        		
    			String q="UPDATE "+tableNames[listType]+" SET favourite='0' WHERE status_id='"+statusId+"' AND favourite='1'";
    			AssetDatabaseHelper.database.execSQL(q);
    			
    			Toast.makeText(this, "Removed from favourite", Toast.LENGTH_SHORT).show();

    			
    		}
        	cursor.close();
        }

		if (view == randomButton) {
			clickCount += 1;
			if (clickCount == clickLimit)
				clickCount = 0;
			// for 0 up to, not including, the list's size
			int start = 0;
			int end = statuses.size();
			Random rn = new Random();
			int n = end - start;
			// nextInt(n) returns 0 to n-1; for 20 statuses n is 20 and randomNum falls in 0..19.
			// An empty list makes n zero, and nextInt throws IllegalArgumentException.
			int i = rn.nextInt(n);
			int randomNum = start + i;
			pager.setCurrentItem(randomNum);
		}
		
		if(view==shareButton)
        {
			// Choice 0 appends a store line built from this app's package name to the status text;
			// choice 1 shares the text alone.
			final String[] items = {"Share with app link", "Share without app link"};

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.select_dialog_item, items);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
          
            
            builder.setAdapter(adapter,

                    new DialogInterface.OnClickListener() {
                        
                    	public void onClick(DialogInterface dialog, int item) {

                                  Log.e("Selected Item", String.valueOf(item));
                                 
                                 // Both choices send plain text through a system chooser, using
                                 // the status on the page currently shown.
                                 if (item == 0) {

                     				Intent share = new Intent(Intent.ACTION_SEND);
                     				share.setType("text/plain");
                     				share.putExtra(Intent.EXTRA_TEXT, "\n"
                     						+ statuses.get(pager.getCurrentItem())
                    								.toString()
                     						+ "\n\nFor More Status Install Below App"
                     						+ "\nhttps://play.google.com/store/apps/details?id="
                     						+ getPackageName());

                     				startActivity(Intent.createChooser(share,
                     						"Choose One"));
                     			}
                    			// for share
                    			if (item == 1) {

                    				Intent share = new Intent(Intent.ACTION_SEND);
                    				share.setType("text/plain");
                    				share.putExtra(Intent.EXTRA_TEXT, "\n"
                    						+ statuses.get(pager.getCurrentItem())
                    								.toString());

                    				startActivity(Intent.createChooser(share,
                    						"Choose One"));
                    			}
                    }
            });

            AlertDialog dialog = builder.create();
            
            // Title is removed before show, then the dialog is anchored top-left and offset by a
            // quarter of the width and a fifth of the height: on a 1080x1920 screen x is 270 and y
            // is 384.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

            wmlp.gravity = Gravity.TOP | Gravity.LEFT;
            wmlp.x = screenWidth/4;   //x position
            wmlp.y = screenHeight/5;   //y position
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        }
	}
	
	
	/**
	 * Music pauses whenever this screen leaves the front; onResume restarts it when enabled.
	 */
	protected void onPause() {
		super.onPause();
		MusicPlayer.pause();
	}

	
	protected void onResume() {
		super.onResume();
		// Forces onPrepareOptionsMenu to run again so the music icon matches the preference, which
		// may have changed on another screen.
		invalidateOptionsMenu();
		
		if (MainActivity.isMusicEnabled(getApplicationContext())) {
			MusicPlayer.resume(getApplicationContext());
		}

	}

	
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Same ad choice as the home button: the AdMob interstitial if loaded, otherwise a
		// StartApp interstitial request.
		if (interstitialAd.isLoaded())
			interstitialAd.show();
		else {
			startAppInterstitial.loadAd(new AdEventListener() {
				@Override
				public void onReceiveAd(Ad ad) {
					startAppInterstitial.showAd();
					AdCounter.setStartAppCount(context, AdCounter.getStartAppCount(context) + 1);
					AdCounter.setFallbackCount(context, AdCounter.getFallbackCount(context) + 1);
				}

				@Override
				public void onFailedToReceiveAd(Ad ad) {

				}
			});
		}

	}

	/**
	 * Replaces interstitialAd with a new instance on every call, using the unit id in
	 * R.string.inter; its listener callbacks are empty, so readiness is judged only through
	 * isLoaded, and any exception is swallowed.
	 */
	private void loadInterstitialAd() {
		try {



			final AdRequest adRequest = new AdRequest.Builder()
					.build();
			interstitialAd = new InterstitialAd(this);

			interstitialAd.setAdUnitId(getResources().

					getString(R.string.inter)

			);
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			});
		} catch (Exception e) {

		}
	}


	/**
	 * Fills the fallback area with the first StartApp native ad only, reporting its impression,
	 * and sets the image and title only when both views exist in the layout.
	 */
	private AdEventListener nativeAdListener = new AdEventListener() {
		@Override
		public void onFailedToReceiveAd(Ad ad) {
			if (nativeAdTitle != null)
				nativeAdTitle.setText("Error while loading Native Ad");
		}

		@Override
		public void onReceiveAd(Ad ad) {

			ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();    // get NativeAds list
			if (ads.size() > 0)
				nativeAdDetails = ads.get(0);

			if (nativeAdDetails != null) {
				nativeAdDetails.sendImpression(StatusShow.this);    // Send impression

				if (nativeAdImage != null && nativeAdTitle != null) {

					nativeAdImage.setEnabled(true);
					nativeAdTitle.setEnabled(true);
					nativeAdImage.setImageBitmap(nativeAdDetails.getImageBitmap());
					nativeAdTitle.setText(nativeAdDetails.getTitle());

				}
			}
		}
	};

	/**
	 * Reports a click on the StartApp native ad; before one has loaded nativeAdDetails is null and
	 * nothing happens.
	 */
	public void freeAppClick(View view) {
		if (nativeAdDetails != null) {
			nativeAdDetails.sendClick(StatusShow.this);
		}
	}

	/**
	 * Set by onCreate and nativeAdListener; declared here but initialized with the instance,
	 * before any of those run.
	 */
	private NativeAdDetails nativeAdDetails = null;
	private ImageView nativeAdImage = null;
	private TextView nativeAdTitle = null;

	
}
