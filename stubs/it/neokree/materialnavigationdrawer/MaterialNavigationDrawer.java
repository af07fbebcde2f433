/*
 * Stand-in for the navigation drawer activity of the drawer library: that library is served by no
 * registry reached here, so this small replacement is written from the app's calls alone. Its views
 * are the app's ids drawer_layout, frame_container and drawer_list.
 */
package it.neokree.materialnavigationdrawer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import br.com.elrovo.playerguidelib.R;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;
import it.neokree.materialnavigationdrawer.elements.listeners.MaterialSectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity with a side drawer listing sections, bottom sections last. Picking a Fragment section
 * shows it in frame_container, an Intent section is started and a listener section calls its
 * listener. Subclasses add the sections in {@link #init(Bundle)}. The drawer opens and closes
 * without animation.
 */
public abstract class MaterialNavigationDrawer extends AppCompatActivity {

    /** Back pattern where {@link #backToSection(MaterialSection)} picks the section that back shows. */
    public static final int BACKPATTERN_CUSTOM = 2;

    private final List<MaterialSection> sections = new ArrayList<>();
    private ArrayAdapter<MaterialSection> adapter;
    private DrawerLayout drawerLayout;
    /** drawer_layout's child that holds drawer_list. */
    private View drawer;
    private MaterialSection currentSection;
    private int backPattern;
    private boolean drawerHint = true;

    /** Adds the sections; called from onCreate with the saved state (null on a fresh start). */
    public abstract void init(Bundle savedInstanceState);

    /** Called from onCreate before {@link #init(Bundle)} with the same state; the drawer keeps nothing there. */
    public void onRestoreState(Bundle savedInstanceState) {
    }

    /** A layout with drawer_layout, frame_container and drawer_list (in a drawer). */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ListView list = (ListView) findViewById(R.id.drawer_list);
        drawer = list;
        while (drawer.getParent() != drawerLayout) {
            drawer = (View) drawer.getParent();
        }
        adapter = new ArrayAdapter<MaterialSection>(this, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getIcon(), null, null, null);
                view.setCompoundDrawablePadding(view.getPaddingLeft());
                return view;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onDrawerItemSelected(adapter.getItem(position));
            }
        });
        if (findViewById(R.id.toolbar) != null) {
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        onRestoreState(savedInstanceState);
        init(savedInstanceState);
        for (int i = 0; currentSection == null && i < sections.size(); i++) {
            setSection(sections.get(i));
        }
        if (drawerHint) {
            drawerLayout.openDrawer(drawer, false);
        }
    }

    public MaterialSection newSection(int title, Fragment target) {
        return new MaterialSection(adapter, title, getString(title), null, target);
    }

    public MaterialSection newSection(int title, int icon, Fragment target) {
        return new MaterialSection(adapter, title, getString(title), ContextCompat.getDrawable(this, icon), target);
    }

    public MaterialSection newSection(int title, Drawable icon, Fragment target) {
        return new MaterialSection(adapter, title, getString(title), icon, target);
    }

    public MaterialSection newSection(int title, int icon, Intent target) {
        return new MaterialSection(adapter, title, getString(title), ContextCompat.getDrawable(this, icon), target);
    }

    public MaterialSection newSection(int title, int icon, MaterialSectionListener target) {
        return new MaterialSection(adapter, title, getString(title), ContextCompat.getDrawable(this, icon), target);
    }

    public void addSection(MaterialSection section) {
        sections.add(section);
        adapter.insert(section, sections.size() - 1);
    }

    public void addBottomSection(MaterialSection section) {
        adapter.add(section);
    }

    /** The sections added with {@link #addSection(MaterialSection)}, in order. */
    public List<MaterialSection> getSectionList() {
        return sections;
    }

    public MaterialSection getCurrentSection() {
        return currentSection;
    }

    /** Shows the section at this drawer list position (see {@link MaterialSection#getPosition()}). */
    public void setSection(int position) {
        setSection(adapter.getItem(position));
    }

    /** Makes a Fragment section the current one; a section without a Fragment is ignored. */
    public void setSection(MaterialSection section) {
        Fragment fragment = section.getCurrentFragment();
        if (fragment == null) {
            return;
        }
        MaterialSection previous = currentSection;
        currentSection = section;
        setTitle(section.getTitle());
        setFragment(previous == null ? null : previous.getCurrentFragment(), section.getTitle(), fragment, previous != section);
    }

    /** Puts newFragment, tagged with the section title, in frame_container when the section changes. */
    protected void setFragment(Fragment oldFragment, String title, Fragment newFragment, boolean isChangingSection) {
        if (isChangingSection) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, newFragment, title).commitAllowingStateLoss();
        }
    }

    /** Called when a section is picked in the drawer: shows, starts or calls its target, then closes the drawer. */
    public void onDrawerItemSelected(MaterialSection section) {
        Object target = section.getTarget();
        if (target instanceof Intent) {
            startActivity((Intent) target);
        } else if (target instanceof MaterialSectionListener) {
            ((MaterialSectionListener) target).onClick(section);
        } else {
            setSection(section);
        }
        drawerLayout.closeDrawer(drawer, false);
    }

    /** Shows the current section's Fragment again with new views, e.g. after a purchase unlocked content. */
    public void reloadContent() {
        Fragment fragment = currentSection == null ? null : currentSection.getCurrentFragment();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commitAllowingStateLoss();
        }
    }

    /** With {@link #BACKPATTERN_CUSTOM}, back shows the section this returns; the current one closes the screen. */
    protected MaterialSection backToSection(MaterialSection currentSection) {
        return currentSection;
    }

    public void setBackPattern(int backPattern) {
        this.backPattern = backPattern;
    }

    /** Keeps the drawer closed at start; by default it opens once to show where the sections are. */
    public void disableDrawerHint() {
        drawerHint = false;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawer(drawer, false);
            return;
        }
        MaterialSection target = backPattern == BACKPATTERN_CUSTOM && currentSection != null ? backToSection(currentSection) : currentSection;
        if (target != null && target != currentSection) {
            setSection(target);
        } else {
            super.onBackPressed();
        }
    }

    /** The action bar's home button opens and closes the drawer. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (drawerLayout.isDrawerOpen(drawer)) {
                drawerLayout.closeDrawer(drawer, false);
            } else {
                drawerLayout.openDrawer(drawer, false);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
