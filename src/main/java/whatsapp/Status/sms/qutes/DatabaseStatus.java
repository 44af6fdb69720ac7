/*
 * Lets the user pick a date and a language, reads the matching rows from the local status
 * database, and lists them with a search box that filters the list. onCreate sets up the action
 * bar, a date button that starts two days before today, and a language spinner that writes
 * selectedLanguage. It also wires a fetch button that copies the button's date into searchDate and
 * calls one of two loaders. Both loaders fill the shared statuses list from a cursor, and
 * onItemClick indexes that list to open a full-view dialog with copy and share actions.
 * Interstitial ads are shown on fetch, on Up and on back; on Up and back a StartApp ad is the
 * fallback, and showing it bumps the AdCounter counts.
 */
package whatsapp.Status.sms.qutes;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatabaseStatus extends Activity implements OnItemClickListener
{
	/**
	 * selectedDate is only the starting text of the date button; searchDate is rebuilt from the
	 * button text on each fetch and is what both queries use; selectedLanguage is written only by
	 * the spinner listener.
	 */
	String selectedDate="",selectedLanguage="",searchDate="";
	Context context=this;
	ListView listView;
	int initialTab=3,tabCount=6,pageIndex=3;
	
	int screenWidth,screenHeight;
	
	InterstitialAd interstitialAd;
	private ActionBar actionBar;
	
	
	/**
	 * Holds the result of the last load; onItemClick and the dialog's copy and share buttons index
	 * it by the tapped row position, and a load that finds nothing sets it to null.
	 */
	ArrayList<StatusEntry> statuses;
	CustomEditTextNormal searchInput;
	
	private Button dateButton;
	/**
	 * year, month and day hold the last date chosen in the picker; month is zero-based as
	 * DatePicker reports it, so the button text adds one.
	 */
	private int year;
	private int month;
	private int day;
	
	private StartAppAd startAppAd = new StartAppAd(this); 
	private StartAppNativeAd nativeAd = new StartAppNativeAd(this); 
	/**
	 * Set by adListener once at least one native ad arrives; freeAppClick reports a click only
	 * after that.
	 */
	private NativeAdDetails nativeAdDetails = null;
	private ImageView adImage = null;
	private TextView adTitle = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The SDK is initialised before the layout is set and before disableSplash and the
		// StartAppAd calls made later in this class.
		StartAppSDK.init(this, "204267266", true);
		setContentView(R.layout.activity_userdatabasestatus);
		
		
		
		StartAppAd.disableSplash();
			
		//Loading Interstitial Ad
		try
		{
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd = new InterstitialAd(DatabaseStatus.this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.inter));			
			interstitialAd.loadAd(adRequest);
			// Both callbacks are empty, so the load result is checked only through isLoaded() at
			// each place the ad might be shown; an exception during setup is swallowed by the
			// catch below.
			interstitialAd.setAdListener(new AdListener() 
			{	
				@Override
				public void onAdLoaded() 
				{
				}
				@Override
				public void onAdFailedToLoad(int errorCode) 
				{
					
				}
			});
		}
		catch(Exception ex){}
		
		//Getting Action Bar
		actionBar = getActionBar();
		
		//Getting Back Icon
		int resId = getResources().getIdentifier("up", "id", "android");
		// getIdentifier returns 0 when the platform has no "up" view id, and an action bar without
		// that view finds null, so the tint is applied only when the view exists.
		if(resId>0 && findViewById(resId) != null)
		{
			 // The "up" view is looked up by name in the android package; SRC_ATOP paints the
			 // arrow white while keeping the drawable's own alpha shape.
			 ImageView img = (ImageView) findViewById(resId);
			 img.getDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
		}
		
		TextView tv = new TextView(getApplicationContext());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
		ViewGroup.LayoutParams.WRAP_CONTENT,
		ViewGroup.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(lp);
		tv.setText("Users Status");
		tv.setTextColor(Color.parseColor("#FFFFFF"));	
		tv.setGravity(Gravity.CENTER);
		Typeface font = Typeface.createFromAsset(getAssets(), "font.ttf");
		tv.setTypeface(font);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		tv.setShadowLayer(4, 2, 2, Color.parseColor("#000000"));
		
		// Passing only DISPLAY_SHOW_CUSTOM replaces the title with the custom TextView; the next
		// two calls turn the home and up options back on.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(tv);		
		
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		
		listView=(ListView) findViewById(R.id.lvUserDatabaseStatus);
		
		dateButton=(Button) findViewById(R.id.btnChangeDate);
		searchInput=(CustomEditTextNormal) findViewById(R.id.inputSearchDatabaseStatus);
		
		//Get the date two days back
	    final Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		// Calendar is lenient by default, so a day below 1 rolls into the previous month: 1 March
		// gives day -1, which getTime turns into 27 February in a non-leap year.
		c.set(Calendar.DAY_OF_MONTH, c.get(c.DAY_OF_MONTH)-2);  // Setting 2 days back
		
		Date date=c.getTime();
		// getDate returns the day without padding; the chain below pads 1 to 9 with a zero, so 5
		// becomes "05" while 15 stays "15".
		String day=String.valueOf(date.getDate());
		if(day.equalsIgnoreCase("1"))
		{
			day="01";
		}
		else if(day.equalsIgnoreCase("2"))
		{
			day="02";
		}
		else if(day.equalsIgnoreCase("3"))
		{
			day="03";
		}
		else if(day.equalsIgnoreCase("4"))
		{
			day="04";
		}
		else if(day.equalsIgnoreCase("5"))
		{
			day="05";
		}
		else if(day.equalsIgnoreCase("6"))
		{
			day="06";
		}
		else if(day.equalsIgnoreCase("7"))
		{
			day="07";
		}
		else if(day.equalsIgnoreCase("8"))
		{
			day="08";
		}
		else if(day.equalsIgnoreCase("9"))
		{
			day="09";
		}
		
		// The result has the form dd-M-yyyy: the month is getMonth()+1 without padding and the
		// year is getYear()+1900, so 5 February 2021 gives "05-2-2021". The queries compare date
		// text for equality, so rows are matched against exactly this form.
		selectedDate=day+"-"+String.valueOf(date.getMonth()+1)+"-"+String.valueOf(date.getYear()+1900);
		
		//Date Picker
	    dateButton.setText(selectedDate);
		dateButton.setTypeface(font);
	    dateButton.setOnClickListener(new OnClickListener() 
	    {
			@Override
			public void onClick(View v) 
			{
				// 1111 is the only id onCreateDialog handles; Activity-managed dialogs are created
				// on the first showDialog call and reused after that.
				showDialog(1111);				
			}
		});		
		
		//Language Spinner
		Spinner spLanguage=(Spinner) findViewById(R.id.spLanguageType);
		
		// Spinner positions follow the order of languages_array, and the switch in onItemSelected
		// maps them by index, so the two must stay in the same order.
		final ArrayAdapter adapterLanguage = ArrayAdapter.createFromResource(this,R.array.languages_array,R.layout.spinner_textview);
		adapterLanguage.setDropDownViewResource(R.layout.spinner_textview);
		spLanguage.setAdapter(adapterLanguage);
		spLanguage.setOnItemSelectedListener(new OnItemSelectedListener() 
		{
			@Override
			public void onItemSelected(AdapterView<?> adapter, View v, int position, long arg3) 
			{
				// Position 0 is the prompt and position 10 means every language; a position
				// outside 0 to 10 leaves selectedLanguage unchanged. The spinner also reports its
				// initial selection, which normally sets the prompt value before any fetch.
				switch (position) 
				{
					case 0:
							selectedLanguage="Select Language";
							break;
					case 1:
							selectedLanguage="English";							
							break;
					case 2:
							selectedLanguage="Hindi";							
							break;				
					case 3:
							selectedLanguage="Marathi";							
							break;
					case 4:
							selectedLanguage="Punjabi";							
							break;
					
					case 5:
							selectedLanguage="Gujarati";							
							break;
							
					case 6:
							selectedLanguage="Tamil";							
							break;
							
					case 7:
							selectedLanguage="Telugu";							
							break;
							
					case 8:
							selectedLanguage="Kannad";							
							break;
							
					case 9:
							selectedLanguage="Bangali";							
							break;
												
					case 10:
							// The fetch handler matches "All" case-insensitively and then calls
							// loadAllStatuses, which leaves out the language filter.
							selectedLanguage="All";							
							break;
				}			
			}		
			@Override
			public void onNothingSelected(AdapterView<?> arg0) 
			{
				
			}
		});
			
		//Get Status
		Button btnGetStatus= (Button) findViewById(R.id.btnGetStatus);
		btnGetStatus.setTypeface(font);
		btnGetStatus.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				searchDate=dateButton.getText().toString().trim();
				// The picker writes an unpadded day plus a trailing space, such as "5-2-2021 ".
				// trim removes the space, and a '-' at index 1 marks a one-digit day. That day
				// gets a leading zero, giving "05-2-2021", so picker dates match the padded
				// default form.
				String dateTemp=String.valueOf(searchDate.charAt(1));
				
				if(dateTemp.equalsIgnoreCase("-"))
				{
					searchDate="0"+dateButton.getText().toString().trim();
				}
				
				DebugLogger.logWithTag("Selected Date", ""+searchDate);				
				
				// The checks run in this order: the prompt value first, then "All", then any
				// single language.
				if(selectedLanguage.equalsIgnoreCase("Select Language"))
				{
					ConnectionChecker.showAlert(DatabaseStatus.this, "Info....!!!", "Please Select Language First....", false);
				}
				
				else if(selectedLanguage.equalsIgnoreCase("All"))
				{
					// The interstitial is shown when ready, and the load still runs at once
					// beneath it.
					if(interstitialAd.isLoaded())
					{
						interstitialAd.show();
					}
					
					loadAllStatuses();
				}
				
				else 
				{
					if(interstitialAd.isLoaded())
					{
						interstitialAd.show();
					}
					loadStatusesByLanguage();
				}				
			}
		});
	}
	
	//Date Picker Dialog.. Displays the date two days back by default
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		DatePickerDialog dateDialog=null;
		
		switch(id) 
		{
		    case 1111:
		    	
		          final Calendar c = Calendar.getInstance();
		          
		          c.setTime(new Date());
	      		  c.set(Calendar.DAY_OF_MONTH, c.get(c.DAY_OF_MONTH)-2);  // Setting 2 days back
	      		  
	      		  Date date=c.getTime();        
		          year=date.getYear()+1900;
		          month=date.getMonth();
		          day=date.getDate();
	        
		          dateDialog=new DatePickerDialog(this, dateSetListener, year, month, day);
		          break;
        }
		return dateDialog;
    }

	private DatePickerDialog.OnDateSetListener dateSetListener=new DatePickerDialog.OnDateSetListener() 
	{		
		@Override
		public void onDateSet(DatePicker view, int _year, int _month, int _day) {
			
			year=_year;
			month=_month;
			day=_day;
			
			dateButton.setText(day+"-"+(month+1)+"-"+year+" ");
		}
	};
	
	//Load Language Based statuses
	public void loadStatusesByLanguage()
	{
		// Each call opens its own StatusDatabase and closes its database field at the end, after
		// the list has been rebuilt.
		StatusDatabase db= new StatusDatabase(DatabaseStatus.this); 
		db.open();
		
		// Both values are placed in double quotes inside the SQL text, giving for example
		// language="Hindi" AND date="05-2-2021".
		String where="language=\""+selectedLanguage+"\" AND date=\""+searchDate+"\"";
		
		Cursor c=null;
		try
		{
		c=db.query("position_table", where);
		
		if(c!=null && c.getCount()>0)
		{
			// A fresh list replaces the previous results only when the cursor has rows; a null or
			// empty cursor sets statuses to null.
			statuses=new ArrayList<StatusEntry>();
			
			c.moveToFirst();
			while (c.isAfterLast() == false) 
			{
				StatusEntry se=new StatusEntry();
				
				// Columns are read by fixed index 0 to 9, so the StatusEntry fields depend on the
				// column order of position_table.
				se.id=c.getInt(0);
				se.emiId=c.getString(1);
				se.userName=c.getString(2);
				se.languages=c.getString(3);
				se.message=c.getString(4);
				se.date=c.getString(5);
				se.isLive=c.getString(6);
				se.isLiveMessage=c.getString(7);
				se.like=c.getString(8);
				se.status=c.getString(9);
				
				statuses.add(se);
				
				c.moveToNext();
			}
			c.close();
		}
		else
		{
			if(c!=null)
			{
				c.close();
			}
			DebugLogger.logWithTag("c is null ::", "c is null ::");
			statuses=null;
		}
		}
		catch(Exception ex)
		{
			// After an exception the code below builds the list from whatever statuses holds at
			// that point.
			ex.printStackTrace();
		}
		
		if(statuses!=null && statuses.size()>0)
		{
			// The adapter gets the list and the font file name, and the search box is shown only
			// when there are rows to filter.
			final StatusListAdapter2 adapter=new StatusListAdapter2(this, statuses,"font.ttf");
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			
			if(searchInput.getVisibility()==View.GONE)
			{
				searchInput.setVisibility(View.VISIBLE);
			}
			
			searchInput.addTextChangedListener(new TextWatcher() 
			{   
			    @Override
			    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {}

			    @Override
			    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {}
			    @Override
			    public void afterTextChanged(Editable arg0) 
			    {
			        // When user changed the Text
			        String text = searchInput.getText().toString().toLowerCase(Locale.getDefault());
			        // The text is lowercased with the default locale before it reaches the
			        // adapter's filter on each edit.
			        adapter.filter(text);
			    }
			});
		}
		else
		{
			if(searchInput.getVisibility()==View.VISIBLE)
			{
				searchInput.setVisibility(View.GONE);
			}
			// A single placeholder row is shown, and the click listener is removed so a tap on it
			// never indexes statuses, which is null here.
			ArrayAdapter adapter = new ArrayAdapter(DatabaseStatus.this,android.R.layout.simple_list_item_1, new String[]{"No Status Found..."});
	        listView.setAdapter(adapter);
	        listView.setOnItemClickListener(null);
		}
		
		db.database.close();
	}
	
	//Load All Statuses
	public void loadAllStatuses()
	{
		// Works like loadStatusesByLanguage, but its where clause matches only the date.
		StatusDatabase db= new StatusDatabase(DatabaseStatus.this); 
		db.open();
		
		String where="date=\""+searchDate+"\"";
		
		Cursor c=null;
		try
		{
		c=db.query("position_table", where);
		
		if(c!=null && c.getCount()>0)
		{
			statuses=new ArrayList<StatusEntry>();
			
			c.moveToFirst();
			while (c.isAfterLast() == false) 
			{
				StatusEntry se=new StatusEntry();
				
				se.id=c.getInt(0);
				se.emiId=c.getString(1);
				se.userName=c.getString(2);
				se.languages=c.getString(3);
				se.message=c.getString(4);
				se.date=c.getString(5);
				se.isLive=c.getString(6);
				se.isLiveMessage=c.getString(7);
				se.like=c.getString(8);
				se.status=c.getString(9);
				
				statuses.add(se);
				
				c.moveToNext();
			}
			c.close();
		}
		else
		{
			if(c!=null)
			{
				c.close();
			}
			DebugLogger.logWithTag("c is null ::", "c is null ::");
			statuses=null;
		}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		if(statuses!=null && statuses.size()>0)
		{
			// Logs how many rows the date matched.
			DebugLogger.logWithTag("getDailyStatusClassPackages", ""+statuses.size());
			
			final StatusListAdapter2 adapter=new StatusListAdapter2(this, statuses,"font.ttf");
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			
			if(searchInput.getVisibility()==View.GONE)
			{
				searchInput.setVisibility(View.VISIBLE);
			}
			
			searchInput.addTextChangedListener(new TextWatcher() 
			{   
			    @Override
			    public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {}

			    @Override
			    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {}
			    @Override
			    public void afterTextChanged(Editable arg0) 
			    {
			        // When user changed the Text
			        String text = searchInput.getText().toString().toLowerCase(Locale.getDefault());
			        adapter.filter(text);
			    }
			});
		}
		else
		{
			if(searchInput.getVisibility()==View.VISIBLE)
			{
				searchInput.setVisibility(View.GONE);
			}
			ArrayAdapter adapter = new ArrayAdapter(DatabaseStatus.this,android.R.layout.simple_list_item_1, new String[]{"No Status Found...."});
	        listView.setAdapter(adapter);
	        listView.setOnItemClickListener(null);
		}
		
		db.database.close();
	}

	//Option Items
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up button in action bar clicked
                finish();
                // finish() is called first, so any ad appears over the closing activity. If no
                // interstitial is ready, a StartApp ad is requested and shown when received. Each
                // shown StartApp ad raises both AdCounter counts by one.
                if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}else{
					startAppAd.loadAd(new AdEventListener(){

						@Override
						public void onFailedToReceiveAd(Ad arg0) {
							
						}

						@Override
						public void onReceiveAd(Ad arg0) {
							startAppAd.showAd();
							AdCounter.setAdCount(context, AdCounter.getAdCount(context) + 1);
							AdCounter.setClickCount(context, AdCounter.getClickCount(context)+ 1);
						}
					});
				}
                break;
            default:
            	
        }
        // Returns true for every item, including ones the switch does not handle.
        return true;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View parentView, final int position,
			long id) 
	{
		// A translucent, untitled dialog with a transparent background shows only the layout's own
		// visuals.
		final Dialog dialog = new Dialog(DatabaseStatus.this,android.R.style.Theme_Translucent);				
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);				
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dailog_databaseuserstatusfullview);	
		// The layout is applied after setContentView: full screen width, with height wrapping the
		// content.
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
		
		Button shareButton=(Button) dialog.findViewById(R.id.btnShare);	
		Button copyButton=(Button) dialog.findViewById(R.id.btnCopy);
		
		TextView tvPostedBy=(TextView) dialog.findViewById(R.id.tvPostedBy);
		TextView tvStatus=(TextView) dialog.findViewById(R.id.tvFullStatus);
		
		// The non-breaking space keeps the label and the name from being split across lines;
		// position indexes the shared statuses list.
		tvPostedBy.setText("Posted By :-\u00A0"+statuses.get(position).userName.toString().trim());
		tvStatus.setText(statuses.get(position).message.toString().trim());
		
		Typeface font = Typeface.createFromAsset(getAssets(), "font.ttf");
		tvPostedBy.setTypeface(font);
		tvStatus.setTypeface(font);
		copyButton.setTypeface(font);
		shareButton.setTypeface(font);
		
		//Copy Button Event 
		copyButton.setOnClickListener(new OnClickListener() 
		{
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) 
			{
				// Uses the older setText form of the clipboard service to store the trimmed
				// message as plain text.
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				clipboard.setText(statuses.get(position).message.toString().trim());
				Toast.makeText(DatabaseStatus.this, "Status Copied", Toast.LENGTH_SHORT).show();
			} 
		});
		
		//Share Button Event         
		shareButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Item 0 shares the message followed by a store link built from getPackageName();
				// item 1 shares only the message.
				final CharSequence[] items = {"Share with app link","Share without app link"};
				final ArrayAdapter aa = new ArrayAdapter(DatabaseStatus.this, android.R.layout.select_dialog_item,items);
				
				AlertDialog.Builder builder = new AlertDialog.Builder(DatabaseStatus.this);
				builder.setAdapter(aa,new DialogInterface.OnClickListener() 
				{
					public void onClick(DialogInterface dialog, int item) 
					{
						Log.e("Selected Item", String.valueOf(item));
						
						if(item==0)
						{
							Intent txtIntent =new Intent(android.content.Intent.ACTION_SEND);
			                txtIntent.setType("text/plain");
			                txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\n"+statuses.get(position).message.toString().trim()+"\n\nFor More Status Install Below App\nhttps://play.google.com/store/apps/details?id="+getPackageName());   //extra text to share
			                startActivity(Intent.createChooser(txtIntent ,"Choose One"));
						}
						
						if(item==1)
						{
							Intent txtIntent =new Intent(android.content.Intent.ACTION_SEND);
			                txtIntent.setType("text/plain");
			                txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\n"+statuses.get(position).message.toString().trim());   //extra text to share
			                startActivity(Intent.createChooser(txtIntent ,"Choose One"));
						}
					}
				});

				AlertDialog alert = builder.create();

	            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
	            
				WindowManager.LayoutParams lp = alert.getWindow().getAttributes();
				lp.gravity = Gravity.CENTER;
				lp.x = screenWidth/4;
				lp.y = screenHeight/5;
				
				alert.setCancelable(true);
				// The chooser closes with back but not with a touch outside it.
				alert.setCanceledOnTouchOutside(false);
				alert.show();
			}
		});
		
		dialog.show();
	}	
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed runs first and finishes the activity; the ad logic that follows
		// matches the Up button case.
		super.onBackPressed();
		//Show Ad
		if(interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}else{
			startAppAd.loadAd(new AdEventListener(){

				@Override
				public void onFailedToReceiveAd(Ad arg0) {
					
				}

				@Override
				public void onReceiveAd(Ad arg0) {
					startAppAd.showAd();
					AdCounter.setAdCount(context, AdCounter.getAdCount(context)+1);
					AdCounter.setClickCount(context, AdCounter.getClickCount(context)+1);
				}
			});
		}
	}
	/**
	 * Takes the first native ad received, sends its impression, and fills the image and title
	 * views only when both are non-null.
	 */
	private AdEventListener adListener = new AdEventListener(){
		@Override
		public void onReceiveAd(Ad ad) {

			// check how many Native Ads received
			ArrayList<NativeAdDetails> ads = nativeAd.getNativeAds();
			// if received at least one Ad, take the first one
			if(ads.size()>0){
				nativeAdDetails = ads.get(0);
			}

			if (nativeAdDetails != null) {
				nativeAdDetails.sendImpression(DatabaseStatus.this);
				if(adImage != null && adTitle != null){
					adImage.setEnabled(true);
					adTitle.setEnabled(true);
					adImage.setImageBitmap(nativeAdDetails.getImageBitmap());
					adTitle.setText(nativeAdDetails.getTitle());
				}
			}
		}

		@Override
		public void onFailedToReceiveAd(Ad ad) {
			if(adTitle != null)
				adTitle.setText("Error while loading Native Ad");
		}
	};
	/**
	 * Has the View-parameter form used by layout onClick handlers, and reports a click only once a
	 * native ad has been received.
	 */
	public void freeAppClick(View obj){
		if (nativeAdDetails != null) {
			nativeAdDetails.sendClick(this);
		}
	}
}
