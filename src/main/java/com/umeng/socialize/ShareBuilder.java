/*
 * Collects share content, target platforms and callbacks through chained setters, then shows a
 * popup board of platform items and starts a share when an item is clicked. Setters for text,
 * subject, files, media and URL write into the single ShareContent held in content. setPlatforms
 * and addCustomPlatform fill platformItems, the list the board is built from. show builds an
 * O000000o board, attaches a click listener and displays it over parentView. A click stores the
 * platform with setPlatform and calls runShareAction, which passes this builder and the current
 * callback on.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;

import com.umeng.socialize.O00000oo.O000O00o;
import com.umeng.socialize.O00000oo.O000O0OO;
import com.umeng.socialize.O00000oo.O000O0o;
import com.umeng.socialize.O00000oo.O000O0o0;
import com.umeng.socialize.O00000oo.O000OO;
import com.umeng.socialize.O00000oo.O000OO00;
import com.umeng.socialize.O0000Oo0.O00000o;
import com.umeng.socialize.O0000Oo0.O00000o0;
import com.umeng.socialize.shareboard.O000000o;
import com.umeng.socialize.shareboard.O00000Oo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareBuilder {


	/**
	 * Starts as an empty ShareContent so the field setters work without setContent; setContent
	 * swaps in a whole new object, so fields set before it are lost.
	 */
	private ShareContent content = new ShareContent();
	private com.umeng.socialize.O00000Oo.O00000o platform = null;
	private O0000o00 callback = null;
	private O00000o clickListener = null;
	/**
	 * Null until setPlatforms is called; itemClickListener matches positions in this list against
	 * contents and callbacks.
	 */
	private List<com.umeng.socialize.O00000Oo.O00000o> selectedPlatforms = null;
	/**
	 * Board entries, one per platform given to setPlatforms plus any custom entries; show adds
	 * four default entries when this is empty.
	 */
	private List<com.umeng.socialize.shareboard.O00000o> platformItems = new ArrayList<com.umeng.socialize.shareboard.O00000o>();
	/**
	 * Per-platform contents used by itemClickListener, matched by position in selectedPlatforms.
	 */
	private List<ShareContent> contents = new ArrayList<ShareContent>();
	private List<O0000o00> callbacks = new ArrayList<O0000o00>();
	private O000000o shareBoard;//分享面板
	private View parentView = null;
	/**
	 * Read only when show is called with a non-empty platformItems; the default-board branch
	 * always uses Gravity.BOTTOM.
	 */
	private int gravity = Gravity.BOTTOM;
	private Activity activity;



	/**
	 * The board is created on this activity, and show falls back to its window's decor view as the
	 * parent; with null the field stays null.
	 */
	public ShareBuilder(Activity activity) {
		if(activity != null) {
			WeakReference<Activity> wkReference = new WeakReference<Activity>(activity);
			this.activity = wkReference.get();
		}
	}


	/**
	 * Returns the view's bounds in screen coordinates, e.g. a 100x50 view at (10, 200) gives left
	 * 10, top 200, right 110, bottom 250; a null view or a NullPointerException from
	 * getLocationOnScreen gives null.
	 */
	public static Rect getViewRect(View pView) {
		Rect rect = null;
		if (pView == null) {
			return null;
		}
		int[] location = new int[2];
		try {
			pView.getLocationOnScreen(location);
		} catch (NullPointerException e) {
			return rect;
		}
		rect = new Rect();
		rect.left = location[0];
		rect.top = location[1];
		rect.right = rect.left + pView.getWidth();
		rect.bottom = rect.top + pView.getHeight();
		return rect;
	}

	public ShareBuilder setContent(ShareContent shareContent) {
		this.content = shareContent;
		return this;
	}

	/**
	 * Each setMedia overload replaces content.media, so only the last call counts; getShareType
	 * later chooses the share type from the media's class.
	 */
	public ShareBuilder setMedia(O000O00o shareMediaImage) {
		content.media = shareMediaImage;
		return this;
	}

	public ShareBuilder setMedia(O000O0OO shareMediaImageText) {
		content.media = shareMediaImageText;
		return this;
	}

	public ShareBuilder setMedia(O000O0o0 shareMediaEmoji) {
		content.media = shareMediaEmoji;
		return this;
	}

	public ShareBuilder setMedia(O000O0o shareMediaMusic) {
		content.media = shareMediaMusic;
		return this;
	}

	public ShareBuilder setMedia(O000OO00 shareMediaWeb) {
		content.media = shareMediaWeb;
		return this;
	}

	public ShareBuilder setMedia(O000OO shareMediaVideo) {
		content.media = shareMediaVideo;
		return this;
	}

	
	public ShareBuilder setClickListener(O00000o clickListener) {
		this.clickListener = clickListener;
		return this;
	}
	
	public ShareBuilder setCallback(O0000o00 callback) {
		this.callback = callback;
		return this;
	}
	
	/**
	 * Replaces every board entry, including custom ones added earlier, so call addCustomPlatform
	 * after this; the item order follows the argument order.
	 */
	public ShareBuilder setPlatforms(com.umeng.socialize.O00000Oo.O00000o ...platforms) {
		selectedPlatforms = Arrays.asList(platforms);
		platformItems.clear();
		for(com.umeng.socialize.O00000Oo.O00000o platform : selectedPlatforms) {
			com.umeng.socialize.shareboard.O00000o platformItem = platform.oOoo00o0();
			platformItems.add(platformItem);
		}
		return this;
	}
	
	@Deprecated
	public ShareBuilder setContents(ShareContent ...contents) {
		if(contents == null || Arrays.asList(contents).size() == 0) {
			ShareContent emptyContent = new ShareContent();
			emptyContent.mText = "empty";
			this.contents.add(emptyContent);
			return this;
		}
		this.contents = new ArrayList<ShareContent>(Arrays.asList(contents));
		return this;
	}
	
	@Deprecated
	public ShareBuilder setCallbacks(O0000o00 ...callbacks) {
		this.callbacks = Arrays.asList(callbacks);
		return this;
	}

	
	/**
	 * The board's contents depend on whether any platform entries exist yet; the entries added
	 * here remain in platformItems, so a later call takes the else branch.
	 */
	public void show(O00000Oo boardListener) {
		if(platformItems.size() == 0) {	
			platformItems.add( com.umeng.socialize.O00000Oo.O00000o.WEIXIN.oOoo00o0() );
			platformItems.add( com.umeng.socialize.O00000Oo.O00000o.WEIXIN_CIRCLE.oOoo00o0() );
			platformItems.add( com.umeng.socialize.O00000Oo.O00000o.SINA.oOoo00o0() );
			platformItems.add(com.umeng.socialize.O00000Oo.O00000o.QQ.oOoo00o0() );
			Map<String,Object> mapParams = new HashMap<String, Object>();
			mapParams.put("listener", callback);
			mapParams.put("content", content);
			shareBoard = new O000000o(activity, platformItems, boardListener);
			// This listener uses only the current content and callback and never consults contents
			// or callbacks.
			shareBoard.O00000Oo(clickListener == null ?
					defaultClickListener : clickListener);
			shareBoard.setFocusable(true);
			shareBoard.setBackgroundDrawable(new BitmapDrawable());
			if(parentView == null) {
				// Needs a non-null activity when no parent view was set.
				parentView = this.activity.getWindow().getDecorView();
			}
			shareBoard.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
		}else {
			Map<String,Object> mapParams = new HashMap<String, Object>();
			mapParams.put("listener", callback);
			mapParams.put("content", content);
			// Any exception while building or showing the board is caught and logged, so the
			// caller gets no error and no board appears.
			try{
				shareBoard = new O000000o(activity, platformItems, boardListener);
				shareBoard.O00000Oo(clickListener == null ?
						itemClickListener : clickListener);
				shareBoard.setFocusable(true);
				shareBoard.setBackgroundDrawable(new BitmapDrawable());
				if(parentView == null) {
					parentView = this.activity.getWindow().getDecorView();
				}
				shareBoard.showAtLocation(parentView, gravity, 0, 0);
			}catch(Exception e) {
				O00000o0.e("");
			}

		}

		
	}
	
	public ShareBuilder setPlatform(com.umeng.socialize.O00000Oo.O00000o platform) {
		this.platform = platform;
		return this;
	}
	
	public ShareBuilder setThumbMedia(O000O0OO media) {
		this.content.thumbMedia = media;
		return this;
	}
	
	/**
	 * The gravity applies only when platform entries already exist when show is called.
	 */
	public ShareBuilder setParentView(View parentView, int gravity)  {
		this.gravity = gravity;
		this.parentView = parentView;
		return this;
	}
	
    /**
     * Custom entries are not in selectedPlatforms, so a click on one gives index -1 and leaves
     * content and callback unchanged.
     */
    public ShareBuilder addCustomPlatform(String name,
                                          String keyword,
                                          String iconURL,
                                          String redirect) {
    	platformItems.add(com.umeng.socialize.O00000Oo.O00000o.O000000o(name, keyword, iconURL, redirect, 0) );
        return this;
    }
    
    public ShareBuilder setFile(File file) {
    	this.content.file = file;
    	return this;
    }
    
    public ShareBuilder setThumbFile(File file) {
    	this.content.thumbFile = file;
    	return this;
    }
		
	public ShareBuilder setText(String text) {
		this.content.mText = text;
		return this;
	}
	
	public ShareBuilder setSubject(String subject) {
		this.content.subject = subject;
		return this;
	}
	
	public ShareBuilder setTargetUrl(String url) {
		this.content.targetUrl = url;
		return this;
	}

	/**
	 * Safe to call repeatedly; clearing the field makes later calls do nothing until show builds a
	 * new board.
	 */
	public void close() {
		if(shareBoard != null) {
			shareBoard.dismiss();
			shareBoard = null;
		}
	}



	/**
	 * False only for an O000OO00 media whose oOoo0Oo() value does not start with "http"; a missing
	 * content or media counts as true.
	 */
	public boolean isNotWebMedia() {
		return content == null || content.media == null  || !(content.media instanceof
				O000OO00) || content.media.oOoo0Oo().startsWith("http");
	}

	///////////////////////////////getter/////////////////////////////////







	public ShareContent getContent() {
		return content;
	}


	public com.umeng.socialize.O00000Oo.O00000o getPlatform() {
		return platform;
	}

	public void runShareAction() {
		O0000Oo0_2.O0oOoOo(activity).O000000o(activity, this, callback);
	}


	public void open() {
		show(null);
	}





	/**
	 * Used when the default four entries are shown.
	 */
	private O00000o defaultClickListener = new O00000o() {
		
		@Override
		public void onclick(com.umeng.socialize.shareboard.O00000o platformItem, com.umeng.socialize.O00000Oo.O00000o platform) {
			setPlatform(platform);
			runShareAction();
		}
	};
	
	private O00000o itemClickListener = new O00000o() {
		
		@Override
		public void onclick(com.umeng.socialize.shareboard.O00000o platformItem,
				com.umeng.socialize.O00000Oo.O00000o platform) {
			
			// -1 when setPlatforms was never called or the clicked platform was not in it, which
			// skips both lookups below.
			int index = selectedPlatforms == null ? -1 : selectedPlatforms.indexOf(platform);
			int size = contents.size();
			
			// An empty list, or a platform not given to setPlatforms, leaves the current content or
			// callback unchanged.
			if(size != 0 && index >= 0) {
				// A position past the end reuses the last element, e.g. with platforms A, B, C and
				// two contents, clicking C (index 2) picks contents.get(1).
				if(index < size) {
					content = contents.get(index);
				}else {
					content = contents.get(size - 1);
				}
			}
			
			size = callbacks.size();
			if(size != 0 && index >= 0) {
				if(index < size) {
					callback = callbacks.get(index);
				}else {
					callback = callbacks.get(size - 1);
				}
			}
			// The chosen platform is stored before runShareAction so the action sees this builder
			// with it set.
			setPlatform(platform);
			runShareAction();
		}
	};

}
