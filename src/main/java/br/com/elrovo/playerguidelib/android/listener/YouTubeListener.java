/*
 * Plays the video of a game command when tapped, using the command's title as the video id. With
 * ActionIcons.useYouTubeIntent set, devices at Ice Cream Sandwich or later get a GameCommandPopup.
 * Older devices get a view intent for the YouTube app scheme, with a web page intent as fallback
 * if no activity handles it. Without that flag the YouTube standalone player is started with a key
 * read from string resources. In every branch it then reports an event when debug is on and
 * notifies a Callback activity.
 */
package br.com.elrovo.playerguidelib.android.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.google.android.youtube.player.YouTubeStandalonePlayer;

import br.com.elrovo.playerguidelib.Callback;
import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.popup.GameCommandPopup;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.LocalizedText;

public class YouTubeListener implements View.OnClickListener {
	private Activity activity;	
	private GameRepository repository;
	private GameCommand command;
	private Joystick joystick;
	private Degrees direction;
	
	public YouTubeListener(Activity activity, GameRepository repository, GameCommand command, Joystick joystick, Degrees direction) {
		this.activity = activity;	
		this.repository = repository;
		this.command = command;
		this.joystick = joystick;
		this.direction = direction;
	}

	/**
	 * When LocalizedText.decode throws, the event title falls back to the resource id as text.
	 */
	private void trackYouTube() {
		if (ActionIcons.debugEnabled) {
			String title = null;
			String label = GameLibApplication.getString(activity.getApplicationContext(), command.getTitleResId());
	        try {
	        	title = LocalizedText.decode(activity.getApplicationContext(), label);
			} catch (Exception e) {
				e.printStackTrace();
				title = String.valueOf(command.getTitleResId());
			}
			
			getGameApp().sendEventRaw("YouTube", title);
		}
	}
	
	
	public GameLibApplication getGameApp() {
		return (GameLibApplication) activity.getApplication();
	}	
	
	@Override
	public void onClick(View v) {
		if (ActionIcons.useYouTubeIntent) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				GameCommandPopup popup = new GameCommandPopup(activity, repository, command, joystick, direction);
				popup.show();
			} else {
				try {
					// The app scheme is tried first; ActivityNotFoundException means no installed
					// app handles it, so the web page intent is started instead.
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + command.getTitle()));
					activity.startActivity(intent);
				}
				catch (ActivityNotFoundException ex) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + command.getTitle()));
					activity.startActivity(intent);
				}
			}
		} else {
			String key = activity.getText(R.string.DEVELOPER_KEY).toString();
			// The arguments start playback at 0 ms with autoplay on and lightbox mode off, so the
			// player opens full-screen.
			activity.startActivity(YouTubeStandalonePlayer.createVideoIntent(activity, key, command.getTitle(), 0, true, false));
		}
		
		trackYouTube();
		
		if (activity instanceof Callback) {
			((Callback) activity).onUserAction();
		}
		
	}
	
	

}
