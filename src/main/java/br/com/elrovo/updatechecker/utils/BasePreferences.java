package br.com.elrovo.updatechecker.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Classe de Preferences para ser utilizada via implementação abstrata.
 * É obtido o SharedPreferences baseando-se no nome retornado pelo método {@code getPreferencesName()}
 */
public abstract class BasePreferences implements Serializable {

	/**
	 * Names skipped by clear(), so the context survives the reset and save() can still reach
	 * SharedPreferences.
	 */
	private static final String[] EXCLUDE_FIELDS = {"context"};

	/**
	 * Discard keeps the context out of load() and save(), and transient keeps it out of Java
	 * serialization.
	 */
	@Discard
	private transient Context context;
	
	public BasePreferences() {
	}
	
	/**
	 * load() runs inside this constructor, before subclass field initializers. A subclass field
	 * with an initializer gets that value back after loading.
	 */
	public BasePreferences(final Context context) {
		this();
		this.context = context;
		load();
	}
	
	/**
	 * Atribui campos que sejam primitivos numericos (inclusive float) como 0
	 * , primitivos boolean como false e demais null
	 */
	public static void cleanAllFields(final Object objeto) {
		List<Field> fields = ReflectionUtils.listAllFields(objeto.getClass());
		for (Field f : fields) {
			f.setAccessible(true);
			try {
				if (f.getType().isPrimitive()) {
					if (f.getType().equals(Boolean.TYPE))
						f.set(objeto, false);
					else
						f.set(objeto, 0);
				} else {
					f.set(objeto, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Atribui campos que sejam primitivos numericos (inclusive float) como 0
	 * , primitivos boolean como false e demais null (exceto o context) e salva;
	 */
	public void clear() {
		ReflectionUtils.cleanFields(this, EXCLUDE_FIELDS);
		save();
	}
	
	public Context getContext() {
		return context;
	}
	
	protected String getLogTag() {
		return getClass().toString();
	}

	/**
	 * Name of the SharedPreferences file used by both load() and save(). Changing it points at a
	 * different, empty file.
	 */
	public abstract String getPreferencesName();
	
	/**
	 * Carrega dados do shared preferences para a própria instancia do objeto filho
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void load() {
		SharedPreferences sharedPrefs = getContext().getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
		List<Field> fields = ReflectionUtils.listAllFields(getClass());
		Map<String, ?> sharedPrefValues = sharedPrefs.getAll();
		// An empty file is treated as a first run: defaults are set and written at once, so the
		// next load finds keys.
		if (sharedPrefValues.isEmpty())
		{
			setDefaultPreferences();
			save();
		}
		else
		{
			// Only keys that match a field name without Discard are applied. Unknown keys are
			// ignored, and fields with no stored key keep their current value.
			for (String key : sharedPrefValues.keySet()) {
				for (Field f : fields) {
					if (!f.isAnnotationPresent(Discard.class) && f.getName().equals(key)) 
					{
						f.setAccessible(true);
						try {
							if (f.getType().isEnum()) {
								Object enumValue = sharedPrefValues.get(key);
								
								// Enums are stored via toString(), so this relies on toString()
								// returning the constant name.
								Object obj = enumValue != null ? Enum.valueOf((Class<Enum>)f.getType(), enumValue.toString()) : null;
								f.set(this, obj);
							}//para fields de tipo Class busca a instancia da classe na aplicacao
							else if (f.getType().isAssignableFrom(Class.class)) {
								f.set(this, Class.forName((String)sharedPrefValues.get(key)));
							} else {
								// The stored value is set as-is, so the field type must match it;
								// for example, an int field takes a stored Integer. A mismatch is
								// logged and the field is left unchanged.
								f.set(this, sharedPrefValues.get(key));								
							}
						} catch (Exception e) {
							e.printStackTrace();
							Log.e(getLogTag(), e.getMessage());
						}
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Método de callback para atribuição dos valores padrões, este método é chamado
	 * em caso de nunca ter sido salvo Preferences anteriormente
	 */
	public abstract void setDefaultPreferences();
	
	/**
	 * Método de persistencia dos dados da própria instancia que será carregada posteriormente
	 * pelo método {@code load()}
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("unchecked")
	public void save() {
		SharedPreferences.Editor editor = getContext().getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE).edit();
		List<Field> fields = ReflectionUtils.listAllFields(getClass());
		for (Field f : fields) {
			if (!f.isAnnotationPresent(Discard.class)) {
				try {
					f.setAccessible(true);
					Object value = f.get(this);
					// Null fields remove their key, so a value saved earlier is not loaded again.
					if (value != null) {
						if (value instanceof Set) {
							editor.clear();
							if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
								editor.putStringSet(f.getName(), (Set<String>) value);								
							}
						}
						else if (value instanceof String)
						{
							editor.putString(f.getName(), (String) value);
						}
						else if (value instanceof Integer)
						{
							editor.putInt(f.getName(), (Integer)value);
						}
						else if (value instanceof Float)
						{
							editor.putFloat(f.getName(), (Float)value);
						}
						else if (value instanceof Boolean)
						{
							editor.putBoolean(f.getName(), (Boolean)value);
						}
						else if (value instanceof Long)
						{
							editor.putLong(f.getName(), (Long)value);
						}
						else if (f.getType().isEnum()) {
							editor.putString(f.getName(), value != null ? value.toString() : null);
						}
						//armazena o nome da classe
						else if(f.getType() instanceof Class) {
							editor.putString(f.getName(), ((Class<?>)value).getCanonicalName());
						}
					} else {
						editor.remove(f.getName());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// commit() writes synchronously before returning.
		editor.commit();		
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
}
