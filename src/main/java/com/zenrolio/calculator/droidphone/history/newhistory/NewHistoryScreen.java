/*
 * Builds the screen's view tree in code, with no layout file: a vertical column holding a back
 * arrow, a scrolling list of the feature strings from resources, and a centered OK button. Neither
 * button closes the activity itself. Each one hands its clicks to a listener built with this
 * activity and a number, so what a click does is decided in those listener classes.
 */
package com.zenrolio.calculator.droidphone.history.newhistory;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import com.zenrolio.calculator.droidphone.calculatorplusresources.R;

import app.calculator4.DispatchClickListener;
import app.history2.BackClickListener;
import app.history2.HistoryAdapter;

/** Shown once after an update: lists what the new history offers; back or continue closes it. */
public class NewHistoryScreen extends AppCompatActivity {

    public static final int CLASS_INIT = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        ImageButton back = new ImageButton(this);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // Clearing the background leaves only the arrow icon, without the default button frame
        // around it.
        back.setBackground(null);
        back.setOnClickListener(new BackClickListener(this, 0));
        root.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView features = new RecyclerView(this);
        features.setLayoutManager(new LinearLayoutManager(this));
        features.setAdapter(new HistoryAdapter(this,
                Arrays.asList(getResources().getStringArray(R.array.new_history_features))));
        // A height of 0 with weight 1 lets the list take all the space left between the arrow and
        // the button. The button therefore stays at the bottom, and a long list scrolls instead of
        // pushing the button off screen.
        root.addView(features, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button next = new Button(this);
        next.setText(android.R.string.ok);
        next.setOnClickListener(new DispatchClickListener(this, 2));
        LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        nextParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(next, nextParams);

        setContentView(root);
    }
}
