package app.calculator.layout;

import app.calc.entry.DecimalEntryActions;
import app.calc.entry.DecimalEntryViewModel;
import app.calculator.PresenterFactory;
import app.container.ManagedContainer;
import app.display.BackgroundDisplay;
import app.display.BackgroundProvider;
import app.display.BlankPanel;
import app.display.CalculatorDisplay;
import app.display.CompositeRow;
import app.display.ContainerBinding;
import app.display.DetailBinding;
import app.display.DisplayBackgroundPart;
import app.display.DisplayDividerLayout;
import app.display.DisplayLineItem;
import app.display.FitLeftLogo;
import app.display.FitRightLogo;
import app.display.GeneralRow;
import app.display.GrandTotalPart;
import app.display.HistoryHighlightView;
import app.display.IndicatorLayer;
import app.display.IndicatorPanel;
import app.display.IndicatorPart;
import app.display.ItemCountPart;
import app.display.MemoryPanel;
import app.display.MenuPart;
import app.display.ModeRow;
import app.display.NavBinding;
import app.display.PlainInlineMultiCalculations;
import app.display.PreviousDecimalCalculationPanel;
import app.display.PrimaryResultPanel;
import app.display.PrimaryRow;
import app.display.ProButtonsColumnPanel;
import app.display.ProButtonsRowPanel;
import app.display.ProgrammerRow;
import app.display.Refreshable;
import app.display.ScienceRow;
import app.display.SecondaryResultPanel;
import app.display.SecondaryRow;
import app.display.ShowDialogPart;
import app.display.TaxPart;
import app.display.ThemedDisplay;
import app.display.TopBarBinding;
import app.display.TertiaryRow;
import app.display.ToggleAlignedPanel;
import app.display.TrigRow;
import app.display.ValueAlignedPanel;
import app.display.MathRow;
import app.expression.ToolbarCommand;
import app.expression.ToolbarSection;
import app.expression.ToolbarSupplier;
import app.history.HistoryHost;
import app.history.HistoryLayoutFactory;
import app.calreto.IdleValueUpdaterFactory;
import app.parts.BoundNumberPart;
import app.parts.ConfigPart;
import app.parts.DisplaySettingsPart;
import app.parts.ModePart;
import app.parts.NumberPart;
import app.parts.PreferencePart;
import app.parts.RatePart;
import app.parts.ScreenPart;
import app.parts.ThemePart;
import app.parts2.FlagSource;
import historypanel.CloseActionHandler;
import historypanel.Command;
import historypanel.HelpPresenter;
import historypanel.ToggleCommand;
import historypanel.HelpTrigger;
import historypanel.Panel;
import historypanel.PanelToggler;
import historypanel.SwipeActionHandler;
import indicator.IndicatorDependency;
import keypad.KeyActionTable;
import keypad.KeyActions;
import keypad.KeyListener;
import keypad.KeyPressHandler;
import registration.PlanIndex;
import wiring.BindingBuilder;
import wiring.ModuleBuilder;

public final class BindingModule implements PresenterFactory {

