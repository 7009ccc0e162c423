/*
 * getResults and getRandomRhymes both call the static, synchronized load first, so the dictionary
 * is parsed once per process, every instance shares the three static maps, and a concurrent caller
 * waits on the class lock until parsing ends. Each line is matched, its pronunciation reduced to a
 * rhyme key, and word and key are linked both ways. The IntentChange flag is polled during parsing
 * and between words so a cancelled search returns null, while the ProgressHandler is ticked along
 * the way and completed at the end.
 */
package za.torridor.thedefinitiverhymedictionary.imageprocessing;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import za.torridor.thedefinitiverhymedictionary.activities.ResultHeader;
import za.torridor.thedefinitiverhymedictionary.activities.ScreenshotPixel;
import za.torridor.thedefinitiverhymedictionary.generics.ProgressHandler;

/**
 * The rhyme engine. Reads the CMU pronouncing dictionary from the assets once per process, then
 * gives, for each word of a search text, a row of the words that rhyme with it and, when asked, a
 * row of the words that end like it.
 */
public class ScreenshotDisplayer 
{
	public static final String DICTIONARY_ASSET = "cmu-pronouncing-dictionary.js";
	private static final int MAXIMUM_RANDOM_WORDS = 5;
	/**
	 * The cancel check and the progress tick happen on every 1500th line rather than on each line.
	 */
	private static final int LINES_PER_TICK = 1500;
	/**
	 * One entry a line, such as  "word": "W ER1 D",  where "word(2)" is another pronunciation of
	 * "word". Only plain words (letters and apostrophes) match.
	 */
	private static final Pattern PATTERN_ENTRY = Pattern.compile("\\s*\"([a-z']+)(\\(\\d+\\))?\": \"([A-Z0-9 ]+)\",?");
	
	/**
	 * These three are assigned together only at the end of a full read; allWords being non-null
	 * marks the dictionary as loaded. Readers reach them after the synchronized load, which makes
	 * the writes visible.
	 */
	private static Map<String, Set<String>> rhymeKeysPerWord;
	private static Map<String, Set<String>> wordsPerRhymeKey;
	private static List<String> allWords;
	
	private final AssetManager assets;
	private final Random random = new Random();
	
	/**
	 * The cancel flag shared by the screen and the search thread.
	 */
	public static class IntentChange
	{
		private volatile boolean requestStillNeeded;
		
		public IntentChange(boolean requestStillNeeded)
		{
			this.requestStillNeeded = requestStillNeeded;
		}
		
		public void setRequestStillNeeded(boolean requestStillNeeded)
		{
			this.requestStillNeeded = requestStillNeeded;
		}
		
		public boolean isRequestStillNeeded()
		{
			return requestStillNeeded;
		}
	}
	
	public ScreenshotDisplayer(Context context)
	{
		this.assets = context.getAssets();
	}
	
	/**
	 * The phonemes from the last stressed vowel (stress 1 or 2; the last vowel where none is
	 * stressed) to the end, stress marks left out. Words with the same key rhyme.
	 */
	static String getRhymeKey(String pronunciation)
	{
		// Example: "K AE1 T" is scanned from the end, T carries no digit, AE1 is stressed, so
		// start is 1 and the key is "AE T " with its trailing space; "HH AE1 P IY0" gives "AE P IY
		// ", which differs from the "IY " of "S IY1".
		String[] phonemes = pronunciation.split(" ");
		int start = -1;
		// lastVowel keeps the rightmost unstressed vowel; it stays 0 when none is found, so then
		// the key starts at the first phoneme.
		int lastVowel = 0;
		
		for (int i = phonemes.length - 1; i >= 0 && start < 0; i--)
		{
			char stress = phonemes[i].charAt(phonemes[i].length() - 1);
			if (stress == '1' || stress == '2')
			{
				start = i;
			}
			else if (stress == '0' && lastVowel == 0)
			{
				lastVowel = i;
			}
		}
		
		StringBuilder key = new StringBuilder();
		for (int i = (start < 0 ? lastVowel : start); i < phonemes.length; i++)
		{
			// Stress digits are dropped so AE1 and AE2 give the same key part, which lets acrobat
			// (... B AE2 T) rhyme with cat.
			key.append(phonemes[i].replaceAll("\\d", "")).append(' ');
		}
		
		return key.toString();
	}
	
