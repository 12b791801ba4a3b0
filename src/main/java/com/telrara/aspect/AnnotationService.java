/*
 * Contract for configuring a class scanner and packages, then reading the scanned classes.
 */
package com.telrara.aspect;

import java.util.List;

public interface AnnotationService {
	
	void setClassScanner(ClassScanner classScanner);
	
	void setPackagesToScan(String... packagesToScan);	
	
	List<Class<?>> getScannedClasses();
	
}
