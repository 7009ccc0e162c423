/*
 * A final class with only a private constructor, so it cannot be instantiated.
 */
package za.torridor.thedefinitiverhymedictionary.activities;

public final class VersionInformationManager 
{
	private VersionInformationManager() {}
}
