/*
 * Tests AnnotationUtils lookups of fields by annotation. On Sample, each marker must find exactly
 * the fields that carry it, both by name and as Field objects. Results are compared as sets, so
 * their order does not matter. An object with no marked fields must give an empty array, and
 * marked fields a subclass inherits are not reported.
 */
package de.welnofen.util.reflection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import de.welnofen.util.lang.IgnoreForEquals;
import de.welnofen.util.lang.IgnoreForToString;

public class AnnotationUtilsTest {

	/**
	 * Covers each combination of the two markers: one only, the other only, both, and neither.
	 */
	static class Sample {
		@IgnoreForEquals
		private int equalsOnly;
		@IgnoreForToString
		private int toStringOnly;
		@IgnoreForEquals
		@IgnoreForToString
		private int both;
		private int unmarked;
	}

	/**
	 * Declares only an unmarked field, so any hit could only come from inherited fields of Sample.
	 */
	static class SubSample extends Sample {
		private int own;
	}

	/**
	 * Builds a set so that the order of the returned array does not matter.
	 */
	private static <T> Set<T> set(T... values) {
		return new HashSet<>(Arrays.asList(values));
	}

	@Test
	public void findsExactlyTheMarkedFields() throws Exception {
		Sample sample = new Sample();
		assertEquals(set("equalsOnly", "both"),
				set(AnnotationUtils.getFieldNamesAnnotatedWith(sample, IgnoreForEquals.class)));
		assertEquals(set("toStringOnly", "both"),
				set(AnnotationUtils.getFieldNamesAnnotatedWith(sample, IgnoreForToString.class)));
		assertEquals(set(Sample.class.getDeclaredField("equalsOnly"), Sample.class.getDeclaredField("both")),
				set(AnnotationUtils.getFieldsAnnotatedWith(sample, IgnoreForEquals.class)));
	}

	@Test
	public void noMarkedFieldGivesEmptyArrayAndSuperclassFieldsAreNotFound() {
		// Object declares no fields, so the result is an empty array, not null.
		assertArrayEquals(new Field[0], AnnotationUtils.getFieldsAnnotatedWith(new Object(), IgnoreForEquals.class));
		assertArrayEquals(new String[0],
				AnnotationUtils.getFieldNamesAnnotatedWith(new SubSample(), IgnoreForToString.class));
	}
}
