/*
 * Keeps one lazily created shared Random and uses it for percentage chance checks.
 */
package com.jalrolix.utils;

import java.util.Random;

public class Maths
{
	private static Random mRandom;
	
	private Maths()
	{
	}
	
	public static boolean playRandom(float rate)
	{
		// Scales to [0, 100), so rate 25 passes about one call in four.
		float v = (float)getRandom().nextInt(Integer.MAX_VALUE) * 100 / Integer.MAX_VALUE;	
		return v <= rate;
	}
		
	public static Random getRandom()
	{	
		if(mRandom == null)
			mRandom = new Random();
		return mRandom;
	}
}
