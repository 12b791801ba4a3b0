package com.telrara.aspect;

import java.io.IOException;
import java.util.List;

/************************************************************
 * Scan classes by specific package. All classes in package and its
 * sub-packages should be scanned.
 ************************************************************/
public interface ClassScanner {
	
	/**
	 * Each loadable class whose metadata the scanner accepts is loaded by name and returned.
	 */
	List<Class<?>> scanPackage(String basePackage) throws IOException, ClassNotFoundException;
	
}
