/*
 * Accepts classes that carry a configured annotation on the class itself or on any method it
 * declares. setAnnotationClass must be called before scanning; otherwise no class matches.
 */
package com.telrara.aspect.impl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import org.springframework.core.type.classreading.MetadataReader;

public final class SimpleAnnotationScanner extends BaseClassScanner {
	
	private Class<? extends Annotation> clz;
	
	public void setAnnotationClass(String annotationClass) throws ClassNotFoundException {
		clz = (Class<? extends Annotation>) Class.forName(annotationClass);
	}
	
	public String getAnnotationClass() {
		// Returns only the simple name, for log output, or null when no annotation has been set.
		if (clz != null) {
			return clz.getSimpleName();
		}
		return null;
	}
	
	@Override
	protected boolean isCandidate(MetadataReader metadataReader) throws ClassNotFoundException {
		
		try {
			Class<?> c = Class.forName(metadataReader.getClassMetadata().getClassName());
			
			return (c.isAnnotationPresent(clz) 
					|| isMethodAnnotationPresent(c));
		} catch (Throwable e) {
			// classes that cannot be loaded or inspected are not candidates
		}
		
		return false;
	}
	
	private boolean isMethodAnnotationPresent(Class<?> c)
	{
		// Only methods declared directly on the class are checked, so inherited methods are
		// ignored; the first match ends the loop.
		for (Method m : c.getDeclaredMethods()) {
			if (m.isAnnotationPresent(clz)) {
				return true;
			}
		}
		
		return false;
	}
}
