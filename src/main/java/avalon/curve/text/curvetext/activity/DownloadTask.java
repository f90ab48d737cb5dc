/*
 * Calls CurveStartActivity.downloadImage on a background thread with the first parameter passed to
 * execute, while a "Downloading..." progress dialog shows. When the task finishes the dialog is
 * dismissed. A non-null result string goes to onDownloadComplete, and null shows a retry toast
 * instead.
 */
package avalon.curve.text.curvetext.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

public class DownloadTask extends AsyncTask {
		
		private ProgressDialog pd;
		final CurveStartActivity activity;
		private Context context;
		
		public DownloadTask(CurveStartActivity act,Context context)
		{
			super();
			activity=act;
			this.context=context;
			}
		@Override
		protected Object doInBackground(Object... params) {
			return fetchResult((Intent[])params);
		}
		
		protected String fetchResult(Intent... params){
			return activity.downloadImage(params[0]);
		}
		
		
		@Override
		protected void onPostExecute(Object result) {
			onResult((String)result);
		}
		
		protected void onResult(String result)
		{
			super.onPostExecute(result);
			// pd exists here because onPreExecute, which creates it, runs before doInBackground.
			pd.dismiss();
			if(result!=null)
			{
				activity.onDownloadComplete(result);
			}
			else
			{
				Toast.makeText(context, "Oops! Please try again.", Toast.LENGTH_LONG).show();
			
			}
			
	 	}
		
		@Override
		protected void onPreExecute() {
			pd=new ProgressDialog(context);
			pd.setMessage("Downloading...");
			pd.show();
		}


	}
