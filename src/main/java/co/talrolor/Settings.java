/*
 * A preference screen built from an XML resource, with a banner ad and an interstitial kept in
 * memory. Taps on keyed items become analytics events plus view, share or mail intents. onCreate
 * fills the three static URL fields that the Ad, Ad2 and Ad3 rows read when tapped. A
 * SharedPreferences file named Admob holds two flags, so the bg item and the back key each show
 * the interstitial only on alternate uses. The banner follows the activity lifecycle through
 * resume, pause and destroy.
 */
package co.talrolor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.prisanex.hai.halloween.AppLauncher;
import com.prisanex.hai.halloween.R;
import com.prisanex.hai.halloween.ToastAdListener;
import com.prisanex.hai.halloween.Wallpaper;

import java.util.Locale;

public class Settings extends PreferenceActivity implements Preference.OnPreferenceChangeListener, 
        Preference.OnPreferenceClickListener {
    /**
     * Static, so once getPreferences creates it, every later instance reuses the same object.
     */
    protected static SharedPreferences pref;
    static ListPreference listPreference;
    /**
     * These start empty and are overwritten from string resources in each onCreate. Ad, Ad2 and
     * Ad3 read them when clicked.
     */
    public static String adURL ="";
    public static String ad2URL ="";
    public static String ad3URL ="";
    private InterstitialAd mInterstitial;

    private Preference moreapp_preference;
    private Preference shareapp_preference;
    private Preference rate_preference;
    private Preference appwall_preference;
    private Preference color_preference;
    public static int saveColor; // save selected color
    private ColorPickerDialog dialog; 
    private boolean chooseColor = false;
    /**
     * Joins the default locale's language and country with a hyphen, for example en and US give
     * en-US. A locale with no country gives a trailing hyphen, as in fr-.
     */
    public String getLocaleLanguage() {
        Locale thisLocale = Locale.getDefault();
        StringBuilder sb = new StringBuilder(5);
        return sb.append(thisLocale.getLanguage()).append('-')
                 .append(thisLocale.getCountry()).toString();
    }


    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Set before the preference XML is inflated, so the Ad rows have their targets before any
    	// of them can be tapped.
    	adURL = getResources().getString(R.string.recommended_ad);
    	ad2URL = getResources().getString(R.string.recommended_ad2);
    	ad3URL = getResources().getString(R.string.recommended_ad3);
    	MobclickAgent.onError(this);
    	UmengUpdateAgent.update(this);
    	Wallpaper.setOpenSetting(true);
    	addPreferencesFromResource(R.xml.settings);
    	// Each listener set here reaches onPreferenceClick, which returns false, so the click
    	// falls through to onPreferenceTreeClick where the actions actually run.
    	moreapp_preference = findPreference("more_app");
        shareapp_preference = findPreference("share_app");
        rate_preference = findPreference("rate");
        moreapp_preference.setOnPreferenceClickListener(this);
        shareapp_preference.setOnPreferenceClickListener(this);
        rate_preference.setOnPreferenceClickListener(this);
        // PreferenceActivity needs a list with id android.R.id.list in this layout. The layout
        // must also hold the adViewLayout container looked up below.
        setContentView(R.layout.admob);
  	  adView = new AdView(this);  
        // The ad unit id is the three AppLauncher getters joined in order. The interstitial below
        // uses the same id.
        adView.setAdUnitId(AppLauncher.getMo1()+AppLauncher.getMo2()+AppLauncher.getMo3());
  	  adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);  
  	 
  	  LinearLayout layout = findViewById(R.id.adViewLayout);
  	 
  	  layout.addView(adView);
  		// Initiate a generic request to load it with an ad
  		AdRequest adRequest = new AdRequest.Builder().build();
  	  
  	   adView.loadAd(adRequest); 
  	 
   // Requested once per onCreate. The anonymous listener only passes onAdLoaded through to
   // ToastAdListener.
   mInterstitial = new InterstitialAd(this);
 		  mInterstitial.setAdUnitId(AppLauncher.getMo1()+AppLauncher.getMo2()+AppLauncher.getMo3());
 		 AdRequest a_adRequest = new AdRequest.Builder().build();
 	       mInterstitial.loadAd(a_adRequest); 
 	      mInterstitial.setAdListener(new ToastAdListener(this) {
 	    	  public void onAdLoaded(){
 	    		  super.onAdLoaded();
 	    	
 	    		  }
    });
      	}

	  @Override
	  protected void onResume() {
	      super.onResume();
	      MobclickAgent.onResume(this);
	      
	    // Resumed after super.onResume, while onPause pauses it before super.onPause, so the
	    // banner is paused whenever the activity is out of the foreground.
	    adView.resume();
	  }
	  
	  public void onPause() {
		    adView.pause();
		    super.onPause(); 
		    MobclickAgent.onPause(this);
		  }

	  @Override
	  protected void onDestroy() {
	    // Destroyed before super.onDestroy. The lifecycle methods assume adView was created in
	    // onCreate.
	    adView.destroy();
	    super.onDestroy();
	  }

	  @Override
	  protected void onStart() {
	    super.onStart();
	  }

	  @Override
	  protected void onStop() {
	    super.onStop();
	  }
	  
    /**
     * Lazily creates the default SharedPreferences on the first call and returns the cached one
     * afterwards.
     */
    public SharedPreferences getPreferences() {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
        } 
        return pref;
    }
    
  @SuppressWarnings("deprecation")
