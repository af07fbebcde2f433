/*
 * Stand-in for the section type of the navigation drawer library: that library is served by no
 * registry reached here, so this small replacement is written from the app's calls alone.
 */
package it.neokree.materialnavigationdrawer.elements;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.ArrayAdapter;

/**
 * One drawer entry: a title, an icon, a notification shown beside the title, and a target that is a
 * Fragment, an Intent or a {@link it.neokree.materialnavigationdrawer.elements.listeners.MaterialSectionListener} listener.
 */
public class MaterialSection {

    private final ArrayAdapter<MaterialSection> list;
    private final int titleResource;
    private final String title;
    private final Drawable icon;
    private final Object target;
    private String notificationsText;

    /**
     * @param list the drawer list that shows this section, refreshed when its notification changes
     */
    public MaterialSection(ArrayAdapter<MaterialSection> list, int titleResource, String title, Drawable icon, Object target) {
        this.list = list;
        this.titleResource = titleResource;
        this.title = title;
        this.icon = icon;
        this.target = target;
    }

    public int getTitleResource() {
        return titleResource;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    /** The Fragment, Intent or listener this section opens. */
    public Object getTarget() {
        return target;
    }

    /** The section's Fragment, or null for an Intent or listener section. */
    public Fragment getCurrentFragment() {
        return target instanceof Fragment ? (Fragment) target : null;
    }

    /** Index in the drawer list, the one {@code setSection(int)} takes; -1 when not added. */
    public int getPosition() {
        return list.getPosition(this);
    }

    /** Shows the count beside the title; 0 shows nothing. */
    public void setNotifications(int count) {
        setNotificationsText(count > 0 ? String.valueOf(count) : null);
    }

    /** Shows the text beside the title; null shows nothing. */
    public void setNotificationsText(String text) {
        notificationsText = text;
        list.notifyDataSetChanged();
    }

    /** The drawer list shows this. */
    @Override
    public String toString() {
        return notificationsText == null ? title : title + "  (" + notificationsText + ")";
    }
}
