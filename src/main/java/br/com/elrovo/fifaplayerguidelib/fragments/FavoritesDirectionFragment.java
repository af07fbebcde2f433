/*
 * Adds an attack-direction control to the favorites screen. onCreateOptionsMenu sets the direction
 * item's icon from the stored Degrees and, on click, opens a popup of four directions; each choice
 * runs a select method, which calls applyDirection to show a toast, swap the icon, save the
 * Degrees to preferences and pass it to setDegrees, then notifies a Callback host and optionally
 * sends an analytics event.
 */
package br.com.elrovo.fifaplayerguidelib.fragments;

import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import br.com.elrovo.fifaplayerguidelib.R;
import br.com.elrovo.playerguidelib.Callback;
import br.com.elrovo.playerguidelib.android.fragment.FavoritesFragment;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.util.DrawableLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FavoritesDirectionFragment extends FavoritesFragment {

    /**
     * Shared by the four select methods: the toast and icon change come first, then the direction
     * is persisted and applied.
     */
    private void applyDirection(Degrees degrees, MenuItem menuItem, int toast, int icon) {
        Toast.makeText(getActivity(), getText(toast), Toast.LENGTH_SHORT).show();
        menuItem.setIcon(DrawableLoader.loadDrawable(getActivity(), icon));

        // A null degrees keeps the stored direction, so the call re-saves and re-applies the
        // current value after the toast and icon change.
        if (degrees == null) degrees = getPreferences().getDegrees();

        // Saving here is what lets onCreateOptionsMenu later pick the icon that matches this
        // choice.
        getPreferences().setDegrees(degrees);
        getPreferences().save();

        // Applied after persisting, so the stored and in-fragment directions agree.
        setDegrees(degrees);
    }

    /**
     * Casts the host activity's application; the cast fails if the application is not a
     * GameLibApplication.
     */
    protected GameLibApplication getGameApplication() {
        return (GameLibApplication) getActivity().getApplication();
    }

    /**
     * Up maps to D_0, right to D_90, down to D_180 and left to D_270, the same pairs the switch in
     * onCreateOptionsMenu uses for icons.
     */
    protected void selectAttackUp(MenuItem menuItem) {
        applyDirection(Degrees.D_0, menuItem, R.string.direction_attack_up, R.drawable.ic_field_attack_up_24dp);

        // Only a host activity that implements Callback is told of the user action; other hosts
        // are skipped.
        if (getActivity() instanceof Callback) ((Callback) getActivity()).onUserAction();

        // The event is sent only while ActionIcons.trackingEnabled is set, using a fixed category
        // string and the chosen direction's string resource.
        if (ActionIcons.trackingEnabled) getGameApplication().sendEventCategoryResource(getActivity().getBaseContext(), "Direção Ataque", R.string.direction_attack_up);
    }

    /**
     * Same sequence as selectAttackUp, with D_90 and the right-facing label and icon.
     */
    protected void selectAttackRight(MenuItem menuItem) {
        applyDirection(Degrees.D_90, menuItem, R.string.direction_attack_right, R.drawable.ic_field_attack_right_24dp);

        if (getActivity() instanceof Callback) ((Callback) getActivity()).onUserAction();

        if (ActionIcons.trackingEnabled) getGameApplication().sendEventCategoryResource(getActivity().getBaseContext(), "Direção Ataque", R.string.direction_attack_right);
    }

    /**
     * Same sequence as selectAttackUp, with D_180 and the downward label and icon.
     */
    protected void selectAttackDown(MenuItem menuItem) {
        applyDirection(Degrees.D_180, menuItem, R.string.direction_attack_down, R.drawable.ic_field_attack_down_24dp);

        if (getActivity() instanceof Callback) ((Callback) getActivity()).onUserAction();

        if (ActionIcons.trackingEnabled) getGameApplication().sendEventCategoryResource(getActivity().getBaseContext(), "Direção Ataque", R.string.direction_attack_down);
    }

    /**
     * Same sequence as selectAttackUp, with D_270 and the left-facing label and icon.
     */
    protected void selectAttackLeft(MenuItem menuItem) {
        applyDirection(Degrees.D_270, menuItem, R.string.direction_attack_left, R.drawable.ic_field_attack_left_24dp);

        if (getActivity() instanceof Callback) ((Callback) getActivity()).onUserAction();

        if (ActionIcons.trackingEnabled) getGameApplication().sendEventCategoryResource(getActivity().getBaseContext(), "Direção Ataque", R.string.direction_attack_left);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The menu must already hold itFieldDirection; otherwise findItem yields null and the
        // setIcon calls below throw.
        MenuItem menuItem = menu.findItem(R.id.itFieldDirection);

        Degrees degrees = getPreferences().getDegrees();

        // Sets the icon for the saved direction so the item shows the same arrow that
        // applyDirection set when that direction was chosen.
        switch (degrees) {
            case D_0:
                menuItem.setIcon(DrawableLoader.loadDrawable(getActivity(), R.drawable.ic_field_attack_up_24dp)); break;
            case D_90:
                menuItem.setIcon(DrawableLoader.loadDrawable(getActivity(), R.drawable.ic_field_attack_right_24dp)); break;
            case D_180:
                menuItem.setIcon(DrawableLoader.loadDrawable(getActivity(), R.drawable.ic_field_attack_down_24dp)); break;
            case D_270:
                menuItem.setIcon(DrawableLoader.loadDrawable(getActivity(), R.drawable.ic_field_attack_left_24dp)); break;
        }

        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Finds the item's on-screen view so the popup is anchored beneath it.
                View item_location = getActivity().findViewById(R.id.itFieldDirection);

                final PopupMenu popup = new PopupMenu(getActivity(), item_location);

                // Forces the popup to show the item icons
                try {
                    // Looks for a field named mPopup on the PopupMenu class, opens it with
                    // setAccessible, and calls setForceShowIcon(true) on the object it holds,
                    // resolved through that object's runtime class.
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
                            // Field names are unique within a class, so at most one match exists.
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A reflection failure, such as a missing field or method, is only printed;
                    // the popup is still inflated and shown.
                    e.printStackTrace();
                }

                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_field_direction, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Fetches the direction item through the inherited getMenu at click time
                        // rather than reusing the menuItem captured earlier.
                        MenuItem menuItem = getMenu().findItem(R.id.itFieldDirection);

                        // An item id matching none of the four branches changes nothing.
                        if (item.getItemId() == R.id.itAttackUp) selectAttackUp(menuItem);
                        else if (item.getItemId() == R.id.itAttackRight) selectAttackRight(menuItem);
                        else if (item.getItemId() == R.id.itAttackLeft) selectAttackLeft(menuItem);
                        else if (item.getItemId() == R.id.itAttackDown) selectAttackDown(menuItem);

                        // Returning false reports the click as not consumed.
                        return false;
                    }
                });

                popup.show();
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }
}
