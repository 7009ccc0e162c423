/*
 * Shows the rhyming words passed in the starting intent as a list, either as plain text or as
 * underlined entries that open a dictionary lookup page for the tapped word. onCreate reads the
 * extras and fills two parallel lists, display strings and lookup URIs, where the same index means
 * the same word. It builds two adapters over the same string list and lets handleLinks pick one,
 * depending on a preference and on multiple-word mode. Preference changes arrive through
 * onSharedPreferenceChanged and re-apply the background colour, the link mode or the ads. The
 * buttons copy or email the whole list, and a long press copies a single word.
 */
package za.torridor.thedefinitiverhymedictionary.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import za.torridor.thedefinitiverhymedictionary.R;
import za.torridor.thedefinitiverhymedictionary.generics.AbstractTorriDorActivity;

public class RhymeResultsActivity extends AbstractTorriDorActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
	/**
	 * One lookup URI per entry of resultsWithoutLinks, at the same index, so onItemClick can find
	 * the URI by list position.
	 */
	List<Uri> links = new ArrayList<Uri>();
	List<String> resultsWithoutLinks = new ArrayList<String>();

	ArrayAdapter<String> resultWithLinksAdapter;
	ArrayAdapter<String> resultWithoutLinksAdapter;

	Button btnCopyResultsToClipboard;
	Button btnEmail;

	View background;
	ListView lstResults;

	/**
	 * Records which adapter handleLinks last installed.
	 */
	boolean linksDisplayed;
	/**
	 * Built on first use by getCompleteResultAsString and reused after that, so later changes to
	 * the title or the list are not reflected.
	 */
	String completeResultAsString = null;

	String word = null;
	String[] words = null;

	ScreenshotPixel thePixel;

	TextView lblTitle;

	/**
	 * Filled in onCreate with the title label and the list, and handed to the base class through
	 * the getter above.
	 */
	List<View> textViewsToBeUpdatedWithBackground = new ArrayList<View>();

	@Override
	public List<View> getTextViewsToBeUpdatedWithBackground()
	{
		return this.textViewsToBeUpdatedWithBackground;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_rhyme_results);

		this.background = findViewById(R.id.background_rhyme_results_activity);

		this.lstResults = (ListView)findViewById(R.id.listRhymeResults);
		this.lstResults.setOnItemLongClickListener(this);

		// splice the results in from the previous activity...
		Intent intent = getIntent();
		this.word = intent.getStringExtra("wordToSearchFor");
		this.words = intent.getStringArrayExtra("words");

		// The "words" extra must be present, because iterating a null array throws here.
		for (String eachword : this.words)
		{
			// Words containing the accented character are parsed as HTML and replaced by their
			// plain text, so both the displayed word and the lookup URI use the decoded form.
			if (eachword.indexOf("\u00e9") >= 0)
				eachword = Html.fromHtml(eachword).toString();

			this.resultsWithoutLinks.add(eachword);

			// Added in the same loop as the display word, which keeps the two lists index-aligned.
			String url = "http://dictionary.reference.com/browse/"+eachword+"?s=t";

			Uri uri = Uri.parse(url);

			this.links.add(uri);
		}

		// Link-mode adapter: rows are underlined, and are coloured white when the list's tag
		// matches the white colour value, otherwise blue.
		this.resultWithLinksAdapter = new ArrayAdapter<String>(this, R.layout.simple_layout_result_header_blue_text, this.resultsWithoutLinks)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View row = convertView;
				String holder = resultsWithoutLinks.get(position);

				// Recycled rows are reused, and a row is inflated only when none is supplied.
				if (row == null) 
				{
					LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
					row = inflater.inflate(R.layout.simple_layout_result_header, parent, false);
				}

				// underline the text...
				TextView textView = (TextView)row.findViewById(R.id.txtTitle);
				textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

				if (lstResults != null && lstResults.getTag() == Integer.valueOf(Color.WHITE))
					textView.setTextColor(Color.WHITE);
				else
					textView.setTextColor(Color.BLUE);

				textView.setText(holder);
				textView.setTag(holder);

				return row;
			}
		};

		// Plain-mode adapter: it applies the list's tag as the text colour only when the tag is an
		// Integer, otherwise the row keeps its layout colour.
		this.resultWithoutLinksAdapter = new ArrayAdapter<String>(this, R.layout.simple_layout_result_header, this.resultsWithoutLinks)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				View row = convertView;
				String holder = resultsWithoutLinks.get(position);

				if (row == null) 
				{
					LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
					row = inflater.inflate(R.layout.simple_layout_result_header, parent, false);
				}

				TextView textView = (TextView)row.findViewById(R.id.txtTitle);

				if (lstResults != null && (lstResults.getTag() instanceof Integer))
				{
					Integer integerValue = (Integer)lstResults.getTag();
					textView.setTextColor(integerValue.intValue());
				}

				textView.setText(holder);
				textView.setTag(holder);

				return row;
			}
		};

		// Runs only after both adapters exist, because it installs one of them on the list.
		handleLinks();

		this.lblTitle = (TextView)findViewById(R.id.labelRhymeResultTitle);
		// Example: word "cat" with three results gives: Words that rhyme with "cat" (3). The
		// copied and emailed text also starts with this title.
		this.lblTitle.setText("Words that rhyme with \""+this.word+"\" ("+this.resultsWithoutLinks.size()+")");

		this.textViewsToBeUpdatedWithBackground.add(this.lblTitle);
		this.textViewsToBeUpdatedWithBackground.add(this.lstResults);

		// Runs after the background view and the text views are in place, since it sets the
		// background and updates the text colours.
		acknowledgePreferences();

		this.btnCopyResultsToClipboard = (Button)findViewById(R.id.buttonCopy);
		this.btnCopyResultsToClipboard.setOnClickListener(this);

		this.btnEmail = (Button)findViewById(R.id.buttonEmail);
		this.btnEmail.setOnClickListener(this);

		showAds(this);
	}

	private void handleLinks()
	{
		boolean addLinks = false;

		// Links are offered only when the preference is on and the screen is not in multiple-word
		// mode.
		if (getPreference_ProvideLinksToDefinitions() && !isMultipleWordMode())
			addLinks = true;

		if (addLinks)
		{
			this.lstResults.setAdapter(this.resultWithLinksAdapter);
			this.lstResults.setOnItemClickListener(this);
		}
		else
		{
			this.lstResults.setAdapter(this.resultWithoutLinksAdapter);
			// Clearing the listener makes taps do nothing in plain mode, while long-press copying
			// still works.
			this.lstResults.setOnItemClickListener(null);
		}

		this.linksDisplayed = addLinks;
	}

	@Override
	public void onClick(View v)
	{
		if (v == this.btnCopyResultsToClipboard)
		{
			copyTextToClipboard(getCompleteResultAsString());

			Toast.makeText(this, R.string.toast_message_copied_to_clipboard, Toast.LENGTH_SHORT).show();
		}
		else if (v == this.btnEmail)
		{
			// The recipient is left empty, and the subject names the searched word.
			sendEmail("", "Email from The Definitive Rhyme Dictionary App: Words that rhyme with \""+this.word+"\"", getCompleteResultAsString());
		}
	}

	private String getCompleteResultAsString()
	{
		if (completeResultAsString == null)
		{
			// Layout: the title line, one word per line, a blank line, then the footer lines.
			// Example: "cat" with "bat" and "hat" gives the title, "bat", "hat", a blank line,
			// then the footer.
			StringBuilder textBuilder = new StringBuilder(this.lblTitle.getText());
			textBuilder.append("\n");
			for (String eachword : this.resultsWithoutLinks)
			{
				textBuilder.append(eachword);
				textBuilder.append("\n");
			}

			textBuilder.append("\n");
			textBuilder.append(" - Results generated by The Definitive Rhyme Dictionary App. For more apps created by Example Studio, please see: ");
			textBuilder.append("\n");
			textBuilder.append("http://play.google.com/store/search?q=pub:Example%20Studio");

			completeResultAsString = textBuilder.toString();
		}

		return completeResultAsString;
	}

	private void acknowledgePreferences()
	{
		acknowledgePreferenceChange("preference_id_bgcolorname");
	}

	private void acknowledgePreferenceChange(String key)
	{
		// The colour key re-applies the background and text colours, the link key swaps the
		// adapter, the ad-related keys reload ads, and any other key is ignored.
		if ("preference_id_bgcolorname".equals(key))
		{
			try
			{
				this.background.setBackgroundColor(getPreference_BG_Colour());

				updateTextColours();
			}
			catch(IllegalArgumentException iae) {}	// likely parsing error	
		}
		else if ("preference_id_providelinktodefinition".equals(key))
		{
			handleLinks();
		}
		else if ("preference_id_filterads".equals(key)
				|| "preference_id_accesslocation".equals(key)		
				|| "preference_id_dateofbirth".equals(key)
				|| "preference_id_gender".equals(key))
		{
			showNewAds(this);
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sp, String key)
	{
		acknowledgePreferenceChange(key);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu_minimal, menu);

		return true;
	}

	@Override
	public String getCurrentInput()
	{
		return "";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// launch the webpage for the specific string/definition pointed at...
		if (this.links != null && this.links.size() > position)
		{
			Uri link = this.links.get(position);

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(link);
			startActivity(intent);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (this.resultsWithoutLinks != null && this.resultsWithoutLinks.size() > position)
		{
			String text = this.resultsWithoutLinks.get(position);

			copyTextToClipboard(text);

			Toast.makeText(this, R.string.toast_message_copied_to_clipboard, Toast.LENGTH_SHORT).show();
		}

		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

}
