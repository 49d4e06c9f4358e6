/*
 * Keeps entries in an ArrayList in the order addItem receives them; getItem reads by zero-based
 * index and throws IndexOutOfBoundsException at or past getItemCount.
 */
package com.belrerix.rss;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries read from one feed, in document order.
 */
public class RSSFeed {
	private List<RSSItem> _itemlist = new ArrayList<RSSItem>();

	public void addItem(RSSItem item) {
		_itemlist.add(item);
	}

	public RSSItem getItem(int location) {
		return _itemlist.get(location);
	}

	public int getItemCount() {
		return _itemlist.size();
	}
}
