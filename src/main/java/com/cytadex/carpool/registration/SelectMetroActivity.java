/*
 * Shows the metros from MetroConfigRegistry in a list and hands the chosen metro's id back to the
 * calling activity. onCreate binds the views and then sets up the list, whose adapter draws each
 * row with a flag and a name. Tapping a row only records its position. Save turns that position
 * into a metro id in the result Intent and finishes, while Cancel finishes without setting a
 * result. getResultMetro reads the id back from the returned Intent.
 */
package com.cytadex.carpool.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cytadex.carpool.CarpoolActivity;
import com.cytadex.carpool.CarpoolComponent;
import com.cytadex.carpool.R;
import com.cytadex.carpool.metro.Metro;
import com.cytadex.carpool.metro.MetroConfigRegistry;
import com.cytadex.carpool.util.ButterKnifeBinder;
import com.cytadex.carpool.util.ServerId;
import com.cytadex.commons.utils.LayoutDirection;

import java.util.List;

/**
 * Activity for selecting a metro
 */
public class SelectMetroActivity extends CarpoolActivity {
    private final Views views = new Views();

    private MetroAdapter metroAdapter;

    // -1 while no metro has been picked
    private int selectedPosition = -1;

    public static ServerId getResultMetro(Intent data) {
        // Reads the extra that setResultMetro writes under the same key. Cancel, or Save with no
        // row tapped, sets no result Intent.
        return data.getParcelableExtra("metroIdExtra");
    }

    /**
     * Set the result metro
     * @param metroId metro id
     */
    private void setResultMetro(ServerId metroId) {
        Intent data = new Intent();
        data.putExtra("metroIdExtra", metroId);
        // RESULT_OK is only set here, so every other way out leaves the activity's default
        // canceled result.
        setResult(RESULT_OK, data);
    }

    /**
     * Setup the list of metros
     */
    private void setupMetroList() {
        metroAdapter = new MetroAdapter(this, MetroConfigRegistry.getInstance().getMetros());
        views.metros.setAdapter(metroAdapter);
        views.metros.setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the index is stored; no result is produced until Save is pressed.
                    selectedPosition = position;
                }
            });

        views.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no row tapped, Save finishes exactly like Cancel.
                if (selectedPosition != -1) {
                    Metro selectedMetro = metroAdapter.getItem(selectedPosition);
                    setResultMetro(selectedMetro.getMetroId());
                }
                finish();
            }
        });

        views.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void injectActivityComponent(CarpoolComponent parentComponent) {
        super.injectActivityComponent(parentComponent);
        parentComponent.injectCarpoolActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_metro_layout);

        // Binding must precede setupMetroList, which dereferences the metros, save and cancel
        // views.
        views.bindToActivity(this);

        setupMetroList();
    }

    public static class Views extends ButterKnifeBinder {
        @BindView(R.id.cancel_button)
        public TextView cancel;
        @BindView(R.id.save_button)
        public TextView save;
        @BindView(R.id.metros)
        public ListView metros;
    }

    /**
     * Wraps the metro list for the ListView. ArrayAdapter uses the list for getItem and the row
     * count, and the adapter keeps its own reference for getView.
     */
    private class MetroAdapter extends ArrayAdapter<Metro> {
        private List<Metro> metros;

        public MetroAdapter(Context context, List<Metro> metros) {
            super(context, R.layout.metro_row_layout, metros);
            this.metros = metros;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckedTextView row;
            // A recycled row is reused when the ListView supplies one; otherwise a new row is
            // inflated from metro_row_layout.
            if (convertView == null) {
                row = (CheckedTextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.metro_row_layout, parent, false);
            } else {
                row = (CheckedTextView) convertView;
            }

            Metro metro = metros.get(position);
            // The row itself is a CheckedTextView, so this lookup finds a view only when the row
            // root carries the metro_name id.
            CheckedTextView metroNameView = (CheckedTextView) row.findViewById(R.id.metro_name);
            LayoutDirection.setLeftDrawableResource(metroNameView, metro.getFlagId());
            metroNameView.setText(metro.getMetroName());
            metroNameView.setChecked(true);

            return row;
        }
    }
}
