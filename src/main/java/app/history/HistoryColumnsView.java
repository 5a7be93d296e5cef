/*
 * Shows one calculator history entry in one of two right-aligned arrangements, both built once in
 * the constructor. The single-row layout has operand, operation symbol and operand above a
 * divider, with the equals sign and result below. The stacked layout puts the operation and equals
 * labels in a narrow column beside the operands, divider and result. matchesItem writes the entry
 * into the single-row displays, then measures that layout at three quarters of the full height. If
 * its values column is wider than the available width, it fills the stacked displays, restores
 * full height and swaps which layout is visible.
 */
package app.history;

import layout.Alignment;
import layout.BaseLayout;
import layout.Aligner;
import layout.ColorRef;
import layout.Container;
import layout.FlowLayout;
import layout.HorizontalGroup;
import layout.LayoutElement;
import layout.MarginBuilder;
import layout.Panel;
import layout.ProportionalColumn;
import layout.RenderFactory;
import layout.SizeF2;
import layout.TextBlockLayout;
import app.ads.views.TextLabel;
import layout.View2;
import layout.ViewFactory;
import layout.Visibility;
import layout.ValueKey;

import app.theme2.ColorKeys;
import app.theme2.FontKeys;
import app.calc.DecimalDisplay;
import app.calc.NumberFields;
import app.calc.PercentOperandDisplay;
import app.fraction.CalcEntry;
import app.fraction.FormattedNumber;
import app.fraction.PercentNumber;
import app.fraction.RoundableNumber;

public final class HistoryColumnsView extends HistoryViewBase
{

    public final TextLabel operation1;
    public final TextLabel equals1;

    /**
     * Display of the left operand in the single-row layout; for a PercentNumber it also receives
     * the formatted base.
     */
    public final PercentOperandDisplay historyOperand1;
    /**
     * Holds the entry's result in the single-row layout; matchesItem passes it resultNumber.
     */
    public final DecimalDisplay historyOperator;
    public final PercentOperandDisplay historyOperand2;

    public final TextLabel operation2;
    public final TextLabel equals2;

    /**
     * These three displays, together with operation2 and equals2, are only written when the
     * single-row layout does not fit.
     */
    public final PercentOperandDisplay stackedOperand1;
    public final PercentOperandDisplay stackedOperand2;
    public final DecimalDisplay stackedResult;

    public final RenderFactory builder;
    /**
     * width and height are the full size given to delegate. matchesItem temporarily measures at
     * 0.75 of height and restores full height only for the stacked layout.
     */
    public final float width;
    public final float height;