    @Override
    public final ModuleBuilder createPresenter(FlagSource flags, ManagedContainer registry) {
        ModuleBuilder binding = new ModuleBuilder(BoundNumberPart.class);
        PlanIndex.register(registry, HistoryHost.class, HistoryLayoutFactory.class, DecimalEntryActions.class, DecimalEntryViewModel.class);
        // KeyActionTable implements KeyActions and KeyPressHandler implements KeyListener,
        // matching how they are listed in pairs here.
        PlanIndex.register(registry, Command.class, ToggleCommand.class, KeyActions.class, KeyActionTable.class);
        PlanIndex.register(registry, KeyListener.class, KeyPressHandler.class, HelpTrigger.class, HelpPresenter.class);
        // Registered to itself, so the concrete class is what gets provided.
        registry.beginRegistration(IdleValueUpdaterFactory.class).registerConcrete(IdleValueUpdaterFactory.class);
        // The tax rate button and indicator open the tax rate dialog.
        registry.beginRegistration(interaction.ButtonHost.class).registerConcrete(app.dialogs.TaxRatePreference.class);
        registry.beginRegistration(pro.ProState.class).registerAs(interaction.ButtonHost.class);
        // The history highlight follows the calculator's view model.
        registry.beginRegistration(source.HighlightSource.class).registerAs(calculator.CalculatorView.class);
        binding.add(ContainerBinding.class).partClass = NumberPart.class;
        binding.add(MenuPart.class);
        // The builder is kept when a part also needs a part class or dependencies.
        BindingBuilder binding2 = binding.add(ShowDialogPart.class);
        binding2.partClass = ScreenPart.class;
        binding2.dependsOn(Panel.class);
        binding.add(ToggleAlignedPanel.class);
        binding.add(TaxPart.class);
        binding.add(PrimaryResultPanel.class);
        binding.add(TrigRow.class);
        binding.add(ItemCountPart.class);
        binding.add(SecondaryResultPanel.class);
        binding.add(PrimaryRow.class);
        binding.add(GeneralRow.class);
        // The interface is registered to an implementation before it is added as a part. The
        // BackgroundProvider bindings in both branches follow the same order.
        registry.beginRegistration(Refreshable.class).registerConcrete(ThemedDisplay.class);
        binding.add(Refreshable.class);
        // Each indicator part is bound with its own handler dependency. LayoutBinder reads all
        // three as display markers, so they are added in both branches.
        binding.add(IndicatorPart.class).dependsOn(CloseActionHandler.class);
        binding.add(IndicatorLayer.class).dependsOn(IndicatorDependency.class);
        binding.add(IndicatorPanel.class).dependsOn(SwipeActionHandler.class);
        // CalculatorDisplay is added in both branches because LayoutBinder always looks it up.
        BindingBuilder binding3 = binding.add(CalculatorDisplay.class);
        binding3.partClass = ModePart.class;
        binding3.dependsOn(PanelToggler.class);
        // A set flag selects the landscape part set and LandscapeLayoutFactory; otherwise the
        // portrait set and PortraitLayoutFactory are used. The two branches also bind
        // BackgroundProvider to different displays.
        if (flags.isSet()) {
            // LayoutBinder looks up PlainInlineMultiCalculations and takes a FitLeftLogo. Both are
            // added only in this branch, so they must stay in step with that class.
            BindingBuilder binding4 = binding.add(PlainInlineMultiCalculations.class);
            binding4.partClass = ConfigPart.class;
            binding4.dependsOn(ToolbarCommand.class);
            binding4.dependsOn(PanelToggler.class);
            registry.beginRegistration(BackgroundProvider.class).registerConcrete(BackgroundDisplay.class);
            binding.add(BackgroundProvider.class);
            binding.add(FitLeftLogo.class);
            binding.add(TertiaryRow.class);
            binding.add(ScienceRow.class);
            binding.add(ModeRow.class);
            binding.add(ProgrammerRow.class);
            binding.add(TopBarBinding.class);
            binding.add(SecondaryRow.class);
            binding.add(DetailBinding.class);
            binding.add(NavBinding.class);
            binding.add(BlankPanel.class);
            binding.add(ProButtonsColumnPanel.class);
            // The layout factory is assigned last, after all landscape parts have been added.
            binding.layoutFactory = LandscapeLayoutFactory.class;
        } else {
            // The portrait branch uses ToolbarSection and ToolbarSupplier where landscape uses
            // ToolbarCommand. Most of its parts also depend on PanelToggler.
            BindingBuilder binding4 = binding.add(ValueAlignedPanel.class);
            binding4.partClass = DisplaySettingsPart.class;
            binding4.dependsOn(ToolbarSection.class);
            binding4.dependsOn(PanelToggler.class);
            BindingBuilder binding5 = binding.add(PreviousDecimalCalculationPanel.class);
            binding5.partClass = ThemePart.class;
            binding5.dependsOn(ToolbarSupplier.class);
            binding5.dependsOn(PanelToggler.class);
            BindingBuilder binding6 = binding.add(GrandTotalPart.class);
            binding6.partClass = PreferencePart.class;
            binding6.dependsOn(PanelToggler.class);
            binding.add(HistoryHighlightView.class).partClass = RatePart.class;
            registry.beginRegistration(BackgroundProvider.class).registerConcrete(DisplayBackgroundPart.class);
            binding.add(BackgroundProvider.class);
            binding.add(DisplayDividerLayout.class);
            binding.add(DisplayLineItem.class).dependsOn(PanelToggler.class);
            binding.add(FitRightLogo.class);
            binding.add(MemoryPanel.class);
            binding.add(MathRow.class);
            binding.add(CompositeRow.class);
            binding.add(ProButtonsRowPanel.class);
            binding.layoutFactory = PortraitLayoutFactory.class;
        }
        // Returned unbuilt; the caller decides when the bindings are applied.
        return binding;
    }
}
