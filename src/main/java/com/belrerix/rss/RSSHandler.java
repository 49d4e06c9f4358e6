/*
 * Builds an RSSFeed from XML through SAX callbacks: startDocument creates the feed and a first
 * item, startElement clears the text buffer, characters fills it, and endElement copies the
 * buffered text into the current item for title, img and url elements. Each closing Programm
 * element appends the current item to the feed and starts a new one. The feed is created only when
 * parsing begins, so getFeed returns null before that.
 */
package com.belrerix.rss;

import android.util.Log;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RSSHandler extends DefaultHandler {
	//----------------------------------------------------
    //Our feed
    RSSFeed _feed;
    RSSItem _item;
    String _lastElementName; 
    boolean bFoundChannel;
    final int RSS_TITLE = 1;
    final int RSS_LINK = 2;
    final int RSS_DESCRIPTION = 3;
    final int RSS_CATEGORY = 4;
    final int RSS_PUBDATE = 5;
    
    //collects the text content of the current element
    StringBuffer chars;
    int depth;
    int currentstate;
    public RSSHandler()
    {
    	
    	//we have nothing to start since we havent read anything
    	_lastElementName = "";
    	chars = new StringBuffer();
    	bFoundChannel = false;
    	depth = 0;
    	currentstate = 0;
    }
    
    //----------------------------------------------------
    public RSSFeed getFeed()
    {
    	return _feed;
    }
    
    //----------------------------------------------------
    //Events!!
    @Override
    public void startDocument() throws SAXException
    {
        this._feed = new RSSFeed();
        this._item = new RSSItem();
        chars = new StringBuffer();
    }

    
    //----------------------------------------------------
    @Override
    public void endDocument() throws SAXException
    {
        
    }
    
    
    //----------------------------------------------------
    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
    {
        //clear our string buffer at the start of every element
        chars = new  StringBuffer() ;
        
    }
    
    //----------------------------------------------------
    @Override
    public void endElement(String namespaceURI, String localName, String qName) throws SAXException
    {
    	System.out.println("local name is " + localName + " with chars = " + chars.toString());
        // Names match regardless of case, and at most one of title, img and url applies. For an
        // element with children, the buffer holds only the text from its last child's start tag
        // onward.
        if(localName.equalsIgnoreCase("title")) {
            Log.d("LOGGING RSS XML", "Setting title: " + chars.toString());
            this._item.setTitle(chars.toString());
          }
        else {
       if(localName.equalsIgnoreCase("img"))
            {	Log.d("LOGGING RSS XML", "Setting img: " + chars.toString());
            	this._item.setImgLink(chars.toString());
            }
        else {
        if(localName.equalsIgnoreCase("url"))
            {	Log.d("LOGGING RSS XML", "Setting url: " + chars.toString());
            	this._item.setLink(chars.toString());
            }
            }
}
        //we reached the end of our item, that means we must save it
        if(localName.equalsIgnoreCase("Programm"))
        {
        	// The item is added as it stands, so any field not set since the previous Programm
        	// keeps a new RSSItem's value. A title, img or url seen before the first Programm also
        	// lands in the first item.
        	this._feed.addItem(_item);
        	
			this._item = new RSSItem();
        }
        
        System.out.println("out -->local name is " + localName + " with chars = " + chars.toString());
    }
    
    //----------------------------------------------------
    @Override
    public void characters(char ch[], int start, int length)
    {
        // The text of one element may arrive over several calls, so it is appended rather than
        // assigned.
        chars.append(new String(ch, start, length));
    }
}
