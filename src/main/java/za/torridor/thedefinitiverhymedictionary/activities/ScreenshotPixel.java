package za.torridor.thedefinitiverhymedictionary.activities;

/**
 * One row of the search screen's list: its title, the word it is about and that word's result
 * words. PROCESSING and EMPTY_RESULT are placeholders, compared by identity.
 */
public class ScreenshotPixel 
{
	public static final ScreenshotPixel PROCESSING = new ScreenshotPixel("Processing...", null, new String[0]);
	public static final ScreenshotPixel EMPTY_RESULT = new ScreenshotPixel("No rhymes found", null, new String[0]);
	
	public final String title;
	private final String centerPixel;
	private final String[] neighbourPixels;
	
	public ScreenshotPixel(String title, String centerPixel, String[] neighbourPixels)
	{
		this.title = title;
		this.centerPixel = centerPixel;
		this.neighbourPixels = neighbourPixels;
	}
	
	/**
	 * @return the word the row is about
	 */
	public String getCenterPixel() 
	{
		return centerPixel;
	}
	
	/**
	 * @return the result words of that word
	 */
	public String[] getNeighbourPixels() 
	{
		return neighbourPixels;
	}
}
