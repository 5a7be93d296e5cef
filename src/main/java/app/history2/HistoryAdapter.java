/*
 * RecyclerView adapter that shows each string of a list as one row, inflating the feature item
 * layout and setting the row's text view to the string at that position.
 */
package app.history2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolio.calculator.droidphone.calculatorplusresources.R;

import java.util.List;

public final class HistoryAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * Held as given; the row count follows this list's size, so changes to the list need the
     * matching adapter notifications.
     */
    public final List<String> items;

    public static final class FeatureViewHolder extends RecyclerView.ViewHolder {
        public final TextView featureText;

        public FeatureViewHolder(View view) {
            super(view);
            // The text view is looked up once per holder, so binding only has to set text.
            this.featureText = (TextView) view.findViewById(R.id.feature_text);
        }
    }

    public HistoryAdapter(Context context, List<String> list) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FeatureViewHolder) holder).featureText.setText(this.items.get(position));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        return new FeatureViewHolder(this.inflater.inflate(R.layout.item_new_history_feature, viewGroup, false));
    }
}
