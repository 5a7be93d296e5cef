/*
 * Shows the calculator's settings screen: it picks a theme from an intent extra, hosts a
 * preference fragment built entirely in code, and on finish returns a result intent with eight
 * boolean flags telling the caller which settings changed. The flags are plain fields on the
 * activity that the nested fragment sets through getActivity(), and they survive recreation
 * through onSaveInstanceState and onRestoreInstanceState under the same keys used for the result
 * extras. The fragment resolves its setting stores from the application delegate's container and
 * reads each row's starting value from them. It also builds its own dialogs, so each one can carry
 * extra state such as a disabled list item.
 */
package app.settings3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.t_2;
import androidx.fragment.app.d_2;
import androidx.fragment.app.r_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.DialogPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsEvents;
import app.calculator4.ActionClickListener;
import app.calculator4.DispatchingCallback;
import app.callback.StateListener;
import dialogs2.DialogClickHandler;
import logging.EventTracker;
import app.feedback.HapticFeedbackPreferences;
import app.feedback.SoundFeedbackPreference;
import app.flags.FeatureToggle;
import app.format.DecimalSeparatorSetting;
import app.grandtotal.GrandTotalIndicatorSetting;
import app.display2.KeepScreenOnPolicy;
import app.listeners.PreferenceListener;
import app.parts2.Lifecycle;
import app.platform2.PlatformSpecific;
import app.probuttons.ProButtonsSetting;
import app.screens.SettingsScreen;
import app.settingsui.DividerItemDecoration;
import app.settingsui.ListDialogFragment;
import app.settingsui.PreferenceDialogBase;
import app.settingsui.PreferenceFactory;
import app.settingsui.PreferenceState;
import app.settingsui.TaxRateInputDialog;
import app.subscription4.SubscriptionStore;
import app.support.SupportActions;
import app.support.SupportBehavior;
import app.tax.TaxRateRepository;
import historypanel.EnabledCheck;
import number.format.ThousandsSeparatorSetting;
import settings.decimal.DecimalSettingRepository;
import theme.ThemeSettings;

import com.zenrolio.calculator.droidphone.R;
import com.zenrolio.calculator.droidphone.application.CalculatorApplicationDelegateBase;
import com.zenrolio.calculator.droidphone.settings.views.FixedHeightArrowPreference;
import com.zenrolio.calculator.droidphone.settings.views.FixedHeightEditTextPreference;
import com.zenrolio.calculator.droidphone.settings.views.FixedHeightListPreference;
import com.zenrolio.calculator.droidphone.settings.views.FixedHeightSwitchPreferenceCompat;
import com.zenrolio.calculator.droidphone.settings.views.SubscriptionPreference;
import com.zenrolio.foundation.android.ApplicationDelegate;
import com.zenrolio.foundation.android.ViewModelApplication;

/**
 * Hosts the settings fragment and collects the change flags that the caller reads from the result
 * intent once this screen closes.
 */
public class SettingsActivity extends AppCompatActivity implements SettingsScreen
{
	/**
	 * Assigned 0 in the static initializer at the end of the class, because a static final field
	 * without an initializer must be set exactly once there.
	 */
	public static final int DEFAULT_FLAG;
	/**
	 * These flags start false and are written to both the result intent and the saved instance
	 * state, so a flag set before a rotation is still reported when the screen closes.
	 */
	public boolean keepScreenOnChanged;
	public boolean precisionChanged;
	public boolean decimalSeparatorChanged;
	public boolean thousandsSeparatorChanged;
	public boolean memoryButtonsChanged;
	public boolean proButtonsChanged;
	public boolean grandTotalIndicatorChanged;
	public boolean taxRateChanged;

	/**
	 * Resolved from the delegate's container in onCreate, so it is null until then.
	 */
	public Lifecycle viewModel;

	/**
	 * The layout passed to setContentView must contain the R.id.settings container and the
	 * R.id.back_arrow view that onCreate looks up.
	 */
	public int getLayoutResId()
	{
		return R.layout.activity_settings;
	}

