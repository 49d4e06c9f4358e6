/*
 * About screen: it shows the help layout and sends the home and more buttons to Myapp.onClick for
 * navigation. Tapping the logo view opens a web page in a browser.
 */
package com.zalvarex.cir;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class about extends Activity implements View.OnClickListener {
	Button btn_more , btn_about , btn_home ;
	Myapp app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.help_page);
		
		
		
		btn_home = findViewById(R.id.btnhome);
		btn_home.setOnClickListener(this);
		btn_more = findViewById(R.id.btninfo);
		btn_more.setOnClickListener(this);
		app = (Myapp)this.getApplicationContext();
		
		// The view with id imageView1 is a TextView in this layout; its taps reach onClick below
		// under that id.
		TextView logo = findViewById(R.id.imageView1);
		logo.setOnClickListener(this);
	}
	
	
	
	
	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.btninfo:
			app.onClick(v);
		break;
		case R.id.btnh:
			app.onClick(v);
		break;
		case R.id.btnhome:
			app.onClick(v);
		break;
		
		case R.id.imageView1:
		    // ACTION_VIEW with an http URI is handled by an installed browser; if none is
		    // installed, startActivity throws ActivityNotFoundException.
		    Intent browserIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.appmaker.example/ar/mobile/")); 
           startActivity(browserIntent);
		break;
		}
		
	}
	
	
}
