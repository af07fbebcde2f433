/*
 * Loads a preferences object from the Android SharedPreferences file that getPreferencesName
 * names, along one of three paths. An empty file gets defaults and is saved. A file without the
 * "init" key counts as an older layout: loadOldProperties imports its values, then the file is
 * cleared and rewritten. Otherwise each stored key is copied by reflection into the field of the
 * same name.
 */
package br.com.elrovo.playerguidelib.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import br.com.elrovo.playerguidelib.android.preferences.BasePreferences;
import br.com.elrovo.playerguidelib.android.preferences.NotPersisted;
import br.com.elrovo.updatechecker.utils.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public abstract class GameLibBasePreferences extends BasePreferences {

	private static final String INIT_PROPERTY = "init";
	
	private boolean init;

    public GameLibBasePreferences() {
        super();
    }

    public GameLibBasePreferences(Context context) {
        super(context);
    }

    protected SharedPreferences getSharedPreferences() {
        return this.getContext().getSharedPreferences(this.getPreferencesName(), Context.MODE_PRIVATE);
    }

    @Override
	public void load() {
		SharedPreferences sharedPref = this.getSharedPreferences();
		Map<String,?> preferencesEntrys = sharedPref.getAll();
        if (preferencesEntrys.isEmpty()) {
			this.init = true;
			this.setDefaultPreferences();
			save();
        } else if (!preferencesEntrys.keySet().contains(INIT_PROPERTY)){
            this.loadOldProperties();
            this.init = true;
            sharedPref.edit().clear().commit();
            save();
        } else {
			// For each key, only the first matching field without NotPersisted is set. Keys with
			// no such field are ignored, and fields with no stored key keep their current value.
			List<Field> fields = ReflectionUtils.listAllFields(this.getClass());
			for (String key: preferencesEntrys.keySet()) {
				for (Field field: fields) {
					if (!field.isAnnotationPresent(NotPersisted.class) && field.getName().equals(key)) {
						field.setAccessible(true);
						try {
                            // Enums are stored as constant names and Class fields as class names.
                            // Other values are assigned as SharedPreferences returned them, so the
                            // field type must accept that boxed type.
                            if (field.getType().isEnum()) {
                                Object value = preferencesEntrys.get(key);
                                field.set(this, value != null ? Enum.valueOf((Class<Enum>)field.getType(), value.toString()) : null);
                            } else if (field.getType().isAssignableFrom(Class.class)) {
								field.set(this, Class.forName((String)preferencesEntrys.get(key)));
							} else {
                                field.set(this, preferencesEntrys.get(key));
                            }
							break;
						} catch (Exception e) {
                            e.printStackTrace();
							Log.e(this.getLogTag(), e.getMessage());
							break;
						}
					}
				}
			}
		}
	}

    protected abstract void loadOldProperties();

}
