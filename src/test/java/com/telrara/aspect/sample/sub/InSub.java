/*
 * Lets tests check that scanning the parent package also reaches sub-packages.
 */
package com.telrara.aspect.sample.sub;

import com.telrara.aspect.sample.Samples;

@Samples.Marked
public class InSub {}
