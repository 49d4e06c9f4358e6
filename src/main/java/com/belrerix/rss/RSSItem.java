/*
 * Holds three strings per entry, a title, a link and an image address, each with its own setter
 * and getter and each null until set.
 */
package com.belrerix.rss;

/**
 * One Programm entry of the feed: its title, image address and link.
 */
public class RSSItem {
	private String _title = null;
	private String _link = null;
	private String _imgLink = null;

	public void setTitle(String title) {
		_title = title;
	}

	public String getTitle() {
		return _title;
	}

	public void setLink(String link) {
		_link = link;
	}

	public String getLink() {
		return _link;
	}

	public void setImgLink(String imgLink) {
		_imgLink = imgLink;
	}

	public String getImgLink() {
		return _imgLink;
	}
}
