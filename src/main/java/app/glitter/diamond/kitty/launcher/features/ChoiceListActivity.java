/*
 * Builds a plain list from the names a subclass passes to its constructor. On a tap it calls the
 * subclass's save with the tapped position, then finishes with RESULT_OK. Subclasses keep their
 * value arrays parallel to names, so position i of the list picks entry i.
 */
package app.glitter.diamond.kitty.launcher.features;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A list of named choices; a tap saves the chosen one and closes the screen.
 */
public abstract class ChoiceListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    public final String[] names;
    public ListView listView;

    protected ChoiceListActivity(String... names) {
        this.names = names;
    }

    /** Saves the choice at this position. */
    protected abstract void save(int position);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        save(position);
        // Backing out without a tap leaves the default RESULT_CANCELED, so the caller can tell the
        // two cases apart.
        setResult(RESULT_OK);
        finish();
    }
}
