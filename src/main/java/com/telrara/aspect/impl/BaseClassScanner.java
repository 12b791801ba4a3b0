/*
 * Finds classes in a package and its sub-packages by listing class files on the classpath and
 * keeping those a subclass accepts. Metadata is read from each readable class file, and the
 * subclass's isCandidate decides whether to keep it. Only accepted classes are loaded by name and
 * returned, in the order the resolver lists them.
 */
package com.telrara.aspect.impl;

import com.telrara.aspect.ClassScanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.core.type.classreading.CachingMetadataReaderFactory;
import org.springframework.core.type.classreading.MetadataReader;
import org.springframework.core.type.classreading.MetadataReaderFactory;
import org.springframework.util.ClassUtils;
import org.springframework.util.SystemPropertyUtils;

public abstract class BaseClassScanner implements ClassScanner {
	
	private static final String RESOURCE_PATTERN = "/**/*.class";
	
	@Override
	public List<Class<?>> scanPackage(String basePackage) throws IOException, ClassNotFoundException {
		
		ResourcePatternResolver resourcePatternResolver = new PathMatchingResourcePatternResolver();
		
		MetadataReaderFactory metadataReaderFactory = new CachingMetadataReaderFactory(resourcePatternResolver);
		
		List<Class<?>> candidates = new ArrayList<Class<?>>();
		
		String packageSearchPath = ResourcePatternResolver.CLASSPATH_ALL_URL_PREFIX + resolveBasePackage(basePackage)
				+ RESOURCE_PATTERN;
		
		Resource[] resources = resourcePatternResolver.getResources(packageSearchPath);
		
		for (Resource resource : resources) {
			// Unreadable resources are skipped rather than failing the scan.
			if (resource.isReadable()) {
				MetadataReader metadataReader = metadataReaderFactory.getMetadataReader(resource);
				if (isCandidate(metadataReader)) {
					candidates.add(Class.forName(metadataReader.getClassMetadata().getClassName()));
				}
			}
		}
		
		return candidates;
	}
	
	protected abstract boolean isCandidate(MetadataReader metadataReader) throws ClassNotFoundException;
	
	private String resolveBasePackage(String basePackage)
	{
		// System-property placeholders such as ${name} are resolved first, then the dots in the
		// package name become slashes.
		return ClassUtils.convertClassNameToResourcePath(SystemPropertyUtils.resolvePlaceholders(basePackage));
	}
}
