/*
 * Splash screen: it shows the intro layout and lets a background thread wait about four seconds.
 * It then opens the calculator screen and closes itself, while onDestroy interrupts that thread so
 * an early exit skips the hand-off.
 */
package com.zalvarex.cir;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class Intro extends Activity 
   {
       Thread timethread;
       @Override
   protected void onCreate(Bundle savedInstanceState)
   {
          super.onCreate(savedInstanceState);
          super.requestWindowFeature(Window.FEATURE_NO_TITLE );
          setContentView(R.layout.intro);
          timethread = new Thread()
       {
          public void run ()
    {  
           try
     {   
               synchronized(this)
               {  
 System.out.println("waiting........");
           // wait needs the thread's own monitor, hence the synchronized block; it returns after
           // 4000 ms unless interrupted.
           wait(4000);  
                }  
           }  
           catch(InterruptedException e)
           {
              // Catching InterruptedException clears the flag, so it is set again here for the
              // isInterrupted check in finally.
              interrupt();
           }  
     
           finally
           { 
              // onDestroy interrupts the wait, and then this screen no longer opens the main one.
              if (!isInterrupted())
              {
              Intent i=new Intent();
                            i.setClass(Intro.this,Circulatioon_CalculatoooorActivity.class);
              startActivity(i);  
              finish();
              }
           }  
          }  
     };  
           timethread.start();  
   }

       @Override
   protected void onDestroy()
   {
          timethread.interrupt();
          super.onDestroy();
   }
   }
