package com.telrara.base;

/************************************************************
 * A component that is started by init() and released by destroy().
 ************************************************************/
public interface Lifecycleable {
	
	/**
	 * Starts the component; call it before use.
	 */
	void init();
	
	/**
	 * Releases what init() set up.
	 */
	void destroy();
	
}
