/*
 * Each test starts EnterWordActivity through Robolectric with the mode in the Intent extra, then
 * acts on its views and reads its currentResults list. Searches run on another thread, so
 * waitForTitles polls until the PROCESSING placeholder is gone, running the main looper between
 * polls so work posted there is done. Preferences are written with commit before the screen starts
 * or while it runs, and a few tests call the rhyme engine or the screen's progress handler
 * directly. The rhyme counts asserted come from the dictionary asset.
 */
package za.torridor.thedefinitiverhymedictionary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import za.torridor.thedefinitiverhymedictionary.R;
import za.torridor.thedefinitiverhymedictionary.generics.ProgressHandler;
import za.torridor.thedefinitiverhymedictionary.imageprocessing.ScreenshotDisplayer;

/**
 * The search screen driven as a user drives it: type, press a button or Enter, wait for the
 * search thread, run the main looper, read the list.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterWordActivityTest
{
	/**
	 * setup takes the activity through its start-up lifecycle, so views, ads and colours are in
	 * place when it returns.
	 */
	private static EnterWordActivity start(boolean multipleWordMode)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterWordActivity.class);
		intent.putExtra("multiplemodeactive", multipleWordMode);
		return Robolectric.buildActivity(EnterWordActivity.class, intent).setup().get();
	}
	
	private static void setPreference(String key, boolean value)
	{
		// commit writes at once, so a screen started next reads the new value.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, value).commit();
	}
	
	private static List<String> waitForTitles(EnterWordActivity activity) throws InterruptedException
	{
		// At most 6000 polls of 10 ms, about a minute; on timeout the list is returned as it
		// stands, so the placeholder shows up in the failed assertion.
		for (int i = 0; i < 6000 && activity.currentResults.contains(ScreenshotPixel.PROCESSING); i++)
		{
			Thread.sleep(10);
			// Runs the tasks queued on the main looper, where the screen's results can be
			// delivered.
			shadowOf(Looper.getMainLooper()).idle();
		}
		List<String> titles = new ArrayList<String>();
		for (ScreenshotPixel row : activity.currentResults)
		{
			titles.add(row.title);
		}
		return titles;
	}
	
	private static List<String> search(EnterWordActivity activity, String text) throws InterruptedException
	{
		activity.edtWord.setText(text);
		activity.btnSearch.performClick();
		return waitForTitles(activity);
	}
	
	@Test
	public void startShowsTheSearchScreen()
	{
		EnterWordActivity activity = start(false);
		
		assertEquals("Please enter a word:", activity.lblPleaseEnterWord.getText().toString());
		assertEquals("Word to rhyme", activity.edtWord.getHint().toString());
		assertEquals("Search", activity.btnSearch.getText().toString());
		assertEquals("Clear", activity.btnClearText.getText().toString());
		assertEquals("Random rhymes", activity.btnRandom.getText().toString());
		// No search has run yet, so the progress bar is hidden.
		assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
		assertEquals(0, activity.lstResults.getCount());
		// showAds has already sent a request to this view.
		assertNotNull(((AdView) activity.findViewById(R.id.adView)).getAdRequest());
		// The default background colour is black and its text colour white.
		assertEquals(Color.BLACK, ((ColorDrawable) activity.background.getBackground()).getColor());
		assertEquals(Color.WHITE, activity.lblPleaseEnterWord.getCurrentTextColor());
	}
	
	@Test
	public void searchShowsProcessingThenTheRhymesUnderTheirHeading() throws Exception
	{
		EnterWordActivity activity = start(false);
		activity.edtWord.setText("Cat");
		activity.btnSearch.performClick();
		// Straight after the click only the placeholder row is shown; equality here is identity,
		// since ScreenshotPixel does not override equals.
		assertEquals(Arrays.asList(ScreenshotPixel.PROCESSING), activity.currentResults);
		assertEquals("Cancel", activity.btnSearch.getText().toString());
		
		assertEquals(Arrays.asList("Words that rhyme with cat (126)"), waitForTitles(activity));
		List<String> rhymes = Arrays.asList(activity.currentResults.get(0).getWords());
		assertTrue(rhymes.contains("hat"));
		// getRhymes removes the searched word from its own rhymes.
		assertFalse(rhymes.contains("cat"));
		assertEquals("Search", activity.btnSearch.getText().toString());
		assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
	}
	
	@Test
	public void enterSearchesDigitsAndDotsAsSpoken() throws Exception
	{
		EnterWordActivity activity = start(false);
		activity.edtWord.setText("7");
		// Enter on the entry box starts the same search as the button.
		activity.edtWord.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals(Arrays.asList("Words that rhyme with seven (16)"), waitForTitles(activity));
		
		// Single-word mode searches one word only: "3.5" gives a row for five and "dog & cat" one
		// for cat.
		assertEquals(Arrays.asList("Words that rhyme with five (27)"), search(activity, "3.5"));
		// Single-word mode knows no "23", so its last digit is searched.
		assertEquals(Arrays.asList("Words that rhyme with three (995)"), search(activity, "23"));
		assertEquals(Arrays.asList("Words that rhyme with cat (126)"), search(activity, "dog & cat"));
	}
	
	@Test
	public void emptyEntryDoesNothing()
	{
		EnterWordActivity activity = start(false);
		// With nothing entered no search starts and no placeholder is added.
		activity.btnSearch.performClick();
		
		assertTrue(activity.currentResults.isEmpty());
		assertEquals("Search", activity.btnSearch.getText().toString());
	}
	
	@Test
	public void wordWithoutRhymesShowsTheEmptyResultRow() throws Exception
	{
		EnterWordActivity activity = start(false);
		search(activity, "purple");
		
		// The row is the shared EMPTY_RESULT instance.
		assertEquals(Arrays.asList(ScreenshotPixel.EMPTY_RESULT), activity.currentResults);
	}
	
	@Test
	public void similarWordsGetTheirOwnHeading() throws Exception
	{
		// Set before start so the screen sees it from its first search.
		setPreference("preference_id_findsimilarwords", true);
		EnterWordActivity activity = start(false);
		
		List<String> titles = search(activity, "singing");
		assertEquals("Words that rhyme with singing (14)", titles.get(0));
		// The ending is the last three letters of "singing"; its count depends on the dictionary,
		// so only the prefix is checked.
		assertTrue(titles.get(1).startsWith("Words that end with ing ("));
		List<String> similarWords = Arrays.asList(activity.currentResults.get(1).getWords());
		assertTrue(similarWords.contains("bring"));
		assertFalse(similarWords.contains("singing"));
	}
	
	@Test
	public void menuSwitchesToMultipleWordModeKeepingTheEntry() throws Exception
	{
		EnterWordActivity single = start(false);
		single.edtWord.setText("cat 23");
		// The base class handles this item: it starts a new search screen with the mode flag and
		// current input, then finishes this one.
		shadowOf(single).clickMenuItem(R.id.action_multiplemode);
		
		assertTrue(single.isFinishing());
		Intent intent = shadowOf(single).getNextStartedActivity();
		// Building from the started Intent checks that the extras alone carry mode and entry.
		EnterWordActivity multiple = Robolectric.buildActivity(EnterWordActivity.class, intent).setup().get();
		RoboMenu menu = new RoboMenu(multiple);
		multiple.onCreateOptionsMenu(menu);
		assertEquals("Please enter up to five words:", multiple.lblPleaseEnterWord.getText().toString());
		assertNotNull(menu.findItem(R.id.action_singlemode));
		// In multiple-word mode the menu offers only the switch back.
		assertNull(menu.findItem(R.id.action_multiplemode));
		assertEquals("cat 23", multiple.edtWord.getText().toString());
		
		multiple.btnSearch.performClick();
		// In multiple-word mode "23" maps to "twenty three", giving rows for twenty and three
		// after cat.
		assertEquals(Arrays.asList("Words that rhyme with cat (126)", "Words that rhyme with twenty (80)", "Words that rhyme with three (995)"), waitForTitles(multiple));
	}
	
	@Test
	public void randomButtonSearchesRandomWords() throws Exception
	{
		EnterWordActivity activity = start(false);
		activity.btnRandom.performClick();
		// While the search runs the random button reads Cancel.
		assertEquals("Cancel", activity.btnRandom.getText().toString());
		
		List<String> titles = waitForTitles(activity);
		assertEquals(1, titles.size());
		assertTrue(titles.get(0).startsWith("Words that rhyme with "));
		assertTrue(activity.currentResults.get(0).getWords().length > 0);
		
		EnterWordActivity multiple = start(true);
		multiple.btnRandom.performClick();
		// Five words are drawn, each with rhymes and with similar words off, so each gives exactly
		// one row.
		assertEquals(5, waitForTitles(multiple).size());
	}
	
	@Test
	public void cancelStopsTheSearchAndEmptiesTheList() throws Exception
	{
		EnterWordActivity activity = start(false);
		// Holding the engine's lock keeps the search thread waiting until the cancel is pressed.
		synchronized (ScreenshotDisplayer.class)
		{
			activity.edtWord.setText("cat");
			activity.btnSearch.performClick();
			// The second click, on the button now reading Cancel, clears the request flag before
			// the search thread can get the lock.
			activity.btnSearch.performClick();
		}
		
		// Once the lock is released the thread sees the cleared flag, either while parsing or
		// before the first word, and the list ends up empty.
		assertTrue(waitForTitles(activity).isEmpty());
		assertEquals("Search", activity.btnSearch.getText().toString());
		assertTrue(activity.btnSearch.isEnabled());
	}
	
	@Test
	public void repeatedSearchIsSkipped() throws Exception
	{
		EnterWordActivity activity = start(false);
		List<String> titles = search(activity, "cat");
		// The same text again starts no new search, so the first row and the Search label stay.
		activity.btnSearch.performClick();
		
		assertEquals(titles.get(0), activity.currentResults.get(0).title);
		assertEquals("Search", activity.btnSearch.getText().toString());
	}
	
	@Test
	public void previousWordsAreSuggested() throws Exception
	{
		EnterWordActivity activity = start(false);
		search(activity, "cat dog");
		activity.edtWord.setText("ca");
		// Idling lets the autocomplete filter run on the new text.
		shadowOf(Looper.getMainLooper()).idle();
		
		List<CharSequence> suggestions = new ArrayList<CharSequence>();
		for (int i = 0; i < activity.edtWord.getAdapter().getCount(); i++)
		{
			suggestions.add((CharSequence) activity.edtWord.getAdapter().getItem(i));
		}
		// The suggestions hold the single words and the whole entry.
		assertTrue(suggestions.contains("cat"));
		assertTrue(suggestions.contains("cat dog"));
	}
	
	@Test
	public void clearEmptiesTheEntryBox()
	{
		EnterWordActivity activity = start(false);
		activity.edtWord.setText("cat");
		activity.btnClearText.performClick();
		
		assertEquals("", activity.edtWord.getText().toString());
	}
	
	@Test
	public void headingOpensResultsByTapOrByPressAndHold() throws Exception
	{
		EnterWordActivity activity = start(false);
		search(activity, "cat");
		// A tap on the heading row opens the results screen with the word and all its rhymes as
		// extras.
		activity.lstResults.performItemClick(null, 0, 0);
		
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(RhymeResultsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("cat", intent.getStringExtra("wordToSearchFor"));
		assertEquals(126, intent.getStringArrayExtra("words").length);
		
		setPreference("preference_id_clickandhold", true);
		// With press-and-hold on, a tap starts nothing and only a long click opens the results.
		activity.lstResults.performItemClick(null, 0, 0);
		// getNextStartedActivity gives null when no activity was started.
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.lstResults.getOnItemLongClickListener().onItemLongClick(activity.lstResults, null, 0, 0);
		assertEquals("cat", shadowOf(activity).getNextStartedActivity().getStringExtra("wordToSearchFor"));
	}
	
	@Test
	public void menuItemsOpenSettingsShareAndTheMakersPages()
	{
		EnterWordActivity activity = start(false);
		ShadowActivity shadow = shadowOf(activity);
		
		shadow.clickMenuItem(R.id.action_settings);
		assertEquals(PrefsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		
		shadow.clickMenuItem(R.id.action_tell_a_friend);
		// createChooser wraps the share Intent in EXTRA_INTENT, so the text is read from there.
		Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(activity.getString(R.string.text_tell_a_friend), share.getStringExtra(Intent.EXTRA_TEXT));
		
		shadow.clickMenuItem(R.id.action_moreapps);
		assertEquals(Uri.parse("http://play.google.com/store/search?q=pub:Example%20Studio"), shadow.getNextStartedActivity().getData());
		shadow.clickMenuItem(R.id.action_privacy_policy);
		assertEquals(Uri.parse(activity.getString(R.string.privacy_policy_url)), shadow.getNextStartedActivity().getData());
		shadow.clickMenuItem(R.id.action_music_player_elite);
		assertTrue(shadow.getNextStartedActivity().getDataString().contains("music%20player"));
	}
	
	@Test
	public void adOptionChangeRequestsANewAd()
	{
		EnterWordActivity activity = start(false);
		AdView adView = (AdView) activity.findViewById(R.id.adView);
		// No gender is stored, so the lookup gives -1 and the request uses 0.
		assertEquals(0, adView.getAdRequest().getGender());
		
		// commit notifies the screen's preference listener at once, which the test expects to send
		// a new ad request: "Female" gives gender 2 and "1990-02-03" parses as a birthday.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("preference_id_gender", "Female").putString("preference_id_dateofbirth", "1990-02-03").commit();
		assertEquals(2, adView.getAdRequest().getGender());
		assertNotNull(adView.getAdRequest().getBirthday());
	}
	
	@Test
	public void rhymesRunFromTheLastStressedVowelThroughEveryPronunciation() throws Exception
	{
		EnterWordActivity activity = start(false);
		ScreenshotDisplayer.IntentChange needed = new ScreenshotDisplayer.IntentChange(true);
		
		// The engine is called directly; the search text ends in a space as getResults expects.
		List<String> cat = Arrays.asList(activity.ssd.getResults("cat ", false, false, activity.progressHandler, true, needed).iterator().next().getWords());
		// Secondary stress counts: acrobat is AE1 K R AH0 B AE2 T.
		assertTrue(cat.contains("acrobat"));
		List<String> happy = Arrays.asList(activity.ssd.getResults("happy ", false, false, activity.progressHandler, true, needed).iterator().next().getWords());
		assertTrue(happy.contains("snappy"));
		// happy has the key "AE P IY " and snappy shares it, while the key of sea is "IY ", so
		// everything from the stressed vowel onward must match.
		assertFalse(happy.contains("sea"));
		// "either" is said both IY1 DH ER0 and AY1 DH ER0.
		List<String> either = Arrays.asList(activity.ssd.getResults("either ", false, false, activity.progressHandler, true, needed).iterator().next().getWords());
		// Each pronunciation contributes its own key, so rhymes of both IY1 DH ER0 and AY1 DH ER0
		// are returned.
		assertTrue(either.contains("breather"));
		assertTrue(either.contains("seither"));
		
		needed.setRequestStillNeeded(false);
		// The dictionary is loaded by now, so getResults returns null at its per-word flag check.
		assertNull(activity.ssd.getResults("cat ", false, false, activity.progressHandler, true, needed));
	}
	
	@Test
	public void progressSkipsIgnoredTicksStopsAtTheMaximumAndHidesWhenComplete()
	{
		EnterWordActivity activity = start(false);
		ProgressHandler progress = activity.progressHandler;
		// The asserts that follow show two ticks ignored, then one tick adding 10.
		progress.reset(10);
		progress.setNumberOfTicksToIgnore(2);
		progress.tick();
		progress.tick();
		assertEquals(0, activity.progressBar.getProgress());
		progress.tick();
		assertEquals(10, activity.progressBar.getProgress());
		
		progress.setProgress(95);
		progress.tick();
		// 95 plus a step of 10 is held at the maximum of 100.
		assertEquals(100, activity.progressBar.getProgress());
		progress.setProgress(50);
		progress.setIgnoreAllTicks(true);
		progress.tick();
		// With all ticks ignored the bar stays at the value set.
		assertEquals(50, activity.progressBar.getProgress());
		
		progress.reset(10, 20);
		progress.tick();
		progress.tick();
		progress.tick();
		assertEquals(20, activity.progressBar.getMax());
		// reset(10, 20) sets a maximum of 20, so three ticks of 10 stop at 20.
		assertEquals(20, activity.progressBar.getProgress());
		
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
		progress.complete();
		shadowOf(Looper.getMainLooper()).idle();
		// The bar is hidden only after complete and a looper run, so hiding is posted to the main
		// thread.
		assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
	}
}
