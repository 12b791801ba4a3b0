package com.telrara.aspect.sample;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Classes scanned by the tests: only OnClass, OnMethod and sub.InSub carry Marked.
 */
public class Samples {
	
	/**
	 * RUNTIME retention lets the scanner see it by reflection.
	 */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface Marked {}
	
	@Marked
	public static class OnClass {}
	
	public static class OnMethod {
		@Marked
		public void run() {}
	}
	
	/**
	 * Inherits run() without declaring it, so it must not count.
	 */
	public static class InheritsMethod extends OnMethod {}
	
	public static class Plain {}
}
