/*
 * Checks that the shared anyPublicMethod pointcut advises only public methods, by proxying a
 * target and counting before-advice calls.
 */
package com.telrara.aspect;

import static org.junit.Assert.assertEquals;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.junit.Test;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;

public class PointcutsTest {
	
	@Aspect
	public static class CountingAspect {
		int calls;
		
		@Before("com.telrara.aspect.Pointcuts.anyPublicMethod()")
		public void count() {
			calls++;
		}
	}
	
	public static class Target {
		public void open() {}
		
		protected void hidden() {}
	}
	
	@Test
	public void advisesPublicMethodsOnly() {
		AspectJProxyFactory factory = new AspectJProxyFactory(new Target());
		// Target implements no interface, so the proxy must subclass it.
		factory.setProxyTargetClass(true);
		CountingAspect aspect = new CountingAspect();
		factory.addAspect(aspect);
		Target proxy = factory.getProxy();
		
		proxy.open();
		proxy.hidden();
		proxy.open();
		// Two open calls count; the protected hidden call adds none.
		assertEquals(2, aspect.calls);
	}
}
