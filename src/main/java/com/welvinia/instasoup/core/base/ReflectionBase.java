package com.welvinia.instasoup.core.base;

import com.welvinia.instasoup.core.Config;
import com.welvinia.instasoup.remap.NameRemapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers that look members up under their remapped names.
 */
public class ReflectionBase {

	/**
	 * Returns the public method of the class, or null if it has none of that name and parameters.
	 */
	public static Method getMethod(Class clazz, String name, Class[] params) {
		try {
			Method method = clazz.getMethod(NameRemapper.remapMethodName(name, clazz, params), params);
			method.setAccessible(true);
			return method;
		} catch (Exception e) {
			if (Config.DEBUG) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Returns the field declared by the class, or null if it has none of that name.
	 */
	public static Field getField(Class clazz, String name, boolean accessible) {
		try {
			Field field = clazz.getDeclaredField(NameRemapper.remapFieldName(clazz, name));
			field.setAccessible(accessible);
			return field;
		} catch (Exception e) {
			if (Config.DEBUG) {
				e.printStackTrace();
			}
			return null;
		}
	}

	/**
	 * Invokes the public no-argument method of that name on the object and returns its result.
	 */
	public static Object makePerform(Object target, String methodName) {
		try {
			return getMethod(target.getClass(), methodName, new Class[0]).invoke(target);
		} catch (Exception e) {
			if (Config.DEBUG) {
				e.printStackTrace();
			}
			return null;
		}
	}
}
