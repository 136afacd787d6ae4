/*
 * Reads up to limit posts from a page's feed through facebook4j, keeps only photo and status posts
 * and copies each into an FBDTO. Photo posts need one extra request to fetch the image source. A
 * new client is built on each call, so calls share no state. main prints the type and media source
 * of each result.
 */
package com.drabezo.util;

import com.drabezo.DTOBase;
import com.drabezo.dto.FBDTO;

import facebook4j.Facebook;
import facebook4j.FacebookException;
import facebook4j.FacebookFactory;
import facebook4j.Photo;
import facebook4j.Post;
import facebook4j.Reading;
import facebook4j.ResponseList;
import facebook4j.auth.AccessToken;

import java.util.ArrayList;
import java.util.List;

public class FBUtil {
	public static List<DTOBase> getFBList(String pageId, String pageToken, int limit){		
		List<DTOBase> list = new ArrayList<DTOBase>();
		
		// The client is created and given the page token before any request is made.
		Facebook m_facebook = new FacebookFactory().getInstance();
		m_facebook.setOAuthAppId("", "");
		m_facebook.setOAuthAccessToken(new AccessToken(pageToken));
        
        try {
			// limit is passed as the number of feed entries to read, so fewer entries may come
			// back after filtering.
			ResponseList<Post> feeds = m_facebook.getFeed(pageId, new Reading().limit(limit));
			
	        for(int i = 0; i < feeds.size(); i++) {
            	Post feed = feeds.get(i);
            	
            	// only photo and status posts are collected
            	if(!feed.getType().equalsIgnoreCase("photo") && !feed.getType().equalsIgnoreCase("status")) continue;
            	
            	FBDTO fb = new FBDTO();
            	
            	fb.setObjId(feed.getObjectId());
            	fb.setCreatedTimestamp(feed.getCreatedTime());
            	fb.setType(feed.getType());
            	fb.setLink(feed.getLink());
            	
            	if(fb.getType().matches("photo"))
            	{
            		fb.setDescription(feed.getMessage());
            		
					// This is one extra request for each photo post.
					Photo photo = m_facebook.getPhoto(fb.getObjId());
					
					fb.setMediaSource(photo.getSource());
            	}
            	else if(fb.getType().matches("status"))
            		fb.setDescription(feed.getMessage());
            	
            	// Posts without a message get an empty description instead of their missing one.
            	if( StringUtil.isEmpty( fb.getDescription() ) )
            		fb.setDescription("");            	
            	
            	list.add(fb);
            }
		} 
		catch (FacebookException e) {
			// Any API failure stops the loop and is printed, and the list built so far is
			// returned.
			e.printStackTrace();
		}
		
		return list;
	}	
	
	public static void main(String[] args) {
		List<DTOBase> list = getFBList("YOUR_PAGE_ID", "YOUR_APP_ID|YOUR_APP_SECRET", 7);
        
        for(Object obj : list)
        {
        	// The cast holds because getFBList adds only FBDTO objects.
        	FBDTO fb = (FBDTO)obj;
        	
        	System.out.println( fb.getType() + " " + fb.getMediaSource() );
        }
	}
}