	/**
	 * Builds a new Intent on each call, with one extra per flag and the same key strings that
	 * onSaveInstanceState and onRestoreInstanceState use.
	 */
	public Intent createResultIntent()
	{
		Intent resultIntent = new Intent();
		resultIntent.putExtra("EXTRA_KEEP_SCREEN_ON_CHANGED", keepScreenOnChanged);
		resultIntent.putExtra("EXTRA_PRECISION_CHANGED", precisionChanged);
		resultIntent.putExtra("EXTRA_DECIMAL_SEPARATOR_CHANGED", decimalSeparatorChanged);
		resultIntent.putExtra("EXTRA_THOUSANDS_SEPARATOR_CHANGED", thousandsSeparatorChanged);
		resultIntent.putExtra("EXTRA_MEMORY_BUTTONS_CHANGED", memoryButtonsChanged);
		resultIntent.putExtra("EXTRA_PRO_BUTTONS_CHANGED", proButtonsChanged);
		resultIntent.putExtra("EXTRA_GRAND_TOTAL_INDICATOR_CHANGED", grandTotalIndicatorChanged);
		resultIntent.putExtra("EXTRA_TAX_RATE_CHANGED", taxRateChanged);
		return resultIntent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Starts from the light default, but when an intent exists getStringExtra replaces it and
		// returns null if the extra is absent, which the else branch below maps back to the light
		// theme.
		String theme = "calculator_plus";
		Intent intent = getIntent();
		if (intent != null)
		{
			theme = intent.getStringExtra("EXTRA_THEME");
		}

		final int themeResId;
		if (theme != null)
		{
			// For example, "material_dark" selects SettingsMaterialDarkTheme, while an unknown
			// string such as "xyz" falls to the default branch and gets SettingsPlusLightTheme.
			switch (theme)
			{
				case "calculator_plus":
					themeResId = R.style.SettingsPlusLightTheme;
					break;
				case "darkulator_plus":
					themeResId = R.style.SettingsPlusDarkTheme;
					break;
				case "material_light":
					themeResId = R.style.SettingsMaterialLightTheme;
					break;
				case "material_dark":
					themeResId = R.style.SettingsMaterialDarkTheme;
					break;
				default:
					themeResId = R.style.SettingsPlusLightTheme;
					break;
			}
		}
		else
		{
			themeResId = R.style.SettingsPlusLightTheme;
		}
		// The theme must be set before super.onCreate and setContentView so inflated views, and
		// the attributes the fragment resolves later (settingsItemBackground,
		// settingsDividerColor), come from the chosen style.
		setTheme(themeResId);

		super.onCreate(savedInstanceState);
		int applicationState = ApplicationDelegate.state;
		// The delegate is attached to this activity only when no activity is attached yet, so an
		// existing attachment is not repeated.
		CalculatorApplicationDelegateBase base = (CalculatorApplicationDelegateBase) (ApplicationDelegate) ViewModelApplication.getDelegate();
		if (!base.activityAttached)
		{
			base.attachActivity(this);
		}

		setContentView(getLayoutResId());
		// Only on first creation; after recreation the fragment manager restores the existing
		// SettingsFragment, and replacing it again would rebuild it and drop its restored state.
		if (savedInstanceState == null)
		{
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction initialTransaction = fm.beginTransaction();
			initialTransaction.replace(R.id.settings, new SettingsFragment());
			initialTransaction.commit();
		}

		viewModel = base.container.resolve(Lifecycle.class);
		// The back arrow gets its own click handler, separate from the toolbar home item handled
		// in onOptionsItemSelected.
		findViewById(R.id.back_arrow).setOnClickListener(new ActionClickListener(this, 3));
		// Paired with the close event in onDestroy, which also runs when a configuration change
		// recreates the activity, so a rotation logs one close and one new open.
		PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.settingsScreenOpen);
	}

	@Override
	public void onDestroy()
	{
		PlatformSpecific.getInstance().getLogger().trackEvent(AnalyticsEvents.settingsScreenClose);
		super.onDestroy();
	}

	@Override
	public final void finish()
	{
		// A result code of -1 is Activity.RESULT_OK, and it must be set before super.finish so the
		// caller receives the flags; the method is final so subclasses cannot skip this step.
		setResult(-1, createResultIntent());
		super.finish();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		// getBoolean returns false for a missing key, so a bundle saved without these entries
		// leaves every flag false.
		keepScreenOnChanged = savedInstanceState.getBoolean("EXTRA_KEEP_SCREEN_ON_CHANGED");
		precisionChanged = savedInstanceState.getBoolean("EXTRA_PRECISION_CHANGED");
		decimalSeparatorChanged = savedInstanceState.getBoolean("EXTRA_DECIMAL_SEPARATOR_CHANGED");
		thousandsSeparatorChanged = savedInstanceState.getBoolean("EXTRA_THOUSANDS_SEPARATOR_CHANGED");
		memoryButtonsChanged = savedInstanceState.getBoolean("EXTRA_MEMORY_BUTTONS_CHANGED");
		proButtonsChanged = savedInstanceState.getBoolean("EXTRA_PRO_BUTTONS_CHANGED");
		grandTotalIndicatorChanged = savedInstanceState.getBoolean("EXTRA_GRAND_TOTAL_INDICATOR_CHANGED");
		taxRateChanged = savedInstanceState.getBoolean("EXTRA_TAX_RATE_CHANGED");
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		outState.putBoolean("EXTRA_KEEP_SCREEN_ON_CHANGED", keepScreenOnChanged);
		outState.putBoolean("EXTRA_PRECISION_CHANGED", precisionChanged);
		outState.putBoolean("EXTRA_DECIMAL_SEPARATOR_CHANGED", decimalSeparatorChanged);
		outState.putBoolean("EXTRA_THOUSANDS_SEPARATOR_CHANGED", thousandsSeparatorChanged);
		outState.putBoolean("EXTRA_MEMORY_BUTTONS_CHANGED", memoryButtonsChanged);
		outState.putBoolean("EXTRA_PRO_BUTTONS_CHANGED", proButtonsChanged);
		outState.putBoolean("EXTRA_GRAND_TOTAL_INDICATOR_CHANGED", grandTotalIndicatorChanged);
		outState.putBoolean("EXTRA_TAX_RATE_CHANGED", taxRateChanged);
		super.onSaveInstanceState(outState);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		// Only the home item finishes the screen, but true is returned for every item, so none of
		// them reaches any other handler.
		if (item.getItemId() == android.R.id.home)
		{
			finish();
		}
		return true;
	}

	/**
	 * Builds the whole preference screen in code from stores resolved out of the delegate
	 * container, wiring each row to listeners that write back to those stores.
	 */
	public static class SettingsFragment extends PreferenceFragmentCompat
	{

		public static final int DEFAULT_FLAG;
		/**
		 * Set in onCreatePreferences; used there to decide whether to show the subscription banner
		 * and how the pro-only rows start.
		 */
		public SupportBehavior proStatus;
		/**
		 * The separator stores are also read in onDisplayPreferenceDialog to work out which list
		 * item to disable, so a dialog must not open before onCreatePreferences has assigned them.
		 */
		public DecimalSeparatorSetting numberFormatStore;
		public ThousandsSeparatorSetting thousandsStore;
		public StateListener memoryButtons;
		public ProButtonsSetting proButtons;
		/**
		 * Holds ThemeSettings.isDarkTheme() as read in onCreatePreferences and is passed to
		 * TaxRateInputDialog.newInstance.
		 */
		public boolean hasSubscription;
		/**
		 * One shared instance is set as the click listener on most rows.
		 */
		public final PreferenceListener changeListener = new PreferenceListener(this, 7);
		/**
		 * Set as clickListener on every dialog this fragment opens.
		 */
		public final DialogClickHandler dialogListener = new DialogClickHandler(this, 1);

		/**
		 * Nothing happens unless memoryButtons has been resolved and the screen holds a two-state
		 * row keyed memory_buttons_key; the row is checked, the store's onStart runs, a toggle
		 * event is logged and the activity flag is raised.
		 */
		public final void onMemoryButtonsEnabled()
		{
			StateListener memoryButtonsSetting = memoryButtons;
			if (memoryButtonsSetting != null)
			{
				memoryButtonsSetting.isEnabled();
				TwoStatePreference buttonsPreference = (TwoStatePreference) findPreference("memory_buttons_key");
				if (buttonsPreference != null)
				{
					buttonsPreference.setChecked(true);
					memoryButtons.onStart();
					EventTracker.dispatch(AnalyticsEvents.createToggleEvent("SettingsChangeMemoryButtons", Boolean.TRUE));

					SettingsActivity activity = (SettingsActivity) getActivity();
					// getActivity() is null once the fragment is detached, and in that case the
					// flag is not recorded for the result.
					if (activity != null)
					{
						activity.memoryButtonsChanged = true;
					}
				}
			}
		}

		/**
		 * Runs only while the pro buttons are inactive, so once activate() succeeds, later calls
		 * do nothing; it checks the row, activates the buttons, logs the toggle and enables both
		 * pro-only rows whatever state they were built with.
		 */
		public final void onProButtonsEnabled()
		{
			if (proButtons != null && !proButtons.isActive())
			{
				TwoStatePreference buttonsPreference = (TwoStatePreference) findPreference("pro_buttons_key");
				if (buttonsPreference != null)
				{
					buttonsPreference.setChecked(true);
					proButtons.activate();
					EventTracker.dispatch(AnalyticsEvents.createToggleEvent("SettingsChangeProButtons", Boolean.TRUE));

					// Both lookups go by key and skip a missing row, so the method still finishes
					// and sets the activity flag when only some rows exist.
					Preference grandTotalPreference = findPreference("GrandTotalIndicatorSetting");
					if (grandTotalPreference != null)
					{
						grandTotalPreference.setEnabled(true);
					}

					Preference taxRatePreference = findPreference("TaxRateSetting");
					if (taxRatePreference != null)
					{
						taxRatePreference.setEnabled(true);
					}

					SettingsActivity activity = (SettingsActivity) getActivity();
					if (activity != null)
					{
						activity.proButtonsChanged = true;
					}
				}
			}
		}

		@Override
		public final void onCreatePreferences(Bundle bundle, String str)
		{
			int applicationState = ApplicationDelegate.state;
			// The same attach guard as in the activity, in case the fragment is created before the
			// activity's onCreate has attached it.
			CalculatorApplicationDelegateBase base = (CalculatorApplicationDelegateBase) (ApplicationDelegate) ViewModelApplication.getDelegate();
			if (!base.activityAttached)
			{
				base.attachActivity(requireActivity());
			}
			// The resolved support actions are cast to SupportBehavior, so the container must hand
			// back an object of that type.
			proStatus = (SupportBehavior) base.container.resolve(SupportActions.class);

			SubscriptionStore subscription = base.container.resolve(SubscriptionStore.class);
			EnabledCheck subscriptionBanner = base.container.resolve(EnabledCheck.class);
			HapticFeedbackPreferences haptic = base.container.resolve(HapticFeedbackPreferences.class);
			SoundFeedbackPreference sound = base.container.resolve(SoundFeedbackPreference.class);
			KeepScreenOnPolicy keepScreenOn = base.container.resolve(KeepScreenOnPolicy.class);
			proButtons = base.container.resolve(ProButtonsSetting.class);
			GrandTotalIndicatorSetting grandTotalIndicator = base.container.resolve(GrandTotalIndicatorSetting.class);
			TaxRateRepository taxRate = base.container.resolve(TaxRateRepository.class);
			DecimalSettingRepository decimal = base.container.resolve(DecimalSettingRepository.class);
			numberFormatStore = base.container.resolve(DecimalSeparatorSetting.class);
			thousandsStore = base.container.resolve(ThousandsSeparatorSetting.class);
			FeatureToggle featureToggles = base.container.resolve(FeatureToggle.class);
			memoryButtons = base.container.resolve(StateListener.class);
			ThemeSettings settings = base.container.resolve(ThemeSettings.class);
			hasSubscription = settings.isDarkTheme();

			final Context context = requireContext();

			// Listeners are built before the screen so each row below can be wired as it is added.
			DispatchingCallback keepScreenOnCallback = new DispatchingCallback(3, this, keepScreenOn);
			ProSettingListener proStatusListener = new ProSettingListener(this, subscription);
			DeferredCallbackHandler grandTotalIndicatorStatusHandler = new DeferredCallbackHandler(this, 0, context, grandTotalIndicator);
			d_2 taxRateStatusCallback = new d_2(3, this, taxRate);
			DeferredCallbackHandler decimalSeparatorStatusHandler = new DeferredCallbackHandler(this, 1, context, decimal);
			MiscSettingsHandler miscHandler = new MiscSettingsHandler(this, context, taxRate);
			DispatchingCallback widgetLaunchCallback = new DispatchingCallback(4, this, context);

			PreferenceManager preferenceManager = getPreferenceManager();

			// The screen is filled in memory and installed only by setPreferenceScreen at the end,
			// so rows appear in the order they are added here.
			PreferenceScreen screen = preferenceManager.createPreferenceScreen(context);

			sound.isEnabled();
			boolean vibrationEnabled = haptic.isEnabled();
			keepScreenOn.isEnabled();
			proButtons.isEnabled();
			grandTotalIndicator.isEnabled();
			taxRate.isEnabled();
			decimal.isEnabled();
			numberFormatStore.isEnabled();
			thousandsStore.isEnabled();
			memoryButtons.isEnabled();
			boolean widgetEnabled = featureToggles.isEnabled();

			// The banner is added only when its check is enabled and the user is not pro; it sits
			// first on the screen and uses its own layout.
			if (subscriptionBanner.isEnabled() && !proStatus.isPro())
			{
				ProClickListener bannerClickListener = new ProClickListener(this, subscription, 1);
				Preference banner = new SubscriptionPreference(context);
				banner.setKey("subscription_banner_key");
				banner.setPersistent(false);

				banner.setLayoutResource(R.layout.preference_subscription_item);
				banner.setOnPreferenceClickListener(bannerClickListener);
				screen.addPreference(banner);
			}

			// Because the row is not persistent, the library applies setDefaultValue as its
			// initial checked state, so the switch shows the value stored in the sound setting.
			FixedHeightSwitchPreferenceCompat soundPreference = new FixedHeightSwitchPreferenceCompat(context);
			soundPreference.setPersistent(false);
			soundPreference.setDefaultValue(sound.isSoundOn());
			soundPreference.setTitle(R.string.localization_sound);
			soundPreference.setOnPreferenceChangeListener(new PreferenceListener(sound, 8));
			soundPreference.setOnPreferenceClickListener(changeListener);
			screen.addPreference(soundPreference);

			// The vibration row is added only when the haptic setting reports itself enabled;
			// otherwise the sound row is followed directly by the spacer.
			if (vibrationEnabled)
			{
				FixedHeightSwitchPreferenceCompat vibration = new FixedHeightSwitchPreferenceCompat(context);
				vibration.setPersistent(false);
				vibration.setDefaultValue(haptic.isVibrationOn());
				vibration.setTitle(R.string.localization_vibrate);
				vibration.setOnPreferenceChangeListener(new r_2(haptic, 5));
				vibration.setOnPreferenceClickListener(changeListener);
				screen.addPreference(vibration);
			}

			// Empty rows from the factory act as gaps between groups of settings.
			Preference soundVibrationSpacer = PreferenceFactory.createEmptyPreference(context);
			screen.addPreference(soundVibrationSpacer);

			FixedHeightSwitchPreferenceCompat screenOn = new FixedHeightSwitchPreferenceCompat(context);
			screenOn.setPersistent(false);
			screenOn.setDefaultValue(keepScreenOn.isKeepScreenOn());
			screenOn.setTitle(R.string.preferences_keep_screen_on);
			screenOn.setOnPreferenceClickListener(changeListener);
			screenOn.setOnPreferenceChangeListener(keepScreenOnCallback);
			screen.addPreference(screenOn);

			Preference screenSpacer = PreferenceFactory.createEmptyPreference(context);
			screen.addPreference(screenSpacer);

			// The widget row and its spacer are added only when the feature toggle is enabled.
			if (widgetEnabled)
			{
				d_2 widgetCallback = new d_2(4, this, base);
				Preference widget = new FixedHeightArrowPreference(context);
				widget.setPersistent(false);
				widget.setTitle(R.string.preferences_add_widget);
				widget.setOnPreferenceClickListener(widgetCallback);
				screen.addPreference(widget);

				Preference widgetSpacer = PreferenceFactory.createEmptyPreference(context);
				screen.addPreference(widgetSpacer);
			}

			// The key pro_buttons_key lets onProButtonsEnabled find this row later, and its
			// checked state starts from proButtons.isActive().
			Preference pro = new FixedHeightSwitchPreferenceCompat(context);
			pro.setKey("pro_buttons_key");
			pro.setPersistent(false);
			pro.setDefaultValue(proButtons.isActive());
			pro.setTitle(R.string.preferences_title_pro_buttons);
			pro.setSummary(pro.getContext().getString(R.string.preferences_summary_pro_buttons));
			pro.setOnPreferenceClickListener(changeListener);
			pro.setOnPreferenceChangeListener(proStatusListener);
			screen.addPreference(pro);

			// Pro with active buttons gives ENABLED, pro with inactive buttons gives DISABLED, and
			// a non-pro user gets DISABLED_CLICKABLE; both pro-only rows below share this state.
			final PreferenceState proButtonsState;
			if (proStatus.isPro())
			{
				if (proButtons.isActive())
				{
					proButtonsState = PreferenceState.ENABLED;
				}
				else
				{
					proButtonsState = PreferenceState.DISABLED;
				}
			}
			else
			{
				proButtonsState = PreferenceState.DISABLED_CLICKABLE;
			}

			// This row gets its own ProSettingListener instance, separate from the one on the pro
			// row; onProButtonsEnabled and onDisplayPreferenceDialog look it up by the key
			// GrandTotalIndicatorSetting.
			FixedHeightListPreference grandTotalIndicatorList = PreferenceFactory.createGrandTotalPreference(context, grandTotalIndicator, new ProSettingListener(this, subscription), grandTotalIndicatorStatusHandler);
			// The first two states keep the preference enabled, the third disables it
			int grandTotalOrdinal = proButtonsState.ordinal();
			// An ordinal other than 0, 1 or 2 leaves the enabled flag as the factory set it.
			if (grandTotalOrdinal != 0 && grandTotalOrdinal != 1)
			{
				if (grandTotalOrdinal == 2)
				{
					grandTotalIndicatorList.setEnabled(false);
				}
			}
			else
			{
				grandTotalIndicatorList.setEnabled(true);
			}
			// The row keeps the same state value as well as the enabled flag.
			grandTotalIndicatorList.state = proButtonsState;
			screen.addPreference(grandTotalIndicatorList);

			// The tax rate row is an EditTextPreference, so onDisplayPreferenceDialog opens
			// TaxRateInputDialog for it instead of a list dialog.
			FixedHeightEditTextPreference taxRateList = PreferenceFactory.createTaxRatePreference(context, taxRate, new ProClickListener(this, subscription, 0), taxRateStatusCallback);
			int taxRateOrdinal = proButtonsState.ordinal();
			// Same ordinal rule as the grand total row: 0 or 1 enables, 2 disables.
			if (taxRateOrdinal != 0 && taxRateOrdinal != 1)
			{
				if (taxRateOrdinal == 2)
				{
					taxRateList.setEnabled(false);
				}
			}
			else
			{
				taxRateList.setEnabled(true);
			}
			taxRateList.state = proButtonsState;
			screen.addPreference(taxRateList);

			Preference proSpacer = PreferenceFactory.createEmptyPreference(context);
			screen.addPreference(proSpacer);

			// Despite the variable name, this row comes from createDecimalPortionPreference and
			// shares the common click listener.
			Preference calculationSpacer = PreferenceFactory.createDecimalPortionPreference(context, decimal, changeListener, decimalSeparatorStatusHandler);
			screen.addPreference(calculationSpacer);

			Preference calculationEnd = PreferenceFactory.createEmptyPreference(context);
			screen.addPreference(calculationEnd);

			DecimalSeparatorSetting decimalSeparator = numberFormatStore;
			// Entry values are the strings "0" and "1", and the stored value must map to one of
			// them before any item shows as selected.
			FixedHeightListPreference decimalSeparatorList = new FixedHeightListPreference(context);
			decimalSeparatorList.setKey("DECIMAL_SEPARATOR");
			decimalSeparatorList.setPersistent(false);
			decimalSeparatorList.setTitle(R.string.decimal_separator_title);
			decimalSeparatorList.setDialogTitle(decimalSeparatorList.getContext().getString(R.string.decimal_separator_title));
			decimalSeparatorList.setEntries(PreferenceFactory.decimalSeparatorEntries(context));
			decimalSeparatorList.setEntryValues(new String[]{String.valueOf(0), String.valueOf(1)});
			// The store's mode is converted by t_2.d, turned into a string and looked up in the
			// values; a result of "1", for example, gives index 1, so the summary shows the second
			// entry of decimalSeparatorEntries.
			int decimalSeparatorIndex = PreferenceFactory.indexOfString(String.valueOf(t_2.d(PreferenceFactory.resolveDecimalSeparatorMode(decimalSeparator))), new String[]{String.valueOf(0), String.valueOf(1)});
			// When no value matches, the row keeps no summary and no selected item, but it is
			// still added and can be changed.
			if (decimalSeparatorIndex != -1)
			{
				decimalSeparatorList.setSummary(PreferenceFactory.decimalSeparatorEntries(context)[decimalSeparatorIndex]);
				decimalSeparatorList.setValueIndex(decimalSeparatorIndex);
			}
			decimalSeparatorList.setOnPreferenceChangeListener(miscHandler);
			decimalSeparatorList.setOnPreferenceClickListener(changeListener);
			screen.addPreference(decimalSeparatorList);

			ThousandsSeparatorSetting thousandsSeparator = thousandsStore;
			FixedHeightListPreference thousandsSeparatorList = new FixedHeightListPreference(context);
			thousandsSeparatorList.setKey("THOUSANDS_SEPARATOR");
			thousandsSeparatorList.setPersistent(false);
			thousandsSeparatorList.setTitle(R.string.thousands_separator_title);
			thousandsSeparatorList.setDialogTitle(thousandsSeparatorList.getContext().getString(R.string.thousands_separator_title));
			thousandsSeparatorList.setEntries(PreferenceFactory.thousandsSeparatorEntries(context));
			// Five values, "0" to "4"; the index lookup below works the same way, so a converted
			// value of "3" selects the fourth entry and shows it as the summary.
			thousandsSeparatorList.setEntryValues(new String[]{String.valueOf(0), String.valueOf(1), String.valueOf(2), String.valueOf(3), String.valueOf(4)});
			int thousandsSeparatorIndex = PreferenceFactory.indexOfString(String.valueOf(t_2.d(PreferenceFactory.resolveThousandsSeparatorMode(thousandsSeparator))), new String[]{String.valueOf(0), String.valueOf(1), String.valueOf(2), String.valueOf(3), String.valueOf(4)});
			if (thousandsSeparatorIndex != -1)
			{
				thousandsSeparatorList.setSummary(PreferenceFactory.thousandsSeparatorEntries(context)[thousandsSeparatorIndex]);
				thousandsSeparatorList.setValueIndex(thousandsSeparatorIndex);
			}
			thousandsSeparatorList.setOnPreferenceChangeListener(widgetLaunchCallback);
			thousandsSeparatorList.setOnPreferenceClickListener(changeListener);
			screen.addPreference(thousandsSeparatorList);

			Preference displaySpacer = PreferenceFactory.createEmptyPreference(context);
			screen.addPreference(displaySpacer);

			// Installing the finished screen binds every row in one step.
			setPreferenceScreen(screen);
		}

		@Override
		public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			// When the layout has no R.id.recycler_view, the root view is returned unchanged.
			View rootView = super.onCreateView(inflater, container, savedInstanceState);
			RecyclerView listView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
			if (listView != null)
			{
				// With no item animator, rows that rebind after a value change are redrawn in
				// place instead of animating.
				listView.setItemAnimator(null);
				int resId = R.attr.settingsItemBackground;
				TypedValue typedValue = new TypedValue();
				requireContext().getTheme().resolveAttribute(resId, typedValue, true);
				// typedValue.data is used directly as a color, so the theme attribute has to
				// resolve to a color value.
				listView.setBackgroundColor(typedValue.data);

				// Removing index 0 until none remain clears every decoration already added, so
				// only the custom divider below is drawn.
				while (listView.getItemDecorationCount() != 0)
				{
					listView.removeItemDecorationAt(0);
				}

				Context context = listView.getContext();
				DividerItemDecoration settingsItemDecoration = new DividerItemDecoration();
				ShapeDrawable itemDivider = new ShapeDrawable(new RectShape());
				Paint paint = itemDivider.getPaint();
				int resId2 = R.attr.settingsDividerColor;
				TypedValue typedValue2 = new TypedValue();
				requireContext().getTheme().resolveAttribute(resId2, typedValue2, true);
				paint.setColor(typedValue2.data);
				// The divider height is a dimension in pixels; the int cast drops any fraction, so
				// 1.5 becomes 1.
				itemDivider.setIntrinsicHeight((int) context.getResources().getDimension(R.dimen.settings_divider_height));
				settingsItemDecoration.divider = itemDivider;
				listView.addItemDecoration(settingsItemDecoration);
				// A height of -2 is WRAP_CONTENT, so the list is only as tall as its rows.
				listView.getLayoutParams().height = -2;
			}
			return rootView;
		}

		@Override
		@SuppressWarnings("deprecation")
		public final void onDisplayPreferenceDialog(Preference preference)
		{
			// A dialog under this tag is already showing, for example after a quick double tap, so
			// no second one is opened. The tag must match the one used in show() below. A row
			// without a dialog (the subscription banner) has none to show.
			if (!(preference instanceof DialogPreference) || getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG") != null)
			{
				return;
			}
			PreferenceDialogBase dialogFragment;

			if (preference instanceof EditTextPreference)
			{
				// Edit-text rows get the tax rate dialog, which receives the row key, the string
				// "setting" and hasSubscription.
				dialogFragment = TaxRateInputDialog.newInstance(preference.getKey(), "setting", hasSubscription);
			}
			else
			{
				String mKey = preference.getKey();
				CharSequence mTitle = preference.getTitle();

				// Only the grand total row gets a description; every other list dialog gets an
				// empty string.
				String mStatusText = "GrandTotalIndicatorSetting".equals(mKey) ? getString(R.string.preferences_dialog_description_grand_total_indicator) : "";
				// -1 means no item is disabled.
				int mDisabledItem = -1;

				// Each separator list disables the item that would clash with the other separator
				if ("THOUSANDS_SEPARATOR".equals(mKey))
				{
					// For example, a decimal mode of 1 disables thousands item 3 and a mode of 2
					// disables item 1; any other mode leaves all five items selectable.
					int decimal = PreferenceFactory.resolveDecimalSeparatorMode(numberFormatStore);
					if (decimal == 1)
					{
						mDisabledItem = 3;
					}
					else if (decimal == 2)
					{
						mDisabledItem = 1;
					}
				}
				else if ("DECIMAL_SEPARATOR".equals(mKey))
				{
					// A thousands mode of 2 disables decimal item 1 and a mode of 4 disables item
					// 0; other modes leave both items selectable.
					int thousands = PreferenceFactory.resolveThousandsSeparatorMode(thousandsStore);
					if (thousands == 2)
					{
						mDisabledItem = 1;
					}
					else if (thousands == 4)
					{
						mDisabledItem = 0;
					}
				}

				dialogFragment = ListDialogFragment.newInstance(mKey, mTitle, mStatusText, mDisabledItem);
			}

			// The preference and listener are assigned after newInstance as plain fields, not
			// passed through the factory arguments.
			dialogFragment.preference = (DialogPreference) preference;
			dialogFragment.clickListener = dialogListener;
			// The target fragment, with request code 0, links the dialog back to this fragment;
			// the call is deprecated, which is why the warning is suppressed.
			dialogFragment.setTargetFragment(this, DEFAULT_FLAG);
			// The tag must match the one checked at the top of this method for the
			// duplicate-dialog guard to work.
			dialogFragment.show(getParentFragmentManager(), "androidx.preference.PreferenceFragment.DIALOG");
		}

		static
		{
			// Assigns the fragment's request code used by setTargetFragment.
			DEFAULT_FLAG = 0;
		}
	}

	static
	{
		// Assigns the activity's copy of the constant.
		DEFAULT_FLAG = 0;
	}

}
