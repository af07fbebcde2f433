/*
 * One guide entry: display data plus, for each joystick class, the button actions parsed from its
 * action strings. GameSection creates commands and passes the command's string resource id through
 * setOrder, which stores it in commandId for getTitleResId to return.
 */
package br.com.elrovo.playerguidelib;

import br.com.elrovo.playerguidelib.entity.BaseEntity;
import br.com.elrovo.playerguidelib.joystick.Joystick;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameCommand extends BaseEntity {

	private boolean enabled;
	private int group;
	private int sortOrder;
	private int position;
	private GameSection section;
	private int commandId;
	/**
	 * Keyed by the joystick's concrete runtime class, so a lookup with a different wrapper class
	 * of the same controller finds nothing.
	 */
	private Map<Class<? extends Joystick>, List<GameButtonAction>> buttonActions = new HashMap<>();
	private String description;
	private String title;
	private boolean repeatable;

	public void setGroup(int group) {
		this.group = group;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void addButtonActions(Joystick joystick, String... values) {
		// A second call for the same joystick class replaces the earlier list.
		buttonActions.put(joystick.getClass(), ButtonActionParser.parseButtonActions(joystick, values));
	}

	public void setButtonActions(Map<Class<? extends Joystick>, List<GameButtonAction>> buttonActions) {
		this.buttonActions = buttonActions;
	}

	public List<GameButtonAction> getButtonActions(Joystick joystick) {
		// Returns null when no actions were added for this joystick's class.
		return buttonActions.get(joystick.getClass());
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setSection(GameSection section) {
		this.section = section;
	}

	public GameSection getSection() {
		return section;
	}

	@Override
	public void setOrder(int order) {
		this.commandId = order;
	}

	@Override
	public int getTitleResId() {
		return commandId;
	}

	public Map<Class<? extends Joystick>, List<GameButtonAction>> getButtonActions() {
		return buttonActions;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setRepeatable(boolean repeatable) {
		this.repeatable = repeatable;
	}

	public boolean isRepeatable() {
		return repeatable;
	}

	/**
	 * The copy shares the same buttonActions map, so actions added through either command show in
	 * both, and the entity id is not carried over.
	 */
	public GameCommand copy() {
		GameCommand command = new GameCommand();
		command.setGroup(this.group);
		command.setSortOrder(this.sortOrder);
		command.setSection(this.section);
		command.setDescription(this.description);
		command.setOrder(this.commandId);
		command.setPosition(this.position);
		command.setEnabled(this.enabled);
		command.setRepeatable(this.repeatable);
		command.setTitle(this.title);
		command.setButtonActions(this.buttonActions);
		return command;
	}

	@Override
	public Object clone() {
		return copy();
	}

}
