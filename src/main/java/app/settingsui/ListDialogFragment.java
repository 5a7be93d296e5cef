/*
 * A list preference dialog fragment that shows one entry greyed out and unselectable, with a
 * custom title and an optional description. newInstance packs the key, title, description and
 * disabled index into the arguments. onCreate reads the title, description and index back into
 * fields. onPrepareDialogBuilder then builds the adapter and the title views from those fields, so
 * onCreate must run before the builder is prepared.
 */
package app.settingsui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenrolio.calculator.droidphone.R;

public class ListDialogFragment extends BaseListDialogFragment {

  private static final String KEY_KEY = "key";

  private static final String KEY_TITLE = "title";

  private static final String KEY_DESCRIPTION = "description";

  private static final String KEY_DISABLED_ITEM = "disabled_item";

  public CharSequence title;

  public CharSequence description;

  /**
   * Adapter position shown as disabled; -1 matches no row, so every row stays enabled.
   */
  public int disabledItem;

  /**
   * The description is stored with putCharSequence even though it arrives as a String, because
   * onCreate reads it back as a CharSequence.
   */
  public static ListDialogFragment newInstance(String key, CharSequence title, String description, int disabledItem) {
    ListDialogFragment fragment = new ListDialogFragment();
    Bundle args = new Bundle();
    args.putString(KEY_KEY, key);
    args.putCharSequence(KEY_TITLE, title);
    args.putCharSequence(KEY_DESCRIPTION, description);
    args.putInt(KEY_DISABLED_ITEM, disabledItem);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * ArrayAdapter over the entries that reports exactly one position, disabledPosition, as not
   * enabled.
   */
  public static final class DisabledItemAdapter extends ArrayAdapter<CharSequence> {
    public final int disabledPosition;

    public DisabledItemAdapter(Context context, int viewId, int textViewId, CharSequence[] objects, int disabledPosition) {
      super(context, viewId, textViewId, objects);
      this.disabledPosition = disabledPosition;
    }

    @Override
    public final boolean hasStableIds() {
      return true;
    }

    @Override
    public final long getItemId(int position) {
      // Each id equals its position, so with hasStableIds returning true the ids stay stable only
      // while the entry array is unchanged.
      return position;
    }

    @Override
    public final boolean areAllItemsEnabled() {
      // Returning false makes the list ask isEnabled for every row instead of treating all rows as
      // clickable.
      return false;
    }

    @Override
    public final boolean isEnabled(int position) {
      return position != disabledPosition;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
      convertView = super.getView(position, convertView, parent);
      // Disabling the row view gives it the disabled look; isEnabled on its own only blocks
      // selection.
      convertView.setEnabled(isEnabled(position));
      return convertView;
    }
  }

  @Override
  public final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
    DisabledItemAdapter adapter = new DisabledItemAdapter(
        builder.getContext(),
        R.layout.select_dialog_singlechoice_material,
        android.R.id.text1,
        entries,
        disabledItem);
    // This fragment is passed as the adapter's click listener, so taps on enabled rows reach its
    // onClick.
    builder.setAdapter(adapter, this);
    super.onPrepareDialogBuilder(builder);

    @SuppressLint("InflateParams")
    View titleView = getLayoutInflater().inflate(R.layout.settings_dialog_title, null);
    TextView textView = titleView.findViewById(R.id.title);
    textView.setText(title);
    Context titleContext = builder.getContext();
    TypedValue titleColor = new TypedValue();
    // With resolveRefs set to true, data holds the final colour value, so the title is coloured
    // from the theme's materialText attribute.
    titleContext.getTheme().resolveAttribute(R.attr.materialText, titleColor, true);
    textView.setTextColor(titleColor.data);
    builder.setCustomTitle(titleView);
    // TextUtils.isEmpty treats null as empty, so the description pane is added only when there is
    // actual text.
    if (!TextUtils.isEmpty(description)) {
      @SuppressLint("InflateParams") final TextView descriptionPane =
          (TextView) getLayoutInflater().inflate(R.layout.settings_dialog_description, null);
      Context descriptionContext = builder.getContext();
      TypedValue descriptionColor = new TypedValue();
      descriptionContext.getTheme().resolveAttribute(R.attr.materialSummaryText, descriptionColor, true);
      descriptionPane.setTextColor(descriptionColor.data);
      descriptionPane.setText(description);
      builder.setView(descriptionPane);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle arguments = getArguments();
    // Without arguments the fields keep their Java defaults. disabledItem then stays 0, which
    // disables the first row.
    if (arguments != null) {
      title = arguments.getCharSequence(KEY_TITLE);
      description = arguments.getCharSequence(KEY_DESCRIPTION);
      disabledItem = arguments.getInt(KEY_DISABLED_ITEM, -1);
    }
  }
}
