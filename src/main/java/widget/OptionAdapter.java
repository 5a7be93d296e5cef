package widget;

import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A list of options (string resources) of which the user picks one; the listener gets the picked string's id. */
public final class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {

    private final List<Integer> options;
    private final Function1<? super Integer, Unit> onItemClick;
    private int selected = RecyclerView.NO_POSITION;

    public OptionAdapter(List<Integer> options, Function1<? super Integer, Unit> onItemClick) {
        this.options = options;
        this.onItemClick = onItemClick;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RadioButton button = new RadioButton(parent.getContext());
        button.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OptionHolder(button);
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        int textRes = options.get(position);
        holder.button.setText(textRes);
        holder.button.setChecked(position == selected);
        holder.button.setOnClickListener(v -> {
            int previous = selected;
            selected = holder.getBindingAdapterPosition();
            if (previous != RecyclerView.NO_POSITION) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(selected);
            onItemClick.invoke(textRes);
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /** One option row. */
    static final class OptionHolder extends RecyclerView.ViewHolder {

        final RadioButton button;

        OptionHolder(RadioButton button) {
            super(button);
            this.button = button;
        }
    }
}
