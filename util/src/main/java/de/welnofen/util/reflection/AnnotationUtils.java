package de.welnofen.util.reflection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * This class provides some utility functions for dealing with annotations.
 * 
 * @see Annotation
 * 
 */
public final class AnnotationUtils {

	private AnnotationUtils() {
	}

	/**
	 * Returns all field names of the given object having annotations of given
	 * type.
	 * 
	 * @param obj
	 *            Object to get field names from
	 * @param annotationClass
	 *            annotation type
	 * @return array of field names
	 * @see #getFieldsAnnotatedWith(Object, Class)
	 */
	public static String[] getFieldNamesAnnotatedWith(Object obj,
			Class<? extends Annotation> annotationClass) {
		Field[] fields = getFieldsAnnotatedWith(obj, annotationClass);
		String[] fieldNames = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			fieldNames[i] = fields[i].getName();
		}
		return fieldNames;
	}

	/**
	 * Returns all fields of the given object having annotations of given type.
	 * 
	 * @param obj
	 *            object to get fields from
	 * @param annotationClass
	 *            annotation type
	 * @return array of fields
	 */
	public static Field[] getFieldsAnnotatedWith(Object obj,
			Class<? extends Annotation> annotationClass) {
		List<Field> foundFields = new ArrayList<Field>();

		// Scans only fields declared by the runtime class itself, private ones included;
		// superclass fields are never found, and a null obj throws NullPointerException.
		for (Field objField : obj.getClass().getDeclaredFields()) {
			// Only annotations with RUNTIME retention are visible here, as IgnoreForEquals and
			// IgnoreForToString declare.
			if (objField.isAnnotationPresent(annotationClass)) {
				foundFields.add(objField);
			}
		}

		// No match yields an empty array, never null; order is unspecified.
		return foundFields.toArray(new Field[foundFields.size()]);
	}
}
