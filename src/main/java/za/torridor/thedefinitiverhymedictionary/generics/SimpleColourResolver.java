/*
 * Maps a fixed set of colour names to strings that Color.parseColor accepts, and resolves names to
 * colour ints. A null or unknown name falls back to the default "black", so getColorFromColourName
 * returns a colour for any input. The map keeps insertion order, so the name and value sets come
 * back in the order listed.
 */
package za.torridor.thedefinitiverhymedictionary.generics;

import android.graphics.Color;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class SimpleColourResolver 
{
	public static final String DEFAULT_COLOR_NAME = "black";
	public static final String DEFAULT_COLOR_HEX_STRING = "black";
	
	/**
	 * Values are either #RRGGBB strings or colour names that parseColor recognises.
	 */
	private static final Map<CharSequence, CharSequence> parseableColorStringPerColorName = new LinkedHashMap<CharSequence, CharSequence>();
	static
	{
		parseableColorStringPerColorName.put("black", DEFAULT_COLOR_HEX_STRING);
		parseableColorStringPerColorName.put("light gray", "#C7C7C7");
		parseableColorStringPerColorName.put("dark gray", "#787575");
		parseableColorStringPerColorName.put("red", "#D14343");
		parseableColorStringPerColorName.put("green", "#84AD71");
		parseableColorStringPerColorName.put("blue", "#64A1CC");
		parseableColorStringPerColorName.put("cyan", "cyan");
		parseableColorStringPerColorName.put("magenta", "magenta");
	}

	private SimpleColourResolver() 
	{
	}

	public static Set<CharSequence> getSupportedColourNames()
	{
		// Returns a copy in insertion order, so changes to it do not affect the map.
		return new LinkedHashSet<CharSequence>(parseableColorStringPerColorName.keySet());
	}
	
	public static Set<CharSequence> getSupportedColourHexStrings()
	{
		// The set removes duplicate values, and all eight values here are distinct.
		return new LinkedHashSet<CharSequence>(parseableColorStringPerColorName.values());
	}
	
	public static CharSequence getHexStringFromColourName(CharSequence colourName)
	{
		CharSequence result;
		
		if (colourName == null)
			result = DEFAULT_COLOR_HEX_STRING;
		else
		{
			// Matching relies on the key's equals and hashCode, so a String query finds a String
			// key, but a StringBuilder with the same text does not.
			result = parseableColorStringPerColorName.get(colourName);
			
			if (result == null)
				result = DEFAULT_COLOR_HEX_STRING;
		}
		
		return result;
	}
	
	/**
	 * Example: "red" resolves to "#D14343" and is parsed, while "purple" resolves to "black",
	 * giving Color.BLACK.
	 */
	public static int getColorFromColourName(CharSequence colourName)
	{
		int result;

		try
		{  
			String strColor = getHexStringFromColourName(colourName).toString();
			result = Color.parseColor(strColor);
		}
		catch (IllegalArgumentException iae)
		{
			// Fall-back position is to set to default setting:
			result = Color.parseColor(DEFAULT_COLOR_HEX_STRING);
		}

		return result;
	}
}
