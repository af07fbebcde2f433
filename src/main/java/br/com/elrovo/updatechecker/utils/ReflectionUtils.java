/*
 * Static reflection helpers that walk a class and its superclasses, stopping before Object.
 * listAllFields collects the instance fields that are neither static nor final, and the
 * field-clearing methods and isFieldExists by type build on that list. getField and getMethod
 * search by name the same way, recursing upward, and the getMethod and invokeMethod overloads that
 * take argument objects derive parameter types from each argument's runtime class. copyObject
 * makes a deep copy with a Java serialization round trip through an in-memory byte array.
 */
package br.com.elrovo.updatechecker.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class ReflectionUtils {

	private static final String EMPTY_STRING = "";
	
	private static final String GET = "get";
	
	/**
	 * Prefixes "get" and upper-cases only the first character, so "name" gives "getName" and "x"
	 * gives "getX"; a null or blank name is rejected before substring is reached.
	 */
	public static String buildGetMethodByFieldName(String itemName) {
		
		if (itemName == null || itemName.trim().length() == 0)
			throw new IllegalArgumentException("Nome do field deve ser diferente de nulo ou possuir mais que 0 caracteres");
		
		String getterName = GET;
		getterName += itemName.substring(0, 1).toUpperCase();
		
		// A one-character name has nothing left after its capital letter, so only the empty suffix
		// is added.
		getterName += (itemName.length() > 1 ? itemName.substring(1, itemName.length()) : EMPTY_STRING);
		return getterName;
	}
	
	/**
	 * Atribui campos que sejam primitivos numericos (inclusive float) como 0
	 * , primitivos boolean como false e demais null
	 */
	public static void cleanAllFields(final Object objeto) {
		// The list comes from listAllFields, so static and final fields are never reset here.
		List<Field> fields = listAllFields(objeto.getClass());
		for (Field f : fields) {
			f.setAccessible(true);
			try {
				if (f.getType().isPrimitive()) {
					// For the numeric case an Integer 0 is passed, which Field.set widens for
					// long, float and double fields.
					if (f.getType().equals(Boolean.TYPE))
						f.set(objeto, false);
					else
						f.set(objeto, 0);
				} else {
					f.set(objeto, null);
				}
			} catch (Exception e) {
				// Failures are only printed, so the loop goes on with the remaining fields.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Resets fields like cleanAllFields but keeps any field whose name exactly equals an entry of
	 * excludeFields, in any class of the hierarchy; BasePreferences.clear passes "context" so its
	 * context survives.
	 */
	public static void cleanFields(final Object objeto, String... excludeFields) {
		List<Field> fields = listAllFields(objeto.getClass());
		for (Field f : fields) {
			
			String fieldName = f.getName();
			boolean isIncluded = true;
			// With no exclusions given the array is empty and every field stays included.
			for (String exclude : excludeFields) {
				if (fieldName.equals(exclude)) {
					isIncluded = false;
					break;
				}
			}
			
			if (isIncluded) {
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
	}
	
	/**
	 * Writes objeto to a byte array and reads it back, giving a deep copy of everything it
	 * reaches; transient fields come back with default values. Errors while copying are rethrown
	 * as IllegalArgumentException, so the declared IOException can only come from closing the
	 * streams in finally.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Serializable>T copyObject(final T objeto) throws IOException {
		ByteArrayOutputStream baos = null;
		ObjectOutputStream oos = null;
		InputStream containerCloned = null;
		ObjectInputStream ois = null;
		T objetoClone;
		try {
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);

			oos.writeObject(objeto);
			// Flushing pushes the buffered serialization data into baos before toByteArray reads
			// it.
			oos.flush();

			byte[] bytes = baos.toByteArray();

			containerCloned = new ByteArrayInputStream(bytes);
			ois = new ObjectInputStream(containerCloned);
			objetoClone = (T)ois.readObject();
		} catch (IOException ioEx) {
			throw new IllegalArgumentException("Object can't be copied", ioEx);
		} catch (ClassNotFoundException clEx) {
			throw new IllegalArgumentException("Unable to reconstruct serialized object due to invalid class definition", clEx);
		} finally {
			if (oos != null)
				oos.close();
			if (baos != null)
				baos.close();
			if (containerCloned != null)
				containerCloned.close();
			if (ois != null)
				ois.close();
		}
		return objetoClone;
	}
	
	@SuppressWarnings("unchecked")
	public static <T>Constructor<T> getConstructor(final Class<T> clazz, final Class<?>... types) throws NoSuchMethodException {
		
		Constructor<T> cts = null;
		// Object.class is rejected up front; otherwise Class.getConstructor returns only a public
		// constructor whose parameter types match types exactly.
		if (clazz != null && clazz.equals(Object.class)) {
			throw new NoSuchMethodException();
		} else {
			cts = (Constructor<T>) clazz.getConstructor(types);					
		}
		return cts;
	}
	
	/**
	 * Looks for a declared field of any visibility on clazz, then on each superclass in turn;
	 * reaching Object yields null, so a missing name returns null instead of throwing.
	 */
	public static Field getField(final Class<?> clazz, final String itemName) {
		Field f;
		try {
			if (clazz.equals(Object.class)) {
				f = null;
			} else {
				try {
					f = clazz.getDeclaredField(itemName);
				} catch (NoSuchFieldException nsfEx) {
					f = getField(clazz.getSuperclass(), itemName);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new IllegalArgumentException("Erro na recuperacao do atributo " + itemName + " da classe " + clazz.getCanonicalName());
		}
		return f;
	}
	
	public static Object getFieldValue(Object classe, String itemName) {
		
		Object valor = null;		
		// Null is returned both when the field does not exist and when its value is null.
		Field field = getField(classe.getClass(), itemName);
		if (field != null) {
			try {				
				field.setAccessible(true);
				valor = field.get(classe);
			} catch (Exception e) {
				e.printStackTrace();
				throw new IllegalArgumentException("Erro ao recuperar valor do atributo " + itemName + " da classe "
						+ classe.getClass().getCanonicalName());
			}
		}
		return valor;
	}

	/**
	 * Obtem método de get de um atributo (por exemplo, field name = getName)
	 */
	public static Method getGetterFromField(final Class<?> clazz, Field field) throws NoSuchMethodException {
		return clazz.getMethod(buildGetMethodByFieldName(field.getName()));
	}
	
	/**
	 * Declared methods of any visibility are searched on clazz first, then up the superclass
	 * chain; reaching Object throws NoSuchMethodException, so methods declared only on Object are
	 * never found. Parameter types must match exactly.
	 */
	public static Method getMethod(final Class<?> clazz, final String methodName, final Class<?>... parameterTypes) throws NoSuchMethodException {
		Method m;
		if (clazz.equals(Object.class)) {
			throw new NoSuchMethodException();
		} else {
			try {
				m = clazz.getDeclaredMethod(methodName, parameterTypes);
			} catch (final NoSuchMethodException nsmEx) {
				m = getMethod(clazz.getSuperclass(), methodName, parameterTypes);
			}
		}			
		return m;
	}

	/**
	 * Types come from the arguments' runtime classes, so passing Integer 5 looks for a parameter
	 * declared as Integer, and a method declared with int or a supertype is not matched.
	 */
	public static Method getMethod(final Class<?> clazz, final String methodName, final Object... parameters) throws NoSuchMethodException {
		return getMethod(clazz, methodName, getTypesFromObjectParameters(parameters));
	}

	/**
	 * Takes the index-th type argument of clazz's generic superclass, e.g. index 0 of A extends
	 * B<String> gives String.class. If that superclass is not parameterized, the argument is not a
	 * Class, or index is out of range, the search moves up one class, ending in
	 * IllegalArgumentException at Object or null.
	 */
	public static Class<?> getParametrizedType(Class<?> clazz, int index) {
		Class<?> classParam;
		if (clazz == null || clazz.equals(Object.class)) {
			throw new IllegalArgumentException("Tipo parametrizado nao encontrado.");
		} else {
			try {
				classParam = (Class<?>) ((ParameterizedType)clazz.getGenericSuperclass()).getActualTypeArguments()[index];
			} catch(Exception ex) {
				classParam = getParametrizedType(clazz.getSuperclass(), index);
			}
		}
		return classParam;
	}
	
	/**
	 * Every argument must be non-null, since its type is read from getClass.
	 */
	public static Class<?>[] getTypesFromObjectParameters(final Object... parameters) {
		
		int i = 0;
		Class<?>[] parameterTypes = new Class<?>[parameters.length];
		for (Object obj : parameters) {
			parameterTypes[i++] = obj.getClass();
		}
		return parameterTypes;
	}
	
	/**
	 * The lookup starts at clazz rather than the instance's class, so it can begin from a
	 * superclass of the instance.
	 */
	public static Object invokeMethod(Object instance, Class<?> clazz, String methodName, Object... parameters) 
		throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Method m = getMethod(clazz, methodName, getTypesFromObjectParameters(parameters));
		return invokeMethod(instance, m, parameters);
	}
	
	public static Object invokeMethod(Object instance, String methodName, Object... parameters) 
		throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		return invokeMethod(instance, instance.getClass(), methodName, parameters);
	}
	
	/**
	 * Invoca metodo via reflection do metodo especificado na instancia (se aplicasse) e com os parametros informados
	 */
	public static Object invokeMethod(final Object instance, final Method m, final Object... parameters)
			throws IllegalAccessException, InvocationTargetException {
		// No setAccessible call is made here, so only methods accessible from this class can be
		// invoked this way.
		return m.invoke(instance, parameters);
	}
	
	/**
	 * Efetua o Invoke de um metodo e despreza possivel valor de retorno estando o método ou não nesta classe
	 */
	public static void invokeVoidMethod(Object instance, String methodName, Object... parameters) 
			throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Same lookup as invokeMethod on the instance's class, but the return value is dropped.
		final Method m = getMethod(instance.getClass(), methodName, getTypesFromObjectParameters(parameters));
		m.invoke(instance, parameters);
	}
	
	/**
	 * Verifica na classe se a mesma possui ou não atributo com o tipo recebido por parâmetro
	 */
	public static boolean isFieldExists(final Class<?> clazz, final Class<?> type) {
		// Matches the declared type exactly, so a field declared as a supertype or interface of
		// type does not count, and static or final fields are not considered.
		for (Field f : listAllFields(clazz)) {
			if (f.getType().equals(type))
				return true;
		}
		return false;
	}
	
	/**
	 * Verifica na classe se a mesma possui ou não atributo com o nome recebido por parâmetro
	 */
	public static boolean isFieldExists(Class<?> clazz, String itemName) {
		
		try {
			// True when the name is declared on clazz or any superclass below Object.
			Field f = getField(clazz, itemName);
			return f != null;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new IllegalArgumentException("Erro ao verificar existencia do atributo " + itemName + " da classe " +
					clazz.getCanonicalName());
		}
	}
	
	/**
	 * Verifica na classe se a mesma possui ou não um método com o nome e os parâmetros recebidos
	 */
	public static boolean isMethodExists(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
		
		try {
			// Only methods declared directly on clazz are checked. A missing method returns false.
			Method m = clazz.getDeclaredMethod(methodName, parameterTypes);
			return m != null;
		} catch (NoSuchMethodException ex) {
			return false;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new IllegalArgumentException("Erro ao verificar existencia do m\ufffdtodo " + methodName + " da classe " +
					clazz.getCanonicalName() + " com os par\ufffdmetros de tipo " + parameterTypes.toString());
		}
	}
	
	/**
	 * Fields of clazz come first, then those of each superclass in turn, keeping getDeclaredFields
	 * order within each class.
	 */
	public static List<Field> listAllFields(final Class<?> clazz) {
		List<Field> campos = new ArrayList<Field>();
		Class<?> clazzDefinition = clazz;
		while (!clazzDefinition.equals(Object.class)) {
			for (final Field f : clazzDefinition.getDeclaredFields()) {
				int modifiers = f.getModifiers();
				if (!Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
					campos.add(f);					
				}
			}
			clazzDefinition = clazzDefinition.getSuperclass();
		}
		return campos;
	}
	
	/**
	 * Same walk starting from the object's runtime class; a null object gives an empty list.
	 */
	public static List<Field> listAllFields(final Object objeto) {
		List<Field> campos = new ArrayList<Field>();
		if (objeto != null) {
			Class<?> clazz = objeto.getClass();
			while (!clazz.equals(Object.class)) {
				for (final Field f : clazz.getDeclaredFields()) {
					int modifiers = f.getModifiers();
					if (!Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
						campos.add(f);					
					}
				}
				clazz = clazz.getSuperclass();
			}
		}
		return campos;
	}
	
	/**
	 * Atribui um valor para um atributo especificado por nome
	 */
	public static void setFieldValue(Object objeto, String itemName, Object value) {
		Field f;
		try {
			// When no field of that name exists the call does nothing; a value of the wrong type
			// makes Field.set fail, which is rethrown as IllegalArgumentException.
			f = getField(objeto.getClass(), itemName);
			if (f != null) {
				f.setAccessible(true);
				f.set(objeto, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException("Erro ao atribuir valor do atributo " + itemName + " da classe " + 
				objeto.getClass().getCanonicalName());
		}
	}
}
