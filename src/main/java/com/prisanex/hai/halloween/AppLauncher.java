/*
 * A launcher screen with four buttons plus a banner and an interstitial ad. A tap saves the button
 * and shows the interstitial first if one is loaded. The button's action then runs from
 * onAdClosed, which also requests the next interstitial. With no ad loaded, the action runs at
 * once. runButtonAction maps the saved id to a wallpaper, settings, share or view intent, each
 * logged as an analytics event.
 */
package com.prisanex.hai.halloween;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.talrolor.Settings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.Locale;

public class AppLauncher extends Activity implements View.OnClickListener {

	 /**
	  * Null until the first tap. runButtonAction dereferences it, so it must already be set
	  * whenever that method runs.
	  */
	 Button button;
	@Override
	    public void onClick(View v) {
	      // The tapped button is stored so runButtonAction can run its action later, from
	      // onAdClosed.
	      button = (Button)v;
	      // Showing the ad defers the action until the user closes it. Otherwise the action runs
	      // with no wait.
	      if(mInterstitial.isLoaded()){
	  mInterstitial.show();
	      }else{
	    	  runButtonAction();  
	      }
	    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		  // Below API 5, a first back press finishes the activity and ends the process with
		  // System.exit, so super.onKeyDown is never reached on that path.
		  if (Build.VERSION.SDK_INT < 5  
		            && keyCode == KeyEvent.KEYCODE_BACK  
		            && event.getRepeatCount() == 0) {  
		    	finish();
		        System.exit(0);  
		    }  
		    return super.onKeyDown(keyCode, event);  
	}
	/**
	 * Builds language-country from the default locale, for example en-US. With no country the
	 * result ends in a bare hyphen.
	 */
	public String getLocaleLanguage() {
        Locale thisLocale = Locale.getDefault();
        StringBuilder sb = new StringBuilder(5);
        return sb.append(thisLocale.getLanguage()).append('-')
                 .append(thisLocale.getCountry()).toString();
}
private AdView adView;
private InterstitialAd mInterstitial;
private ImageView imageview;
private TextView textview;

@Override
    public void onCreate(Bundle savedInstanceState) {
    	 super.onCreate(savedInstanceState);
    
    	MobclickAgent.onError(this);
    	UmengUpdateAgent.update(this);
        // The layout must provide all four button ids and the AdmobLayout container used below.
        setContentView(R.layout.applauncher);
        findViewById(R.id.main_setwallpaper).setOnClickListener(this);
        findViewById(R.id.main_setting).setOnClickListener(this);
        findViewById(R.id.main_sharethisapp).setOnClickListener(this);
        findViewById(R.id.main_moreapp).setOnClickListener(this);
        adView = new AdView(this);  
        // The ad unit id is getMo1, getMo2 and getMo3 joined in that order, and the interstitial
        // uses the same id.
        adView.setAdUnitId(getMo1()+getMo2()+getMo3());
	  adView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);  
	  LinearLayout layout = findViewById(R.id.AdmobLayout);
      // ...to the layout
      layout.addView(adView);
	// Initiate a generic request to load it with an ad
	AdRequest adRequest = new AdRequest.Builder().build();
	adView.loadAd(adRequest);
	   mInterstitial = new InterstitialAd(this);
  	  mInterstitial.setAdUnitId(getMo1()+getMo2()+getMo3());
  	  
	    // The first load starts before the listener is attached. The listener only matters after
	    // an ad has been shown and closed.
	    requestNewInterstitial();
        	mInterstitial.setAdListener(new AdListener() {
        	    @Override
        	public void onAdClosed() {
        	      // Requests the next ad before running the action, so a later tap can find one
        	      // loaded even if the action finishes this activity.
        	      requestNewInterstitial();
        	      runButtonAction();
        	    }
        	  });
         }
        /**
         * Builds a request carrying a test-device entry and loads it into the interstitial.
         * isLoaded becomes true once the ad arrives.
         */
        private void requestNewInterstitial() {
            AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_HASH")
                .build();

            mInterstitial.loadAd(adRequest);
          }
		/**
		 * Dispatches on the saved button's id. Each case catches its own exceptions, so a missing
		 * target activity leaves the launcher running.
		 */
		protected void runButtonAction() {
			switch (button.getId()) {
				case R.id.main_setwallpaper: {
				try{
					MobclickAgent.onEvent(this, "AppLauncher_set");
				// From Jelly Bean on, the live wallpaper preview opens directly for the Wallpaper
				// component. Older versions get a toast and the general chooser instead. Both
				// paths finish the launcher.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
					 Intent intent = new Intent();
					 ComponentName component= new ComponentName(this, Wallpaper.class);
			            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			            intent.putExtra(
			            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
			            component);
			            startActivity(intent);
			            finish();
			            break;
					}
			
			else{
					
				Toast.makeText(this,R.string.choose_app_label, Toast.LENGTH_LONG).show();
					Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(intent);
					finish(); 
								break;
				}  }catch(Exception e){}
				// Reached only when an exception was caught, since both inner paths break earlier.
				break;
			}case R.id.main_setting:{
				try{
			   	MobclickAgent.onEvent(this, "AppLauncher_setting");
				// Opens the Settings preference screen without finishing the launcher.
				Intent intent = new Intent(this, Settings.class);
				startActivity(intent);
				}catch(Exception e){}
				break;
			}			
			
			case R.id.main_sharethisapp:{
				try{
	            MobclickAgent.onEvent(this, "AppLauncher_share");
				// Plain-text share using the same subject and body resources as the Settings share
				// item.
				Intent intent6 = new Intent(android.content.Intent.ACTION_SEND);
				intent6.setType("text/plain");
				intent6.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.setting_subject));
				intent6.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.setting_extratext));
				startActivity(intent6);
				}catch(Exception e){}
				break;
			}
			case R.id.main_moreapp:{
				try{
	               	 MobclickAgent.onEvent(this, "AppLauncher_more");
	               	// Views the URI parsed from the developer_name resource.
	               	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.developer_name)));
	             startActivity(i);
	               	  }catch(Exception e){}
	               	
				break;
			}		
		}
		}
		
		@Override
	      public void onResume() {
	      super.onResume();
	      MobclickAgent.onResume(this);
	      // Resumed after super.onResume. onPause pauses it before super.onPause, and onDestroy
	      // releases it before super.onDestroy.
	      adView.resume();
	      }
		@Override
          public void onPause() {
                    adView.pause();
		    super.onPause(); 
		    MobclickAgent.onPause(this);
                   }

	  @Override
	  protected void onDestroy() {
	    adView.destroy();
	    super.onDestroy();
	  }
	  /**
	   * These three values are concatenated as getMo1 plus getMo2 plus getMo3 to form the ad unit
	   * id used here and in Settings.
	   */
	  public static String getMo1() {
	      return "ca-app-pub-";
	   }
	   public static String getMo2() {
	      return "YOUR_PUBLISHER_ID/";
	   }
	   public static String getMo3() {
	      return "YOUR_AD_UNIT_ID";
	 }
	   
}
