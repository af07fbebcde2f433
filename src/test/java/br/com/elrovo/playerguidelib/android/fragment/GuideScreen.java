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
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import br.com.elrovo.fifa17playerguidefree.Host;
import br.com.elrovo.fifa17playerguidefree.activity.SplashScreenActivity;
import br.com.elrovo.fifaplayerguidelib.application.FifaApplication;
import br.com.elrovo.playerguidelib.GameButtonAction;
import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.android.activity.GameMaterialDrawerNavigationActivity;
import br.com.elrovo.playerguidelib.android.listener.FavoriteAddListener;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.repository.GameRepository;
import br.com.elrovo.playerguidelib.util.LocalizedText;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The main screen as a user works it: drawer sections, toolbar menu items, tabs and command cards. */
public final class GuideScreen {

    public final GameMaterialDrawerNavigationActivity<?> activity;

    public GuideScreen(Activity activity) {
        this.activity = (GameMaterialDrawerNavigationActivity<?>) activity;
    }

    /** The drawer entry whose text starts with the title, as the drawer shows it (title and count). */
    public String drawerEntry(String title) {
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getCount(); i++) {
            if (drawer.getItemAtPosition(i).toString().startsWith(title)) return drawer.getItemAtPosition(i).toString();
        }
        throw new AssertionError("no drawer section " + title);
    }

    public Fragment open(String title) {
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getCount(); i++) {
            if (drawer.getItemAtPosition(i).toString().startsWith(title)) {
                drawer.performItemClick(null, i, i);
                Host.settle();
                return activity.getCurrentSection().getCurrentFragment();
            }
        }
        throw new AssertionError("no drawer section " + title);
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
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView entries = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < entries.getCount(); i++) {
            if (((MenuItem) entries.getItemAtPosition(i)).getTitle().toString().equals(entry)) {
                entries.performItemClick(entries.getChildAt(i), i, i);
                Host.settle();
                return;
            }
        }
        throw new AssertionError("no popup entry " + entry);
    }

    /** Clicks the tab at this position of a tabbed section and returns the list it shows. */
    public RecyclerView tab(int position) {
        MultipleGameSectionFragment<?> section = (MultipleGameSectionFragment<?>) activity.getCurrentSection().getCurrentFragment();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) section.getView().findViewById(R.id.psGameSectionList)).getChildAt(0);
        tabs.getChildAt(position).performClick();
        Host.settle();
        Fragment page = (Fragment) section.getViewPager().getAdapter().instantiateItem(section.getViewPager(), position);
        return (RecyclerView) page.getView().findViewById(R.id.rvGameCommands);
    }

    /**
     * Drops what the app keeps in static fields and reads its purchases again, as a new process
     * starts: tests share one process, and a restart of the app is a new process.
     */
    public static void newProcess() {
        try {
            set(SplashScreenActivity.class, "repository", null);
            set(GameLibApplication.class, "preferences", null);
            set(FifaApplication.class, "customJoystickPreferences", null);
            set(GameRepository.class, "achievementPreferences", null);
            set(FavoriteAddListener.class, "purchaseBoxShown", false);
            for (String map : new String[] {"sections", "favoritesByCategory"}) ((Map<?, ?>) get(GameRepository.class, map)).clear();
            ((List<?>) get(GameRepository.class, "achievements")).clear();
            ((Map<?, ?>) get(GameLibApplication.class, "stringCache")).clear();
            LocalizedText.clearCache();
            // The application read its purchases through the fields dropped above: it reads them again.
            GameLibApplication application = (GameLibApplication) RuntimeEnvironment.getApplication();
            application.findProduct("remove_fullscreen_ads").setPurchased(false);
            application.findProduct("unlock_favorites").setPurchased(false);
            Method readPurchases = GameLibApplication.class.getDeclaredMethod("checkPurchasedInPreferences2");
            readPurchases.setAccessible(true);
            readPurchases.invoke(application);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static List<String> tabTitles(MultipleGameSectionFragment<?> section) {
        return texts((ViewGroup) ((ViewGroup) section.getView().findViewById(R.id.psGameSectionList)).getChildAt(0));
    }

    /** The command cards of a list, all of them laid out (the screen is tall enough). */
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

    /** The image of each step's button (a step with a gesture draws the gesture over its button). */
    public static List<Integer> buttonImages(View steps) {
        List<Integer> images = new ArrayList<>();
        ViewGroup row = (ViewGroup) steps.findViewById(R.id.ltGameCommand);
        for (int i = 0; i < row.getChildCount(); i++) {
            View step = row.getChildAt(i);
            if (step instanceof ViewGroup) step = ((ViewGroup) step).getChildAt(0);
            if (step instanceof ImageView) images.add(image((ImageView) step));
        }
        return images;
    }

    /** The gesture images drawn over buttons. */
    public static List<Integer> gestureImages(View steps) {
        List<Integer> images = new ArrayList<>();
        ViewGroup row = (ViewGroup) steps.findViewById(R.id.ltGameCommand);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof ViewGroup) images.add(image((ImageView) ((ViewGroup) row.getChildAt(i)).getChildAt(1)));
        }
        return images;
    }

    public static List<Integer> buttonImages(GameCommand command, br.com.elrovo.playerguidelib.joystick.Joystick joystick) {
        List<Integer> images = new ArrayList<>();
        for (GameButtonAction step : command.getButtonActions(joystick)) images.add(step.getButton().getResourceImage());
        return images;
    }

    public static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    public static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) texts.add(((TextView) group.getChildAt(i)).getText().toString());
        return texts;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return (V) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
