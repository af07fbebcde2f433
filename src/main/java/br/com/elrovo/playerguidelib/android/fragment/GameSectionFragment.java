/*
 * Shows the commands of one game section for a given joystick. It uses a RecyclerView backed by
 * GameCommandAdapter, or, when ActionIcons.debugMode is set, a ListView backed by CommandAdapter.
 * newInstance packs the repository, platform, joystick, section id and title into the arguments
 * bundle. onCreate unpacks them and loads the section, and onCreateView then reads that section's
 * commands, so onCreate must have run first. setDegrees and updateCommands let a parent push a new
 * direction or a new command list into whichever adapter the debug flag chose, and in debug mode
 * onStart schedules a delayed capture of the list rows to image files.
 */
package br.com.elrovo.playerguidelib.android.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import br.com.elrovo.playerguidelib.GameCommand;
import br.com.elrovo.playerguidelib.GameSection;
import br.com.elrovo.playerguidelib.Platform;
import br.com.elrovo.playerguidelib.comparator.ContextCommandComparator;
import br.com.elrovo.playerguidelib.android.adapter.GameCommandAdapter;
import br.com.elrovo.playerguidelib.android.listview.CommandAdapter;
import br.com.elrovo.playerguidelib.android.share.LocaleUtils;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.config.ActionIcons;
import br.com.elrovo.playerguidelib.R;
import br.com.elrovo.playerguidelib.util.ListViewUtils;
import br.com.elrovo.playerguidelib.util.LocalizedText;
import br.com.elrovo.playerguidelib.gesture.Degrees;
import br.com.elrovo.playerguidelib.joystick.Joystick;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;
import br.com.elrovo.playerguidelib.repository.GameRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class GameSectionFragment extends Fragment{

    /**
     * Assigned by onCreateView only outside debug mode, so it stays null in debug mode unless
     * setRecyclerView is called.
     */
    private RecyclerView recyclerView;

    /**
     * String resource id of the page title, used by the pager host to track the selected tab.
     */
    private int resourceTitle;

    /**
     * Null until onCreate or getGameSection resolves it from idGameSection through the repository.
     */
    private GameSection gameSection;

    /**
     * 0 means no section, and both onCreate and getGameSection skip the repository lookup in that
     * case.
     */
    private int idGameSection;

    private GameRepository repository;

    private Joystick joystick;

    private Platform platform;

    /**
     * Exists only after onCreateView in normal mode, which is why every use of it is null-checked.
     */
    private GameCommandAdapter commandAdapter;

    /**
     * Exists only after onCreateView in debug mode; the capture runnable reads its rows through
     * debugListView.
     */
    private CommandAdapter debugAdapter;

    private ListView debugListView;

    private GameLibPreferences preferences;

    /**
     * Static, so one value is shared by every instance; the capture runnable sets it to false
     * after it runs for a listed section.
     */
    public static boolean captureEnabled = true;

    private Handler handler;

    /**
     * Copied from the "menu" argument, which newInstance always stores as true.
     */
    private boolean menu;

    /**
     * The instance is retained across configuration changes, and the Serializable values travel in
     * the bundle so onCreate can rebuild them. The setHasOptionsMenu(false) here is later replaced
     * in onCreate, because "menu" is stored as true.
     */
    public static GameSectionFragment newInstance(GameRepository repository, Platform platform, Joystick joystick, int idSection, int resourceTitle){
        GameSectionFragment fragment = new GameSectionFragment();
        fragment.setRetainInstance(true);
        fragment.setHasOptionsMenu(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("repository", repository);
        bundle.putSerializable("platform", platform);
        bundle.putSerializable("joystick", joystick);
        bundle.putInt("idGameSection", idSection);
        bundle.putInt("resourceTitle", resourceTitle);
        bundle.putBoolean("menu", true);
        // Set directly as well as through the bundle, so getResourceTitle answers before onCreate
        // has run.
        fragment.resourceTitle = resourceTitle;
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setResourceTitle(int resourceTitle) {
        this.resourceTitle = resourceTitle;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setCommandAdapter(GameCommandAdapter commandAdapter) {
        this.commandAdapter = commandAdapter;
    }

    /**
     * Sends the direction only to the adapter that matches the debug flag; before onCreateView has
     * built that adapter, the call does nothing.
     */
    public void setDegrees(Degrees degrees){
        if (ActionIcons.debugMode) {
            if (debugAdapter != null) {
                debugAdapter.setDirection(degrees);
                debugAdapter.notifyDataSetChanged();
            }
        } else {
            if (commandAdapter != null) {
                commandAdapter.setDegrees(degrees);
                commandAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the list as given, without sorting it, in the adapter chosen by the debug flag; it
     * does nothing before onCreateView.
     */
    public void updateCommands(List<GameCommand> gameCommands){
        if (ActionIcons.debugMode){
            if (debugAdapter != null) {
                debugAdapter.clearItems();
                debugAdapter.setItems(gameCommands);
                debugAdapter.notifyDataSetChanged();
            }
        } else {
            if (commandAdapter != null) {
                commandAdapter.clear();
                commandAdapter.setCommands(gameCommands);
                commandAdapter.notifyDataSetChanged();
            }
        }
    }

    public GameRepository getRepository() {
        return repository;
    }

    public Platform getPlatform() {
        return platform;
    }

    public Joystick getJoystick() {
        return joystick;
    }

    /**
     * Resolves the section on first use, so it works even before onCreate; it returns null while
     * the repository is unset or the id is 0.
     */
    public GameSection getGameSection() {
        if (gameSection == null && repository != null && idGameSection != 0) {
            gameSection = repository.getSection(idGameSection);
        }
        return gameSection;
    }

    public int getResourceTitle() {
        return resourceTitle;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public GameCommandAdapter getCommandAdapter() {
        return commandAdapter;
    }

    public GameLibPreferences getPreferences() {
        return preferences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            repository = (GameRepository) getArguments().getSerializable("repository");
            // The deserialized repository gets the application context before any lookup, so the
            // fragment must already be attached to an activity.
            repository.setContext(getActivity().getApplicationContext());
            platform = (Platform) getArguments().getSerializable("platform");
            idGameSection = getArguments().getInt("idGameSection", 0);
            joystick = (Joystick) getArguments().getSerializable("joystick");
            resourceTitle = getArguments().getInt("resourceTitle");
            menu = getArguments().getBoolean("menu");
            setHasOptionsMenu(menu);
            if (idGameSection != 0) {
                // Loaded eagerly because onCreateView dereferences gameSection without checking
                // it.
                gameSection = repository.getSection(idGameSection);
            }
        }
        preferences = GameLibApplication.getPreferences(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<GameCommand> gameCommands = gameSection.getCommandsFor(joystick);

        // The section's view type is a class that is built through its single Context constructor
        // and used as a ContextCommandComparator to order the commands. If it has no such
        // constructor, or the cast or sort throws, the list keeps the order the section returned.
        if (gameSection.getViewType() != null) {
            try {
                Class[] constructorArgument = new Class[1];
                constructorArgument[0] = android.content.Context.class;
                Collections.sort(gameCommands, (ContextCommandComparator) gameSection.getViewType().getConstructor(constructorArgument).newInstance(getActivity().getApplicationContext()));
            } catch (Exception e) { }
        }

        View view = null;

        if (ActionIcons.debugMode) {
            view = inflater.inflate(R.layout.fragment_game_section_debug, container, false);
            debugListView = (ListView) view.findViewById(R.id.lvDebugGameCommands);
            // The debug rows start with the direction saved in preferences; onResume refreshes
            // only the normal adapter.
            debugAdapter = new CommandAdapter(getActivity(), gameCommands, joystick);
            debugAdapter.setDirection(getPreferences().getDegrees());
            debugListView.setAdapter(debugAdapter);
        } else {
            view = inflater.inflate(R.layout.fragment_game_section, container, false);
            commandAdapter = new GameCommandAdapter(getActivity(), repository, platform, joystick, gameCommands);
            // A vertical LinearLayoutManager gives one command per row in a single scrolling
            // column.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView = (RecyclerView) view.findViewById(R.id.rvGameCommands);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(commandAdapter);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (commandAdapter != null) {
            // Picks up a direction changed in preferences while this fragment was paused. Degrees
            // values are enum constants, so != compares identity.
            if (commandAdapter.getDegrees() != preferences.getDegrees()) {
                commandAdapter.setDegrees(preferences.getDegrees());
                commandAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (ActionIcons.debugMode) {
            // The Handler is created in onStart on the main thread, so the posted runnable also
            // runs there and can touch the views.
            this.handler = new Handler();
            // Saves a JPEG snapshot of every command row of the listed sections to external storage.
            Runnable capture = new Runnable() {
                @Override
                public void run() {
                    // Sections with other ids skip the capture entirely.
                    int idSection = getGameSection().getSectionId();
                    if (idSection == 33 || idSection == 34 || idSection == 35 || idSection == 36 || idSection == 37 || idSection == 38) {
                        FileOutputStream fileOutputStream = null;
                        try {
                            int count = debugListView.getAdapter().getCount();

                            for (int i = 0; i < count; i++) {
                                GameCommand item = (GameCommand) debugListView.getAdapter().getItem(i);
                                // The row view for position i comes from ListViewUtils, and the
                                // item at the same position names the file.
                                View view = ListViewUtils.getListItemView(i, debugListView);
                                // Uses the language chosen in preferences, falling back to the
                                // default locale, so files are sorted into one folder per platform
                                // and language.
                                Locale locale = null;
                                if (preferences.getLanguage() != null) {
                                    locale = preferences.getLanguage().getLocale();
                                } else{
                                    locale = LocaleUtils.getDefaultLocale();
                                }

                                File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/playerguidefifa16/" + platform.name().toLowerCase() + "/" + locale.getLanguage().toLowerCase() + "/");
                                if (!folder.exists()) {
                                    folder.mkdirs();
                                }

                                // Section and command titles are resolved in the chosen locale,
                                // with Locale.US also passed to getTextInLocale.
                                String section = LocalizedText.getTextInLocale(getActivity().getApplicationContext(), item.getSection().getTitleResId(), locale, Locale.US);
                                String command = LocalizedText.getTextInLocale(getActivity().getApplicationContext(), item.getTitleResId(), locale, Locale.US);

                                String degres = null;
                                // Maps the saved direction to a word for the file name; any other
                                // value leaves degres null, which the concatenation writes as
                                // "null".
                                switch (getPreferences().getDegrees()) {
                                    case D_0:
                                        degres = "Up";
                                        break;

                                    case D_90:
                                        degres = "Right";
                                        break;

                                    case D_180:
                                        degres = "Down";
                                        break;

                                    case D_270:
                                        degres = "Left";
                                        break;
                                    default:
                                        break;
                                }

                                // For example, section "Attacking", command "Shot/Lob" and
                                // direction D_0 give "Attacking - Shot/Lob - Up.jpg". The regex
                                // then turns each run of characters other than letters, digits,
                                // dot, underscore and hyphen into one space, giving "Attacking -
                                // Shot Lob - Up.jpg".
                                String nameFile = section + " - " + command + " - " + degres + ".jpg";
                                nameFile = nameFile.replaceAll("[^a-zA-Z0-9\\._-]+", " ");

                                File file = new File(folder, nameFile);
                                // Rows that produce the same name overwrite the same file.
                                fileOutputStream = new FileOutputStream(file);
                                view.setDrawingCacheEnabled(true);
                                Bitmap bitmap = view.getDrawingCache();
                                // getDrawingCache returns null for a view that cannot be drawn at
                                // its current size. The fallback measures the view at exactly 1440
                                // by 465 pixels, lays it out and rebuilds the cache before copying
                                // it into a new bitmap. Both paths write JPEG at quality 95.
                                if(bitmap != null) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream);
                                }else{
                                    int viewWidth = 1440;
                                    int viewHeight = 465;
                                    view.measure(View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(viewHeight,
                                            View.MeasureSpec.EXACTLY));
                                    view.layout(0, 0, viewWidth, viewHeight);
                                    view.buildDrawingCache(true);
                                    Bitmap capture = Bitmap.createBitmap(view.getDrawingCache());
                                    capture.compress(Bitmap.CompressFormat.JPEG, 95, fileOutputStream);
                                }
                                // If any row throws, the loop ends there, later rows are not
                                // written, and the flag below is still cleared.
                                fileOutputStream.close();
                                GameSectionFragment.captureEnabled = false;
                                view.setDrawingCacheEnabled(false);
                                Log.i("Imagem", file.getName());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        GameSectionFragment.captureEnabled = false;
                    }
                }
            };
            // The one-second delay gives the ListView time to lay out its rows before they are
            // captured.
            this.handler.postDelayed(capture, 1000L);
        }
    }
}
