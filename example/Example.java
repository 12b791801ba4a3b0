/*
 * Wires a scanner for Traced into the service, scans this package, prints each class found, then
 * calls destroy, which clears that result, so printing must come first.
 */
package example;

import com.telrara.aspect.impl.BaseAnnotationService;
import com.telrara.aspect.impl.SimpleAnnotationScanner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Scans its own package for classes that carry Traced, on the class or on a method.
 */
public class Example {
	
	/**
	 * Runtime retention keeps the annotation visible to reflection, which a scan at run time
	 * needs.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Traced {}
	
	@Traced
	public static class TracedService {}
	
	public static class Worker {
		@Traced
		public void work() {}
	}
	
	public static class Untraced {}
	
	public static void main(String[] args) throws Exception {
		SimpleAnnotationScanner scanner = new SimpleAnnotationScanner();
		scanner.setAnnotationClass(Traced.class.getName());
		
		BaseAnnotationService service = new BaseAnnotationService();
		service.setClassScanner(scanner);
		service.setPackagesToScan("example");
		service.init();
		
		for (Class<?> clazz : service.getScannedClasses()) {
			System.out.println(clazz.getName());
		}
		service.destroy();
	}
}