    public HistoryColumnsView(View2 view, RenderFactory builder, ViewFactory contentFactory, float width, float height)
    {
        this.builder = builder;
        this.width = width;
        this.height = height;

        ValueKey textFormat = FontKeys.historyFontText;
        ColorRef operationColor = ColorKeys.historyOperationText;

        operation1 = builder.createLabel(textFormat, operationColor, "operation1");

        equals1 = builder.createLabel(textFormat, operationColor, "equals1");

        ColorRef operandColor = ColorKeys.historyText;

        historyOperand1 = new PercentOperandDisplay(contentFactory, builder, textFormat, operandColor);
        historyOperand2 = new PercentOperandDisplay(contentFactory, builder, textFormat, operandColor);

        ColorRef resultColor = ColorKeys.historyResultText;

        // Result displays use the result colour, operands the plain history colour, and the symbol
        // labels the operation colour.
        historyOperator = new DecimalDisplay(contentFactory, new NumberFields(builder, textFormat, resultColor));


        operation2 = builder.createLabel(textFormat, operationColor, "operation2");


        equals2 = builder.createLabel(textFormat, operationColor, "equals2");


        stackedOperand1 = new PercentOperandDisplay(contentFactory, builder, textFormat, operandColor);

        stackedOperand2 = new PercentOperandDisplay(contentFactory, builder, textFormat, operandColor);

        stackedResult = new DecimalDisplay(contentFactory, new NumberFields(builder, textFormat, resultColor));


        Container parent = new ProportionalColumn(view, "HistoryContent");

        TextBlockLayout second = new TextBlockLayout();


        // Single row layout: operand, operation, operand / equals, result
        Container firstColumns = new FlowLayout(null, "HistoryColumns1");

        // Same object as stackedResult, viewed as a LayoutElement for the sizing and margin calls
        // further down.
        LayoutElement stackedResultWidget = stackedResult;

        Alignment rightAligned = Alignment.CenterRight;

        valuesColumn1 = new HorizontalGroup(null, "ValuesColumn1", rightAligned);

        {
            FlowLayout operandContainer = new FlowLayout(null, "Row1");

            historyOperand1.withSize(100f, 100f);

            operandContainer.addChild(historyOperand1);

            // The symbol takes 75 percent of the width and 92 of the height of its slot, with
            // margins of 27 left, 27 right and 5 top. equals1 below uses the same side margins but
            // 94 height and a 4 top margin.
            operation1.withSize(75f, 92f);

            operandContainer.addChild(MarginBuilder.rightMargin(MarginBuilder.topMargin(MarginBuilder.leftMargin(operation1, 27f), 5f), 27f));

            historyOperand2.withSize(100f, 100f);

            operandContainer.addChild(historyOperand2);


            // Both rows take 33 percent of the column height, and the divider between them takes 1
            // percent.
            operandContainer.withSize(100f, 33f);

            valuesColumn1.addChild(operandContainer);

            ColorRef dividerColor = ColorKeys.historyDivider;

            BaseLayout divider = new Panel(builder.createColorView(dividerColor));
            divider.withSize(100f, 1f);

            valuesColumn1.addChild(divider);

            FlowLayout operatorContainer = new FlowLayout(null, "Row2");

            equals1.withSize(75f, 94f);

            operatorContainer.addChild(MarginBuilder.rightMargin(MarginBuilder.topMargin(MarginBuilder.leftMargin(equals1, 27f), 4f), 27f));

            historyOperator.withSize(100f, 100f);
            operatorContainer.addChild(historyOperator);


            operatorContainer.withSize(100f, 33f);

            valuesColumn1.addChild(operatorContainer);

            Container valuesColumn = valuesColumn1;

            valuesColumn.withSize(100f, 100f);

            firstColumns.addChild(valuesColumn);
        }

        LayoutElement valuesContainer = new Aligner(firstColumns, rightAligned);

        valuesContainer.withSize(100f, 100f);

        this.columns1 = valuesContainer;


        // Stacked layout used when the single row does not fit
        Container secondColumns = new FlowLayout(null, "HistoryColumns2");
        {
            operationsColumn2 = new HorizontalGroup(null, "OperationsColumn2", rightAligned);


            // Spacer heights position the labels: 31 percent empty at the top, then operation2 and
            // equals2 at 34 percent each, leaving the bottom spacer 0.88 percent.
            BaseLayout topSpacer = new FlowLayout();

            topSpacer.withSize(100f, 31f);

            operationsColumn2.addChild(topSpacer);


            operation2.withSize(100f, 34f);

            operationsColumn2.addChild(operation2);


            equals2.withSize(100f, 34f);

            operationsColumn2.addChild(equals2);

            BaseLayout bottomSpacer = new Panel();

            bottomSpacer.withSize(100f, 0.88f);

            operationsColumn2.addChild(bottomSpacer);


            Container header = operationsColumn2;

            header.withSize(100f, 100f);

            secondColumns.addChild(header);
        }
        {
            BaseLayout separator;

            separator = new Panel();
            // A 9.5 percent wide empty panel separates the label column from the values column.
            separator.withSize(9.5f, 100f);

            secondColumns.addChild(separator);
        }
        {
            valuesColumn2 = new HorizontalGroup(null, "ValuesColumn2", rightAligned);

            stackedOperand1.withSize(100f, 33f);

            valuesColumn2.addChild(stackedOperand1);

            stackedOperand2.withSize(100f, 33f);

            // Negative top margins here and on the result pull the second operand up by 6.5 and
            // the result up by 4.
            LayoutElement operandYLabel = MarginBuilder.topMargin(stackedOperand2, -6.5f);

            valuesColumn2.addChild(operandYLabel);

            ColorRef colorKey = ColorKeys.historyDivider;

            BaseLayout operatorHeightRatio = new Panel(builder.createColorView(colorKey));

            operatorHeightRatio.withSize(100f, 1f);

            valuesColumn2.addChild(operatorHeightRatio);

            stackedResultWidget.withSize(100f, 33f);

            LayoutElement operatorHeightRatio2 = MarginBuilder.topMargin(stackedResultWidget, -4f);

            valuesColumn2.addChild(operatorHeightRatio2);


            Container valuesColumn = valuesColumn2;

            valuesColumn.withSize(100f, 100f);

            secondColumns.addChild(valuesColumn);
        }


        LayoutElement stackedContainer = new Aligner(secondColumns, rightAligned);
        stackedContainer.withSize(100f, 100f);

        this.columns2 = stackedContainer;

        second.addChild(columns1);

        second.addChild(columns2);

        // The stacked layout starts hidden. matchesItem decides which layout is visible.
        columns2.setVisibility(Visibility.GONE);

        second.withSize(100f, 100f);

        parent.addChild(second);


        delegate = parent;
        // parent.setListener(null): containers of this toolkit hold no listener.
        // Percent sizes of the children resolve against this fixed size when refreshLayout runs.
        delegate.setSize(new SizeF2(width, height));

        refreshLayout();
    }

