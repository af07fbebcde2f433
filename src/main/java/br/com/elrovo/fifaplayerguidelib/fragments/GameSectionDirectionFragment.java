/*
 * Game section fragment that adds a toolbar item for choosing the attack direction of the field.
 * onCreateOptionsMenu inflates the direction menu, sets the item's icon from the stored Degrees
 * and, on click, opens a popup with four directions. Each choice goes to a selectAttack method,
 * which through applyDirection shows a toast, swaps the toolbar icon, saves the degrees and passes
 * them to setDegrees, then notifies a Callback host and may send a tracking event. The menu is
 * kept in optionsMenu so the popup handler can reach the toolbar item.
 */
package br.com.elrovo.fifaplayerguidelib.fragments;

import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import br.com.elrovo.playerguidelib.Callback;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.android.fragment.GameSectionFragment;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.DrawableLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class GameSectionDirectionFragment extends GameSectionFragment {

    /**
     * Shared by the four direction methods. A null degrees keeps the stored value, but the toast
     * and icon still change. The value is saved before setDegrees applies it to the section.
     */
    private void applyDirection(Degrees degrees, MenuItem item, int messageResource, int iconResource) {
        Toast.makeText(getActivity(), getText(messageResource), Toast.LENGTH_SHORT).show();
        item.setIcon(DrawableLoader.load(getActivity(), iconResource));
        if (degrees == null) {
            degrees = getPreferences().getDegrees();
        }
        getPreferences().setDegrees(degrees);
        getPreferences().save();
        setDegrees(degrees);
    }
	
	/**
	 * D_0 pairs with the up icon; likewise D_90 right, D_180 down and D_270 left, the same pairing
	 * the switch in onCreateOptionsMenu uses.
	 */
	protected void selectAttackUp(MenuItem item) {
        applyDirection(Degrees.D_0, item, br.com.elrovo.fifaplayerguidelib.R.string.direction_attack_up,
                br.com.elrovo.fifaplayerguidelib.R.drawable.ic_field_attack_up_24dp);

        // The host is told of the action only if it implements Callback; other hosts get no
        // notification.
        if (getActivity() instanceof Callback) {
            ((Callback) getActivity()).onUserAction();
        }

        // When tracking is on, the event is sent under a fixed category label with the chosen
        // direction's string resource.
        if (ActionIcons.trackingEnabled) {
            getGameLibApplication().sendEventCategoryResource(getActivity().getApplicationContext(), "Direção Ataque",br.com.elrovo.fifaplayerguidelib.R.string.direction_attack_up);
        }
	}

    /**
     * Set on each onCreateOptionsMenu call; null before the menu is first created.
     */
    private Menu optionsMenu;

    public Menu getMenu(){
        return optionsMenu;
    }
	
	/**
	 * Same steps as selectAttackUp with D_90 and the right icon.
	 */
	protected void selectAttackRight(MenuItem item) {
        applyDirection(Degrees.D_90, item, br.com.elrovo.fifaplayerguidelib.R.string.direction_attack_right,
                br.com.elrovo.fifaplayerguidelib.R.drawable.ic_field_attack_right_24dp);

        if (getActivity() instanceof Callback) {
            ((Callback) getActivity()).onUserAction();
        }

        if (ActionIcons.trackingEnabled) {
            getGameLibApplication().sendEventCategoryResource(getActivity().getApplicationContext(), "Direção Ataque",br.com.elrovo.fifaplayerguidelib.R.string.direction_attack_right);
        }
	}
	
	/**
	 * Same steps with D_180 and the down icon.
	 */
	protected void selectAttackDown(MenuItem item) {
        applyDirection(Degrees.D_180, item, br.com.elrovo.fifaplayerguidelib.R.string.direction_attack_down,
                br.com.elrovo.fifaplayerguidelib.R.drawable.ic_field_attack_down_24dp);

        if (getActivity() instanceof Callback) {
            ((Callback) getActivity()).onUserAction();
        }

        if (ActionIcons.trackingEnabled) {
            getGameLibApplication().sendEventCategoryResource(getActivity().getApplicationContext(), "Direção Ataque",br.com.elrovo.fifaplayerguidelib.R.string.direction_attack_down);
        }
	}
	
	/**
	 * Same steps with D_270 and the left icon.
	 */
	protected void selectAttackLeft(MenuItem item) {
        applyDirection(Degrees.D_270, item, br.com.elrovo.fifaplayerguidelib.R.string.direction_attack_left,
                br.com.elrovo.fifaplayerguidelib.R.drawable.ic_field_attack_left_24dp);

        if (getActivity() instanceof Callback) {
            ((Callback) getActivity()).onUserAction();
        }

        if (ActionIcons.trackingEnabled) {
            getGameLibApplication().sendEventCategoryResource(getActivity().getApplicationContext(), "Direção Ataque",br.com.elrovo.fifaplayerguidelib.R.string.direction_attack_left);
        }
	}
	
	/**
	 * Packs the section's data into the arguments under fixed keys, with menu set to true. The
	 * title is also set directly on the instance, and the instance is retained across
	 * configuration changes.
	 */
	public static GameSectionDirectionFragment newInstance(GameRepository repository, Platform platform, Joystick joystick, int idGameSection, int resourceTitle) {
        GameSectionDirectionFragment fragment = new GameSectionDirectionFragment();
        fragment.setRetainInstance(true);
        fragment.setHasOptionsMenu(true);
        Bundle bundle = new Bundle();
		bundle.putSerializable("repository", repository);
        bundle.putSerializable("platform", platform);
        bundle.putSerializable("joystick", joystick);
		bundle.putInt("idGameSection", idGameSection);
		bundle.putInt("resourceTitle", resourceTitle);
        bundle.putBoolean("menu", true);

		fragment.setResourceTitle(resourceTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The cast requires the application to be a GameLibApplication.
     */
    protected GameLibApplication getGameLibApplication() {
        return (GameLibApplication) getActivity().getApplication();
    }
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflates only into an empty menu, so calling this again on a menu that already has items
		// does not add them twice.
		if (menu.size() == 0) {
			inflater.inflate(br.com.elrovo.fifaplayerguidelib.R.menu.menu_direction, menu);
		}
        optionsMenu = menu;
        // The search action is hidden because this screen only offers the direction item.
        menu.findItem(br.com.elrovo.fifaplayerguidelib.R.id.action_search).setVisible(false);
        MenuItem item = menu.findItem(br.com.elrovo.fifaplayerguidelib.R.id.itFieldDirection);
        Degrees degrees = getPreferences().getDegrees();
        // Shows the icon for the stored direction; any other value leaves the icon from the menu
        // resource.
        switch (degrees) {
            case D_0:
                item.setIcon(DrawableLoader.load(getActivity(), br.com.elrovo.fifaplayerguidelib.R.drawable.ic_field_attack_up_24dp));
                break;
            case D_90:
                item.setIcon(DrawableLoader.load(getActivity(), br.com.elrovo.fifaplayerguidelib.R.drawable.ic_field_attack_right_24dp));
                break;
            case D_180:
                item.setIcon(DrawableLoader.load(getActivity(), br.com.elrovo.fifaplayerguidelib.R.drawable.ic_field_attack_down_24dp));
                break;
            case D_270:
                item.setIcon(DrawableLoader.load(getActivity(), br.com.elrovo.fifaplayerguidelib.R.drawable.ic_field_attack_left_24dp));
                break;
            default:
                break;
        }
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The popup is anchored to the toolbar item's view so it opens next to that
                // button.
                final View menuItemView = getActivity().findViewById(br.com.elrovo.fifaplayerguidelib.R.id.itFieldDirection);
                final PopupMenu popup = new PopupMenu(getActivity(), menuItemView);
                // force the popup to show the item icons
                try {
                    // PopupMenu does not show item icons by default, so this finds the private
                    // mPopup field and calls setForceShowIcon(true) on its helper. Any failure is
                    // caught and printed, and the popup then shows without icons.
                    Field[] fields = popup.getClass().getDeclaredFields();
                    for (Field field : fields) {
                        if ("mPopup".equals(field.getName())) {
                            field.setAccessible(true);
                            Object menuPopupHelper = field.get(popup);
                            Class<?> classPopupHelper = Class.forName(menuPopupHelper
                                    .getClass().getName());
                            Method setForceIcons = classPopupHelper.getMethod(
                                    "setForceShowIcon", boolean.class);
                            setForceIcons.invoke(menuPopupHelper, true);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popup.getMenuInflater().inflate(br.com.elrovo.fifaplayerguidelib.R.menu.menu_field_direction,popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Acts on the toolbar item taken from optionsMenu, not on the clicked popup
                        // item, so the toolbar icon is what changes.
                        MenuItem itFieldDirection = getMenu().findItem(br.com.elrovo.fifaplayerguidelib.R.id.itFieldDirection);
                        // Each popup id maps to its direction method; an unknown id changes
                        // nothing.
                        if (item.getItemId() == br.com.elrovo.fifaplayerguidelib.R.id.itAttackUp) {
                            selectAttackUp(itFieldDirection);
                        }
                        else if (item.getItemId() == br.com.elrovo.fifaplayerguidelib.R.id.itAttackRight) {
                            selectAttackRight(itFieldDirection);
                        }
                        else if (item.getItemId() == br.com.elrovo.fifaplayerguidelib.R.id.itAttackLeft) {
                            selectAttackLeft(itFieldDirection);
                        }
                        else if (item.getItemId() == br.com.elrovo.fifaplayerguidelib.R.id.itAttackDown) {
                            selectAttackDown(itFieldDirection);
                        }
                        return false;
                    }
                });
                popup.show();
                // Returning false leaves the click unconsumed, so the normal menu handling still
                // runs.
                return false;
            }
        });
		// Called last so the base class's menu handling runs on the already filled menu.
		super.onCreateOptionsMenu(menu, inflater);
	}

}
