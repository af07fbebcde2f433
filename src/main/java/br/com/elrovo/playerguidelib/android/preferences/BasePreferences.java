/*
 * Persists a subclass's fields to a named SharedPreferences file by reflection, matching each
 * stored key to the field of the same name. The context constructor loads at once. load either
 * applies the subclass defaults and saves them when the file is empty, or copies each stored value
 * into its field, rebuilding enums from their name and Class fields from a class name. save writes
 * each non-null field not marked NotPersisted according to its runtime type, and clear resets the
 * fields except context and then saves. A context must be set before load, save or clear.
 */
package br.com.elrovo.playerguidelib.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import br.com.elrovo.updatechecker.utils.ReflectionUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base class for persisted preferences
 */
public abstract class BasePreferences implements Serializable {

    /**
     * Field names that clear leaves untouched; context has to survive because save runs right
     * after.
     */
    private static final String[] EXCLUDE_FIELDS = {"context"};

    /**
     * transient keeps it out of Java serialization, and NotPersisted keeps it out of the
     * preference file.
     */
    @NotPersisted
    private transient Context context;

    /**
     * Instantiates a new Base preferences.
     */
    public BasePreferences() {
    }

    /**
     * Instantiates a new Base preferences.
     *
     * @param context Application context
     */
    public BasePreferences(Context context) {
        // Used without a context by subclasses that must set their own fields before loading, as
        // FavoritesPreferences does.
        this();
        this.context = context;
        // Runs before the subclass constructor body and field initializers, so a field with an
        // initializer is reset to that value after loading, and getPreferencesName cannot rely on
        // subclass fields yet.
        load();

    }

    /**
     * Clears all preferences fields and saves them.
     */
    public void clear() {
        //clear all fields
        ReflectionUtils.cleanFields(this, EXCLUDE_FIELDS);
        //commit
        save();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Gets log tag.
     *
     * @return the log tag
     */
    protected String getLogTag() {
        // The runtime subclass, e.g. "class
        // br.com.elrovo.playerguidelib.android.preferences.AchievementPreferences".
        return this.getClass().toString();
    }

    /**
     * Gets preferences name.
     *
     * @return the preferences name
     */
    public abstract String getPreferencesName();

    /**
     * Loads all preferences through reflection.
     */
    public void load() {
        // MODE_PRIVATE makes the file readable only by this app.
        SharedPreferences preferences = context.getSharedPreferences(
                getPreferencesName(), Context.MODE_PRIVATE);

        List<Field> fields = ReflectionUtils.listAllFields(this.getClass());

        Map<String, ?> allPreferences = preferences.getAll();
        //if the preferences does not exists, create it
        if (allPreferences.isEmpty()) {
            // On first use the defaults are written out, so the next load finds keys and takes the
            // else branch.
            setDefaultPreferences();
            save();
            //or update the values
        } else {
            Set<String> keySet = allPreferences.keySet();
            // Stored keys with no matching field are ignored, and fields with no stored key keep
            // their current value.
            for (String key : keySet) {

                for (Field field : fields) {
                    // Skipped even if the file holds a key with this name.
                    if (field.isAnnotationPresent(NotPersisted.class)) {
                        continue;
                    }
                    if (field.getName().equals(key)) {
                        // Needed because subclass fields are private.
                        field.setAccessible(true);
                        try {
                            // tratar o set do enum
                            if (field.getType().isEnum()) {
                                Object object = allPreferences.get(key);
                                // Rebuilt by constant name, e.g. a stored "D_0" for a Degrees
                                // field becomes Degrees.D_0.
                                field.set(this, object != null ? Enum.valueOf((Class<Enum>) field.getType(), object.toString()) : null);
                            } else if (field.getType().isAssignableFrom(Class.class)) {
                                // The stored string is taken as a class name and loaded with
                                // Class.forName.
                                field.set(this, Class.forName((String) allPreferences.get(key)));
                            } else {
                                // Other values are assigned as stored; an int field takes a stored
                                // Integer by unboxing, and a type mismatch throws and is caught
                                // below.
                                field.set(this, allPreferences.get(key));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed field keeps its previous value, and loading goes on with
                            // the next key.
                            Log.e(getLogTag(), e.getMessage());
                        }
                        // Stops searching once the matching field has been handled.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Saves all persisted fields through reflection.
     */
    public void save() {
        // Writes to the same file that load reads, named by getPreferencesName.
        SharedPreferences preferences = context.getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        List<Field> fields = ReflectionUtils.listAllFields(this.getClass());

        for (Field field : fields) {
            if (field.isAnnotationPresent(NotPersisted.class)) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object object = field.get(this);
                // Null fields are skipped, so a value saved earlier for a field that is now null
                // stays in the file.
                if (object == null) {
                    continue;
                }
                if (object instanceof Set) {
                    // The old set is removed first; on HONEYCOMB or older it is then not written,
                    // so the key ends up absent.
                    editor.remove(field.getName());
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
                        continue;
                    }
                    editor.putStringSet(field.getName(), (Set) object);
                    continue;
                }
                // Boxed types are checked before the enum and Class branches, so a String field is
                // always stored as a plain string.
                if (object instanceof String) {
                    editor.putString(field.getName(), (String) object);
                    continue;
                }
                if (object instanceof Integer) {
                    editor.putInt(field.getName(), (Integer) object);
                    continue;
                }
                if (object instanceof Float) {
                    editor.putFloat(field.getName(), (Float) object);
                    continue;
                }
                if (object instanceof Boolean) {
                    editor.putBoolean(field.getName(), (Boolean) object);
                    continue;
                }
                if (object instanceof Long) {
                    editor.putLong(field.getName(), (Long) object);
                    continue;
                }
                if (field.getType().isEnum()) {
                    // Stored by toString, which load passes to Enum.valueOf.
                    editor.putString(field.getName(), object != null ? object.toString() : null);
                    continue;
                }
                if (field.getType() instanceof Class) {
                    // Stored by canonical name, which load passes back to Class.forName.
                    editor.putString(field.getName(), ((Class) object).getCanonicalName());
                    continue;
                }

            } catch (Exception e) {
                // An exception skips only this field, and the other fields are still written.
                e.printStackTrace();
            }
        }
        // commit writes synchronously, so the caller waits until the file is written.
        editor.commit();
    }

    /**
     * Needed for instances made with the no-arg constructor before load, save or clear can run.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Sets default preferences.
     */
    public abstract void setDefaultPreferences();
}
