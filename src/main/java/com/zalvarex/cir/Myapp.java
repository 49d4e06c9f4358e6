/*
 * Application object shared by all screens. It routes footer button clicks by view id to the more,
 * about or calculator screen, and reports whether a connected network is available. Activities
 * cast their application context to it and forward clicks to onClick.
 */
package com.zalvarex.cir;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;

public class Myapp extends Application implements View.OnClickListener
{
	@Override
	public void onClick(View v) 
	{

		switch(v.getId())
		{
		
		case R.id.btninfo:
		     Intent more = new Intent();
		     more.setClass(v.getContext(),More.class);
		     // CLEAR_TOP closes any screens above an existing More in the task instead of stacking
		     // another copy.
		     more.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		     // startActivity is called on the Application, not an Activity, so NEW_TASK is
		     // required; the other two cases set it for the same reason.
		     more.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  	 startActivity(more); 
		break;
		
		
		case R.id.btnh:
			Intent about1 = new Intent();
			about1.setClass(v.getContext(),about.class);
			about1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  	startActivity(about1);
		break;
		
		
		case R.id.btnhome:
			Intent home = new Intent();
			home.setClass(v.getContext(),Circulatioon_CalculatoooorActivity.class);
			home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  	startActivity(home);
		break;
		
		
		
		}
		
	}
	
	
	public boolean checkInternetConnection()
	    {
	    	System.out.println("in checkInternetConnection");
	    	boolean status = false;
	    	ConnectivityManager conMgr =  (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    	// getActiveNetworkInfo returns null when there is no network, so the null test must
	    	// come first, and all three checks must pass to return true.
	    	if (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isAvailable() && conMgr.getActiveNetworkInfo().isConnected())
	    	{
	    		System.out.println("in if in checkInternetConnection");
	    		status =  true;
	    		Log.d("APPBasics check connection", "in if in checkInternetConnection");
	    	}
	    	else
	    	{	
	    		System.out.println("Internet Connection Not Present");
	    		Log.d("APPBasics check connection", "Internet Connection Not Present");
	    		status =  false;
	    	}
	    	return status;
	    }
	
}
