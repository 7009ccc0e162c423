/*
 * Screen where the user types a word, or asks for random rhymes, runs the search on a background
 * thread and lists the results, opening RhymeResultsActivity when one is picked. The Search
 * button, the Enter key and the Random button all go through getResults. It converts the text with
 * getWordToSearchFor, shows a placeholder, disables the inputs and starts a SearcherThread, which
 * calls ssd and posts setResults back to the main thread to fill the list and re-enable the UI.
 * isSearchActive and the shared volatile intentChange let a second press of the running button act
 * as Cancel. Completed typed searches feed the autocomplete history through updatePreviousWords
 * and updateSuggestions, and preference changes are applied through acknowledgePreferenceChange.
 */
package za.torridor.thedefinitiverhymedictionary.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import za.torridor.thedefinitiverhymedictionary.R;
import za.torridor.thedefinitiverhymedictionary.generics.AbstractTorriDorActivity;
import za.torridor.thedefinitiverhymedictionary.generics.ProgressHandler;
import za.torridor.thedefinitiverhymedictionary.imageprocessing.ScreenshotDisplayer;

public class EnterWordActivity extends AbstractTorriDorActivity implements AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener 
{
	/**
	 * Used to split the input into runs of letters, and each run is looked up as one unit.
	 */
	private static final Pattern PATTERN_LETTERS_ONLY = Pattern.compile("[a-zA-Z]+");
	/**
	 * Runs of digits are split into a last-two-digit part plus single earlier digits, as traced in
	 * getWordToSearchFor.
	 */
	private static final Pattern PATTERN_NUMBERS_ONLY = Pattern.compile("\\d+");
	
	View background;
	Button btnSearch;
	Button btnRandom;
	Button btnClearText;
	AutoCompleteTextView edtWord;
	ListView lstResults;
	ProgressBar progressBar;
	TextView lblPleaseEnterWord;
	ProgressHandler progressHandler;
	ScreenshotDisplayer ssd;
	
	/**
	 * Backing list of resultAdapter: ArrayAdapter's clear and add change this same list, so the
	 * click handlers read the displayed items from it.
	 */
	List<ScreenshotPixel> currentResults = new ArrayList<ScreenshotPixel>();
	/**
	 * Views returned by getTextViewsToBeUpdatedWithBackground; onCreate fills it with the prompt
	 * label, the input field and the result list.
	 */
	List<View> textViewsToBeUpdatedWithBackground = new ArrayList<View>();
	
	ArrayAdapter<ScreenshotPixel> resultAdapter;
	
	/**
	 * Key of the last completed typed search: the text, then the multiple-word flag, then the
	 * similar-words preference, built the same way in getResults and setResults. It is null after
	 * a random, empty or null-result search, so the next typed search runs.
	 */
	String previousSearchTextId = null;
	/**
	 * Shared with the worker thread, hence volatile. It is set to false to ask the running search
	 * to stop, and back to true when a new search starts or results arrive.
	 */
	volatile ScreenshotDisplayer.IntentChange intentChange = new ScreenshotDisplayer.IntentChange(true);
	
	/**
	 * True from the moment a SearcherThread is started until setResults handles its outcome; while
	 * true the active button acts as Cancel and Enter is ignored.
	 */
	private boolean isSearchActive = false;
	
	@Override
	public List<View> getTextViewsToBeUpdatedWithBackground() 
	{
		return textViewsToBeUpdatedWithBackground;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_enter_word_premium);
		
