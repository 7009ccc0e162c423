/*
 * Settings screen whose whole preference list is loaded from the preferences_screen XML resource
 * in onCreate, with no custom handling.
 */
package za.torridor.thedefinitiverhymedictionary.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import za.torridor.thedefinitiverhymedictionary.R;

public class PrefsActivity extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.layout.preferences_screen);
	}

}
