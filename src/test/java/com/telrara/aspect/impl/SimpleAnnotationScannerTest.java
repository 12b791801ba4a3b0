/*
 * Tests which sample classes the scanner reports, that it reports none without an annotation set,
 * that it expands a ${...} system property in the package name, and that naming an unknown
 * annotation fails at once.
 */
package com.telrara.aspect.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telrara.aspect.sample.Samples;
import com.telrara.aspect.sample.sub.InSub;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SimpleAnnotationScannerTest {
	
	static final String SAMPLE = "com.telrara.aspect.sample";
	
	/**
	 * InheritsMethod and Plain are left out, so a method inherited from OnMethod does not count;
	 * only a method the class declares itself does.
	 */
	static final Set<Class<?>> MARKED = new HashSet<Class<?>>(
			Arrays.asList(Samples.OnClass.class, Samples.OnMethod.class, InSub.class));
	
	static SimpleAnnotationScanner markedScanner() throws ClassNotFoundException {
		SimpleAnnotationScanner scanner = new SimpleAnnotationScanner();
		scanner.setAnnotationClass(Samples.Marked.class.getName());
		return scanner;
	}
	
	@Test
	public void findsClassesAnnotatedOnClassOrDeclaredMethodInSubPackagesToo() throws Exception {
		assertEquals(MARKED, new HashSet<Class<?>>(markedScanner().scanPackage(SAMPLE)));
	}
	
	@Test
	public void findsNothingWithoutAnnotationClass() throws Exception {
		assertTrue(new SimpleAnnotationScanner().scanPackage(SAMPLE).isEmpty());
	}
	
	@Test
	public void resolvesPlaceholderInPackageName() throws Exception {
		System.setProperty("sample.sub", SAMPLE + ".sub");
		try {
			assertEquals(Arrays.asList(InSub.class), markedScanner().scanPackage("${sample.sub}"));
		} finally {
			// Clearing the property in finally keeps it from leaking into other tests.
			System.clearProperty("sample.sub");
		}
	}
	
	@Test(expected = ClassNotFoundException.class)
	public void unknownAnnotationClassThrows() throws Exception {
		new SimpleAnnotationScanner().setAnnotationClass("com.telrara.aspect.sample.NoSuchAnnotation");
	}
}
