/*
 * Shows the image whose Uri string arrives in the "image share" intent extra, with a grid of six
 * share icons and a banner ad below it. onCreate sets the layout first, because initImage and
 * initShareGrid look up views from it. Item clicks on the grid go to a ShareOptionClickListener
 * built around this activity.
 */
package avalon.curve.text.curvetext.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import avalon.curve.text.curvetext.R;
import avalon.curve.text.curvetext.adapter.ShareAdapter;
import avalon.curve.text.curvetext.util.ShareHelper;

import com.google.android.gms.ads.AdView;

@SuppressLint("NewApi")
public class CurveShareActivity extends AppCompatActivity {
	
	// UI view elements 	
	protected ImageView sharedImage;
	protected ShareAdapter shareAdapter;
	
	protected GridView shareGrid; 

	/**
	 * Six drawable ids handed to ShareAdapter in this order. They are set in initShareGrid.
	 */
	protected int[] shareIcons; 
	
	protected Uri imageUri;
	
	protected ShareHelper helper;
	
	protected void initImage() {
		sharedImage = (ImageView) findViewById(R.id.imv_image_share);
		Bundle bundle = getIntent().getExtras();
		// With no extras, imageUri stays null and the image view keeps its layout content.
		if (bundle != null) {
			imageUri = Uri.parse(bundle.getString("image share"));
			sharedImage.setImageURI(imageUri);
		}
	}
	
	protected void initShareGrid() {
		shareIcons = new int[]{R.drawable.view_selector_fb, R.drawable.view_selector_twitter, R.drawable.view_selector_insta, R.drawable.view_selector_pin, R.drawable.view_selector_mail, R.drawable.view_selector_other};
		shareGrid = (GridView) findViewById(R.id.gv_share);
		shareAdapter = new ShareAdapter(this, shareIcons);
		shareGrid.setAdapter(shareAdapter);
		
		helper = new ShareHelper();
		
		shareGrid.setOnItemClickListener(new ShareOptionClickListener(this));
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Plays the reverse slide after the default back handling has finished this screen.
		overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
	}
	
	/**
	 * Only the back button's id reacts; clicks from any other view are ignored.
	 */
	public void onClickShare(View v) { 
		switch (v.getId()) { 
		case R.id.imv_back_share: 		
			onBackPressed(); 
			break; 
		default: 
			break; 
		} 
	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.curveactivity_share);
		initImage();
		initShareGrid();

		
		AdManager.loadBanner((AdView) findViewById(R.id.adView));
	}
	
	
}
