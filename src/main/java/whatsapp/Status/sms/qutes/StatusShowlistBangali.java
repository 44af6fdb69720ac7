/*
 * Lists the statuses of one category from the bangla_status table, with a banner ad, an
 * interstitial ad and the app's background music. onCreate sets up the ads, reads the category id
 * from the intent, and fills the parallel ids and titles lists from the asset database. It then
 * binds the titles to the ListView. A tap opens StatusShow with the tapped text, its position, the
 * whole title list and the first row's id. The action-bar music toggle writes the isMusicPlaying
 * preference, and the lifecycle hooks pause or resume MusicPlayer according to
 * MainActivity.isMusicEnabled.
 */
package whatsapp.Status.sms.qutes;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.io.IOException;
import java.util.ArrayList;

public class StatusShowlistBangali extends Activity{

	// list of statuses
	ListView listView;
	private ActionBar actionBar;
	AssetDatabaseHelper dbHelper;
	/**
	 * Filled in step with ids from the same cursor rows, so index i of titles and of ids describe
	 * the same status; the adapter and the tap handler index titles by list position.
	 */
	ArrayList<String> titles=new ArrayList<String>();
	ArrayList<String> ids=new ArrayList<String>();
	boolean musicOn;
	
	/**
	 * Numeric id of the category's first row, parsed once in onCreate and sent to StatusShow on
	 * every tap.
	 */
	int firstId;
	InterstitialAd interstitialAd ;
	/**
	 * Built at field initialisation with this activity as context; used only when the AdMob
	 * interstitial fails to load.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.second_fragment_listdisplay);

		startAppAd.disableSplash();
// Everything in this try is ad setup; any exception it throws is swallowed so the list below is
// still built.
try {
			// /////////////////admob code////////////////////////////////
		AdView mAdView = new AdView(StatusShowlistBangali.this);
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdUnitId(AdsApplication.bannerAdUnitId);
		final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);

		// The banner goes into the main layout, and the layout is set visible once the banner
		// reports a load.
		mainLayout.addView(mAdView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				mainLayout.setVisibility(View.VISIBLE);
			}
			});
				mAdView.loadAd(adRequest);
				{
					// interstitial ad, shown as soon as it is loaded; StartApp ad as fallback
					interstitialAd = new InterstitialAd(this);
					interstitialAd.setAdUnitId(getResources().getString(R.string.inter));
					// Reuses the banner's AdRequest rather than building a second one.
					interstitialAd.loadAd(adRequest);
					interstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
							if (interstitialAd.isLoaded()) {
								interstitialAd.show();
							}
						}
						
						@Override
						public void onAdFailedToLoad(int errorCode) {
							 // If StartApp also fails, onFailedToReceiveAd does nothing and no
							 // full-screen ad appears.
							 startAppAd.loadAd(new AdEventListener() {
			                        @Override
			                        public void onReceiveAd(Ad ad) {
			                        	startAppAd.showAd();	
			                        }
			                        @Override
			                        public void onFailedToReceiveAd(Ad ad) {
			                          
			                        }
			                    });
						}
						});
					}
					
	        
			}catch(Exception e){}

		listView=(ListView) findViewById(R.id.listView1);
		if (MainActivity.isMusicEnabled(getApplicationContext())) {
			MusicPlayer.resume(getApplicationContext());
		} 

		// Hardware volume keys adjust the media stream while this screen is in front.
		setVolumeControlStream (AudioManager.STREAM_MUSIC);		      

		actionBar = getActionBar();
		

		actionBar.setDisplayHomeAsUpEnabled(true);
		// Html.fromHtml renders the font tag so the title shows in white.
		actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>Latest Status 2017</font>"));


		dbHelper = new AssetDatabaseHelper(this);
		try {
			// An IOException here is only logged; openDatabase still runs and the query below
			// reads dbHelper.database.
			dbHelper.ensureDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		dbHelper.openDatabase();


		// category id, passed in as the message position
		int pos = this.getIntent().getExtras().getInt("MSG POSITION");

         
		// pos is an int, so for category 3 the query is SELECT * FROM bangla_status WHERE
		// cat_id='3'.
		Cursor c= dbHelper.database.rawQuery("SELECT * FROM bangla_status WHERE cat_id='" + pos + "'",null);

		// Column 1 goes to ids and column 2 to titles; column 0 is not read.
		while (c.moveToNext()) {
			ids.add(c.getString(1));
			titles.add(c.getString(2));
		}
		// The next step needs at least one row whose column 1 parses as an integer: ids
		// ["12","13"] gives firstId 12, while an empty category makes ids.get(0) throw
		// IndexOutOfBoundsException.
		c.close();

		//get first id for favourite
		firstId = Integer.parseInt(ids.get(0));


       // The adapter receives the same titles instance that each tap later sends as WHOLELIST.
       final StatusListAdapter adapter=new StatusListAdapter(StatusShowlistBangali.this,titles);
		listView.setAdapter(adapter);


		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id){
				Intent ni = new Intent(StatusShowlistBangali.this, StatusShow.class);
				// position indexes titles, so item exact always equals the WHOLELIST entry at MSG
				// POSITION.
				ni.putExtra("item exact", titles.get(position));
				ni.putExtra("MSG POSITION", position);
				// titles is an ArrayList, so it travels as a Serializable extra.
				ni.putExtra("WHOLELIST", titles);
				ni.putExtra("favouritemachw", 0);
				ni.putExtra("favouriteni matakute", firstId);
				// whichopen is fixed at 8 for this list; the Gujarati list sends 4.
				ni.putExtra("whichopen", 8);
				startActivity(ni);

			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.actionbar_button, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		MenuItem item = menu.findItem(R.id.action_music);
		// isMusicPlaying defaults to true when never written; onResume invalidates the menu so
		// this icon is refreshed after returning from another screen.
		musicOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
		if (musicOn) {
			item.setIcon(R.drawable.music_on_lodo);
		} else {
			item.setIcon(R.drawable.music_off_lodo);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) { 
		case R.id.action_music:

			try {
				// The icon is set to the state being switched to: with musicOn true or unset, the
				// icon becomes music_off and false is stored.
				musicOn = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isMusicPlaying", true);
				if (musicOn) {
					item.setIcon(R.drawable.music_off_lodo);
				} else {
					item.setIcon(R.drawable.music_on_lodo);
				}
				// The stored value is the flipped preference, so a menu rebuilt with the item
				// unchecked still toggles.
				PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
				.edit()
				.putBoolean("isMusicPlaying", !musicOn)
				.commit();
				// commit() writes synchronously, so the new preference is stored before this play
				// or stop decision.
				if (MainActivity.isMusicEnabled(getApplicationContext())) {
					MusicPlayer.play(getApplicationContext());
				} else {
					MusicPlayer.stop();
				}
				item.setChecked(!item.isChecked());
			} catch (Exception e) {
				// Any exception in the toggle is swallowed and the click is still reported as
				// handled.
				;
			}
			return true;
		case android.R.id.home:
			// The Up arrow closes this activity, returning to the screen beneath it in the back
			// stack.
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Music pauses whenever this screen leaves the foreground, including when StatusShow opens
		// over it.
		MusicPlayer.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forces onPrepareOptionsMenu to run again, so the music icon follows a toggle made on
		// another screen.
		invalidateOptionsMenu();
		if (MainActivity.isMusicEnabled(getApplicationContext())) {
			MusicPlayer.resume(getApplicationContext());
		} 
	}

	// When back button pressed then exit from parent activity  
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onRestart() {
		// Only defers to Activity; the list built in onCreate is kept as it is on restart.
		super.onRestart();
	}

}
