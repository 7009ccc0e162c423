/*
 * Shared behaviour for the app's screens: subclasses name the views to recolour and the text in
 * the entry box, and this class supplies the rest. onCreate registers the screen for preference
 * changes and onDestroy removes it, so a screen only hears changes while it exists. Preferences
 * are read fresh from the default SharedPreferences at each call rather than cached, and the
 * previous-word set is copied both on read and on write. The static maps turn entered digits and
 * signs into words, and the menu handler restarts the search screen to switch modes.
 */
package za.torridor.thedefinitiverhymedictionary.generics;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import za.torridor.thedefinitiverhymedictionary.R;
import za.torridor.thedefinitiverhymedictionary.activities.EnterWordActivity;
import za.torridor.thedefinitiverhymedictionary.activities.PrefsActivity;

/**
 * Base of both screens: the preferences and their changes, the text colours, the words searched
 * before, the clipboard, email, the options menus and the ads.
 */
public abstract class AbstractTorriDorActivity extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	private static final String URL_MORE_APPS = "http://play.google.com/store/search?q=pub:Example%20Studio";
	private static final String URL_MUSIC_PLAYER = "http://play.google.com/store/search?q=music%20player%20pub:Example%20Studio";
	/**
	 * Preference key under which the set of previously searched words is stored.
	 */
	private static final String KEY_PREVIOUS_WORDS = "previouswords";
	
	/**
	 * Single-word mode: "0" to "19" and the tens as spoken, and the signs read aloud as words.
	 */
	public static final Map<String, String> searchWordPerEnteredWord = new HashMap<String, String>();
	/**
	 * Multiple-word mode: the same, and the other two-digit numbers as two words.
	 */
	public static final Map<String, String> searchWordsPerEnteredWord = new HashMap<String, String>();
	/**
	 * Fills both maps once per class load; for example "7" maps to "seven" and "40" to "forty" in
	 * both, while "23" maps to "twenty three" only in the multiple-word map.
	 */
	static
	{
		String[] units = { "zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten", 
				"eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen" };
		String[] tens = { "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety" };
		
		for (int i = 0; i < units.length; i++)
		{
			searchWordPerEnteredWord.put(String.valueOf(i), units[i]);
		}
		for (int i = 0; i < tens.length; i++)
		{
			// i runs 0 to 7, so this gives the keys 20, 30 and so on up to 90.
			searchWordPerEnteredWord.put(String.valueOf(20 + 10 * i), tens[i]);
			for (int j = 1; j < 10; j++)
			{
				// The numbers between the tens, e.g. i = 0, j = 3 gives "23" -> "twenty three";
				// single-word mode has no entry for these.
				searchWordsPerEnteredWord.put(String.valueOf(20 + 10 * i + j), tens[i] + " " + units[j]);
			}
		}
		searchWordPerEnteredWord.put("&", "and");
		searchWordPerEnteredWord.put("+", "plus");
		searchWordPerEnteredWord.put("@", "at");
		searchWordPerEnteredWord.put("%", "percent");
		
		// Copied last so the multiple-word map also holds every single-word entry, the signs
		// included.
		searchWordsPerEnteredWord.putAll(searchWordPerEnteredWord);
	}
	
	/**
	 * Views whose text colour follows the background; updateTextColours handles TextView and
	 * ListView entries and passes over any other kind.
	 */
	public abstract List<View> getTextViewsToBeUpdatedWithBackground();
	
	/**
	 * Text to carry over when the menu restarts the screen in the other mode.
	 */
	public abstract String getCurrentInput();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// From here on the subclass's onSharedPreferenceChanged is called for every change to the
		// default preferences.
		getDefaultPreferences().registerOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	protected void onDestroy() 
	{
		// Removed before super.onDestroy so a finished screen no longer receives preference
		// changes.
		getDefaultPreferences().unregisterOnSharedPreferenceChangeListener(this);
		
		super.onDestroy();
	}
	
	private SharedPreferences getDefaultPreferences()
	{
		return PreferenceManager.getDefaultSharedPreferences(this);
	}
	
	/**
	 * The mode travels in the Intent extra "multiplemodeactive"; without it the mode is single-word.
	 */
	public boolean isMultipleWordMode()
	{
		return getIntent().getBooleanExtra("multiplemodeactive", false);
	}
	
	private String getPreference_BG_ColourName()
	{
		return getDefaultPreferences().getString("preference_id_bgcolorname", SimpleColourResolver.DEFAULT_COLOR_NAME);
	}
	
	public int getPreference_BG_Colour()
	{
		return SimpleColourResolver.getColorFromColourName(getPreference_BG_ColourName());
	}
	
	public boolean getPreference_IsClickAndHold()
	{
		return getDefaultPreferences().getBoolean("preference_id_clickandhold", false);
	}
	
	public boolean getPreference_ProvideLinksToDefinitions()
	{
		return getDefaultPreferences().getBoolean("preference_id_providelinktodefinition", false);
	}
	
	public boolean getPreference_IsSearchForSimilarWords()
	{
		return getDefaultPreferences().getBoolean("preference_id_findsimilarwords", false);
	}
	
	/**
	 * Gives each text view the text colour that suits the background. A list gets it as an Integer
	 * in its tag, which its adapter reads.
	 */
	public void updateTextColours()
	{
		// The text colour array is read as parallel to the supported colour names: a background at
		// index 2 takes the third text colour, and an unknown name (index -1) falls back to the
		// first.
		int index = new ArrayList<CharSequence>(SimpleColourResolver.getSupportedColourNames()).indexOf(getPreference_BG_ColourName());
		String[] textColours = getResources().getStringArray(R.array.font_on_current_bgcolor_values);
		Integer textColour = Integer.valueOf(Color.parseColor(textColours[Math.max(index, 0)]));
		
		for (View view : getTextViewsToBeUpdatedWithBackground())
		{
			if (view instanceof TextView)
			{
				((TextView) view).setTextColor(textColour.intValue());
			}
			else if (view instanceof ListView)
			{
				// invalidateViews redraws every visible row so the new tag value takes effect at
				// once.
				view.setTag(textColour);
				((ListView) view).invalidateViews();
			}
		}
	}
	
	public Set<CharSequence> getPreviousWords()
	{
		// Returns a sorted copy, so the caller can change it without touching the stored set.
		return new TreeSet<CharSequence>(getDefaultPreferences().getStringSet(KEY_PREVIOUS_WORDS, new TreeSet<String>()));
	}
	
	/**
	 * @return true only when the word was new and is kept, which needs "remember previous words"
	 */
	public boolean addToPreviousWords(String word)
	{
		boolean added = false;
		SharedPreferences preferences = getDefaultPreferences();
		
		// Remembering is on unless the user turned it off; when off nothing is read or written.
		if (preferences.getBoolean("preference_id_rememberpreviouswords", true))
		{
			// The stored set is copied and the copy written back, because the set the preferences
			// hand out must not be changed in place.
			Set<String> previousWords = new TreeSet<String>(preferences.getStringSet(KEY_PREVIOUS_WORDS, new TreeSet<String>()));
			// A duplicate word makes add return false, which skips the write and returns false.
			added = previousWords.add(word);
			if (added)
			{
				preferences.edit().putStringSet(KEY_PREVIOUS_WORDS, previousWords).apply();
			}
		}
		
		return added;
	}
	
	public void copyTextToClipboard(String text)
	{
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text));
	}
	
	public void sendEmail(String to, String subject, String body)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type makes the chooser offer apps that send email.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);
		startActivity(Intent.createChooser(intent, getString(R.string.button_hint_email)));
	}
	
	private void openWebPage(String url)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId())
		{
			case R.id.action_settings:
				startActivity(new Intent(this, PrefsActivity.class));
				return true;
			case R.id.action_singlemode:
			case R.id.action_multiplemode:
				// The screen starts again in the other mode and keeps the entry.
				Intent intent = new Intent(this, EnterWordActivity.class);
				// The flag is true only when the multiple-mode item was chosen; the single-mode
				// item gives false.
				intent.putExtra("multiplemodeactive", item.getItemId() == R.id.action_multiplemode);
				intent.putExtra("currentinput", getCurrentInput());
				startActivity(intent);
				// finish removes the old screen so Back does not return to the previous mode.
				finish();
				return true;
			case R.id.action_tell_a_friend:
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_tell_a_friend));
				startActivity(Intent.createChooser(share, item.getTitle()));
				return true;
			case R.id.action_moreapps:
				openWebPage(URL_MORE_APPS);
				return true;
			case R.id.action_privacy_policy:
				openWebPage(getString(R.string.privacy_policy_url));
				return true;
			case R.id.action_music_player_elite:
				openWebPage(URL_MUSIC_PLAYER);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Requests an ad for the screen's ad view with the ad options from the settings.
	 */
	public void showAds(Activity activity)
	{
		// Layouts name the ad view either adView or adView2, so the second id is tried when the
		// first is missing.
		AdView adView = (AdView) activity.findViewById(R.id.adView);
		if (adView == null)
		{
			adView = (AdView) activity.findViewById(R.id.adView2);
		}
		
		SharedPreferences preferences = getDefaultPreferences();
		AdRequest.Builder builder = new AdRequest.Builder();
		// The filter-ads setting marks the request as child-directed.
		builder.tagForChildDirectedTreatment(preferences.getBoolean("preference_id_filterads", false));
		// The names are in the order of the ad request's gender constants.
		List<String> genders = Arrays.asList(getResources().getStringArray(R.array.strings_gender_display_names));
		// The stored display name is looked up by position: a name at index 2 gives gender 2, and
		// an empty or unknown name gives -1, raised to 0.
		builder.setGender(Math.max(genders.indexOf(preferences.getString("preference_id_gender", "")), 0));
		try
		{
			// Dates are read as yyyy-MM-dd, for example 1990-02-03; a missing or unreadable date
			// throws ParseException and the request goes without a birthday.
			builder.setBirthday(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(preferences.getString("preference_id_dateofbirth", "")));
		}
		catch (ParseException e)
		{
			// No date of birth given
		}
		if (preferences.getBoolean("preference_id_accesslocation", false))
		{
			try
			{
				LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				// Takes the network provider's last known location, which can be null when none is
				// cached.
				builder.setLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
			}
			catch (SecurityException e)
			{
				// The location permission was not granted
			}
		}
		
		adView.loadAd(builder.build());
	}
	
	public void showNewAds(Activity activity)
	{
		// Requests a fresh ad exactly as showAds does.
		showAds(activity);
	}
}
