/*
 * Adds an attack-direction chooser to the screen that searches all game commands. A toolbar item
 * shows an icon for the direction saved in the inherited preferences. Tapping it opens a popup
 * built from menu_field_direction. Picking an entry changes the icon, saves the choice and passes
 * it to the inherited setDegrees. The icon mapping in the switch and in the popup handler must
 * match: D_0 is up, D_90 right, D_180 down and D_270 left.
 */
package br.com.elrovo.fifaplayerguidelib.fragments;

import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import br.com.elrovo.fifaplayerguidelib.R;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.android.fragment.SearchAllGameCommandsFragment;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.DrawableLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SearchAllGameCommandsDirectionFragment extends SearchAllGameCommandsFragment {
    /**
     * The three objects go into the argument bundle as Serializable values under fixed keys, so
     * the framework can restore them if the fragment is recreated.
     */
    public static SearchAllGameCommandsDirectionFragment newInstance(GameRepository repository, Platform platform, Joystick joystick) {
        final SearchAllGameCommandsDirectionFragment f = new SearchAllGameCommandsDirectionFragment();
        // Retaining the instance keeps the fragment across configuration changes, and enabling the
        // options menu is what makes onCreateOptionsMenu run at all.
        f.setRetainInstance(true);
        f.setHasOptionsMenu(true);

        final Bundle args = new Bundle();
        args.putSerializable("repository", repository);
        args.putSerializable("platform", platform);
        args.putSerializable("joystick", joystick);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // This method never inflates a menu, so the direction item has to come from what the
        // superclass call above put into the menu.
        MenuItem itFieldDirection = menu.findItem(R.id.itFieldDirection);


        // The starting icon comes from the saved preference, so the screen shows the last chosen
        // direction when it is opened again.
        final Degrees degrees = getPreferences().getDegrees();
        switch (degrees) {
            case D_0:
                itFieldDirection.setIcon(DrawableLoader.getDrawable(getActivity(), R.drawable.ic_field_attack_up_24dp));
                break;
            case D_90:
                itFieldDirection.setIcon(DrawableLoader.getDrawable(getActivity(), R.drawable.ic_field_attack_right_24dp));
                break;
            case D_180:
                itFieldDirection.setIcon(DrawableLoader.getDrawable(getActivity(), R.drawable.ic_field_attack_down_24dp));
                break;
            case D_270:
                itFieldDirection.setIcon(DrawableLoader.getDrawable(getActivity(), R.drawable.ic_field_attack_left_24dp));
                break;
        }

        itFieldDirection.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                // The popup needs a View as its anchor, so the activity is searched for the
                // on-screen view that has the menu item's id.
                View v = getActivity().findViewById(R.id.itFieldDirection);

                final PopupMenu popupMenu = new PopupMenu(getActivity(), v);
                // Usando para mostrar o icone ao lado do texto.
                try {
                    // PopupMenu does not show item icons by default. Reflection reads the private
                    // mPopup helper and calls its setForceShowIcon(true). The loop stops at the
                    // first field with that name.
                    Field[] fields = popupMenu.getClass().getDeclaredFields();
                    for (Field field : fields) {
                        if ("mPopup".equals(field.getName())) {
                            field.setAccessible(true);
                            Object menuPopupHelper = field.get(popupMenu);
                            Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                            Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                            setForceIcons.invoke(menuPopupHelper, true);
                            break;
                        }
                    }
                } catch (Exception e) {

                    // A reflection failure is only logged. The popup still opens, but without
                    // icons.
                    e.printStackTrace();
                }

                popupMenu.getMenuInflater().inflate(R.menu.menu_field_direction, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        // Each known item id maps to a quarter turn, shows a toast and updates the
                        // toolbar icon through the menu kept by the base class. For example,
                        // itAttackRight gives D_90 and the right-arrow icon. Any other id leaves
                        // degrees null.
                        Degrees degrees = null;
                        if (item.getItemId() == R.id.itAttackUp) {
                            degrees = Degrees.D_0;
                            Toast.makeText(getActivity(), getText(R.string.direction_attack_up), Toast.LENGTH_SHORT).show();
                            getMenu().findItem(R.id.itFieldDirection).setIcon(DrawableLoader.getDrawable(getActivity(), R.drawable.ic_field_attack_up_24dp));
                        } else if (item.getItemId() == R.id.itAttackRight) {
                            degrees = Degrees.D_90;
                            Toast.makeText(getActivity(), getText(R.string.direction_attack_right), Toast.LENGTH_SHORT).show();
                            getMenu().findItem(R.id.itFieldDirection).setIcon(DrawableLoader.getDrawable(getActivity(), R.drawable.ic_field_attack_right_24dp));
                        } else if (item.getItemId() == R.id.itAttackLeft) {
                            degrees = Degrees.D_270;
                            Toast.makeText(getActivity(), getText(R.string.direction_attack_left), Toast.LENGTH_SHORT).show();
                            getMenu().findItem(R.id.itFieldDirection).setIcon(DrawableLoader.getDrawable(getActivity(), R.drawable.ic_field_attack_left_24dp));
                        } else if (item.getItemId() == R.id.itAttackDown) {
                            degrees = Degrees.D_180;
                            Toast.makeText(getActivity(), getText(R.string.direction_attack_down), Toast.LENGTH_SHORT).show();
                            getMenu().findItem(R.id.itFieldDirection).setIcon(DrawableLoader.getDrawable(getActivity(), R.drawable.ic_field_attack_down_24dp));
                        }

                        // An unmatched id falls back to D_0 so that null is never saved or passed
                        // on. In that case the icon and toast stay as they were.
                        if (degrees == null)
                            degrees = Degrees.D_0;

                        // The choice is saved right after it is set, so it survives a restart.
                        // setDegrees then applies it to the screen that is open now.
                        getPreferences().setDegrees(degrees);
                        getPreferences().save();

                        setDegrees(degrees);
                        // Returning false reports the popup click as not consumed.
                        return false;
                    }

                });

                popupMenu.show();
                // Returning false reports the toolbar click as not consumed after the popup is
                // shown.
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }
}