@Override
  public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
   
     // Every key check runs in sequence, and each branch catches its own exceptions. A missing
     // resource or an absent handler app therefore leaves the screen open.
     if (preference.getKey().equals("rain_size")){
  	try{
      	 MobclickAgent.onEvent(this, "rain_size");
      
       	  }catch(Exception e){}
       	}
     
     if (preference.getKey().equals("bg")){
    	  	try{
    	    	 MobclickAgent.onEvent(this, "bg");
    	    	   // Toggles AdBg, which defaults to false. The first tap stores true and shows
    	    	   // nothing, the second stores false and shows the interstitial. commit writes
    	    	   // the flag to disk, so the alternation carries across sessions.
    	    	   SharedPreferences settings = getSharedPreferences("Admob", Context.MODE_APPEND);
    	    	 SharedPreferences.Editor editor = settings.edit();
    	    	   boolean disableAd = settings.getBoolean("AdBg", false);
         		  if (disableAd) {
         			  editor.putBoolean("AdBg", false);
         			  editor.commit();
         			  mInterstitial.show();
            } else {
            	  	editor.putBoolean("AdBg", true);
            	  	editor.commit();
           }
    	  	}catch(Exception e){}
    	}
     
        if (preference.getKey().equals("more_app")){
        	try{
              	 MobclickAgent.onEvent(this, "Settings_more");
              	// Views the URI parsed from the developer_name string resource.
              	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.developer_name)));
            startActivity(i);
              	  }catch(Exception e){}
              	}
       
        
        if (preference.getKey().equals("share_app")){
          	try{
                 MobclickAgent.onEvent(this, "Settings_share");
            // A plain-text share whose subject and body come from resources. The system lets the
            // user pick the receiving app.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.setting_subject));
            i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.setting_extratext));
            i.setType("text/plain");
            startActivity(i);
             	  }catch(Exception e){}
             	}
        
        if (preference.getKey().equals("rate")){
        	try{
                 MobclickAgent.onEvent(this, "Settings_rate");
        	// Views the URI parsed from the setting_extratext string, the same text the share
        	// branch sends as its body.
        	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.setting_extratext)));  
            startActivity(i);
             	  }catch(Exception e){}
             	}
        
        
        if (preference.getKey().equals("feedback")){
        	try{
                MobclickAgent.onEvent(this, "Settings_fb");
            Intent i = new Intent(Intent.ACTION_SEND);
             // Addresses a plain-text send to the fb_email resource, with the app name as subject.
             i.putExtra(Intent.EXTRA_EMAIL,
    				new String[] { getResources().getString(R.string.fb_email) });
            i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            i.setType("text/plain");
            startActivity(i);
             	  }catch(Exception e){}
             	}
        // Returning false lets the framework continue its default handling of the clicked item.
        return false;
       }

@Override
public void onBackPressed(){

	// Uses an Ads flag that defaults to true. The first back press shows the interstitial and
	// stores false, the next stores true with no ad, and so on. The activity finishes in both
	// cases.
	SharedPreferences settings = getSharedPreferences("Admob", Context.MODE_APPEND);
	SharedPreferences.Editor editor = settings.edit();
     boolean disableAd = settings.getBoolean("Ads", true);
    if (disableAd) {
		  editor.putBoolean("Ads", false);
		  editor.commit();
		  mInterstitial.show();
} else {
  	editor.putBoolean("Ads", true);
  	editor.commit();
}
      finish();
   
}

public boolean onKeyDown(int keyCode, KeyEvent event)  
{  
    // Build.VERSION.SDK is a string, hence the parse. Below API 5 a first back press is routed to
    // onBackPressed by hand, and the event still continues to super.onKeyDown.
    if (Integer.parseInt(Build.VERSION.SDK) < 5  
            && keyCode == KeyEvent.KEYCODE_BACK  
            && event.getRepeatCount() == 0) {  
        onBackPressed();  
    }  
    return super.onKeyDown(keyCode, event);  
}

/**
 * Accepts every change, so the new value is always stored.
 */
@Override
public boolean onPreferenceChange(Preference preference, Object newValue) {
	return true;
}

/**
 * Returning false keeps clicks on the three rows registered in onCreate flowing on to
 * onPreferenceTreeClick.
 */
@Override
public boolean onPreferenceClick(Preference preference) {
	return false;
}
}
