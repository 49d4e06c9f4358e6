/*
 * Computes the day a cycle of user-given length ends. The user picks a start date in a DatePicker
 * and types an average length. The calculate button adds that many days and shows the resulting
 * weekday, day number, month name and year in four text views. Empty, unparsable or out-of-range
 * lengths only raise a toast. The more and about buttons pass their clicks to the application
 * object, which opens the matching screen.
 */
package com.zalvarex.cir;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

public class Circulatioon_CalculatoooorActivity extends Activity implements View.OnClickListener{
	Button btn_more , btn_about , btn_home;
    Myapp app;
	/**
	 * Month labels indexed 0 to 11, the numbering that DatePicker.getMonth() and Date.getMonth()
	 * both use.
	 */
	String[]monthname={"يناير","فبراير","مارس","ابريل","مايو","يونيو","يوليو","أغسطس","سبتمبر","أكتوبر","نوفمبر","ديسمبر"};
	/**
	 * Indexed by Date.getDay(), where 0 is Sunday.
	 */
	String[]weekdays={"الأحد","الأثنين","الثلاثاء","الاربعاء","الخميس","الجمعة","السبت"};
    
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        
        // Window features must be requested before setContentView adds content; calling this
        // afterwards throws an AndroidRuntimeException.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
        
        // The cast succeeds only when the running application object is a Myapp, and navigation
        // from the buttons depends on it.
        app = (Myapp)this.getApplicationContext();
        
        final DatePicker dp=findViewById(R.id.datePicker1);
        Button btn_calculate=findViewById(R.id.button1);
        
        final TextView txt_dayname = findViewById(R.id.textView5);
        final TextView txt_daynum = findViewById(R.id.textView1);
        final TextView txt_month = findViewById(R.id.textView4);
        final TextView txt_year = findViewById(R.id.textView2);
        
        
        final EditText edit_cycle_length =findViewById(R.id.editText1); // get cycle length from user
        
        
        // set listener on our buttons
        btn_more = findViewById(R.id.btninfo);
		btn_more.setOnClickListener(this);
		btn_about = findViewById(R.id.btnh);
		btn_about.setOnClickListener(this);
        
        btn_calculate.setOnClickListener(new View.OnClickListener()
        {

        	public void onClick(View v)
			{
        		
        		// Trimmed only for this emptiness test, so blank or all-space input falls to the
        		// final else and shows the warning toast.
        		String check_string = edit_cycle_length.getText().toString().trim() ;
				if ( !check_string.equals("") )
				{
	        		Log.d("in if " , "text is entered " + check_string );
	        		
	        		
	                int day=dp.getDayOfMonth();
	                // DatePicker months are 0-based, matching both the Date constructor below and
	                // the monthname table.
	                int month=dp.getMonth();
	                int year =dp.getYear();
	                
	                int avg = 0 ;
	                try
	                {
	                	// A non-numeric entry throws here and leaves avg at 0, which the range
	                	// check below also rejects.
	                	avg =  Integer.valueOf(edit_cycle_length.getText().toString());	
	                }
	                catch(Exception e)
	                {
	                	Context context = getApplicationContext();
	                	CharSequence text = " من فضلك أدخلى متوسط عدد الأيام اكبر من عشرين واقل من اربعين !!";
	                	int duration = Toast.LENGTH_SHORT;

	                	Toast toast = Toast.makeText(context, text, duration);
	                	toast .show();    
	                }
	                
	                // add the user-defined number of days to the picked date
	              Calendar cal = Calendar.getInstance();
	              // This constructor counts years from 1900, and so does getYear() below, so 1900 is
	              // taken off here and added back there. Change the two only together.
	              Date date = new Date(year - 1900,month,day);
	              cal.setTime(date);
	              
	              // Both bounds are inclusive: 20 and 40 are accepted, while 19 or 41 go to the
	              // else branch.
	              if ( avg !=0 && avg>=20 && avg<=40 ) 
	              {
		              // Calendar.add carries overflow into the month and year. For example, day 10
		              // of month index 0 plus 28 gives 38, which becomes day 7 of month index 1,
		              // since that month has 31 days.
		              cal.add(Calendar.DATE,avg );
		              // Each getter reads the advanced calendar, so all four labels describe the
		              // end date, not the picked one.
		              String month_name=monthname[cal.getTime().getMonth()];
		              String day_name = weekdays[cal.getTime().getDay()];
		              
		              String date_num = String.valueOf( cal.getTime().getDate() ) ;
		              String year_num = String.valueOf ( cal.getTime().getYear() + 1900 ) ;
		              
		              
		              txt_dayname.setText(day_name); // update day text view
		              txt_daynum.setText(date_num); // update date number text view
		              txt_month.setText(month_name); // update month text view
		              txt_year.setText(year_num); // update year text view
		              
		                        
	              }
	              else
	            {
	            	  Log.d("in else " , "no text is entered"  );
	            	  
	            	  Context context = getApplicationContext();
	                  CharSequence text = " من فضلك أدخلى متوسط عدد الأيام اكبر من عشرين واقل من اربعين !!";
	                  int duration = Toast.LENGTH_SHORT;

	                  Toast toast = Toast.makeText(context, text, duration);
	                  toast.show();	    	  
	               }
	              
	              
	              
				    
				}
				else
				{
	            	  Log.d("in else " , "no text is entered"  );
	            	  
	            	  Context context = getApplicationContext();
	                  CharSequence text = " من فضلك أدخلى متوسط عدد الأيام اكبر من عشرين واقل من اربعين !!";
	                  int duration = Toast.LENGTH_SHORT;

	                  Toast toast = Toast.makeText(context, text, duration);
	                  toast.show();
				}
                
                	
                
            }
        });
        

    }

	/**
	 * Handler for the footer buttons: each listed id is forwarded unchanged to Myapp.onClick,
	 * which chooses the screen to open, and other ids are ignored.
	 */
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
		}
		
	}

	
	
	
}
