/*
 * Shows the files saved in the app's folder under the public Pictures directory as a grid, with a
 * banner ad above it. onCreate sets up the process-wide ImageLoader and display options, wires the
 * back image and starts a LoadImagesTask on a background executor. selectedPosition is -1 when no
 * item is chosen; otherwise onActivityResult removes that item from the adapter when request 101
 * returns RESULT_OK.
 */
package avalon.curve.text.curvetext.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import avalon.curve.text.curvetext.R;

import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;

public class CurveSave_Images_ShowActivity extends Activity {
	
	GridView gallery;
	ImageGridAdapter adapter;
	ArrayList<String> imagePaths;
	ImageView backgroundImage;
	File[] imageFiles;
	int selectedPosition=-1;

	// imageloader
	
	DisplayImageOptions displayOptions;
	
	/**
	 * Sets up the ImageLoader singleton. The newest requests load first (LIFO), threads run below
	 * normal priority, memory holds one cached size per image, and disk cache files get MD5-hashed
	 * names. It runs on every onCreate.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
	
	/**
	 * Collects the absolute paths of the plain files in Pictures/<app name>, skipping subfolders,
	 * and creates that folder if it is missing. The raw listing is also kept in imageFiles, in
	 * whatever order listFiles returns it. Any exception, such as listFiles returning null, gives
	 * an empty list rather than a partial one.
	 */
	public ArrayList<String> loadImagePaths() {
		ArrayList<String> tempimagePaths = new ArrayList<String>();
		try {
			File myDirectory = new File(Environment
					.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_PICTURES).toString(), ("/" + getResources().getString(R.string.app_name)));
			if (!myDirectory.exists()) {
				myDirectory.mkdirs();
			}

			if (myDirectory.isDirectory()) {
				imageFiles = myDirectory.listFiles();

				for (int i = 0; i < imageFiles.length; i++) {
					if (!imageFiles[i].isDirectory()) {

						tempimagePaths.add(imageFiles[i]
								 .getAbsolutePath());
					}
				}
			}
		} catch (Exception e) {
			tempimagePaths.clear();
		}

		return tempimagePaths;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if((requestCode==101) && (resultCode==RESULT_OK) )
		{
			// Only an item chosen before the other activity started is removed; -1 leaves the grid
			// unchanged.
			if(selectedPosition!=-1)
			{
				if(adapter!=null)
				{
					adapter.removeItem(selectedPosition);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		selectedPosition=-1;
		// Creating Image loader
		initImageLoader(getApplicationContext());

		// display options
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(0)
		.showImageForEmptyUri(Color.GREEN)
		.showImageOnFail(Color.BLACK)
		.cacheInMemory(true).cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
		// The layout must be set before the findViewById lookups below, or they would return null.
		setContentView(R.layout.curveactivity_my_image);
		
		AdManager.loadBanner((AdView) findViewById(R.id.adView));
		
		backgroundImage = (ImageView) findViewById(R.id.gridbackimageView1);
		backgroundImage.setOnClickListener(new ShowBackClickListener(this));
		
		gallery = (GridView) findViewById(R.id.gallryGridView);

		// Image loading code
		
		if (Build.VERSION.SDK_INT >= 11)
		 {
			// From API 11, THREAD_POOL_EXECUTOR lets the load run alongside other AsyncTasks
			// instead of queuing on the serial default executor. Older versions use plain execute.
			new LoadImagesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		 }
		 else
		 {
			 new LoadImagesTask(this).execute();
		 }

	}

}
