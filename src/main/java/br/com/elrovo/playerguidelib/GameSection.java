/*
 * Groups the commands of one guide section and keeps them in insertion order. Every addCommand
 * variant draws a new id from ActionIcons.nextId(), gets a command through findOrCreateCommand,
 * parses the action strings for the given joystick and appends the command. getCommandsFor and
 * searchCommands then select the commands that have actions for a joystick's class. Equality rests
 * on sectionId alone.
 */
package br.com.elrovo.playerguidelib;

import android.content.Context;

import br.com.elrovo.playerguidelib.comparator.ContextCommandComparator;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.util.LocalizedText;
import br.com.elrovo.playerguidelib.enums.Language;
import br.com.elrovo.playerguidelib.joystick.Joystick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameSection implements Serializable {

	private int sectionId;
	private int titleResId;
	private int iconResId;
	private Class<? extends ContextCommandComparator> viewType;
	/**
	 * Returned directly by getCommands, so callers change this list itself.
	 */
	private List<GameCommand> commands = new ArrayList<>();

	public static GameSection createSection(int id, int titleResId) {
		// Uses icon 0 and a null view type.
		return GameSection.createSection(id, titleResId, 0, null);
	}

	public static GameSection createSection(int id, int titleResId, int iconResId,
											Class<? extends ContextCommandComparator> viewType) {
		GameSection section = new GameSection();
		section.setSectionId(id);
		section.setTitleResId(titleResId);
		section.setIconResId(iconResId);
		section.setViewType(viewType);
		return section;
	}

	private GameCommand findOrCreateCommand(int id, int order) {
		return findOrCreateCommand(id, order, false);
	}

	/**
	 * An existing command with this id is returned unchanged, ignoring order and enabled. Since
	 * callers pass a fresh nextId, one is found only if ids repeat within this section.
	 */
	private GameCommand findOrCreateCommand(int id, int order, boolean enabled) {
		GameCommand command = findCommand(id);
		if (command == null) {
			command = new GameCommand();
			command.setEntityId(id);
			command.setOrder(order);
			command.setSection(this);
			command.setEnabled(enabled);
		}
		return command;
	}

	private GameCommand findCommand(int id) {
		for (GameCommand c : commands)
			if (c.getId() == id)
				return c;
		return null;
	}

	public List<GameCommand> getCommands() {
		return commands;
	}

	public List<GameCommand> searchCommands(Context context, Joystick joystick, String query) {
		List<GameCommand> filteredCommands = new ArrayList<>();
		for (GameCommand command : commands)
			if (!filteredCommands.contains(command) && command.getButtonActions().containsKey(joystick.getClass())) {
				boolean matches = true;
				// A null or blank query keeps every command with actions for the joystick.
				// Otherwise both sides are lowercased: query 'Shot' matches title 'Finesse Shot'
				// because 'finesse shot' contains 'shot'. The contains test alone already covers
				// the startsWith and endsWith cases.
				if (query != null && query.trim().length() > 0) {
					String title = LocalizedText.getCachedText(
							context, command.getTitleResId()).toLowerCase();
					query = query.toLowerCase();

					if (!title.startsWith(query) && !title.endsWith(query) && !title.contains(query))
						matches = false;
				}

				if (matches)
					filteredCommands.add(command);
			}
		return filteredCommands;
	}

	public List<GameCommand> getCommandsFor(Joystick joystick) {
		List<GameCommand> filteredCommands = new ArrayList<>();
		for (GameCommand command : commands)
			if (!filteredCommands.contains(command) && command.getButtonActions().containsKey(joystick.getClass()))
				filteredCommands.add(command);
		return filteredCommands;
	}

	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}

	public void addCommand(Context context, Language language, int commandId, Joystick joystick, boolean enabled,
						   boolean repeatable, String... values) {
		// This variant also sets repeatable; the others leave it false on a new command.
		GameCommand command = findOrCreateCommand(ActionIcons.nextId(), commandId, enabled);
		command.addButtonActions(joystick, values);
		command.setRepeatable(repeatable);
		commands.add(command);
	}

	public void addCommand(Context context, Language language, int commandId, Joystick joystick, boolean enabled,
						   String... values) {
		GameCommand command = findOrCreateCommand(ActionIcons.nextId(), commandId, enabled);
		command.addButtonActions(joystick, values);
		commands.add(command);
	}

	public void addCommand(Context context, Language language, int commandId, Joystick joystick, String... values) {
		// Delegates with a null description, so the title is null and the command starts disabled.
		addCommandWithText(context, language, commandId, null, joystick, values);
	}

	public void addCommandWithText(Context context, Language language, int commandId, String description,
								   Joystick joystick, boolean enabled, String... values) {
		// enabled is set after the lookup, so it also applies to a command that was found.
		GameCommand command = findOrCreateCommand(ActionIcons.nextId(), commandId);
		command.addButtonActions(joystick, values);
		command.setTitle(description);
		command.setEnabled(enabled);
		commands.add(command);
	}

	public void addCommandWithText(Context context, Language language, int commandId, String description,
								   Joystick joystick, String... values) {
		addCommandWithText(context, language, commandId, description, joystick, false, values);
	}

	public void setViewType(Class<? extends ContextCommandComparator> viewType) {
		this.viewType = viewType;
	}

	public int getSectionId() {
		return sectionId;
	}

	public void setTitleResId(int titleResId) {
		this.titleResId = titleResId;
	}

	public int getTitleResId() {
		return titleResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	public Class<? extends ContextCommandComparator> getViewType() {
		return viewType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		GameSection section = (GameSection) o;

		return sectionId == section.sectionId;

	}

	@Override
	public int hashCode() {
		return sectionId;
	}

}
