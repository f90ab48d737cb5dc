/*
 * Keeps one shared interstitial ad and loads banner ads for the app's screens. initInterstitial
 * must run before showInterstitial, which shows the ad only once it has loaded. Every method
 * swallows exceptions, so a bad ad unit id or a null view simply does nothing.
 */
package avalon.curve.text.curvetext.activity;

import android.content.Context;

import avalon.curve.text.curvetext.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
	/**
	 * Shared by every caller and replaced on each initInterstitial call.
	 */
	static InterstitialAd interstitialAd=null;
	public static void showInterstitial()
	{
		try {
			
				if(interstitialAd.isLoaded())
					{
						interstitialAd.show();
					}
							
		} catch (Exception e) {
		}
		
		
	}
	
	public static void initInterstitial(Context c)
	{
		try
		{
			interstitialAd=new InterstitialAd(c);
			interstitialAd.setAdUnitId(c.getString(R.string.full));
		
		AdRequest interstialRequest=new AdRequest.Builder().build();
		interstitialAd.loadAd(interstialRequest);
		}
		catch (Exception e) {
		}
	}
	public static void loadBanner(AdView adView)
	{
		try {
			AdRequest bannerAdRequest = new AdRequest.Builder().build();
			adView.loadAd(bannerAdRequest);
		} catch (Exception e) {
		}
		
		
		
	}

}