	/**
	 * @return false when the request was dropped before the dictionary was read; nothing is kept
	 * then.
	 */
	private static synchronized boolean load(AssetManager assets, ProgressHandler progress, IntentChange intentChange) throws IOException
	{
		// Only the first caller parses; later callers, including ones that waited on the lock,
		// return true at once.
		if (allWords == null)
		{
			Map<String, Set<String>> keysPerWord = new HashMap<String, Set<String>>();
			Map<String, Set<String>> wordsPerKey = new HashMap<String, Set<String>>();
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(DICTIONARY_ASSET), "UTF-8"));
			try
			{
				int lineNumber = 0;
				String line;
				while ((line = reader.readLine()) != null)
				{
					if (++lineNumber % LINES_PER_TICK == 0)
					{
						if (!intentChange.isRequestStillNeeded())
						{
							// Returning here leaves the statics untouched, so the next call starts
							// the read over; finally still closes the reader.
							return false;
						}
						progress.tick();
					}
					
					Matcher matcher = PATTERN_ENTRY.matcher(line);
					if (matcher.matches())
					{
						String word = matcher.group(1);
						// Every pronunciation of a word adds its key, so a word can own several
						// keys.
						String key = getRhymeKey(matcher.group(3));
						addToSet(keysPerWord, word, key);
						addToSet(wordsPerKey, key, word);
					}
				}
			}
			finally
			{
				reader.close();
			}
			
			rhymeKeysPerWord = keysPerWord;
			wordsPerRhymeKey = wordsPerKey;
			// A sorted, duplicate-free list of words, used for random picks by index and for the
			// ending scan.
			allWords = new ArrayList<String>(new TreeSet<String>(keysPerWord.keySet()));
		}
		
		return true;
	}
	
	private static void addToSet(Map<String, Set<String>> setPerKey, String key, String value)
	{
		Set<String> set = setPerKey.get(key);
		if (set == null)
		{
			set = new TreeSet<String>();
			setPerKey.put(key, set);
		}
		set.add(value);
	}
	
	/**
	 * A word with several pronunciations rhymes through each. The word itself is left out.
	 */
	private static String[] getRhymes(String word)
	{
		Set<String> rhymes = new TreeSet<String>();
		Set<String> keys = rhymeKeysPerWord.get(word);
		if (keys != null)
		{
			for (String key : keys)
			{
				rhymes.addAll(wordsPerRhymeKey.get(key));
			}
		}
		rhymes.remove(word);
		
		return rhymes.toArray(new String[rhymes.size()]);
	}
	
	private static String[] getSimilarWords(String word, String ending)
	{
		List<String> similarWords = new ArrayList<String>();
		for (String otherWord : allWords)
		{
			if (otherWord.endsWith(ending) && !otherWord.equals(word))
			{
				similarWords.add(otherWord);
			}
		}
		
		return similarWords.toArray(new String[similarWords.size()]);
	}
	
	private static void addRow(List<ScreenshotPixel> results, String word, String[] words, boolean isAnActualRhyme)
	{
		// Empty arrays add no row, which is how a search with no matches ends up with an empty
		// list.
		if (words.length > 0)
		{
			results.add(new ScreenshotPixel(new ResultHeader(word, words.length, isAnActualRhyme).toString(), word, words));
		}
	}
	
	/**
	 * The search text holds the words to search for, each followed by a space. Returns a row of
	 * rhymes (findActualRhymes) and a row of similar words (findSimilarWords) for each word, rows
	 * without words left out, or null once intentChange says the request is no longer needed.
	 */
	public Collection<ScreenshotPixel> getResults(String searchText, boolean multipleWordMode, boolean findSimilarWords, ProgressHandler progress, boolean findActualRhymes, IntentChange intentChange) throws IOException
	{
		if (!load(assets, progress, intentChange))
		{
			return null;
		}
		
		List<ScreenshotPixel> results = new ArrayList<ScreenshotPixel>();
		// Repeated spaces give empty pieces, skipped below; split drops trailing empty pieces, so
		// the final space adds none.
		for (String word : searchText.split(" "))
		{
			if (!intentChange.isRequestStillNeeded())
			{
				return null;
			}
			
			if (!word.isEmpty())
			{
				if (findActualRhymes)
				{
					addRow(results, word, getRhymes(word), true);
				}
				if (findSimilarWords)
				{
					// The ending is the last three letters, e.g. "singing" -> "ing"; a shorter
					// word, such as "at", is its own ending.
					String ending = word.substring(Math.max(0, word.length() - 3));
					addRow(results, ending, getSimilarWords(word, ending), false);
				}
			}
			progress.tick();
		}
		progress.complete();
		
		return results;
	}
	
	/**
	 * Searches random dictionary words that have rhymes: one in single-word mode, five in
	 * multiple-word mode.
	 */
	public Collection<ScreenshotPixel> getRandomRhymes(boolean multipleWordMode, ProgressHandler progress, IntentChange intentChange) throws IOException
	{
		if (!load(assets, progress, intentChange))
		{
			return null;
		}
		
		int numberOfWords = (multipleWordMode ? MAXIMUM_RANDOM_WORDS : 1);
		String searchText = "";
		// Draws until enough words with at least one rhyme are found, so every drawn word yields a
		// row.
		while (numberOfWords > 0)
		{
			String word = allWords.get(random.nextInt(allWords.size()));
			if (getRhymes(word).length > 0)
			{
				searchText += word + " ";
				numberOfWords--;
			}
		}
		
		return getResults(searchText, multipleWordMode, false, progress, true, intentChange);
	}
}
