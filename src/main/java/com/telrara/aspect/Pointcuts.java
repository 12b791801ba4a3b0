/*
 * Declares a reusable AspectJ pointcut that matches execution of every public method.
 */
package com.telrara.aspect;

import org.aspectj.lang.annotation.Pointcut;

public abstract class Pointcuts {
	
    @Pointcut("execution(public * *(..))")
    public void anyPublicMethod() {}

}
