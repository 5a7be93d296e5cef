/*
 * Shows each option's string resource as a full-width RadioButton built in code, and checks only
 * the row whose position equals selectedPosition. Each bind attaches a new ItemClickListener that
 * gets this adapter, the holder and the option's resource id, and the click callback is kept by
 * both the adapter and every holder.
 */
package feedback;

import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The single-choice list of a feedback question: one radio row per option text resource.
 */
public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.Holder> {
    public final List<Integer> items;
    public final Function1<Integer, Unit> onItemClick;
    /**
     * NO_POSITION is -1, which no row has, so no option is checked until this is set.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public OptionAdapter(List<Integer> items, Function1<Integer, Unit> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        RadioButton button = new RadioButton(parent.getContext());
        button.setLayoutParams(new RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(button, onItemClick);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The items are string resource ids, so setText resolves them to text.
        holder.button.setText(items.get(position));
        // The checked state is set both ways, so a recycled row does not keep the check of an
        // earlier option.
        holder.button.setChecked(position == selectedPosition);
        // The listener is replaced on each bind, so a recycled row reports its current option.
        holder.button.setOnClickListener(new ItemClickListener(this, holder, items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One option row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final RadioButton button;
        public final Function1<Integer, Unit> onItemClick;

        public Holder(RadioButton button, Function1<Integer, Unit> onItemClick) {
            super(button);
            this.button = button;
            this.onItemClick = onItemClick;
        }
    }
}
