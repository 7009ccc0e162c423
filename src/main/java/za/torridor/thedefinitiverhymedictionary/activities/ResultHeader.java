package za.torridor.thedefinitiverhymedictionary.activities;

/**
 * Immutable list heading. Given "cat", 12 and true, toString gives "Words that rhyme with cat
 * (12)". With false, it gives "Words that end with cat (12)".
 */
public class ResultHeader 
{
	private final String spokesperson;
	private final int total;
	private final boolean isAnActualRyhme;
	public ResultHeader(String spokesperson, int total, boolean isAnActualRyhme)
	{
		this.spokesperson = spokesperson;
		this.total = total;
		this.isAnActualRyhme = isAnActualRyhme;
	}
	/**
	 * @return the spokesperson
	 */
	public String getSpokesperson() 
	{
		return spokesperson;
	}
	/**
	 * @return the total
	 */
	public int getTotal() 
	{
		return total;
	}
	/**
	 * @return the isAnActualRyhme
	 */
	public boolean isAnActualRyhme() 
	{
		return isAnActualRyhme;
	}
	
	@Override
	public String toString() 
	{
		StringBuilder sb = new StringBuilder();
		sb.append("Words that ");
		
		if (isAnActualRyhme)
		{
			sb.append("rhyme with ");
		}
		else
		{
			sb.append("end with ");
		}
		
		sb.append(spokesperson);
		sb.append(" (");
		sb.append(total);
		sb.append(")");
		
		return sb.toString();
	}
}
