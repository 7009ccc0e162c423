/*
 * Drives a ProgressBar in fixed-size steps: each tick adds the increment until the maximum is
 * reached. Ticks are skipped while a requested number of ignored ticks remains, or entirely while
 * ignoreAllTicks is set. reset zeroes and shows the bar, and complete fills and hides it, with
 * visibility changes posted to the bar. The increment and the maximum are kept positive, falling
 * back to 1 and 100.
 */
package za.torridor.thedefinitiverhymedictionary.generics;

import android.view.View;
import android.widget.ProgressBar;

public class ProgressHandler
{
	int progressIncrement;
	int progressMax;
	int numberOfTicksToIgnore;
	boolean ignoreAllTicks;
	ProgressBar progressBar;

	public ProgressHandler(ProgressBar aProgressBar, int aProgressIncrement)
	{
		this(aProgressBar, aProgressIncrement, 100);
	}

	/**
	 * The public constructor passes a maximum of 100, and both tick-skipping controls start
	 * cleared.
	 */
	private ProgressHandler(ProgressBar aProgressBar, int aProgressIncrement, int aProgressMax)
	{
		this.progressBar = aProgressBar;
		setProgressIncrement(aProgressIncrement);
		setProgressMax(aProgressMax);

		numberOfTicksToIgnore = 0;	// reset
		ignoreAllTicks = false;	// reset
	}

	public void setNumberOfTicksToIgnore(int aNumberOfTicksToIgnore)
	{
		// Negative counts are clamped to 0.
		if (aNumberOfTicksToIgnore >= 0)
			numberOfTicksToIgnore = aNumberOfTicksToIgnore;
		else
			numberOfTicksToIgnore = 0;
	}

	public void setIgnoreAllTicks(boolean ignore)
	{
		this.ignoreAllTicks = ignore;
	}

	/**
	 * show and hide are also called from the search thread, so the change is posted to the bar.
	 */
	public void show()
	{
		progressBar.post(new Runnable() {
			
			@Override
			public void run() 
			{
				progressBar.setVisibility(View.VISIBLE);
			}
		});
	}

	public void hide()
	{
		progressBar.post(new Runnable() {
			
			@Override
			public void run() 
			{
				progressBar.setVisibility(View.INVISIBLE);
			}
		});
	}

	public void tick()
	{
		if (!ignoreAllTicks)
		{
			// Pending ignored ticks are used up one per call before any progress is added.
			if (numberOfTicksToIgnore > 0)
			{
				numberOfTicksToIgnore --;
			}
			else
			{
				if (progressBar != null)
				{
					// Example: with maximum 100 and increment 30, progress 90 becomes 120, which
					// setProgress clamps to 100. At 100 further ticks change nothing.
					if (progressBar.getProgress() < progressMax)
					{
						int resultingProgress = progressBar.getProgress() + progressIncrement;
						setProgress(resultingProgress);		
					}
				}
			}
		}
	}

	public void complete()
	{
		if (progressBar != null)
			progressBar.setProgress(progressMax);	// max

		// Clears ignoreAllTicks but leaves any remaining numberOfTicksToIgnore as it is.
		setIgnoreAllTicks(false);	// reset

		hide();
	}

	public void reset()
	{
		if (progressBar != null)
			progressBar.setProgress(0);	// min

		setIgnoreAllTicks(false);	// reset

		show();
	}

	public void setProgress(int progress)
	{
		if (progress > progressMax)
			progress = progressMax;

		// Only the upper bound is clamped, and progressBar must be non-null here, since this
		// method does not check it.
		progressBar.setProgress(progress);
	}

	public void reset(int aProgressIncrement)
	{
		reset(aProgressIncrement, 100);
	}

	public void reset(int aProgressIncrement, int aProgressMax)
	{
		// The bar is zeroed and shown first, and the new increment and maximum apply afterwards.
		reset();

		setProgressIncrement(aProgressIncrement);
		setProgressMax(aProgressMax);
	}

	public void setProgressIncrement(int aProgressIncrement)
	{
		this.progressIncrement = (aProgressIncrement > 0 ? aProgressIncrement : 1);
	}

	public void setProgressMax(int aProgressMax)
	{
		// A non-positive maximum falls back to 100 through the recursive call, and the bar's own
		// maximum is updated as well.
		if (aProgressMax > 0)
		{
			this.progressMax = aProgressMax;

			this.progressBar.setMax(this.progressMax);
		}
		else
		{
			setProgressMax(100);
		}
	}
}
