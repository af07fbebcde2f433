/*
 * Builds list rows for game commands, each a card holding a direction label and the command bound
 * through CommandBinder. The direction starts at Degrees.D_0, and setDirection changes it for rows
 * built afterwards. A row view passed in as convertView is reused instead of inflating a new card.
 */
package br.com.elrovo.playerguidelib.android.listview;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.adapter.ActivityListAdapter;
import br.com.elrovo.playerguidelib.android.share.CommandBinder;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.util.LocalizedText;

import java.util.List;

public class CommandAdapter extends ActivityListAdapter<GameCommand> {
	private Joystick joystick;
	private Degrees direction;
		
	public CommandAdapter(Activity activity, List<GameCommand> commands, Joystick joystick) {
		super(activity, commands);
		this.joystick = joystick;
		this.direction = Degrees.D_0;
	}
	
	public void setDirection(Degrees direction) {
		this.direction = direction;
	}

	@Override
	public LayoutInflater getLayoutInflater() {
		return getActivity().getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GameCommand command = getItem(position);
		
        CardView vCard;
        if (convertView == null) {
        	vCard = (CardView) getLayoutInflater().inflate(R.layout.card_game_command_debug, null);
        } else {
            vCard = (CardView) convertView;
        }
 
        String title = null;
		// D_0 maps to Up, D_270 to Left, D_90 to Right and D_180 to Down; any other value leaves
		// the title null.
		switch (direction) {
		case D_0:
			title = "Up";	
			break;
		case D_270:
			title = "Left";	
			break;
		case D_90:
			title = "Right";	
			break;
		case D_180:
			title = "Down";	
			break;
		}
        TextView tvCommandTitle = (TextView) vCard.findViewById(R.id.tvCommandTitle); 
        tvCommandTitle.setText(title);
		
		LocalizedText.getCachedText(getActivity().getBaseContext(), command.getTitleResId());
	
        ViewGroup ltGameCommand = (ViewGroup) vCard.findViewById(R.id.ltGameCommand);
        // A command whose title resource id equals 800 binds at scale 1 instead of 1.25.
        float scaleRate = 1.25F;
        if (command.getTitleResId() == 800) {
        	scaleRate = 1F;
        }
        
        CommandBinder binder = new CommandBinder(getActivity(), ltGameCommand, command, joystick, direction, scaleRate);
        binder.bind();
          		        
		return vCard;
	}
	
}
