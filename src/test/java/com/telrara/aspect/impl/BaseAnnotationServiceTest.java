/*
 * Tests the service lifecycle: the scanned list is null before init, after destroy and when no
 * packages are set; init fills it by scanning the packages in the given order; and a scanner
 * IOException surfaces from init as IllegalStateException.
 */
package com.telrara.aspect.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telrara.aspect.sample.sub.InSub;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class BaseAnnotationServiceTest {
	
	@Test
	public void initScansPackagesInOrderAndDestroyClearsResult() throws Exception {
		BaseAnnotationService service = new BaseAnnotationService();
		service.setClassScanner(SimpleAnnotationScannerTest.markedScanner());
		// The sub-package is listed first, so its one class InSub leads the list; the parent scan
		// then yields all three marked classes, InSub again among them, which the set comparison
		// of the rest allows.
		service.setPackagesToScan(SimpleAnnotationScannerTest.SAMPLE + ".sub", SimpleAnnotationScannerTest.SAMPLE);
		assertNull(service.getScannedClasses());
		
		service.init();
		List<Class<?>> scanned = service.getScannedClasses();
		assertEquals(InSub.class, scanned.get(0));
		assertEquals(SimpleAnnotationScannerTest.MARKED, new HashSet<Class<?>>(scanned.subList(1, scanned.size())));
		
		service.destroy();
		assertNull(service.getScannedClasses());
	}
	
	@Test
	public void initWithoutPackagesLeavesResultNull() throws Exception {
		BaseAnnotationService service = new BaseAnnotationService();
		service.setClassScanner(SimpleAnnotationScannerTest.markedScanner());
		service.init();
		assertNull(service.getScannedClasses());
	}
	
	@Test(expected = IllegalStateException.class)
	public void initFailsWhenScanFails() {
		BaseAnnotationService service = new BaseAnnotationService();
		service.setClassScanner(pkg -> { throw new IOException("unreadable " + pkg); });
		service.setPackagesToScan(SimpleAnnotationScannerTest.SAMPLE);
		service.init();
	}
}
