package com.zalvarex.cir;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class Intro extends Activity 
   {
       @Override
   protected void onCreate(Bundle savedInstanceState)
   {
          super.onCreate(savedInstanceState);
          super.requestWindowFeature(Window.FEATURE_NO_TITLE );
          setContentView(R.layout.intro);
          super.onCreate(savedInstanceState);  
          // This is a splash delay. After 4000 ms the main screen starts, and finish() keeps this
          // screen off the back stack.
          Thread timethread = new Thread()
       {
          public void run ()
    {  
           try
     {   
               // wait() must hold this object's monitor, otherwise it throws.
               synchronized(this)
               {  
 System.out.println("waiting........");
           wait(4000);  
                }  
           }  
           catch(InterruptedException e)
           {}  
     
           finally
           { 
              // This runs even if the wait is interrupted, so the main screen always opens.
              Intent i=new Intent();
                            i.setClass(Intro.this,Circulatioon_CalculatoooorActivity.class);
              startActivity(i);  
              finish();
           }  
          }  
     };  
           timethread.start();  
   }
   }
