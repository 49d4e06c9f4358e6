package com.zalvarex.cir;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrerix.rss.ImageLoader;
import com.belrerix.rss.RSSFeed;
import com.belrerix.rss.RSSHandler;
import com.belrerix.rss.RSSItem;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Lists entries from a remote RSS feed, and tapping a row opens its link in a viewer app. Loading
 * runs off the UI thread in GetData.
 */
public class More  extends Activity  implements View.OnClickListener
{ 
	
	Button btn_more , btn_about , btn_home;
	Dialog progressDialog;
    RSSFeed feed;
    
    ListView list;
    
    Myapp app;
        
    private final String link = "http://www.appcatalog.example/feed.php?action=19";  

    @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
    	super.onCreate(savedInstanceState);
        
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.more_page);
	    
      
	    
	    btn_home = findViewById(R.id.btnhome);
		btn_home.setOnClickListener(this);
		btn_about = findViewById(R.id.btnh);
		btn_about.setOnClickListener(this);
		
		app = (Myapp)this.getApplicationContext();
	    
	    
        // Starts the download. The list stays empty until onPostExecute binds the adapter.
        new GetData().execute();
                 
     
    
   
    }

	
	
	
	@Override
	public void onClick(View v) {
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


	
    /* Connects to the given rss feed url, parses all data
     * and returns the resulting feed, or null on error.
     */
    private RSSFeed getFeed(String urlToRssFeed)
    {
    	System.out.println("in getFeed " + urlToRssFeed);
    	
    	Reader r = null;
        try
        {
            // setup the url
            URL url = new URL(urlToRssFeed);
            System.out.println("Url decleared " + url);
 
            // create the factory
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            System.out.println("SAXParserFactory " + factory);
            // create a parser
            SAXParser parser = factory.newSAXParser();
            System.out.println("SAXParser " + parser);
 
            // create the reader (scanner)
            XMLReader xmlreader = parser.getXMLReader();
            System.out.println("XMLReader " + xmlreader);
            // never fetch external entities referenced by the feed
            xmlreader.setEntityResolver(new EntityResolver()
            {
                // Every external entity or DTD the feed references resolves to empty text, so the
                // parser never opens another URL.
                public InputSource resolveEntity(String publicId, String systemId)
                {
                    return new InputSource(new StringReader(""));
                }
            });
            // instantiate our handler
            RSSHandler theRssHandler = new RSSHandler();
            System.out.println("our RSSHandler " + theRssHandler);
 
            // assign our handler
            xmlreader.setContentHandler( theRssHandler );
            System.out.println("the xml handler is " + xmlreader.getContentHandler());
            
            
            // Create reader using UTF-8 encoding
            r= new InputStreamReader(url.openStream(), "utf-8");
            System.out.println("reader " + r);
            InputSource is = new InputSource(r);
            System.out.println("inputSource " + is);
            
            // perform the synchronous parse           
            xmlreader.parse( is );
            // get the results - should be a fully populated RSSFeed instance, or null on error
            System.out.println("parsed and going to return");
            // Returns whatever the handler built. Exceptions from opening, reading or parsing all
            // end in the null below.
            return theRssHandler.getFeed();
        }
        catch ( Exception ee )
        {
            // if we have a problem, simply return null
        	System.out.println("exception and null will be returned");
        	System.out.println("exception is " + ee.getMessage());
        	ee.printStackTrace();
            return null;
        }
        finally
        {
            try { r.close(); } catch ( Exception ee ) { }
        }
    }

    /**
     * Caches a row's child views so that recycled rows skip findViewById.
     */
    static class ViewHolder {
	    TextView title;
	    ImageView img;
	    RelativeLayout content; 
	 }
	 /**
	  * Reads the outer feed field on every call, so it is attached only once feed is non-null. Do
	  * not swap feed while the list shows it.
	  */
	 public class EfficientAdapter extends BaseAdapter implements Filterable
{

		private LayoutInflater mInflater;

		public EfficientAdapter(Context context) 
		{
			// Cache the LayoutInflate to avoid asking for a new one each time.
			System.out.println("in constructor of adaapter");
			mInflater = LayoutInflater.from(context);
			
		}
		
		/**
		 * The number of items in the list is the number of items in the feed.
		 *
		 * @see android.widget.ListAdapter#getCount()
		 */
		public int getCount() 
		{
			
			// feed is non-null here, because the adapter is set only in the feed != null branch of
			// onPostExecute.
			return feed.getItemCount();
			
		}
		
		/**
		 * Returns the position itself; the rows read their data from the feed.
		 *
		 * @see android.widget.ListAdapter#getItem(int)
		 */
		public Object getItem(int position) 
		{
			
			return position;
			
		}
		
		/**
		 * Use the position as a unique id.
		 *
		 * @see android.widget.ListAdapter#getItemId(int)
		 */
		public long getItemId(int position) 
		{
			
			return position;

		}

		public View getView(int position, View convertView, ViewGroup parent)
		{
			System.out.println("current item position is "+position);
			ViewHolder holder;
			// When convertView is not null, we can reuse it directly, there is no need
			// to re-inflate it. We only inflate a new View when the convertView supplied
			// by ListView is null.
			if ( convertView == null )
			{
				convertView = mInflater.inflate(R.layout.other_item, null);

				// Creates a ViewHolder and store references to the child views
				// we want to bind data to.
				holder = new ViewHolder();
				
                holder.title = convertView.findViewById(R.id.otherItemTitle);
                holder.img = convertView.findViewById(R.id.otherItemImage);    
                holder.content = convertView.findViewById(R.id.other_content);
                
                
                System.out.println("current in if item position is "+position);
				// Bind the data efficiently with the holder.
				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the views.
				holder = (ViewHolder) convertView.getTag();
				
			}
			
			
			// alternate the row background by position
			if(position%2 == 0)
			{
				 // Position 0 is the first row, so zero-based even positions take oddrowbg. Both
				 // branches set a background because a recycled row keeps its last one.
				 holder.content.setBackgroundResource(R.drawable.oddrowbg);
				
			}
			else
			{
				 holder.content.setBackgroundResource(R.drawable.evenrowbg);				
			}
			
			
	      // position ranges from 0 to getCount() - 1, which is the feed's item count.
	      RSSItem curProgram = feed.getItem(position);
	        holder.title.setText(curProgram.getTitle());
	        System.out.println("item is  "+curProgram.getTitle());
	       
	        // Null and empty image links are both skipped.
	        if(curProgram.getImgLink() != null && ! curProgram.getImgLink().equals("") )
            {
                ImageLoader loader = new ImageLoader(curProgram.getImgLink(),holder.img);
                loader.DisplayImage();
                System.out.println("loader instantiated ");
                System.out.println("loader runs ");
            }
	        else
            {
            	System.out.println("image link is not available");
            }
	        
	        
			return convertView;
		}

		public Filter getFilter() {
			return null;
		}
	}
	 
	 
	 /**
	  * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
	  * thread. The dialog opened in the first must be cancelled on every path of the last.
	  */
	 public class GetData extends AsyncTask<Void, Void, Void>
     {
          @Override
          protected void onPreExecute()
          {
              super.onPreExecute();
              progressDialog = ProgressDialog.show(More.this, "", "جارى التحميل........", true);
          }
            
          @Override
          protected Void doInBackground(Void... params)
          {

         	 try
         	 {
         		 // Without a connection, feed is left as it was: null on first load, so the error
         		 // toast appears.
         		 if(app.checkInternetConnection())
         		 {
         			System.out.println("in if connection available");
         			feed = getFeed(link); 
                    System.out.println("feed returned in doInBG and members = " +feed.getItemCount());
         		 }
         		 else
         		 {
         			System.out.println("in else connection not available1"); 
         		 }
         		              
         	 }
         	 catch(Exception e)
         	 {
         		// Any exception in the block ends with feed null. This includes one from
         		// getItemCount when getFeed returned null.
         		feed = null;
         	 }
         	
         	 
         	 
             return null;
          }
            
          @Override
          protected void onPostExecute(Void result)
          {
              super.onPostExecute(result);
              
              // Null covers no connection, a failed fetch and a failed parse, and all three show
              // the same toast.
              if(feed == null)
              {
            	   System.out.println("in feed == null in postExecute1"); 
              	progressDialog.cancel();
              	Toast.makeText(More.this, "خطأ فى إسترجاع المعلومات ", Toast.LENGTH_LONG).show();
              	System.out.println("in feed == null in postExecute2"); 
              }
              else
              {
            	  System.out.println("in postExecute"); 
            	  list = findViewById(R.id.listView_more_page);
            	  list.setDivider(null);
            	  System.out.println("list done " + list );
            	  
                  progressDialog.cancel();
                  list.setAdapter(new EfficientAdapter(More.this));
                  list.setOnItemClickListener(new AdapterView.OnItemClickListener()
                  {
 
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Looks up the item by the clicked row's position in the current feed. The
						// link is trimmed because Uri.parse keeps surrounding whitespace.
						String linkToOtherApp = feed.getItem(position).getLink().trim();
						Intent browserIntent =
	                                new Intent(Intent.ACTION_VIEW, Uri.parse(linkToOtherApp )); 
	                        startActivity(browserIntent);
					}
                	  
                  });
                  System.out.println("adapter set"); 
              }
          }
      }
}
