/*
 * Holds one result row built by the rhyme engine and shown by the search screen; getWords hands
 * back the stored array itself, so a caller that changes it changes the row.
 */
package za.torridor.thedefinitiverhymedictionary.activities;

/**
 * One row of the search screen's list: its title, the word it is about and that word's result
 * words. PROCESSING and EMPTY_RESULT are placeholders, compared by identity.
 */
public class ScreenshotPixel 
{
	/**
	 * The placeholders carry no word and an empty array, so reading their words gives length zero.
	 */
	public static final ScreenshotPixel PROCESSING = new ScreenshotPixel("Processing...", null, new String[0]);
	public static final ScreenshotPixel EMPTY_RESULT = new ScreenshotPixel("No rhymes found", null, new String[0]);
	
	public final String title;
	private final String word;
	private final String[] words;
	
	public ScreenshotPixel(String title, String word, String[] words)
	{
		this.title = title;
		this.word = word;
		this.words = words;
	}
	
	/**
	 * @return the word the row is about
	 */
	public String getWord() 
	{
		return word;
	}
	
	/**
	 * @return the result words of that word
	 */
	public String[] getWords() 
	{
		return words;
	}
}