		btnRandom = (Button) findViewById(R.id.buttonRandomise);
		btnRandom.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				getResults(true);
			}
		});
		
		background = findViewById(R.id.background_enter_word_activity);
		lstResults = (ListView) findViewById(R.id.listViewInitialResults);
		
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressHandler = new ProgressHandler(progressBar, 1);
		progressHandler.hide();
		
		edtWord = (AutoCompleteTextView) findViewById(R.id.editEnteredWord);
		edtWord.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) 
			{
				// Rebuilding here means history gathered by the previous search shows up as soon
				// as the user starts editing again.
				updateSuggestions();
			}
			
			@Override
			public void afterTextChanged(Editable s) 
			{
				// Any edit resets the progress bar, so a completed state does not stay under a
				// changed word.
				progressHandler.reset();
			}
		});
		btnSearch = (Button) findViewById(R.id.buttonSearch);
		btnSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				getResults(false);
			}	
		});
		btnClearText = (Button) findViewById(R.id.buttonClearText);
		btnClearText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				edtWord.setText("");
			}
		});
		
		updatePreviousWords(null);
		edtWord.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) 
			{
				boolean handled = false;
				
				// If the event is a key-down event on the "enter" button
				if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
					(keyCode == KeyEvent.KEYCODE_ENTER)) 
				{
					// Enter during a running search does not cancel it, unlike pressing the active
					// button again, but the key-down is still consumed.
					if (!isSearchActive)
					{	
						getResults(false);
					}
					
					// Return true - we are not passing the event on to anyone else
						handled = true;
				}
				
				return handled;
			}
		});
		
		// Each row shows the item's title. If lstResults carries an Integer tag, that colour is
		// applied to every row, and the item itself is stored as the TextView's tag.
		resultAdapter = new ArrayAdapter<ScreenshotPixel>(this, R.layout.simple_layout_result_header, currentResults)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent) 
			{
				View row = convertView;
				
				ScreenshotPixel holder = currentResults.get(position);
				
				if(row == null)
				{
					row = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.simple_layout_result_header, parent, false);
				}
				
				TextView textView = (TextView) row.findViewById(R.id.txtTitle);
				
				if(lstResults != null && lstResults.getTag() instanceof Integer)
				{
					textView.setTextColor(((Integer)lstResults.getTag()).intValue());
				}
				
				textView.setText(holder.title);
				textView.setTag(holder);
				
				return row;
			}			
		};
		lstResults.setAdapter(resultAdapter);
		
		lblPleaseEnterWord = (TextView) findViewById(R.id.labelPleaseEnterWord);
		
		ssd = new ScreenshotDisplayer(this);
		
		textViewsToBeUpdatedWithBackground.add(lblPleaseEnterWord);
		textViewsToBeUpdatedWithBackground.add(edtWord);
		textViewsToBeUpdatedWithBackground.add(lstResults);
		
		acknowledgePreferences();
		
		// Multiple-word mode only changes the prompt text here; the mode itself is read again on
		// each search.
		if (isMultipleWordMode())
		{
			lblPleaseEnterWord.setText(R.string.string_please_enter_word_multiplemode);
		}
		
		// Prefills the field with the "currentinput" extra when the starting intent carries one.
		String input = getIntent().getStringExtra("currentinput");
		if (input != null)
		{
			edtWord.setText(input);
		}
		
		showAds(this);
		
		enableGUI();
	}
	
	Set<CharSequence> previousWords;
	ArrayAdapter<CharSequence> previousWordsAdapter;
	boolean updateTextSuggestions = false;
	
	/**
	 * Records the whole entry and each space-separated word of two or more characters, and returns
	 * true if any addToPreviousWords call reported true. For "red hot" it tries "red hot", "red"
	 * and "hot"; null or a single character adds nothing and returns false.
	 */
	private synchronized boolean updatePreviousWords(String word)
	{
		boolean added = false;
		if (word != null && word.length() > 1)
		{
			added = addToPreviousWords(word);
			
			String[] subWords = word.split(" ");
			if (subWords.length > 0)
			{
				for (String subWord : subWords)
				{
					if (subWord != null && subWord.length() > 1)
					{
						// addToPreviousWords is on the left of the OR so it runs for every
						// sub-word even once added is already true.
						added = addToPreviousWords(subWord) || added;
					}
				}
			}
		}
		
		return added;
	}
	
	/**
	 * Rebuilds only when setResults has set updateTextSuggestions. The adapter is built from a
	 * copy of getPreviousWords, and the flag is then cleared so later keystrokes reuse it; returns
	 * whether a rebuild happened.
	 */
	private synchronized boolean updateSuggestions()
	{
		boolean updated = false;
		
		if (updateTextSuggestions)
		{
			previousWords = getPreviousWords();
			previousWordsAdapter = new ArrayAdapter<CharSequence>(this, R.layout.simple_autotext_entry_layout, new ArrayList<CharSequence>(previousWords))
			{
				@Override
				public View getView(int position, View convertView, ViewGroup parent) 
				{
					View row = convertView;
					
					CharSequence holder = previousWordsAdapter.getItem(position);
					
					if(row == null)
					{
						row = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.simple_autotext_entry_layout, parent, false);
					}
					
					TextView textView = (TextView) row.findViewById(R.id.txtTitle);
					textView.setText(holder);
					textView.setTag(holder);
					
					return row;
				}			
			};	
			edtWord.setAdapter(previousWordsAdapter);
			
			updateTextSuggestions = false;
			updated = true;
		}
		
		return updated;
	}
	
	/**
	 * The button that started the search becomes a Cancel button and stays enabled, while the
	 * other button, the input and the list stay disabled until enableGUI.
	 */
	private void disableGUI(boolean isRandomSearch)
	{
		edtWord.setEnabled(false);
		
		if (isRandomSearch)
		{
			btnRandom.setText(R.string.string_cancel);
			btnSearch.setEnabled(false);
		}
		else
		{
			btnSearch.setText(R.string.string_cancel);
			if (btnRandom != null)
			{	
				btnRandom.setEnabled(false);
			}
		}
		
		lstResults.setEnabled(false);
	}
	
	/**
	 * Restores the normal labels and enables every control; called when results arrive and when a
	 * search is skipped.
	 */
	private void enableGUI()
	{
		edtWord.setEnabled(true);
		btnSearch.setEnabled(true);
		btnSearch.setText(R.string.string_search);
		btnRandom.setText(R.string.string_show_random_rhymes);
		
		if (btnRandom != null)
		{
			btnRandom.setEnabled(true);
		}
		
		lstResults.setEnabled(true);
	}

	/**
	 * Converts the typed text into the search term, scanning from the end of the string backwards
	 * and keeping at most one part in single-word mode or five in multiple-word mode. Each run of
	 * letters or digits, and each other character, becomes parts looked up in the mode's
	 * replacement map; parts are joined, each followed by a space. Null or empty input, or any
	 * exception, returns the input unchanged.
	 */
	private static String getWordToSearchFor(String enteredWord, boolean isMultipleWordMode)
	{	
		String entry = enteredWord;
		try
		{	
			if (entry != null && !entry.isEmpty())
			{	
				entry = entry.toLowerCase(Locale.US);	// Strings are Locale dependent
				
				int maximumParts;
				if (isMultipleWordMode)
				{
					maximumParts = 5;
				}
				else
				{
					maximumParts = 1;
				}
				
				List<String> parts = new ArrayList<String>();
				// startIndex..endIndex (inclusive) is the run being grown leftwards. It only grows
				// while the preceding character is of the same class, so a run is all digits, all
				// letters, or one other character, and each new part is inserted at index 0 to
				// keep left-to-right order.
				int startIndex = entry.length() - 1;
				int endIndex = startIndex;
				
				Map<String, String> replacementMap;
				if (isMultipleWordMode)
				{
					replacementMap = searchWordsPerEnteredWord;
				}
				else
				{
					replacementMap = searchWordPerEnteredWord;
				}
				
				boolean previousCharIsNumber = false;
				
				while(parts.size() < maximumParts && startIndex >= 0)
				{
					// Find a whole word
					final String currentSubstring = entry.substring(startIndex, endIndex + 1);
					
					String nextCharacter = null;
					if (startIndex > 0)
					{	
						nextCharacter = entry.substring(startIndex - 1, startIndex);
					}
					
					if (PATTERN_NUMBERS_ONLY.matcher(currentSubstring).matches())
					{
						previousCharIsNumber = true;
						
						// Keep going!
						if (nextCharacter != null && PATTERN_NUMBERS_ONLY.matcher(nextCharacter).matches())
						{
							startIndex--;
							continue;
						}
						else
						{
							
							// Trace for single-word mode "abc12": "2" grows to "12" because "c" is
							// not a digit. The map value for "12" is used, or for "2" if "12" has
							// no entry; the one-part limit is then reached and "abc" is never
							// scanned.
							if (currentSubstring.length() <= 2)
							{
								String replacementText = replaceText(currentSubstring, replacementMap);
								
								if (replacementText.equals(currentSubstring))
								{
									replacementText = replaceText(currentSubstring.substring(currentSubstring.length() - 1, currentSubstring.length()), replacementMap);
								}
								
								parts.add(0, replacementText);
							}
							else
							{
								// Longer numbers use their last two digits as one part and each
								// earlier digit alone: "123" gives the part for "1", then the part
								// for "23", or for "3" if "23" has no entry.
								String below10Part = currentSubstring.substring(currentSubstring.length() - 2, currentSubstring.length());
								String replacementText = replaceText(below10Part, replacementMap);
								
								if (replacementText.equals(below10Part))
								{
									replacementText = replaceText(below10Part.substring(below10Part.length() - 1, below10Part.length()), replacementMap);
								}
								
								parts.add(0, replacementText);
								
								// Add the rest
								for (int i=currentSubstring.length() - 3; i>=0; i--)
								{
									parts.add(0, replaceText(currentSubstring.substring(i, i+1), replacementMap));
								}
							}
					
							// Move back
							endIndex = startIndex - 1;
							startIndex = endIndex;
						}
					}
					else if (PATTERN_LETTERS_ONLY.matcher(currentSubstring).matches())
					{
						previousCharIsNumber = false;
						
						// Keep going!
						if (nextCharacter != null && PATTERN_LETTERS_ONLY.matcher(nextCharacter).matches())
						{
							startIndex--;
							continue;
						}
						else
						{	
							String replacementText = replaceText(currentSubstring, replacementMap);
							parts.add(0, replacementText);
							
							// Move back
							endIndex = startIndex - 1;
							startIndex = endIndex;
						}
					}
					else
					{
						// A dot with a digit on both sides becomes "point", so "3.5" gives the
						// parts for "3", "point" and "5" in multiple-word mode; any other dot
						// becomes "dot". previousCharIsNumber tells whether the character to the
						// right was a digit.
						if (".".equals(currentSubstring))
						{
							if (nextCharacter != null && 
								PATTERN_NUMBERS_ONLY.matcher(nextCharacter).matches() && 
								previousCharIsNumber)
							{
								parts.add(0, "point");
							}
							else
							{	
								parts.add(0, "dot");
							}
						
							// Move back
							endIndex = startIndex - 1;
							startIndex = endIndex;
							
							previousCharIsNumber = false;
						}
						else
						{
							previousCharIsNumber = false;
								
							// Process this string and add it
							String replacementText = replaceText(currentSubstring, replacementMap);
							// Other characters such as spaces produce a part only when the map has
							// an entry for them; otherwise they are dropped.
							if (!currentSubstring.equals(replacementText))
							{
								parts.add(0, replacementText);
							}
							
							// Move back
							endIndex = startIndex - 1;
							startIndex = endIndex;
						}
					}
				}
				
				// Number expansion can add several parts in one step and overshoot the limit.
				// Trimming from the front keeps the rightmost parts, so "123" in single-word mode
				// keeps only the "23" part.
				while (parts.size() > maximumParts)
				{
					parts.remove(0);
				}
				
				String result = "";
				for (String part : parts)
				{
					result += part + " ";
				}
				
				result = (result.isEmpty() ? result : result.substring(0, result.length()));
				enteredWord = result;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return enteredWord;
	}
	
	/**
	 * Map lookup that falls back to the text itself when there is no entry.
	 */
	private static String replaceText(String text, Map<String, String> replacementMap)
	{
		String result = replacementMap.get(text);
		
		if (result == null)
		{
			result = text;
		}
		
		return result;
	}
	
	/**
	 * Handles Search (random false) and Random (random true). During a running search the press is
	 * a cancel: the pressed button is disabled and intentChange is told the request is no longer
	 * needed. Otherwise it checks the input, skips a repeat of the last typed search, then shows
	 * the PROCESSING placeholder and starts a SearcherThread.
	 */
	private void getResults(boolean random)
	{
		if (isSearchActive)
		{
			if (random)
			{
				btnRandom.setEnabled(false);
			}
			else
			{
				btnSearch.setEnabled(false);
			}
			
			intentChange.setRequestStillNeeded(false);
		}
		else
		{
			intentChange.setRequestStillNeeded(true);
			String word = null;
			if (!random)
			{
				word = edtWord.getText().toString();
				
				// Empty text starts nothing.
				if (word.length() == 0)
				{
					 enableGUI();
					 return;
				}
				
				// Ensure that these are the same as the IDs in setResults
				if (previousSearchTextId != null)
				{
					// Same text, mode and similar-words preference as the last completed search
					// means the list already shows those results, so only the progress bar is
					// marked complete.
					String currentSearchTextId = word + isMultipleWordMode() + getPreference_IsSearchForSimilarWords();
					if (currentSearchTextId.equals(previousSearchTextId))
					{
						enableGUI();
						progressHandler.complete();
						return;
					}
				}
			}
			
			disableGUI(random);
			progressHandler.reset();
			resultAdapter.clear();
			resultAdapter.add(ScreenshotPixel.PROCESSING);
			resultAdapter.notifyDataSetChanged();
			// Set before start() so a press that arrives while the thread runs is treated as
			// cancel.
			isSearchActive = true;
			SearcherThread thread = new SearcherThread(this, random, word, intentChange, isMultipleWordMode());
			thread.start();
		}
	}
	
	public void searchThreadIsDone(SearcherThread searcherThread)
	{
	}
	
	/**
	 * Runs one search off the main thread and hands the result back through the main looper,
	 * reading ssd, progressHandler and intentChange from the activity. The search term is computed
	 * in the constructor, on the calling thread; for random searches the entered word is null and
	 * stays null.
	 */
	class SearcherThread extends Thread
	{
		final boolean searchForRandomWords;
		final String wordEnteredByUser;
		final String wordToSearchFor;
		final EnterWordActivity owner;
		
		public SearcherThread(
				final EnterWordActivity myOwner, 
				final boolean searchForRandomWords, 
				final String wordEnteredByUser, 
				final ScreenshotDisplayer.IntentChange myIntentChange, 
				final boolean isMultipleWordMode)
		{
			this.owner = myOwner;
			this.searchForRandomWords = searchForRandomWords;
			this.wordEnteredByUser = wordEnteredByUser;
			this.wordToSearchFor = getWordToSearchFor(wordEnteredByUser, isMultipleWordMode);
		}
		
		@Override
		public void run() 
		{
			super.run();
			
			final Collection<ScreenshotPixel> possiblyNullResult;
			Collection<ScreenshotPixel> searchResult = null;
			try 
			{
				if (searchForRandomWords)
				{
					searchResult = ssd.getRandomRhymes(isMultipleWordMode(), progressHandler, intentChange);
				}
				else
				{
					searchResult = ssd.getResults(wordToSearchFor, isMultipleWordMode(), getPreference_IsSearchForSimilarWords(), progressHandler, true, intentChange);
				}
			} 
			catch (Exception e) 
			{
			}
			
			// An exception from the search leaves this null, and setResults then clears the list.
			possiblyNullResult = searchResult;
			
			final Runnable workForTheMainThread = new Runnable() 
			{
				@Override
				public void run() 
				{
					owner.setResults(possiblyNullResult, searchForRandomWords);
				}
			};
	
			
			// setResults changes views, so it is posted to a Handler on the main looper; if
			// getMainLooper returns null nothing is posted.
			Looper looper = owner.getMainLooper();
			if (looper != null)
			{	
				Handler mainHandler = new Handler(looper);
				mainHandler.post(workForTheMainThread);
			}
		}
	}
	
	/**
	 * Runs on the main thread. A null result clears the list and progress and ends the search.
	 * Otherwise the items are copied into a new list and the adapter is refilled from it; an empty
	 * result shows the EMPTY_RESULT placeholder instead.
	 */
	public final void setResults(Collection<ScreenshotPixel> possiblyNullResult, boolean random)
	{
		if (possiblyNullResult == null)
		{
			progressHandler.reset();
			resultAdapter.clear();
			resultAdapter.notifyDataSetChanged();
			
			previousSearchTextId = null;
			isSearchActive = false;
		}
		else
		{
			List<ScreenshotPixel> results = new ArrayList<ScreenshotPixel>();
			try
			{
				for (ScreenshotPixel pixel : possiblyNullResult) 
				{
					results.add(pixel);
				}
				
				resultAdapter.clear();
				
				for (ScreenshotPixel pixel : results)
				{
					resultAdapter.add(pixel);
				}
			}
			catch (NullPointerException e)
			{
				progressHandler.reset();
				resultAdapter.clear();
				resultAdapter.notifyDataSetChanged();
				
				previousSearchTextId = null;
				return;
			}
			catch (Exception e)
			{
			}
	
			if (resultAdapter.getCount() == 0) 
			{	
				resultAdapter.add(ScreenshotPixel.EMPTY_RESULT);
			}
			resultAdapter.notifyDataSetChanged();
	
			// Only typed searches record previousSearchTextId and history; the returned flag makes
			// updateSuggestions rebuild the autocomplete list at the next edit.
			if (!random)
			{
				previousSearchTextId = edtWord.getText().toString() + isMultipleWordMode() + getPreference_IsSearchForSimilarWords();
				updateTextSuggestions = updatePreviousWords(edtWord.getText().toString());
			}
			else
			{
				previousSearchTextId = null;
			}
			
			// Re-arms intentChange so the next search does not start out as cancelled.
			intentChange.setRequestStillNeeded(true);
			isSearchActive = false;
		}
		
		enableGUI();
	}
	
	/**
	 * Opens RhymeResultsActivity with the item's word, its words and the current mode as extras.
	 */
	private void callNextActivity(final ScreenshotPixel result) 
	{
		Intent myIntent = new Intent(EnterWordActivity.this, RhymeResultsActivity.class);
		myIntent.putExtra("wordToSearchFor", result.getWord());
		myIntent.putExtra("words", result.getWords());
		myIntent.putExtra("multiplemodeactive", isMultipleWordMode());
		EnterWordActivity.this.startActivity(myIntent);
	}
	
	/**
	 * Registered only when the click-and-hold preference is on. Returns true for any row inside
	 * currentResults, including the PROCESSING and EMPTY_RESULT placeholders, which open nothing,
	 * and false otherwise.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		boolean handled = true;

		if (currentResults != null && position < currentResults.size())
		{
			ScreenshotPixel result = currentResults.get(position);
			if (result == ScreenshotPixel.EMPTY_RESULT || result == ScreenshotPixel.PROCESSING)
			{
				// Ignore
			}
			else
			{
				callNextActivity(result);
			}
		}
		else
		{
			handled = false;
		}

		return handled;
	}

	/**
	 * Single-click counterpart registered when click-and-hold is off; placeholders are ignored in
	 * the same way.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		if (currentResults != null && position < currentResults.size())
		{
			ScreenshotPixel result = currentResults.get(position);
			if (result == ScreenshotPixel.EMPTY_RESULT || result == ScreenshotPixel.PROCESSING)
			{
				// Ignore
			}
			else
			{
				callNextActivity(result);
			}
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		if (isMultipleWordMode())
		{
			getMenuInflater().inflate(R.menu.main_menu_multiplemode, menu);
		}
		else
		{
			getMenuInflater().inflate(R.menu.main_menu_singlemode, menu);
		}
		
		return true;
	}
	
	/**
	 * Applies the background colour and click mode once at startup by running the same handler
	 * used for preference changes.
	 */
	private void acknowledgePreferences() 
	{
		String key = "preference_id_bgcolorname";
		acknowledgePreferenceChange(key);
		
		key = "preference_id_clickandhold";
		acknowledgePreferenceChange(key);
	}

	private void acknowledgePreferenceChange(String key) 
	{
		if ("preference_id_bgcolorname".equals(key)) 
		{
			try
			{	
				// An IllegalArgumentException here is ignored, leaving the rest of the colour
				// update undone.
				background.setBackgroundColor(getPreference_BG_Colour());
	
				updateTextColours();
			}
			catch (IllegalArgumentException e)
			{
				// Skip, user put in a dud colour
			}
		} 
		else if ("preference_id_clickandhold".equals(key))
		{
			// Both listeners are removed first, so exactly one of click or long-click is active
			// after each change.
			lstResults.setOnItemClickListener(null);
			lstResults.setOnItemLongClickListener(null);
			
			if (getPreference_IsClickAndHold())
			{	
				lstResults.setOnItemLongClickListener(this);
			}
			else
			{
				lstResults.setOnItemClickListener(this);
			}
		}
		else if ("preference_id_filterads".equals(key) ||
				 "preference_id_accesslocation".equals(key) ||
				 "preference_id_dateofbirth".equals(key) ||
				 "preference_id_gender".equals(key))
		{	
			 // A change to any of these ad-related preferences reloads the ads.
			 showNewAds(this);
		}
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) 
	{
		acknowledgePreferenceChange(key);
	}

	@Override
	public String getCurrentInput() 
	{
		// Current text of the input field, including text not yet searched.
		return edtWord.getText().toString();
	}
	
}
