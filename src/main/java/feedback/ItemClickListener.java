package feedback;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single-choice row click handler for OptionAdapter. It moves the adapter's selection to the
 * clicked row, redraws the old and new rows, then reports the click through the holder's callback.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final OptionAdapter adapter;
    public final OptionAdapter.Holder holder;
    public final int position;

    public ItemClickListener(OptionAdapter optionAdapter, OptionAdapter.Holder holder, int i) {
        this.adapter = optionAdapter;
        this.holder = holder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OptionAdapter optionAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(optionAdapter, "this$0");
        OptionAdapter.Holder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // The old row is refreshed before selectedPosition changes, so it redraws as unselected.
        // Clicking the row that is already selected refreshes that row twice.
        optionAdapter.notifyItemChanged(optionAdapter.selectedPosition);
        // The position is read at click time, so the row's current place is used. RecyclerView
        // returns NO_POSITION (-1) when the holder is not bound.
        optionAdapter.selectedPosition = holder.getBindingAdapterPosition();
        optionAdapter.notifyItemChanged(optionAdapter.selectedPosition);
        // The callback gets the value captured when this listener was built (the option's text
        // resource), not the current adapter position.
        holder.onItemClick.invoke(Integer.valueOf(this.position));
    }
}
