/*
 * Immutable value holding a word, a count and a rhyme flag; toString builds the display label, so
 * ("cat", 12, true) gives "Words that rhyme with cat (12)" and false gives "Words that end with
 * cat (12)".
 */
package za.torridor.thedefinitiverhymedictionary.activities;

public class ResultHeader 
{
	private final String word;
	private final int total;
	private final boolean isAnActualRhyme;
	public ResultHeader(String word, int total, boolean isAnActualRhyme)
	{
		this.word = word;
		this.total = total;
		this.isAnActualRhyme = isAnActualRhyme;
	}
	/**
	 * @return the word
	 */
	public String getWord() 
	{
		return word;
	}
	/**
	 * @return the total
	 */
	public int getTotal() 
	{
		return total;
	}
	/**
	 * @return the isAnActualRhyme
	 */
	public boolean isAnActualRhyme() 
	{
		return isAnActualRhyme;
	}
	
	@Override
	public String toString() 
	{
		StringBuilder sb = new StringBuilder();
		sb.append("Words that ");
		
		// The flag only picks the verb phrase; the word and total are appended unchanged.
		if (isAnActualRhyme)
		{
			sb.append("rhyme with ");
		}
		else
		{
			sb.append("end with ");
		}
		
		sb.append(word);
		sb.append(" (");
		sb.append(total);
		sb.append(")");
		
		return sb.toString();
	}
}
