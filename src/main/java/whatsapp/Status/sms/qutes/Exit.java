/*
 * Shows a full-screen web page built from StatusPreferences' exit page plus this app's package
 * name, and asks about rating the app when back is pressed. The WebViewClient sends market: links
 * to an app that handles them, and falls back to the Play Store web page when none is installed.
 */
package whatsapp.Status.sms.qutes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class Exit extends Activity
{
	Context context = Exit.this;
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.exit);
	 
	    WebView web= (WebView)findViewById(R.id.webview);
	    // Caching is off, so the page is loaded fresh on every visit.
	    web.getSettings().setAppCacheEnabled(false);
	    web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	    web.getSettings().setLoadsImagesAutomatically(true);
	    web.getSettings().setJavaScriptEnabled(true);
	    web.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
	   
	    // The package name is appended directly, so the stored value must end where the id
	    // belongs.
	    web.loadUrl(StatusPreferences.getExitPage(context)+context.getPackageName());
	    web.setWebViewClient(new WebViewClient()
	    {
	        public boolean shouldOverrideUrlLoading(WebView view, String url) 
	        {
	            Uri uri = Uri.parse(url);
	            String scheme = uri.getScheme();
	            // Only market: links are intercepted; returning false lets any other URL load
	            // inside the WebView.
	            if (scheme.equals("market")) 
	            {
	                try 
	                {
	                    Intent intent = new Intent(Intent.ACTION_VIEW);
	                    intent.setData(uri);
	                    Activity host = (Activity) view.getContext();
	                    host.startActivity(intent);
	                    return true;
	                } 
	                catch (ActivityNotFoundException e) 
	                {
	                    uri = Uri.parse(url);
	                    // The market link's host and query become the web path: for example, host
	                    // details with query id=x gives details?id=x under the store's apps
	                    // address.
	                    view.loadUrl("https://play.google.com/store/apps/"
	                            + uri.getHost() + "?" + uri.getQuery());
	                    return true;
	                }
	            }
	            else 
	                return false;
	            
	            }
	    });
	    
	}
	
	@Override
    public void onBackPressed() 
	{
		// Back never calls super, so leaving through back always goes through this dialog.
		final AlertDialog  dialog = new AlertDialog.Builder(Exit.this).create();
        dialog.setTitle(getResources().getString(R.string.app_name));
        dialog.setMessage("Would you Like to Rate This App??");
               
        dialog.setButton("Yes", new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Opens this package's store listing; if no app handles market links, a toast is
                // shown instead.
                Uri uri = Uri.parse("market://details?id="+getPackageName());
    			Intent i = new Intent(Intent.ACTION_VIEW, uri);
    			 try {
       		    	 startActivity(i);
       		    	 } catch (ActivityNotFoundException e) {
       		    		 Toast.makeText(Exit.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
       		}
            }
        });
        
        dialog.setButton2("Exit Now!", new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
               dialog.dismiss();
                // Only "Exit Now!" finishes the activity; "No" just closes the dialog and leaves
                // the page showing.
                finish();
            }
        });
         
        dialog.setButton3("No", new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
               dialog.dismiss();
            }
        });
       
        
        dialog.show();

    }
}
