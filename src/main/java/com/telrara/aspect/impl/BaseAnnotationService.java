/*
 * Collects classes from the configured packages once, at lifecycle start, and keeps them for later
 * lookup. Callers set a ClassScanner and package names first, then call init, which runs the
 * scanner over each package and stores the combined list. destroy drops both the packages and the
 * results, so getScannedClasses returns null before init and after destroy.
 */
package com.telrara.aspect.impl;

import com.telrara.aspect.AnnotationService;
import com.telrara.aspect.ClassScanner;
import com.telrara.base.Lifecycleable;
import com.telrara.commons.utils.LogTemplate;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BaseAnnotationService implements AnnotationService, Lifecycleable {
	
	private static Log logger = LogFactory.getLog(BaseAnnotationService.class);
	
	private ClassScanner classScanner;
	
	private String[] packagesToScan;
	
	private List<Class<?>> scannedClasses;
	
	private void loggerD(String logMsg)
	{
		// Passes this instance's hash code to the log template along with the message and optional
		// attributes, so lines from separate instances can be told apart.
		logger.debug(LogTemplate.framework(hashCode(), logMsg, null));
	}
	
	private void loggerD(String logMsg, String attributes)
	{
		logger.debug(LogTemplate.framework(hashCode(), logMsg, attributes));
	}
	
	@Override
	public void init() {
		loggerD("init");
		
		if (ArrayUtils.isEmpty(packagesToScan)) {
			loggerD("no packages to scan");
		}
		try {
			scanPackages(packagesToScan);
		} catch (IOException | ClassNotFoundException e) {
			// Scanner I/O or class-loading failures abort initialisation as an unchecked
			// exception; any other exception is only printed and init returns normally.
			throw new IllegalStateException(e);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void destroy() {
		
		this.packagesToScan = null;
		this.scannedClasses = null;
		
		loggerD("destroy");
	}
	
	@Override
	public void setClassScanner(ClassScanner classScanner) {
		this.classScanner = classScanner;
	}

	@Override
	public void setPackagesToScan(String... packagesToScan) {
		this.packagesToScan = packagesToScan;
	}

	@Override
	public List<Class<?>> getScannedClasses() {
		return scannedClasses;
	}
	
	private void scanPackages(String[] packagesToScan) throws Exception {
		
		this.scannedClasses = scanClasses(packagesToScan);
		
		// The annotation name is logged only for a SimpleAnnotationScanner, since other scanners
		// have no such property.
		if (classScanner instanceof SimpleAnnotationScanner) {
			SimpleAnnotationScanner sas = (SimpleAnnotationScanner) classScanner;
			loggerD("scanPackages", "annotationClass=" + sas.getAnnotationClass() + "|scannedClasses=" + toString(scannedClasses));
		} else {
			loggerD("scanPackages", "scannedClasses=" + toString(scannedClasses));
		}
	}
	
	private List<Class<?>> scanClasses(String[] packagesToScan) throws ClassNotFoundException, IOException {
		
		// Results are appended package by package in the given order; overlapping packages yield
		// duplicate entries because nothing removes them.
		List<Class<?>> result = new LinkedList<Class<?>>();
		
		for (String pkg : packagesToScan) {
			result.addAll(classScanner.scanPackage(pkg));
		}
		
		return result;
	}

	private String toString(List<Class<?>> classes)
	{
		List<String> result = new LinkedList<String>();
		// Canonical names are collected so the list's toString prints readable output such as
		// [a.B, a.C].
		for (Class<?> clazz : classes) {
			result.add(clazz.getCanonicalName());
		}
		
		return result.toString();
	}
}