    /**
     * Returns true when any single-row display or label reported a change; the stacked displays
     * are refreshed only as a side effect. The casts throw ClassCastException if the entry's parts
     * or result are not RoundableNumber.
     */
    @Override
    public final boolean matchesItem(CalcEntry entry)
    {
        RoundableNumber left = (RoundableNumber) entry.getParts().left;
        RoundableNumber right = (RoundableNumber) entry.getParts().right;

        FormattedNumber leftNumber = FormattedNumber.format(left);
        FormattedNumber rightNumber = FormattedNumber.format(right);
        FormattedNumber resultNumber = FormattedNumber.format((RoundableNumber) entry.getResult());

        String operationSymbol = entry.getParts().getLabel();

        // A base is formatted only for PercentNumber operands; for any other operand, null is
        // passed to updateOperands.
        FormattedNumber rightBase = null;
        FormattedNumber leftBase;

        if (left instanceof PercentNumber)
        {
            leftBase = FormattedNumber.format(((PercentNumber) left).base);
        }
        else
        {
            leftBase = null;
        }

        if (right instanceof PercentNumber)
        {
            rightBase = FormattedNumber.format(((PercentNumber) right).base);
        }

        // every display is updated, so no short-circuiting here
        boolean changed = historyOperand1.updateOperands(leftNumber, leftBase)
                | historyOperand2.updateOperands(rightNumber, rightBase)
                | historyOperator.checkOperand(resultNumber)
                | operation1.setValidated(operationSymbol)
                | equals1.setValidated("=");

        // When nothing changed, the previous size and visible layout are left exactly as they
        // were.
        if (changed)
        {
            LayoutElement content = delegate;
            float fullHeight = height;
            float width = this.width;

            // Example: with height 200 the layout is measured at 150 high, which is also the
            // height kept if the single row fits.
            content.setSize(new SizeF2(width, 0.75f * fullHeight));

            Container firstColumn = valuesColumn1;

            // Each row's width is set to 0 and its height kept before refreshLayout; the column
            // width read afterwards decides between the two layouts.
            for (LayoutElement child : firstColumn.new ItemIterable(firstColumn.children))
            {
                float childHeight = child.getSize().height;
                child.setSize(new SizeF2(0f, childHeight));
            }

            refreshLayout();

            float columnWidth = valuesColumn1.size.width;
            float availableWidth = delegate.getSize().width;

            // Example: a values column 320 wide inside a delegate 300 wide does not fit, so the
            // stacked layout is used.
            if (columnWidth > availableWidth)
            {
                // Return values of these updates are ignored; the method still reports only the
                // single-row result in changed.
                stackedOperand1.updateOperands(leftNumber, leftBase);
                stackedOperand2.updateOperands(rightNumber, rightBase);
                stackedResult.checkOperand(resultNumber);
                operation2.setValidated(operationSymbol);
                equals2.setValidated("=");

                // The stacked layout gets back the full height, unlike the single-row case, which
                // keeps 0.75 of it.
                delegate.setSize(new SizeF2(width, fullHeight));

                Container valuesColumn = valuesColumn2;

                // Both stacked columns get the same zero-width reset before the second
                // refreshLayout.
                for (LayoutElement child : valuesColumn.new ItemIterable(valuesColumn.children))
                {
                    float childHeight = child.getSize().height;
                    child.setSize(new SizeF2(0f, childHeight));
                }

                Container operationsColumn = operationsColumn2;

                for (LayoutElement child : operationsColumn.new ItemIterable(operationsColumn.children))
                {
                    float childHeight = child.getSize().height;
                    child.setSize(new SizeF2(0f, childHeight));
                }

                refreshLayout();

                columns1.setVisibility(Visibility.GONE);
                columns2.setVisibility(Visibility.VISIBLE);

                return changed;
            }

            // The single row fits, so it is shown and the stacked layout hidden, at the reduced
            // 0.75 height set above.
            columns1.setVisibility(Visibility.VISIBLE);
            columns2.setVisibility(Visibility.GONE);

            return changed;
        }

        return changed;
    }

    /**
     * Containers kept so matchesItem can reset their children and read the measured width.
     * columns1 and columns2 are the aligned wrappers whose visibility is swapped.
     */
    public final HorizontalGroup valuesColumn1;
    public final LayoutElement columns1;
    public final HorizontalGroup operationsColumn2;
    public final HorizontalGroup valuesColumn2;
    public final LayoutElement columns2;
}
