package br.com.elrovo.playerguidelib.android.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.playerguidelib.GameButtonAction;
import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.joystick.Joystick;

import java.util.ArrayList;
import java.util.List;

/** The main screen as a user works it: drawer sections, menu items, tabs and command cards. */
public final class GuideScreen {

    public final GameMaterialDrawerNavigationActivity<?> activity;

    public GuideScreen(Activity activity) {
        this.activity = (GameMaterialDrawerNavigationActivity<?>) activity;
    }

    /** The drawer entry that starts with the title, as the drawer shows it (with its count). */
    public String drawerEntry(String title) {
        return drawer().getItemAtPosition(position(title)).toString();
    }

    public Fragment open(String title) {
        drawer().performItemClick(null, position(title), 0);
        Host.settle();
        return activity.getCurrentSection().getCurrentFragment();
    }

    private ListView drawer() {
        return (ListView) activity.findViewById(R.id.drawer_list);
    }

    private int position(String title) {
        for (int i = 0; i < drawer().getCount(); i++) if (drawer().getItemAtPosition(i).toString().startsWith(title)) return i;
        throw new AssertionError("no drawer section " + title);
    }

    /** The titles on the tabs of a tabbed section. */
    public static String tabs(MultipleGameSectionFragment<?> section) {
        return Host.texts(section.getView().findViewById(R.id.psGameSectionList));
    }

    public MenuItem menu(int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    public void click(int menuId) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(menuId, 0);
        Host.settle();
    }

    /** Clicks the menu item, then the entry of the popup list it opened. */
    public void choose(int menuId, String entry) {
        click(menuId);
        ListView entries = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < entries.getCount(); i++) {
            if (((MenuItem) entries.getItemAtPosition(i)).getTitle().toString().equals(entry)) entries.performItemClick(null, i, i);
        }
        Host.settle();
    }

    /** Clicks the tab at this position of a tabbed section and returns the list it shows. */
    public RecyclerView tab(int position) {
        MultipleGameSectionFragment<?> section = (MultipleGameSectionFragment<?>) activity.getCurrentSection().getCurrentFragment();
        ((ViewGroup) ((ViewGroup) section.getView().findViewById(R.id.psGameSectionList)).getChildAt(0)).getChildAt(position).performClick();
        Host.settle();
        Fragment page = (Fragment) section.getViewPager().getAdapter().instantiateItem(section.getViewPager(), position);
        return (RecyclerView) page.getView().findViewById(R.id.rvGameCommands);
    }

    /** The cards of a list, all laid out (the tests' screen is tall enough). */
    public static List<View> cards(RecyclerView list) {
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) cards.add(list.getChildAt(i));
        return cards;
    }

    public static String title(View card) {
        return ((TextView) card.findViewById(R.id.tvCommandTitle)).getText().toString();
    }

    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (View card : cards(list)) titles.add(title(card));
        return titles;
    }

    /** Each step's button image (layer 0) or the gesture images drawn over buttons (layer 1). */
    public static List<Integer> images(View steps, int layer) {
        List<Integer> images = new ArrayList<>();
        ViewGroup row = (ViewGroup) steps.findViewById(R.id.ltGameCommand);
        for (int i = 0; i < row.getChildCount(); i++) {
            View step = row.getChildAt(i) instanceof ViewGroup ? ((ViewGroup) row.getChildAt(i)).getChildAt(layer)
                    : layer == 0 ? row.getChildAt(i) : null;
            if (step instanceof ImageView) images.add(image((ImageView) step));
        }
        return images;
    }

    public static List<Integer> buttonImages(GameCommand command, Joystick joystick) {
        List<Integer> images = new ArrayList<>();
        for (GameButtonAction step : command.getButtonActions(joystick)) images.add(step.getButton().getResourceImage());
        return images;
    }

    public static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
