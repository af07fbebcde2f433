/*
 * Opens a dialog showing one game command at a larger scale when its view is tapped. createDialog
 * inflates the command layout, binds the command, joystick and direction into it through
 * CommandBinder, and adds a close button. onClick titles the dialog with the cached localized
 * command title, shows it and tints the close button. It then reports an event when debug is on
 * and notifies a Callback activity.
 */
package br.com.elrovo.playerguidelib.android.listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import br.com.elrovo.playerguidelib.Callback;
import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.share.CommandBinder;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.LocalizedText;

public class MaximizeListener implements View.OnClickListener {
	private Activity activity;	
	private GameRepository repository;
	private GameCommand command;
	private Joystick joystick;
	private Degrees direction;

	public MaximizeListener(Activity activity, GameRepository repository, GameCommand command, Joystick joystick, Degrees direction) {
		this.activity = activity;	
		this.repository = repository;
		this.command = command;
		this.joystick = joystick;
		this.direction = direction;
	}
	
	/**
	 * When LocalizedText.decode throws, the event title falls back to the resource id as text.
	 */
	private void trackMaximize() {
		if (ActionIcons.debugEnabled) {
			String title = null;
			String label = GameLibApplication.getString(activity.getApplicationContext(), command.getTitleResId());
	        try {
	        	title = LocalizedText.decode(activity.getApplicationContext(), label);
			} catch (Exception e) {
				e.printStackTrace();
				title = String.valueOf(command.getTitleResId());
			}
			
			getGameApp().sendEventRaw("Maximizar", title);
		}
	}

	private Dialog createDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = activity.getLayoutInflater().inflate(R.layout.dialog_game_command, null);
			
		// Binding runs before the builder receives the view, so the dialog opens with its content
		// already filled; scale 1.2 here compares with 1.25 for most rows in CommandAdapter.
		CommandBinder binder = new CommandBinder(activity, (ViewGroup) view.findViewById(R.id.ltGameCommand), command, joystick, direction, 1.2F);
        binder.bind();
	
		builder.setView(view).setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		return builder.create();	
	}
	
	public GameLibApplication getGameApp() {
		return (GameLibApplication) activity.getApplication();
	}	
	
	@Override
	public void onClick(View v) {
		Dialog dialog = createDialog();
		dialog.setTitle(LocalizedText.getCachedText(activity.getBaseContext(), command.getTitleResId()));
		dialog.show();
        
        // AlertDialog creates its buttons only once shown, which is why the button is fetched and
        // tinted after show().
        Button cancel = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
        cancel.setTextColor(activity.getResources().getColor(R.color.light_gray));	
        
		trackMaximize();
		
		if (activity instanceof Callback) {
			((Callback) activity).onUserAction();
		}
		
	}

}
