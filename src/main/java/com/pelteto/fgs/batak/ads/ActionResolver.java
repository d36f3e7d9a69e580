/*
 * Declares one no-argument hook, showOrLoadInterstital, that implementing classes supply.
 */
package com.pelteto.fgs.batak.ads;

public interface ActionResolver {
	public void showOrLoadInterstital(); 

}
